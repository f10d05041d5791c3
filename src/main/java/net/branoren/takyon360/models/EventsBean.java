/*
 * Holds one calendar event: its text, details and start and end times, all kept as the strings the
 * server sends, such as 2026-12-10 18:00:00. Nothing here parses or checks the dates; they are
 * only read back through the getters.
 */
package net.branoren.takyon360.models;

public class EventsBean {
    /**
     * text : Winter concert
     * details : In the hall
     * start_date : 2026-12-10 18:00:00
     * end_date : 2026-12-10 20:00:00
     */

    private String text;
    private String details;
    private String start_date;
    private String end_date;

    public String getText() {
        return text;
    }

    public String getDetails() {
        return details;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }
}
