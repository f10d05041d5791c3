package net.branoren.takyon360.events;

import net.branoren.takyon360.models.FeeDetailsResponse;

public class FeeDetailsEvent {

    public static class Success {
        private final FeeDetailsResponse feeSummaryResponse;

        public Success(FeeDetailsResponse feeSummaryResponse) {
            this.feeSummaryResponse = feeSummaryResponse;
        }

        public FeeDetailsResponse getFeeSummaryResponse() {
            return feeSummaryResponse;
        }
    }
}
