/*
 * Result of loading a notice-board category. Success wraps the answer, typed as
 * NoticeBoardResponse though its field and getter are named for the category, and Fail carries the
 * error's message.
 */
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

    public static class Fail extends FailEvent {
        public Fail(String ex) {
            super(ex);
        }
    }
}
