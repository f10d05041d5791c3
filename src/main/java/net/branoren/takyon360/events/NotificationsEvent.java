/*
 * Result of loading the notifications: Success wraps the decoded NotificationsResponse and Fail
 * carries the error's message. The two are posted as separate types for listeners to subscribe to.
 */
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

    public static class Fail extends FailEvent {
        public Fail(String ex) {
            super(ex);
        }
    }
}
