/*
 * Fetches one page of a message box on the job queue. It picks the API method from the box number
 * and names that box in both the success and the failure event.
 */
package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.CommunicateBoxEvent;
import net.branoren.takyon360.models.CommunicateDraftSubmission;
import net.branoren.takyon360.models.CommunicateResponse;
import net.branoren.takyon360.utils.ApiClient;
import net.branoren.takyon360.utils.Constant;

/**
 * Loads a page of the inbox, the sent box or the weekly-plan box; its events name the box.
 */
public class CommunicateBoxJob extends ApiJob<CommunicateResponse> {

    public CommunicateBoxJob(CommunicateDraftSubmission communicateDraftSubmission, int messageBox) {
        // Constant.OUTBOX calls sentBox and Constant.WPBOX calls weeklyPlanBox; any other value,
        // INBOX included, falls through to inbox. For example, a WPBOX load answered with status
        // 500 posts Fail("HTTP 500", WPBOX).
        super(() -> messageBox == Constant.OUTBOX ? ApiClient.getApi().sentBox(communicateDraftSubmission)
                        : messageBox == Constant.WPBOX ? ApiClient.getApi().weeklyPlanBox(communicateDraftSubmission)
                        : ApiClient.getApi().inbox(communicateDraftSubmission),
                response -> new CommunicateBoxEvent.Success(response, messageBox),
                ex -> new CommunicateBoxEvent.Fail(ex, messageBox));
    }
}
