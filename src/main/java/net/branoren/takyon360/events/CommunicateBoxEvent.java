/*
 * Answers of CommunicateBoxJob for one message box, posted through ApiJob. Success and Fail both
 * repeat the box number the job was built with, so a screen listening to several boxes can route
 * each answer.
 */
package net.branoren.takyon360.events;

import net.branoren.takyon360.models.CommunicateResponse;

/**
 * The answer for a page of a message box (Constant.INBOX, OUTBOX or WPBOX).
 */
public class CommunicateBoxEvent {

    /**
     * Holds the loaded page; messageBox names its box, for example Constant.WPBOX when the
     * weekly-plan box was fetched.
     */
    public static class Success {
        private final CommunicateResponse communicateResponse;
        private final int messageBox;

        public Success(CommunicateResponse communicateResponse, int messageBox) {
            this.communicateResponse = communicateResponse;
            this.messageBox = messageBox;
        }

        public CommunicateResponse getCommunicateResponse() {
            return communicateResponse;
        }

        public int getMessageBox() {
            return messageBox;
        }
    }

    public static class Fail extends FailEvent {
        /**
         * The same box number as the request, so a failure can be tied to the box whose load
         * failed.
         */
        private final int messageBox;

        public Fail(String ex, int messageBox) {
            super(ex);
            this.messageBox = messageBox;
        }

        public int getMessageBox() {
            return messageBox;
        }
    }
}
