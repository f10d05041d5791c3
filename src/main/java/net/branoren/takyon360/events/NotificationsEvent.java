package net.branoren.takyon360.events;

import net.branoren.takyon360.models.NotificationsResponse;

public class NotificationsEvent {

    public static class Success {
        private final NotificationsResponse notificationsResponse;

        public Success(NotificationsResponse notificationsResponse) {
            this.notificationsResponse = notificationsResponse;
        }

        public NotificationsResponse getNotificationsResponse() {
            return notificationsResponse;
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
