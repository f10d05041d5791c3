/*
 * Sends the user's location through updateLocation, put off in the lambda. The outcome comes as
 * EditAccountEvent, shared with ProfilePictureJob and VerifyEmailJob, so one event type covers all
 * three jobs.
 */
package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.EditAccountEvent;
import net.branoren.takyon360.models.GenericResponse;
import net.branoren.takyon360.models.LocationSubmission;
import net.branoren.takyon360.utils.ApiClient;

public class UpdateLocationJob extends ApiJob<GenericResponse> {

    public UpdateLocationJob(LocationSubmission locationSubmission) {
        super(() -> ApiClient.getApi().updateLocation(locationSubmission),
                EditAccountEvent.Success::new, EditAccountEvent.Fail::new);
    }
}
