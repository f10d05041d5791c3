/*
 * The dialog in which a parent or student comments on a homework item. The comment is sent through
 * WeeklyPlanCommentJob and kept by the school as a message; on success the item is loaded again, so
 * that a screen showing it offers to view the comment. A user whose storage is used up gets the
 * server's message instead.
 */
package net.branoren.takyon360.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.sdsmdg.tastytoast.TastyToast;

import de.greenrobot.event.EventBus;

import net.branoren.takyon360.MyApplication;
import net.branoren.takyon360.R;
import net.branoren.takyon360.events.WeeklyPlanCommentEvent;
import net.branoren.takyon360.jobs.WeeklyPlanCommentJob;
import net.branoren.takyon360.jobs.WeeklyPlanDetailsJob;
import net.branoren.takyon360.models.HomeWorkBean;
import net.branoren.takyon360.models.WeeklyPlanCommentSubmission;
import net.branoren.takyon360.models.WeeklyPlanDetailsSubmission;
import net.branoren.takyon360.utils.PreferencesData;
import net.branoren.takyon360.utils.ReusableClass;

/**
 * The item, the division id, the storage flag and its message all come through the constructor.
 * The comment is sent only from the button, and the dialog stays open until a success response
 * with status code 1 arrives; it then queues a fresh details load for the same item and closes.
 */
public class WeeklyPlanAddCommentDialogFragment extends DialogFragment {

    private final HomeWorkBean homeWorkBean;
    private final String devId;
    /**
     * 1 blocks every send and shows msg instead; any other value lets the comment through.
     */
    private final int is_excd;
    private final String msg;
    EditText editTextComment;

    public WeeklyPlanAddCommentDialogFragment(HomeWorkBean homeWorkBean, String devId, int is_excd, String msg) {
        this.homeWorkBean = homeWorkBean;
        this.devId = devId;
        this.is_excd = is_excd;
        this.msg = msg;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog's title is the topic of the item being commented on.
        getDialog().setTitle(homeWorkBean.getTopic());
        View v = inflater.inflate(R.layout.dialog_weekly_plan_comment, container, false);
        editTextComment = v.findViewById(R.id.editTextComment);
        v.findViewById(R.id.sendCommentButton).setOnClickListener(view -> sendingComment());
        return v;
    }

    private void sendingComment() {
        // Checks run in this order: the storage flag first, so with is_excd 1 even a written
        // comment gets msg, then empty text, then the network.
        if (is_excd == 1) {
            TastyToast.makeText(getContext(), msg, TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        } else if (TextUtils.isEmpty(editTextComment.getText())) {
            TastyToast.makeText(getContext(), "Please add some comment.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        } else if (ReusableClass.isNetworkAvailable(getContext())) {
            WeeklyPlanCommentSubmission submission = new WeeklyPlanCommentSubmission();
            submission.setUserId(PreferencesData.getUserId(getContext()));
            submission.setId(homeWorkBean.getId());
            // The division id given to the constructor is sent as Div_Id, next to the item id.
            submission.setDiv_Id(devId);
            submission.setComment(editTextComment.getText().toString());
            MyApplication.addJobInBackground(new WeeklyPlanCommentJob(submission));
        } else {
            TastyToast.makeText(getContext(), "Sorry no internet connection.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        }
    }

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

    public void onEventMainThread(WeeklyPlanCommentEvent.Success success) {
        // The details request takes the item id as a string, so id 42 is sent as "42". The dialog
        // closes right after queuing, so the reload's result is left to other subscribers.
        if (success.getGenericResponse().getStatusCode() == 1) {
            TastyToast.makeText(getContext(), success.getGenericResponse().getStatusMessage(), TastyToast.LENGTH_LONG, TastyToast.SUCCESS).show();
            WeeklyPlanDetailsSubmission submission = new WeeklyPlanDetailsSubmission();
            submission.setUserId(PreferencesData.getUserId(getContext()));
            submission.setId(String.valueOf(homeWorkBean.getId()));
            MyApplication.addJobInBackground(new WeeklyPlanDetailsJob(submission));
            dismiss();
        } else {
            // Any other status code keeps the dialog and its text, so the user can send again.
            TastyToast.makeText(getContext(), success.getGenericResponse().getStatusMessage(), TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        }
    }

    public void onEventMainThread(WeeklyPlanCommentEvent.Fail fail) {
        // A failure without an exception shows nothing, and the dialog stays open.
        if (fail.getEx() != null) {
            TastyToast.makeText(getContext(), "Seems server is busy try after sometime.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        }
    }
}
