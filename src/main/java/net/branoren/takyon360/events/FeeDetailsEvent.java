/*
 * Only a Success type: it wraps the decoded FeeDetailsResponse, and no matching Fail class is
 * declared here to subscribe to.
 */
package net.branoren.takyon360.events;

import net.branoren.takyon360.models.FeeDetailsResponse;

public class FeeDetailsEvent {

    public static class Success {
        private final FeeDetailsResponse feeDetailsResponse;

        public Success(FeeDetailsResponse feeDetailsResponse) {
            this.feeDetailsResponse = feeDetailsResponse;
        }

        public FeeDetailsResponse getFeeDetailsResponse() {
            return feeDetailsResponse;
        }
    }
}
