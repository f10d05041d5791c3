/*
 * Result of loading the group list: Success wraps the decoded GroupListResponse and Fail the
 * error's message. Each is posted as its own type, so listeners subscribe to them separately.
 */
package net.branoren.takyon360.events;

import net.branoren.takyon360.models.GroupListResponse;

public class GetGroupListEvent {

    public static class Success {
        private final GroupListResponse groupListResponse;

        public Success(GroupListResponse groupListResponse) {
            this.groupListResponse = groupListResponse;
        }

        public GroupListResponse getGroupListResponse() {
            return groupListResponse;
        }
    }

    public static class Fail extends FailEvent {
        public Fail(String ex) {
            super(ex);
        }
    }
}
