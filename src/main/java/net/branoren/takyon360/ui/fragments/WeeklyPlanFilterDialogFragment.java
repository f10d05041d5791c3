/*
 * The weekly plan's filter: a class and a subject of the ones WeeklyPlanFragment loaded, and a date
 * range, whose plan it loads; its latest-view button asks the plan to show the latest plan again.
 * The labels come from the plan's arguments and from what it stored.
 */
package net.branoren.takyon360.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.branoren.takyon360.MyApplication;
import net.branoren.takyon360.R;
import net.branoren.takyon360.events.LatestWeeklyPlanListResponseEvent;
import net.branoren.takyon360.jobs.WeeklyPlanListJob;
import net.branoren.takyon360.models.ClassesListResponse;
import net.branoren.takyon360.models.SubjectListResponse;
import net.branoren.takyon360.models.WeeklyPlanSubmission;
import net.branoren.takyon360.utils.PreferencesData;
import net.branoren.takyon360.utils.SharedPreferenceStore;

/**
 * Built from its arguments: TITLE, the classes and subjects as Gson JSON under CLASSES and
 * SUBJECTS, and the latest-view button text. The other labels are read from SharedPreferenceStore,
 * with "" as the default. Filtering queues a WeeklyPlanListJob and closes the dialog; the result
 * travels by event, not back to this dialog.
 */
public class WeeklyPlanFilterDialogFragment extends DialogFragment {

    Spinner spinnerClass;
    Spinner spinnerSubject;
    EditText editTextStartDate;
    EditText editTextEndDate;
    private ClassesListResponse classes;
    private SubjectListResponse subjects;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setTitle(getArguments().getString("TITLE"));
        View v = inflater.inflate(R.layout.dialog_weekly_plan_filter, container, false);
        // Parsed from JSON each time the view is created; the spinner positions below index into
        // these same lists.
        classes = new Gson().fromJson(getArguments().getString("CLASSES"), ClassesListResponse.class);
        subjects = new Gson().fromJson(getArguments().getString("SUBJECTS"), SubjectListResponse.class);

        ((TextView) v.findViewById(R.id.textViewClassLabel)).setText(SharedPreferenceStore.getValue(getContext(), "SELECT_CLASS_LABEL", ""));
        spinnerClass = v.findViewById(R.id.spinnerClass);
        // Each division is shown through its toString, and spinner position i is division i, with
        // no placeholder entry.
        spinnerClass.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, classes.getDivisions()));
        // The first entry, the label, stands for every subject.
        List<Object> subjectEntries = new ArrayList<>();
        subjectEntries.add(SharedPreferenceStore.getValue(getContext(), "SELECT_SUBJECT_LABEL", ""));
        subjectEntries.addAll(subjects.getSubjects());
        spinnerSubject = v.findViewById(R.id.spinnerSubject);
        spinnerSubject.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, subjectEntries));
        editTextStartDate = v.findViewById(R.id.editTextStartDate);
        editTextStartDate.setHint(SharedPreferenceStore.getValue(getContext(), "START_DATE_LABEL", ""));
        editTextEndDate = v.findViewById(R.id.editTextEndDate);
        editTextEndDate.setHint(SharedPreferenceStore.getValue(getContext(), "END_DATE_LABEL", ""));

        v.findViewById(R.id.filterButton).setOnClickListener(view -> filtering());
        Button latestViewButton = v.findViewById(R.id.latestViewButton);
        // The button's text is taken from the arguments under this key as written.
        latestViewButton.setText(getArguments().getString("LATEST_VIEW_BUTTON_LEVEL"));
        latestViewButton.setOnClickListener(view -> {
            // Only an event is posted here; whichever subscriber handles it does the reload.
            EventBus.getDefault().post(new LatestWeeklyPlanListResponseEvent());
            dismiss();
        });
        return v;
    }

    private void filtering() {
        WeeklyPlanSubmission weeklyPlanSubmission = new WeeklyPlanSubmission();
        // These fixed values are the same on every filter; only the dates, the class and the
        // subject vary.
        weeklyPlanSubmission.setType("");
        // Dates are sent as typed, with no check of their format or that the start comes before
        // the end.
        weeklyPlanSubmission.setFromDate(editTextStartDate.getText().toString());
        weeklyPlanSubmission.setToDate(editTextEndDate.getText().toString());
        weeklyPlanSubmission.setIsLatest(0);
        weeklyPlanSubmission.setUserId(PreferencesData.getUserId(getContext()));
        weeklyPlanSubmission.setDiv_Id(classes.getDivisions().get(spinnerClass.getSelectedItemPosition()).getDivId());
        int subject = spinnerSubject.getSelectedItemPosition();
        // Position 0 is the label entry, sent as an empty subject id. Any other position is
        // shifted by one, so position 3 picks subjects.get(2).
        weeklyPlanSubmission.setSub_Id(subject == 0 ? "" : subjects.getSubjects().get(subject - 1).getSub_Id());
        weeklyPlanSubmission.setOffSet(0);
        MyApplication.addJobInBackground(new WeeklyPlanListJob(weeklyPlanSubmission));
        // Closes right after queuing, with no network check and no progress shown.
        dismiss();
    }
}
