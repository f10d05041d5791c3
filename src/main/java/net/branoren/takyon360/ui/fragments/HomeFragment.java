/*
 * The first screen after sign-in: the student's card from the LoginResponse (picture, name, class
 * and parent) and the user's notifications as they are now, which NotificationsJob loads when
 * Home opens and on swipe-to-refresh. A notification opens its screen through NotificationListAdapter.
 */
package net.branoren.takyon360.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sdsmdg.tastytoast.TastyToast;

import de.greenrobot.event.EventBus;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import net.branoren.takyon360.MyApplication;
import net.branoren.takyon360.R;
import net.branoren.takyon360.events.NotificationsEvent;
import net.branoren.takyon360.jobs.NotificationsJob;
import net.branoren.takyon360.models.LoginResponse;
import net.branoren.takyon360.models.Notification;
import net.branoren.takyon360.models.UserIdSubmission;
import net.branoren.takyon360.utils.PreferencesData;
import net.branoren.takyon360.utils.ReusableClass;
import net.branoren.takyon360.widgets.NotificationListAdapter;

/**
 * Fills the student card once per view creation from the stored LoginResponse, then asks for
 * notifications in the background. The list, progress bar, no-data view and refresh spinner change
 * only in the two NotificationsEvent handlers, and EventBus delivers those only while the fragment
 * is between onStart and onStop.
 */
public class HomeFragment extends Fragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.noData)
    LinearLayout noDataLinearLayout;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.SwipeRefreshLayout)
    androidx.swiperefreshlayout.widget.SwipeRefreshLayout SwipeRefreshLayout;
    @BindView(R.id.imageViewStudentImage)
    CircleImageView imageViewStudentImage;
    @BindView(R.id.textViewStudentName)
    TextView textViewStudentName;
    @BindView(R.id.textViewClassAndDetails)
    TextView textViewClassAndDetails;
    @BindView(R.id.textViewParentName)
    TextView textViewParentName;
    @BindView(R.id.topArrowImage)
    ImageView topArrowImage;

    /**
     * Created anew with each view, so a recreated view starts with an empty list until the next
     * success event fills it.
     */
    private NotificationListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        LoginResponse loginResponse = PreferencesData.getLoginResponse(getContext());
        // An absent or empty picture address skips Glide, leaving the image the layout gives the
        // circle view.
        if (loginResponse.getProfileImage() != null && !loginResponse.getProfileImage().isEmpty()) {
            Glide.with(this).load(loginResponse.getProfileImage()).into(imageViewStudentImage);
        }
        textViewStudentName.setText(loginResponse.getStudentName());
        textViewClassAndDetails.setText(loginResponse.getClassName());
        textViewParentName.setText(loginResponse.getName());

        adapter = new NotificationListAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        loadingData();
        // A pull runs the same request as the first load; the spinner is stopped by whichever
        // event handler runs, or at once when there is no network.
        SwipeRefreshLayout.setOnRefreshListener(this::loadingData);
        return view;
    }

    private void loadingData() {
        // Without a network no job is queued and no event will come, so the spinner is reset in
        // this branch because nothing else would reset it; the progress bar is not shown.
        if (ReusableClass.isNetworkAvailable(getContext())) {
            progress.setVisibility(View.VISIBLE);
            UserIdSubmission userIdSubmission = new UserIdSubmission();
            userIdSubmission.setUserId(PreferencesData.getUserId(getContext()));
            // The job runs off the main thread, and its result comes back only as a
            // NotificationsEvent posted on EventBus.
            MyApplication.addJobInBackground(new NotificationsJob(userIdSubmission));
        } else {
            TastyToast.makeText(getContext(), "Sorry no internet connection.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
            SwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so a result that arrives while the
        // fragment is stopped is not delivered here and the progress bar keeps its state.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus runs methods named onEventMainThread on the main thread, which lets them touch
     * views. An empty list shows the no-data view: 0 notifications gives VISIBLE, 3 gives
     * INVISIBLE, which still keeps its space in the layout.
     */
    public void onEventMainThread(NotificationsEvent.Success success) {
        ArrayList<Notification> notifications = success.getNotificationsResponse().getNotification();
        adapter.addAll(notifications);
        noDataLinearLayout.setVisibility(notifications.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        progress.setVisibility(View.INVISIBLE);
        SwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Both indicators are cleared on every failure, but the toast shows only when the event
     * carries an exception; a failure without one is silent.
     */
    public void onEventMainThread(NotificationsEvent.Fail fail) {
        progress.setVisibility(View.INVISIBLE);
        SwipeRefreshLayout.setRefreshing(false);
        if (fail.getEx() != null) {
            TastyToast.makeText(getContext(), "Seems server is busy try after sometime.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        }
    }
}
