/*
 * Fetches the fee summary for the user in a UserIdSubmission. The API call waits inside the lambda
 * until it is invoked, and the FeeSummaryEvent constructors cover success and failure.
 */
package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.FeeSummaryEvent;
import net.branoren.takyon360.models.FeeSummaryResponse;
import net.branoren.takyon360.models.UserIdSubmission;
import net.branoren.takyon360.utils.ApiClient;

public class FeeSummaryJob extends ApiJob<FeeSummaryResponse> {

    public FeeSummaryJob(UserIdSubmission userIdSubmission) {
        super(() -> ApiClient.getApi().feeSummary(userIdSubmission),
                FeeSummaryEvent.Success::new, FeeSummaryEvent.Fail::new);
    }
}
