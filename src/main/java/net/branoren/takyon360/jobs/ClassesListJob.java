/*
 * Loads the class list on the job queue and posts ClassesListResponseEvent.Success or Fail.
 */
package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.ClassesListResponseEvent;
import net.branoren.takyon360.models.ClassesListResponse;
import net.branoren.takyon360.models.UserIdSubmission;
import net.branoren.takyon360.utils.ApiClient;

public class ClassesListJob extends ApiJob<ClassesListResponse> {

    public ClassesListJob(UserIdSubmission userIdSubmission) {
        // Deferred call built at run time from the captured submission. An HTTP error status such
        // as 404 is posted as Fail with "HTTP 404".
        super(() -> ApiClient.getApi().classesList(userIdSubmission),
                ClassesListResponseEvent.Success::new, ClassesListResponseEvent.Fail::new);
    }
}
