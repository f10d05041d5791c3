/*
 * Loads payment history for a userId, which the userIdSubmission helper wraps inside the lambda.
 * GetFeeDetailsJob posts this same PaymentHistoryEvent.Fail, so a failure from either job arrives
 * as one event type.
 */
package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.PaymentHistoryEvent;
import net.branoren.takyon360.models.PaymentHistoryResponse;
import net.branoren.takyon360.utils.ApiClient;

public class GetPaymentHistoryJob extends ApiJob<PaymentHistoryResponse> {

    public GetPaymentHistoryJob(String userId) {
        super(() -> ApiClient.getApi().paymentHistory(userIdSubmission(userId)),
                PaymentHistoryEvent.Success::new, PaymentHistoryEvent.Fail::new);
    }
}
