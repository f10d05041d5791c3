/*
 * Two event shapes for an absence-history request: Success wraps the decoded
 * AbsenceHistoryResponse, and Fail carries the error's message through FailEvent, so a listener
 * subscribes to each type separately.
 */
package net.branoren.takyon360.events;

import net.branoren.takyon360.models.AbsenceHistoryResponse;

public class AbsenceHistoryEvent {

    public static class Success {
        private final AbsenceHistoryResponse absenceHistoryResponse;

        public Success(AbsenceHistoryResponse absenceHistoryResponse) {
            this.absenceHistoryResponse = absenceHistoryResponse;
        }

        public AbsenceHistoryResponse getAbsenceHistoryResponse() {
            return absenceHistoryResponse;
        }
    }

    public static class Fail extends FailEvent {
        public Fail(String ex) {
            super(ex);
        }
    }
}
