/*
 * Loads the drafts on the job queue and posts CommunicateDraftEvent.Success with the
 * CommunicateResponse, or Fail.
 */
package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.CommunicateDraftEvent;
import net.branoren.takyon360.models.CommunicateDraftSubmission;
import net.branoren.takyon360.models.CommunicateResponse;
import net.branoren.takyon360.utils.ApiClient;

public class CommunicateDraftJob extends ApiJob<CommunicateResponse> {

    public CommunicateDraftJob(CommunicateDraftSubmission communicateDraftSubmission) {
        // The drafts call is made only when the job runs. A failed call is posted as Fail once and
        // is not retried.
        super(() -> ApiClient.getApi().drafts(communicateDraftSubmission),
                CommunicateDraftEvent.Success::new, CommunicateDraftEvent.Fail::new);
    }
}
