/*
 * Loads student details for the user in a UserIdSubmission. studentDetails runs only when the
 * lambda is invoked, and ApiJob is given the StudentDetailsEvent constructors for success and
 * failure.
 */
package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.StudentDetailsEvent;
import net.branoren.takyon360.models.StudentDetailsResponse;
import net.branoren.takyon360.models.UserIdSubmission;
import net.branoren.takyon360.utils.ApiClient;

public class StudentDetailsJob extends ApiJob<StudentDetailsResponse> {

    public StudentDetailsJob(UserIdSubmission userIdSubmission) {
        super(() -> ApiClient.getApi().studentDetails(userIdSubmission),
                StudentDetailsEvent.Success::new, StudentDetailsEvent.Fail::new);
    }
}
