/*
 * Result of loading the fee summary: Success holds the decoded FeeSummaryResponse, and Fail, a
 * FailEvent, holds the text of the error instead.
 */
package net.branoren.takyon360.events;

import net.branoren.takyon360.models.FeeSummaryResponse;

public class FeeSummaryEvent {

    public static class Success {
        private final FeeSummaryResponse feeSummaryResponse;

        public Success(FeeSummaryResponse feeSummaryResponse) {
            this.feeSummaryResponse = feeSummaryResponse;
        }

        public FeeSummaryResponse getFeeSummaryResponse() {
            return feeSummaryResponse;
        }
    }

    public static class Fail extends FailEvent {
        public Fail(String ex) {
            super(ex);
        }
    }
}
