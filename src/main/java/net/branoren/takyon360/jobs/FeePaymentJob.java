/*
 * Sends a FeePaymentSubmission to the API's feePayment call. The request is built lazily inside
 * the lambda, and the FeePaymentEvent.Success and Fail constructors are handed to ApiJob.
 */
package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.FeePaymentEvent;
import net.branoren.takyon360.models.FeePaymentSubmission;
import net.branoren.takyon360.models.GenericResponse;
import net.branoren.takyon360.utils.ApiClient;

public class FeePaymentJob extends ApiJob<GenericResponse> {

    public FeePaymentJob(FeePaymentSubmission feePaymentSubmission) {
        super(() -> ApiClient.getApi().feePayment(feePaymentSubmission),
                FeePaymentEvent.Success::new, FeePaymentEvent.Fail::new);
    }
}
