/*
 * Submits email verification through verifyEmail in a lambda that runs later. Like
 * UpdateLocationJob and ProfilePictureJob it reports with EditAccountEvent, so that event does not
 * show which job finished.
 */
package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.EditAccountEvent;
import net.branoren.takyon360.models.GenericResponse;
import net.branoren.takyon360.models.VerifyEmailSubmission;
import net.branoren.takyon360.utils.ApiClient;

public class VerifyEmailJob extends ApiJob<GenericResponse> {

    public VerifyEmailJob(VerifyEmailSubmission verifyEmailSubmission) {
        super(() -> ApiClient.getApi().verifyEmail(verifyEmailSubmission),
                EditAccountEvent.Success::new, EditAccountEvent.Fail::new);
    }
}
