/*
 * Stand-in for the AgendaCalendarView library, which no registry serves: an agenda listing the
 * events between the minimum and maximum dates in time order, each with its day in the given
 * locale, in the event's colour. A tap on an event tells the controller.
 */
package com.github.tibolte.agendacalendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.github.tibolte.agendacalendarview.models.BaseCalendarEvent;
import com.github.tibolte.agendacalendarview.models.CalendarEvent;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * This stub is only a list of the events, and it calls the controller for event taps alone; the
 * library's view also shows a week calendar above the agenda and reports selected days and
 * scrolling.
 */
public class AgendaCalendarView extends ListView {

    public AgendaCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(List<CalendarEvent> eventList, Calendar minDate, Calendar maxDate, Locale locale,
                     CalendarPickerController calendarPickerController) {
        final List<CalendarEvent> events = new ArrayList<>();
        for (CalendarEvent event : eventList) {
            if (!event.getEndTime().before(minDate) && !event.getStartTime().after(maxDate)) {
                events.add(event);
            }
        }
        events.sort(Comparator.comparing(CalendarEvent::getStartTime));
        final DateFormat dayFormat = DateFormat.getDateInstance(DateFormat.FULL, locale);
        setAdapter(new ArrayAdapter<CalendarEvent>(getContext(), android.R.layout.simple_list_item_2, android.R.id.text1, events) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                CalendarEvent event = events.get(position);
                ((TextView) row.findViewById(android.R.id.text1)).setText(event.getTitle());
                ((TextView) row.findViewById(android.R.id.text2)).setText(dayFormat.format(event.getStartTime().getTime()));
                if (event instanceof BaseCalendarEvent) {
                    row.findViewById(android.R.id.text1).setBackgroundColor(((BaseCalendarEvent) event).getColor());
                }
                return row;
            }
        });
        setOnItemClickListener((parent, view, position, id) -> calendarPickerController.onEventSelected(events.get(position)));
    }
}
