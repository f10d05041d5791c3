/*
 * Shows one school division's weekly plan as four tabs (homework, classwork, assessments, quizzes)
 * and lets the user step through weeks, filter, and download the plan as a file. Loading is a
 * chain of background jobs whose replies come back as EventBus events on the main thread:
 * onCreateView starts the classes request, its reply builds the tabs, picks the first division and
 * starts the latest-plan and subject requests. Each plan reply updates the date range and division
 * id, then re-posts its four lists as separate events for the tab fragments. The shared fields
 * no_days, defaultDivId and the date text views carry state from one request to the next, and
 * pDialog is shown before a request and settled by whichever handler receives the reply. Events
 * are only received between onStart and onStop, while the fragment is registered.
 */
package net.branoren.takyon360.ui.fragments;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.tabs.TabLayout;
import com.sdsmdg.tastytoast.TastyToast;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.branoren.takyon360.MyApplication;
import net.branoren.takyon360.R;
import net.branoren.takyon360.events.AssessmentEvent;
import net.branoren.takyon360.events.ClassesListResponseEvent;
import net.branoren.takyon360.events.ClassworkEvent;
import net.branoren.takyon360.events.HomeworkEvent;
import net.branoren.takyon360.events.LatestWeeklyPlanListResponseEvent;
import net.branoren.takyon360.events.QuizeEvent;
import net.branoren.takyon360.events.SubjectListResponseEvent;
import net.branoren.takyon360.events.WeeklyPlanDownloadResponseEvent;
import net.branoren.takyon360.events.WeeklyPlanListResponseEvent;
import net.branoren.takyon360.jobs.ClassesListJob;
import net.branoren.takyon360.jobs.SubjectListJob;
import net.branoren.takyon360.jobs.WeeklyPlanListJob;
import net.branoren.takyon360.models.ClassesListResponse;
import net.branoren.takyon360.models.DivisionsBean;
import net.branoren.takyon360.models.SubjectListRequest;
import net.branoren.takyon360.models.SubjectListResponse;
import net.branoren.takyon360.models.UserIdSubmission;
import net.branoren.takyon360.models.WeeklyPlanDownloadResponse;
import net.branoren.takyon360.models.WeeklyPlanListResponse;
import net.branoren.takyon360.models.WeeklyPlanSubmission;
import net.branoren.takyon360.ui.MainActivity;
import net.branoren.takyon360.utils.PreferencesData;
import net.branoren.takyon360.utils.ReusableClass;
import net.branoren.takyon360.utils.SharedPreferenceStore;
import net.branoren.takyon360.widgets.WeeklyPlanViewPagerAdapter;

/**
 * Fragment hosting the weekly plan pager, its week navigation and its filter and download menu
 * actions.
 */
public class WeeklyPlanFragment extends Fragment {

    @BindView(R.id.textViewFromDate)
    TextView textViewFromDate;
    @BindView(R.id.textViewToDate)
    TextView textViewToDate;
    @BindView(R.id.previousDateOnClick)
    ImageView previousDateOnClick;
    @BindView(R.id.nextDateOnClick)
    ImageView nextDateOnClick;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.TextViewFrom)
    TextView TextViewFrom;
    @BindView(R.id.TextViewTo)
    TextView TextViewTo;

    /**
     * Pager adapter whose titles and pages are both filled in the classes reply handler, in
     * matching order.
     */
    private WeeklyPlanViewPagerAdapter adapter;
    /**
     * Subjects reply; stays null until it arrives, and while it is null the filter menu refuses to
     * open.
     */
    private SubjectListResponse subjectListResponse;
    /**
     * Number of days in one plan period, taken from the classes reply; it is 0 until that reply
     * has been handled.
     */
    private int no_days;
    /**
     * Progress dialog for the current request; each loadingDialog call replaces it, so the reply
     * handlers update and dismiss whichever dialog was shown last.
     */
    SweetAlertDialog pDialog;

    /**
     * Title passed to the filter dialog, set from the classes reply.
     */
    private String weeklyPlanLabel;
    /**
     * Classes reply as a string for the filter dialog; the empty value means no class list with at
     * least one division has been received.
     */
    private String classesListResponseString = "";
    private String latestViewLabel;
    /**
     * Division used for every plan request; empty until the classes reply supplies the first
     * division, then overwritten by each plan reply.
     */
    private String defaultDivId = "";
    /**
     * Request code matched in onRequestPermissionsResult to recognise the storage permission
     * answer.
     */
    private static final int EXTERNAL_STORAGE_PERMISSION_RESPONSE = 1;


    /**
     * Enabling the options menu is what makes the framework call onCreateOptionsMenu and
     * onOptionsItemSelected for this fragment.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_weekly_plan, container, false);
        ButterKnife.bind(this, rootView);

        // The child fragment manager keeps the tab fragments owned by this fragment rather than by
        // the activity.
        adapter = new WeeklyPlanViewPagerAdapter(getChildFragmentManager());

        // First step of the loading chain; everything else waits for the classes reply.
        loadingClasses();

        // When the logged-in user's comp id equals 330 the From and To labels are hidden, leaving
        // only the date values visible.
        if (PreferencesData.getLoginResponse(getContext()).getCompId() == 330) {
            TextViewFrom.setVisibility(View.GONE);
            TextViewTo.setVisibility(View.GONE);
        }

        return rootView;
    }

    /**
     * Requests the subject list for the current division; the reply is stored by the
     * SubjectListResponseEvent.Success handler.
     */
    private void loadingSubjects() {

        if (ReusableClass.isNetworkAvailable(getContext())) {

            SubjectListRequest subjectListRequest = new SubjectListRequest();
            // Integer.parseInt needs defaultDivId to hold a number, so this runs only after the
            // classes reply has set it from a division.
            subjectListRequest.setDiv_Id(Integer.parseInt(defaultDivId));
            subjectListRequest.setUserId(Integer.parseInt(PreferencesData.getUserId(getContext())));

            MyApplication.addJobInBackground(new SubjectListJob(subjectListRequest));
        } else {
            TastyToast.makeText(getContext(), "Sorry no internet connection.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        }
    }

    /**
     * Starts the chain by asking for the user's classes; no progress dialog is shown for this
     * request.
     */
    private void loadingClasses() {

        if (ReusableClass.isNetworkAvailable(getContext())) {

            final UserIdSubmission userIdSubmission = new UserIdSubmission();
            userIdSubmission.setUserId(PreferencesData.getUserId(getContext()));

            MyApplication.addJobInBackground(new ClassesListJob(userIdSubmission));

        } else {

            TastyToast.makeText(getContext(), "Sorry no internet connection.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        }
    }

    /**
     * Builds and shows a new non-cancellable progress dialog, tinted with colorPrimary, and stores
     * it in pDialog for the reply handlers.
     */
    private void loadingDialog() {

        pDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(colorPrimary);
        pDialog.setTitleText("Loading ...");
        pDialog.setCancelable(false);
        pDialog.show();
    }

    /**
     * Asks for the latest plan: isLatest 1 with empty type and dates, so the reply supplies the
     * date range that the text views then show.
     */
    private void loadingData() {

        if (ReusableClass.isNetworkAvailable(getContext())) {

            loadingDialog();

            final WeeklyPlanSubmission weeklyPlanSubmission = new WeeklyPlanSubmission();
            weeklyPlanSubmission.setType("");
            weeklyPlanSubmission.setFromDate("");
            weeklyPlanSubmission.setToDate("");
            weeklyPlanSubmission.setIsLatest(1);
            weeklyPlanSubmission.setUserId(PreferencesData.getUserId(getContext()));
            weeklyPlanSubmission.setLimit(no_days);
            weeklyPlanSubmission.setDiv_Id(defaultDivId);
            weeklyPlanSubmission.setOffSet(0);

            MyApplication.addJobInBackground(new WeeklyPlanListJob(weeklyPlanSubmission));

        } else {

            TastyToast.makeText(getContext(), "Sorry no internet connection.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.filter_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.action_filter:

                // Both the classes string and the subjects reply must be present, since the dialog
                // receives them as its arguments.
                if (classesListResponseString.equalsIgnoreCase("") || subjectListResponse == null) {
                    TastyToast.makeText(getContext(), "Seems no class available.", TastyToast.LENGTH_SHORT, TastyToast.ERROR).show();
                } else {
                    WeeklyPlanFilterDialogFragment weeklyPlanFilterDialogFragment = new WeeklyPlanFilterDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("TITLE", weeklyPlanLabel);
                    bundle.putString("LATEST_VIEW_BUTTON_LEVEL", latestViewLabel);
                    bundle.putString("CLASSES", classesListResponseString);
                    // The filter dialog gets the subjects through the response's toString output,
                    // not as the object itself.
                    bundle.putString("SUBJECTS", subjectListResponse.toString());
                    weeklyPlanFilterDialogFragment.setArguments(bundle);
                    weeklyPlanFilterDialogFragment.show(getFragmentManager(), "weeklyPlanFilterDialogFragment");
                }

                return true;

            // The confirm button picks PDF and the cancel button picks WORD, so both buttons start
            // a download with a different type code.
            case R.id.action_download:

                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE);
                sweetAlertDialog.setTitleText("Please confirm ...")
                        .setContentText("Please choose the file type you want to download.")
                        .setConfirmText("PDF")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();

                                downloadFiles("P");
                            }
                        })
                        .setCancelText("WORD")
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();

                                downloadFiles("W");
                            }
                        })
                        .show();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Requests one period ending at the shown to date, with the type code "P" or "W"; a
     * WeeklyPlanDownloadResponseEvent.Success then starts the actual file download.
     */
    private void downloadFiles(String type) {

        if (ReusableClass.isNetworkAvailable(getContext())) {

            loadingDialog();

            String toDate = textViewToDate.getText().toString();
            // The from date is moved back so the range covers exactly no_days days: with no_days 5
            // it becomes four days before the to date, and while no_days is still 0 the offset is
            // +1.
            String fromDate = getDate(textViewToDate.getText().toString(), -no_days + 1);

            // The computed range is written back to the views before the request, so the shown
            // dates match what is asked for.
            textViewFromDate.setText(fromDate);
            textViewToDate.setText(toDate);

            final WeeklyPlanSubmission weeklyPlanSubmission = new WeeklyPlanSubmission();
            weeklyPlanSubmission.setType(type);
            weeklyPlanSubmission.setFromDate(fromDate);
            weeklyPlanSubmission.setToDate(toDate);
            weeklyPlanSubmission.setIsLatest(0);
            weeklyPlanSubmission.setUserId(PreferencesData.getUserId(getContext()));
            weeklyPlanSubmission.setLimit(no_days);
            weeklyPlanSubmission.setDiv_Id(defaultDivId);
            weeklyPlanSubmission.setOffSet(0);

            MyApplication.addJobInBackground(new WeeklyPlanListJob(weeklyPlanSubmission));

        } else {

            TastyToast.makeText(getContext(), "Sorry no internet connection.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        }
    }

    /**
     * Moves the shown range back one week by shifting both ends 7 days, then reloads the plan for
     * that range.
     */
    @OnClick(R.id.previousDateOnClick)
    public void previousDateClicked() {

        if (ReusableClass.isNetworkAvailable(getContext())) {

            // Both dates are read from the views, so the views are the only record of the current
            // range between requests.
            String fromDate = getDate(textViewFromDate.getText().toString(), -7);
            String toDate = getDate(textViewToDate.getText().toString(), -7);

            textViewFromDate.setText(fromDate);
            textViewToDate.setText(toDate);

            loadingDialog();

            final WeeklyPlanSubmission weeklyPlanSubmission = new WeeklyPlanSubmission();
            weeklyPlanSubmission.setType("");
            weeklyPlanSubmission.setFromDate(fromDate);
            weeklyPlanSubmission.setToDate(toDate);
            weeklyPlanSubmission.setIsLatest(0);
            weeklyPlanSubmission.setUserId(PreferencesData.getUserId(getContext()));
            weeklyPlanSubmission.setLimit(no_days);
            weeklyPlanSubmission.setDiv_Id(defaultDivId);
            weeklyPlanSubmission.setOffSet(0);

            MyApplication.addJobInBackground(new WeeklyPlanListJob(weeklyPlanSubmission));

        } else {

            TastyToast.makeText(getContext(), "Sorry no internet connection.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        }
    }

    /**
     * Same as previousDateClicked but shifts both ends 7 days forward.
     */
    @OnClick(R.id.nextDateOnClick)
    public void nextDateClicked() {

        if (ReusableClass.isNetworkAvailable(getContext())) {

            String fromDate = getDate(textViewFromDate.getText().toString(), 7);
            String toDate = getDate(textViewToDate.getText().toString(), 7);

            textViewFromDate.setText(fromDate);
            textViewToDate.setText(toDate);

            loadingDialog();

            final WeeklyPlanSubmission weeklyPlanSubmission = new WeeklyPlanSubmission();
            weeklyPlanSubmission.setType("");
            weeklyPlanSubmission.setFromDate(fromDate);
            weeklyPlanSubmission.setToDate(toDate);
            weeklyPlanSubmission.setIsLatest(0);
            weeklyPlanSubmission.setUserId(PreferencesData.getUserId(getContext()));
            weeklyPlanSubmission.setLimit(no_days);
            weeklyPlanSubmission.setDiv_Id(defaultDivId);
            weeklyPlanSubmission.setOffSet(0);

            MyApplication.addJobInBackground(new WeeklyPlanListJob(weeklyPlanSubmission));

        } else {

            TastyToast.makeText(getContext(), "Sorry no internet connection.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        }
    }

    /**
     * Parses a yyyy-MM-dd string, adds the given number of days and formats it back the same way;
     * it returns null when the text does not parse.
     */
    private String getDate(String OurDate, int value) {

        String StrDate = null;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = simpleDateFormat.parse(OurDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Calendar.add carries across month and year ends, so going back 7 days from the 3rd
            // lands in the previous month.
            calendar.add(Calendar.DATE, value);
            StrDate = simpleDateFormat.format(calendar.getTime());

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return StrDate;
    }

    private int Comments_needed;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Registration here and removal in onStop limit event delivery to the time the fragment is
     * started; replies arriving while it is stopped are not received.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Another screen asks for the latest plan again; this re-runs the same request as the initial
     * load.
     */
    public void onEventMainThread(LatestWeeklyPlanListResponseEvent weeklyPlanListResponseEvent) {
        loadingData();
    }

    /**
     * The download reply also carries the date range it covered, so the views are updated before
     * the file is fetched.
     */
    public void onEventMainThread(WeeklyPlanDownloadResponseEvent.Success downloadResponseFileEvent) {

        WeeklyPlanDownloadResponse weeklyPlanDownloadResponse = downloadResponseFileEvent.getWeeklyPlanDownloadResponse();

        textViewFromDate.setText(weeklyPlanDownloadResponse.getFromDate());
        textViewToDate.setText(weeklyPlanDownloadResponse.getToDate());

        havingPermission(weeklyPlanDownloadResponse.getAttachmentLink());

    }

    /**
     * Main plan reply: updates the range and division, stores the comment flag, and fans the four
     * lists out to the tab fragments.
     */
    public void onEventMainThread(WeeklyPlanListResponseEvent.Success fileResponseSuccessEvent) {

        WeeklyPlanListResponse weeklyPlanListResponse = fileResponseSuccessEvent.getWeeklyPlanListResponse();

        textViewFromDate.setText(weeklyPlanListResponse.getFromDate());
        textViewToDate.setText(weeklyPlanListResponse.getToDate());
        // Adopting the reply's division id means the next week or download request uses the
        // division the server answered for.
        defaultDivId = weeklyPlanListResponse.getDivId();
        PreferencesData.setCommentNeeded(getActivity(), weeklyPlanListResponse.getWPComments());
        // Each tab listens for its own event type, so this fragment never touches the tab
        // fragments directly.
        EventBus.getDefault().post(new HomeworkEvent(weeklyPlanListResponse.getHomeWork()));
        EventBus.getDefault().post(new ClassworkEvent(weeklyPlanListResponse.getClassWork()));
        EventBus.getDefault().post(new AssessmentEvent(weeklyPlanListResponse.getAssessments()));
        EventBus.getDefault().post(new QuizeEvent(weeklyPlanListResponse.getQuizes()));

        // Switches the dialog to a success state and dismisses it after 800 ms, so the user
        // briefly sees the result.
        pDialog.setTitleText("Success!!!");
        pDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pDialog.dismiss();
            }
        }, 800);
    }

    /**
     * On failure the dialog is closed at once and the tabs still get four events, so they replace
     * the previous week's data.
     */
    public void onEventMainThread(WeeklyPlanListResponseEvent.Fail fileResponseFailEvent) {

        pDialog.setTitleText("Error!!!");
        pDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
        pDialog.dismiss();

        // A newly constructed, unfilled response supplies the values posted to the tabs.
        WeeklyPlanListResponse weeklyPlanListResponse = new WeeklyPlanListResponse();

        EventBus.getDefault().post(new HomeworkEvent(weeklyPlanListResponse.getHomeWork()));
        EventBus.getDefault().post(new ClassworkEvent(weeklyPlanListResponse.getClassWork()));
        EventBus.getDefault().post(new AssessmentEvent(weeklyPlanListResponse.getAssessments()));
        EventBus.getDefault().post(new QuizeEvent(weeklyPlanListResponse.getQuizes()));

        // The error text from the event is shown when there is one; otherwise a generic busy
        // message is used.
        if (fileResponseFailEvent.getEx() != null) {
            TastyToast.makeText(getContext(), fileResponseFailEvent.getEx(), TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        } else {
            TastyToast.makeText(getContext(), "Seems server is busy try after sometime.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        }
    }

    /**
     * Handles the classes reply: sets the labels and no_days, builds the tab titles and pages,
     * then starts the plan and subject requests for the first division.
     */
    public void onEventMainThread(ClassesListResponseEvent.Success classesListResponseSuccessEvent) {

        // The stored language code decides the tab order; without a stored value "en" is assumed
        // and the normal order is used.
        String languageLocate = SharedPreferenceStore.getValue(getContext(), "languageCode", "en");

        ClassesListResponse classesListResponse = classesListResponseSuccessEvent.getClassesListResponse();

        TextViewFrom.setText(classesListResponse.getFromLabel());
        TextViewTo.setText(classesListResponse.getToLabel());

        ((MainActivity) getActivity()).getSupportActionBar().setTitle(classesListResponse.getWeelyPlanLabel());
        weeklyPlanLabel = classesListResponse.getWeelyPlanLabel();
        latestViewLabel = classesListResponse.getLatestViewLabel();
        // no_days must be set here, before loadingData runs, because every plan request sends it
        // as the limit.
        no_days = classesListResponse.getNoDays();

        // These labels are stored for other screens to read; the subject label is a fixed string
        // rather than one from the reply.
        SharedPreferenceStore.storeValue(getContext(), "START_DATE_LABEL", classesListResponse.getStartingDateLabel());
        SharedPreferenceStore.storeValue(getContext(), "END_DATE_LABEL", classesListResponse.getEndingDateLabel());
        SharedPreferenceStore.storeValue(getContext(), "SELECT_CLASS_LABEL", classesListResponse.getClassLabel());
        SharedPreferenceStore.storeValue(getContext(), "SELECT_SUBJECT_LABEL", "Select Subject");

        List<String> titles = new ArrayList<>();

        // For "ar" the tabs run from quiz to homework, reversing the order; the fragments added
        // below use the same reversal, so each title stays with its page.
        if (languageLocate.equals("ar")) {
            titles.add(classesListResponse.getQuizLabel());
            titles.add(classesListResponse.getAssessmentLabel());
            titles.add(classesListResponse.getClassWorkLabel());
            titles.add(classesListResponse.getHomeWorkLabel());
        } else {
            titles.add(classesListResponse.getHomeWorkLabel());
            titles.add(classesListResponse.getClassWorkLabel());
            titles.add(classesListResponse.getAssessmentLabel());
            titles.add(classesListResponse.getQuizLabel());
        }
        adapter.updateTitle(titles);
        ArrayList<DivisionsBean> divisionsBeans = classesListResponse.getDivisions();
        // With no divisions only a toast is shown; defaultDivId stays as it was and no plan or
        // subject request is made.
        if (divisionsBeans.size() == 0) {
            TastyToast.makeText(getContext(), "Seems no class available.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        } else {
            classesListResponseString = classesListResponse.toString();
            // The first division becomes the default for all later requests.
            defaultDivId = divisionsBeans.get(0).getDivId();
            // The plan request goes first; its reply may later change defaultDivId, but the
            // subject request below uses the value set here.
            loadingData();
            loadingSubjects();
        }

        if (languageLocate.equals("ar")) {

            adapter.addFragment(new QuizeFragment(), "");

            adapter.addFragment(new WeeklyPlanAssessmentFragment(), "");

            adapter.addFragment(new WeeklyPlanClassworkFragment(), "");

            // The homework page receives the division id as it is at this point, which is empty
            // when no division was returned.
            adapter.addFragment(new WeeklyPlanHomeworkFragment(defaultDivId), "");
        } else {
            adapter.addFragment(new WeeklyPlanHomeworkFragment(defaultDivId), "");

            adapter.addFragment(new WeeklyPlanClassworkFragment(), "");

            adapter.addFragment(new WeeklyPlanAssessmentFragment(), "");

            adapter.addFragment(new QuizeFragment(), "");
        }
        pager.setAdapter(adapter);

        // A limit of 4 with four pages keeps every tab fragment alive instead of recreating them
        // as the user swipes.
        pager.setOffscreenPageLimit(4);
        tabs.setupWithViewPager(pager);
    }

    /**
     * Only stores the subjects; the filter menu checks this field before opening.
     */
    public void onEventMainThread(SubjectListResponseEvent.Success subjectListResponseSuccessEvent) {
        subjectListResponse = subjectListResponseSuccessEvent.getSubjectListResponse();
    }

    /**
     * Shows the busy message only when the failure carries an exception; otherwise the failure
     * passes silently.
     */
    public void onEventMainThread(ClassesListResponseEvent.Fail fail) {

        if (fail.getEx() != null) {
            TastyToast.makeText(getContext(), "Seems server is busy try after sometime.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        }
    }

    private String attachmentUrl;

    /**
     * The link is saved in attachmentUrl because the permission answer arrives later in
     * onRequestPermissionsResult and needs it to continue.
     */
    private void havingPermission(String link) {

        attachmentUrl = link;
        
        // Below Android 13 writing to the public Downloads folder needs WRITE_EXTERNAL_STORAGE;
        // from Android 13 on the download starts without asking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // The request is asynchronous; the download continues, or the dialog closes, in
                // onRequestPermissionsResult.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, EXTERNAL_STORAGE_PERMISSION_RESPONSE);
            } else {
                downloading(link);
            }
        } else {
            downloading(link);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case EXTERNAL_STORAGE_PERMISSION_RESPONSE:
                // An empty result array, which the platform can deliver when the request is
                // interrupted, is treated like a refusal.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    downloading(attachmentUrl);
                } else {
                    pDialog.dismiss();
                    TastyToast.makeText(getContext(), "Sorry we need the permission.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
                }
                break;
        }
    }

    /**
     * Queues the file with the system DownloadManager into the public Downloads folder with a
     * completion notification, then settles the progress dialog.
     */
    private void downloading(String fileLink) {

        try {
            // The link must be non-empty and contain a slash, because the file name is taken from
            // what follows the last one.
            if (fileLink != null && !fileLink.isEmpty() && fileLink.contains("/")) {

                // For a link ending in /docs/week plan.pdf the file name is "week plan.pdf", used
                // both as the notification title and as the saved file name.
                final String filename = fileLink.substring(fileLink.lastIndexOf('/') + 1);
                Log.d("TAG", "filename = " + filename);

                // Only spaces are escaped: "week plan.pdf" becomes "week%20plan.pdf" in the URI;
                // other characters are passed to Uri.parse unchanged.
                final String uri = fileLink.replaceAll(" ", "%20");
                final Uri downloadUri = Uri.parse(uri);
                Log.d("TAG", "uri = " + downloadUri);

                final DownloadManager.Request request = new DownloadManager.Request(downloadUri);
                request.setTitle(filename);
                request.setDescription("Downloading attachment..");
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);

                final DownloadManager manager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                // enqueue returns at once with an id; the transfer itself runs in the system
                // download service.
                final long downloadId = manager.enqueue(request);
                final String type = manager.getMimeTypeForDownloadedFile(downloadId);
                Log.d("TAG", "file = " + type);
            } else {
                TastyToast.makeText(getContext(), "Not a valid url contact support.", TastyToast.LENGTH_SHORT, TastyToast.ERROR).show();
            }
        } catch (IllegalStateException ex) {
            Toast.makeText(getContext(), "Please insert an SD card to download file", Toast.LENGTH_SHORT).show();
        }

        // Runs whether or not a download was enqueued, so the dialog always turns to success and
        // closes after 800 ms.
        pDialog.setTitleText("Success!!!");
        pDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pDialog.dismiss();
            }
        }, 800);
    }

    /**
     * Resolved from resources when the views are bound, and used to tint the progress dialog's
     * bar.
     */
    @BindColor(R.color.colorPrimary)
    int colorPrimary;

}
