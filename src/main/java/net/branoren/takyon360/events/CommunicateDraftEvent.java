/*
 * Posted by CommunicateDraftJob through ApiJob. Success wraps the drafts answer as a
 * CommunicateResponse, the same type the box events use, and Fail carries the error message.
 */
package net.branoren.takyon360.events;

import net.branoren.takyon360.models.CommunicateResponse;

public class CommunicateDraftEvent {

    public static class Success {
        private final CommunicateResponse communicateResponse;

        public Success(CommunicateResponse communicateResponse) {
            this.communicateResponse = communicateResponse;
        }

        public CommunicateResponse getCommunicateResponse() {
            return communicateResponse;
        }
    }

    public static class Fail extends FailEvent {
        public Fail(String ex) {
            super(ex);
        }
    }
}
