/*
 * Result of loading one digital resource's details. Success carries the decoded
 * DigitalResourceDetailsResponse, and Fail holds the error message as a FailEvent, read through
 * getEx like the other events' Fail types.
 */
package net.branoren.takyon360.events;

import net.branoren.takyon360.models.DigitalResourceDetailsResponse;

public class DigitalResourceDetailsEvent {

    public static class Success {
        private final DigitalResourceDetailsResponse digitalResourceDetailsResponse;

        public Success(DigitalResourceDetailsResponse digitalResourceDetailsResponse) {
            this.digitalResourceDetailsResponse = digitalResourceDetailsResponse;
        }

        public DigitalResourceDetailsResponse getDigitalResourceDetailsResponse() {
            return digitalResourceDetailsResponse;
        }
    }

    public static class Fail extends FailEvent {
        public Fail(String ex) {
            super(ex);
        }
    }
}
