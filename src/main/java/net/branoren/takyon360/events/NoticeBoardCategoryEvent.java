package net.branoren.takyon360.events;

import net.branoren.takyon360.models.NoticeBoardResponse;

public class NoticeBoardCategoryEvent {

    public static class Success {
        private final NoticeBoardResponse noticeBoardCategoryResponse;

        public Success(NoticeBoardResponse noticeBoardCategoryResponse) {
            this.noticeBoardCategoryResponse = noticeBoardCategoryResponse;
        }

        public NoticeBoardResponse getNoticeBoardCategoryResponse() {
            return noticeBoardCategoryResponse;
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
