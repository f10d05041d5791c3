/*
 * Result of an FTP-details request: Success wraps the FtpDetailsResponse and Fail carries the
 * error's message. The response field is final, so it can't be reassigned after the event is
 * built.
 */
package net.branoren.takyon360.events;

import net.branoren.takyon360.models.FtpDetailsResponse;

public class FtpDetailsEvent {

    public static class Success {
        private final FtpDetailsResponse ftpDetailsResponse;

        public Success(FtpDetailsResponse ftpDetailsResponse) {
            this.ftpDetailsResponse = ftpDetailsResponse;
        }

        public FtpDetailsResponse getFtpDetailsResponse() {
            return ftpDetailsResponse;
        }
    }

    public static class Fail extends FailEvent {
        public Fail(String ex) {
            super(ex);
        }
    }
}
