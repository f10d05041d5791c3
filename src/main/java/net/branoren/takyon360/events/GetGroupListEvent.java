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
