/*
 * Result of loading the subject list: Success wraps the SubjectListResponse and Fail the error's
 * message. Each is its own posted type, so listeners subscribe to them separately.
 */
package net.branoren.takyon360.events;

import net.branoren.takyon360.models.SubjectListResponse;

public class SubjectListResponseEvent {

    public static class Success {
        private final SubjectListResponse subjectListResponse;

        public Success(SubjectListResponse subjectListResponse) {
            this.subjectListResponse = subjectListResponse;
        }

        public SubjectListResponse getSubjectListResponse() {
            return subjectListResponse;
        }
    }

    public static class Fail extends FailEvent {
        public Fail(String ex) {
            super(ex);
        }
    }
}
