/*
 * Result of opening one message: Success holds the decoded MessageDetailsResponse, and Fail holds
 * the error text as a FailEvent. Listeners tell the two apart by their nested type.
 */
package net.branoren.takyon360.events;

import net.branoren.takyon360.models.MessageDetailsResponse;

public class GetMessageDetailsEvent {

    public static class Success {
        private final MessageDetailsResponse messageDetailsResponse;

        public Success(MessageDetailsResponse messageDetailsResponse) {
            this.messageDetailsResponse = messageDetailsResponse;
        }

        public MessageDetailsResponse getMessageDetailsResponse() {
            return messageDetailsResponse;
        }
    }

    public static class Fail extends FailEvent {
        public Fail(String ex) {
            super(ex);
        }
    }
}
