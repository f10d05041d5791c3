/*
 * Holds a calendar reply: a ViewEvents string, labels for the name, start date, end date and note
 * columns, the calendar title, and the Events list of EventsBean. getEvents returns the stored
 * list itself, so changes a caller makes to it alter this response.
 */
package net.branoren.takyon360.models;

import java.util.ArrayList;

public class CalenderEventResponse {
    /**
     * CalendarLabel : Calendar
     * Events : [{}]
     */

    private String ViewEvents;
    private String NameLabel;
    private String StartDateLabel;
    private String EndDateLabel;
    private String NoteLabel;
    private String CalendarLabel;
    private ArrayList<EventsBean> Events;

    public String getViewEvents() {
        return ViewEvents;
    }

    public String getNameLabel() {
        return NameLabel;
    }

    public String getStartDateLabel() {
        return StartDateLabel;
    }

    public String getEndDateLabel() {
        return EndDateLabel;
    }

    public String getNoteLabel() {
        return NoteLabel;
    }

    public String getCalendarLabel() {
        return CalendarLabel;
    }

    public ArrayList<EventsBean> getEvents() {
        return Events;
    }
}
