/*
 * Result of loading the student's details: Success holds the decoded StudentDetailsResponse, and
 * Fail holds the error's message as a FailEvent, read back with getEx.
 */
package net.branoren.takyon360.events;

import net.branoren.takyon360.models.StudentDetailsResponse;

public class StudentDetailsEvent {

    public static class Success {
        private final StudentDetailsResponse studentDetailsResponse;

        public Success(StudentDetailsResponse studentDetailsResponse) {
            this.studentDetailsResponse = studentDetailsResponse;
        }

        public StudentDetailsResponse getStudentDetailsResponse() {
            return studentDetailsResponse;
        }
    }

    public static class Fail extends FailEvent {
        public Fail(String ex) {
            super(ex);
        }
    }
}
