/*
 * Deletes messages through the API's deleteMessage call. The lambda puts off both
 * ApiClient.getApi() and the request until it is invoked, and ApiJob gets the
 * DeletingEvent.Success and Fail constructors.
 */
package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.DeletingEvent;
import net.branoren.takyon360.models.DeleteMessageSubmission;
import net.branoren.takyon360.models.GenericResponse;
import net.branoren.takyon360.utils.ApiClient;

public class DeletingJob extends ApiJob<GenericResponse> {

    public DeletingJob(DeleteMessageSubmission deleteMessageSubmission) {
        super(() -> ApiClient.getApi().deleteMessage(deleteMessageSubmission),
                DeletingEvent.Success::new, DeletingEvent.Fail::new);
    }
}
