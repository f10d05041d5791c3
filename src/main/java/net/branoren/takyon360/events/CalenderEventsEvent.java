/*
 * Posted on the main thread by CalenderEventsJob through ApiJob. Success carries the non-null
 * CalenderEventResponse of a successful call, and Fail the message of the exception that stopped
 * it.
 */
package net.branoren.takyon360.events;

import net.branoren.takyon360.models.CalenderEventResponse;

public class CalenderEventsEvent {

    public static class Success {
        private final CalenderEventResponse calenderEventResponse;

        public Success(CalenderEventResponse calenderEventResponse) {
            this.calenderEventResponse = calenderEventResponse;
        }

        public CalenderEventResponse getCalenderEventResponse() {
            return calenderEventResponse;
        }
    }

    public static class Fail extends FailEvent {
        public Fail(String ex) {
            super(ex);
        }
    }
}
