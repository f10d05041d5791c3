/*
 * Outcome of a fee payment request: Success wraps the server's GenericResponse and Fail carries
 * the error's message, so the two outcomes are told apart by event type.
 */
package net.branoren.takyon360.events;

import net.branoren.takyon360.models.GenericResponse;

public class FeePaymentEvent {

    public static class Success {
        private final GenericResponse genericResponse;

        public Success(GenericResponse genericResponse) {
            this.genericResponse = genericResponse;
        }

        public GenericResponse getGenericResponse() {
            return genericResponse;
        }
    }

    public static class Fail extends FailEvent {
        public Fail(String ex) {
            super(ex);
        }
    }
}
