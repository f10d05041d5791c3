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
