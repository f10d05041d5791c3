/*
 * Result of loading a member list: Success wraps the MemberListResponse, and Fail carries the
 * message of the error, read back through FailEvent's getEx.
 */
package net.branoren.takyon360.events;

import net.branoren.takyon360.models.MemberListResponse;

public class GetMemeberListEvent {

    public static class Success {
        private final MemberListResponse memberListResponse;

        public Success(MemberListResponse memberListResponse) {
            this.memberListResponse = memberListResponse;
        }

        public MemberListResponse getMemberListResponse() {
            return memberListResponse;
        }
    }

    public static class Fail extends FailEvent {
        public Fail(String ex) {
            super(ex);
        }
    }
}
