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

    public static class Fail {
        private final String ex;

        public Fail(String ex) {
            this.ex = ex;
        }

        public String getEx() {
            return ex;
        }
    }
}
