package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.FeeDetailsEvent;
import net.branoren.takyon360.events.PaymentHistoryEvent;
import net.branoren.takyon360.models.FeeDetailsResponse;
import net.branoren.takyon360.utils.ApiClient;

/**
 * Loads the fee details; a failure is posted as the PaymentHistoryEvent.Fail that FeeDetailsFragment
 * waits for.
 */
public class GetFeeDetailsJob extends ApiJob<FeeDetailsResponse> {

    public GetFeeDetailsJob(String userId) {
        super(() -> ApiClient.getApi().feeDetails(userIdSubmission(userId)),
                FeeDetailsEvent.Success::new, PaymentHistoryEvent.Fail::new);
    }
}
