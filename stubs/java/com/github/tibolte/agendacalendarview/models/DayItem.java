/*
 * Stand-in for the AgendaCalendarView library, which no registry serves: a day of the agenda.
 */
package com.github.tibolte.agendacalendarview.models;

public class DayItem {
}
