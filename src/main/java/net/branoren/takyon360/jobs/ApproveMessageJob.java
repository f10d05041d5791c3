/*
 * Sends an approval status on the job queue and posts GetApproveStatusEvent.Success or Fail.
 */
package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.GetApproveStatusEvent;
import net.branoren.takyon360.models.ApproveStatusSubmission;
import net.branoren.takyon360.models.GenericResponse;
import net.branoren.takyon360.utils.ApiClient;

public class ApproveMessageJob extends ApiJob<GenericResponse> {

    public ApproveMessageJob(ApproveStatusSubmission approveStatusSubmission) {
        // The call is built inside the lambda, so ApiClient.getApi() is reached only when the job
        // runs; a failed call is not retried.
        super(() -> ApiClient.getApi().approveMessage(approveStatusSubmission),
                GetApproveStatusEvent.Success::new, GetApproveStatusEvent.Fail::new);
    }
}
