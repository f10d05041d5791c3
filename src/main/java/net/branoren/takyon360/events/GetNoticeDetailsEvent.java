/*
 * Result of opening one notice: Success wraps the NoticeDetailsResponse and Fail carries the
 * error's message. Both are holders whose one field is final and set in the constructor.
 */
package net.branoren.takyon360.events;

import net.branoren.takyon360.models.NoticeDetailsResponse;

public class GetNoticeDetailsEvent {

    public static class Success {
        private final NoticeDetailsResponse noticeDetailsResponse;

        public Success(NoticeDetailsResponse noticeDetailsResponse) {
            this.noticeDetailsResponse = noticeDetailsResponse;
        }

        public NoticeDetailsResponse getNoticeDetailsResponse() {
            return noticeDetailsResponse;
        }
    }

    public static class Fail extends FailEvent {
        public Fail(String ex) {
            super(ex);
        }
    }
}
