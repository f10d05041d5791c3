/*
 * Posted by ApproveMessageJob through ApiJob. Success wraps the GenericResponse returned for the
 * approval, and Fail carries the error text, such as "HTTP 403" when the server answers with that
 * status.
 */
package net.branoren.takyon360.events;

import net.branoren.takyon360.models.GenericResponse;

public class GetApproveStatusEvent {

    public static class Success {
        private final GenericResponse approveStatusResponse;

        public Success(GenericResponse approveStatusResponse) {
            this.approveStatusResponse = approveStatusResponse;
        }

        public GenericResponse getApproveStatusResponse() {
            return approveStatusResponse;
        }
    }

    public static class Fail extends FailEvent {
        public Fail(String ex) {
            super(ex);
        }
    }
}
