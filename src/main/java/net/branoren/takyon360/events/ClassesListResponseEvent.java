/*
 * Answer of ClassesListJob. ApiJob builds Success from the body of a successful response and Fail
 * from the exception's message, which becomes the text "null" when the exception had none.
 */
package net.branoren.takyon360.events;

import net.branoren.takyon360.models.ClassesListResponse;

public class ClassesListResponseEvent {

    public static class Success {
        private final ClassesListResponse classesListResponse;

        public Success(ClassesListResponse classesListResponse) {
            this.classesListResponse = classesListResponse;
        }

        public ClassesListResponse getClassesListResponse() {
            return classesListResponse;
        }
    }

    public static class Fail extends FailEvent {
        public Fail(String ex) {
            super(ex);
        }
    }
}
