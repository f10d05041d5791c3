/*
 * Uploads a profile picture through profilePicture. Its outcome comes as EditAccountEvent, the
 * same type that UpdateLocationJob and VerifyEmailJob use, so the event type alone does not tell
 * which job finished.
 */
package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.EditAccountEvent;
import net.branoren.takyon360.models.GenericResponse;
import net.branoren.takyon360.models.ProfilePictureSubmission;
import net.branoren.takyon360.utils.ApiClient;

public class ProfilePictureJob extends ApiJob<GenericResponse> {

    public ProfilePictureJob(ProfilePictureSubmission profilePictureSubmission) {
        super(() -> ApiClient.getApi().profilePicture(profilePictureSubmission),
                EditAccountEvent.Success::new, EditAccountEvent.Fail::new);
    }
}
