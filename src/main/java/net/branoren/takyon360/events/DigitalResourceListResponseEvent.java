/*
 * Result of loading the digital resource list. Success wraps the DigitalResourceListResponse, and
 * Fail extends FailEvent, so its error text is read through getEx like the other events' failures.
 */
package net.branoren.takyon360.events;

import net.branoren.takyon360.models.DigitalResourceListResponse;

public class DigitalResourceListResponseEvent {

    public static class Success {
        private final DigitalResourceListResponse digitalResourceListResponse;

        public Success(DigitalResourceListResponse digitalResourceListResponse) {
            this.digitalResourceListResponse = digitalResourceListResponse;
        }

        public DigitalResourceListResponse getDigitalResourceListResponse() {
            return digitalResourceListResponse;
        }
    }

    public static class Fail extends FailEvent {
        public Fail(String ex) {
            super(ex);
        }
    }
}
