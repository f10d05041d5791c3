/*
 * Result of loading the payment history: Success holds the decoded PaymentHistoryResponse, and
 * Fail holds the error's message as a FailEvent, read with getEx.
 */
package net.branoren.takyon360.events;

import net.branoren.takyon360.models.PaymentHistoryResponse;

public class PaymentHistoryEvent {

    public static class Success {
        private final PaymentHistoryResponse paymentHistoryResponse;

        public Success(PaymentHistoryResponse paymentHistoryResponse) {
            this.paymentHistoryResponse = paymentHistoryResponse;
        }

        public PaymentHistoryResponse getPaymentHistoryResponse() {
            return paymentHistoryResponse;
        }
    }

    public static class Fail extends FailEvent {
        public Fail(String ex) {
            super(ex);
        }
    }
}
