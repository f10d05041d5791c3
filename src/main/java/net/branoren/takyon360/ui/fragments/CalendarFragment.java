/*
 * Loads calendar events for the stored user, shows them in an agenda calendar and opens a detail
 * dialog when an event is tapped. loadingData shows the progress bar and queues a background job.
 * The result must then be passed to loadingEventData, which stores the labels that onEventSelected
 * later uses, sets the action bar title, and either fills the calendar or shows the empty-state
 * layout. Event date strings are parsed with a fixed pattern and printed back with the same
 * pattern.
 */
package net.branoren.takyon360.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.github.tibolte.agendacalendarview.AgendaCalendarView;
import com.github.tibolte.agendacalendarview.CalendarPickerController;
import com.github.tibolte.agendacalendarview.models.BaseCalendarEvent;
import com.github.tibolte.agendacalendarview.models.CalendarEvent;
import com.github.tibolte.agendacalendarview.models.DayItem;
import com.sdsmdg.tastytoast.TastyToast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.branoren.takyon360.MyApplication;
import net.branoren.takyon360.R;
import net.branoren.takyon360.jobs.CalenderEventsJob;
import net.branoren.takyon360.models.CalenderEventResponse;
import net.branoren.takyon360.models.EventsBean;
import net.branoren.takyon360.models.UserIdSubmission;
import net.branoren.takyon360.ui.MainActivity;
import net.branoren.takyon360.utils.PreferencesData;
import net.branoren.takyon360.utils.ReusableClass;

public class CalendarFragment extends Fragment implements CalendarPickerController {


    /**
     * Not an annotated binding; onCreateView looks it up directly after ButterKnife has bound the
     * other views.
     */
    AgendaCalendarView agendaCalendarView;
    @BindView(R.id.noData)
    LinearLayout noData;
    @BindView(R.id.progress)
    ProgressBar progress;
    private SweetAlertDialog pDialog;
    /**
     * These five label fields stay null until loadingEventData runs, and they are read only when
     * an event is selected.
     */
    private String viewEvents;
    private String nameLabel;
    private String startDateLabel;
    private String endDateLabel;
    private String noteLabel;


    public CalendarFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_calendar, container, false);
        ButterKnife.bind(this, view);
        agendaCalendarView = view.findViewById(R.id.agenda_calendar_view);
        loadingData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void loadingData() {
        // When offline, the progress bar keeps its layout visibility and only a toast appears.
        if (ReusableClass.isNetworkAvailable(getContext())) {

            progress.setVisibility(View.VISIBLE);
            UserIdSubmission userIdSubmission = new UserIdSubmission();
            userIdSubmission.setUserId(PreferencesData.getUserId(getContext()));
            MyApplication.addJobInBackground(new CalenderEventsJob(userIdSubmission));

        } else {
            TastyToast.makeText(getContext(), "Sorry no internet connection.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        }
    }

    @Override
    public void onDaySelected(DayItem dayItem) {

    }

    @Override
    public void onEventSelected(CalendarEvent event) {
        // Events without a start time open no dialog.
        if (event.getStartTime() != null) {

            // The cast to BaseCalendarEvent holds for the events built in loadingEventData, which
            // creates only that type.
            pDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                    .setTitleText(viewEvents)
                    .setContentText(nameLabel + " : " + event.getTitle() + "\n" +
                            startDateLabel + " : " + getHumanReadableDate(event.getStartTime()) + "\n" +
                            endDateLabel + " : " + getHumanReadableDate(event.getEndTime()) + "\n" +
                            noteLabel + " : " + ((BaseCalendarEvent) event).getDescription());

            pDialog.setCancelable(true);
            pDialog.show();


        }

    }

    @Override
    public void onScrollToDate(Calendar calendar) {

    }

    public void loadingEventData(CalenderEventResponse calenderEventResponse) {

        viewEvents = calenderEventResponse.getViewEvents();
        nameLabel = calenderEventResponse.getNameLabel();
        startDateLabel = calenderEventResponse.getStartDateLabel();
        endDateLabel = calenderEventResponse.getEndDateLabel();
        noteLabel = calenderEventResponse.getNoteLabel();

        // The cast requires the host activity to be MainActivity.
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.getSupportActionBar().setTitle(calenderEventResponse.getCalendarLabel());

        ArrayList<EventsBean> eventsBeanArrayList = calenderEventResponse.getEvents();

        // An empty event list leaves the calendar uninitialised and shows the noData layout; the
        // progress bar is hidden after either branch.
        if (eventsBeanArrayList.size() != 0) {


            // minimum and maximum date of our calendar
            // ten years behind (from the first of the month), one year ahead
            Calendar minDate = Calendar.getInstance();
            Calendar maxDate = Calendar.getInstance();

            minDate.add(Calendar.YEAR, -10);
            minDate.set(Calendar.DAY_OF_MONTH, 1);
            maxDate.add(Calendar.YEAR, 1);

            List<CalendarEvent> eventList = new ArrayList<>();

            for (int i = 0; i < eventsBeanArrayList.size(); i++) {

                Calendar startTime = getCalenderTime(eventsBeanArrayList.get(i).getStart_date());
                Calendar endTime = getCalenderTime(eventsBeanArrayList.get(i).getEnd_date());
                endTime.add(Calendar.MONTH, 0);

                // Each event takes its text as the title and its details as the description, with
                // an empty location, the shared calendar colour and the all-day flag set to true.
                BaseCalendarEvent event = new BaseCalendarEvent(eventsBeanArrayList.get(i).getText(), eventsBeanArrayList.get(i).getDetails(), "",
                        ContextCompat.getColor(getContext(), R.color.calender_colour), startTime, endTime, true);
                eventList.add(event);
            }

            agendaCalendarView.init(eventList, minDate, maxDate, Locale.getDefault(), this);

            noData.setVisibility(View.INVISIBLE);
        } else {
            noData.setVisibility(View.VISIBLE);
        }

        progress.setVisibility(View.INVISIBLE);


    }

    /**
     * Parses the "yyyy-MM-dd HH:mm:ss" pattern with an English locale. If parsing fails, the stack
     * trace is printed and the current time is returned, so a malformed date places the event at
     * the moment of loading.
     */
    private Calendar getCalenderTime(String dateAndTime) {

        Calendar startTime = Calendar.getInstance();
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(dateAndTime);
            startTime.setTime(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return startTime;
    }

    private String getHumanReadableDate(Calendar c) {
        // Uses the same pattern as getCalenderTime but the default locale, so the dialog shows
        // start and end in the form the server sent them.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String changedDate = sdf.format(c.getTime());
        return changedDate;
    }
}
