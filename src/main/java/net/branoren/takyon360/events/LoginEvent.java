/*
 * Result of a login request: Success wraps the decoded LoginResponse, and Fail, a FailEvent,
 * carries the message of the error that stopped it.
 */
package net.branoren.takyon360.events;

import net.branoren.takyon360.models.LoginResponse;

public class LoginEvent {

    public static class Success {
        private final LoginResponse loginResponse;

        public Success(LoginResponse loginResponse) {
            this.loginResponse = loginResponse;
        }

        public LoginResponse getLoginResponse() {
            return loginResponse;
        }
    }

    public static class Fail extends FailEvent {
        public Fail(String ex) {
            super(ex);
        }
    }
}
