/*
 * Shows a dialog where the user enters the current password and a new one twice, then submits the
 * change in the background and reports the outcome in a progress dialog. Field hints and titles
 * come from a StudentDetailsResponse passed in the arguments. Pressing Save validates the fields,
 * builds an UpdatePasswordSubmission and queues an UpdatePasswordJob. The job's result arrives as
 * an event on the main thread, which turns the same progress dialog into a success or error
 * dialog. Those events reach the fragment only between onStart and onStop, and the handlers expect
 * showingProgress to have created pDialog first.
 */
package net.branoren.takyon360.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.sdsmdg.tastytoast.TastyToast;

import de.greenrobot.event.EventBus;

import java.util.UUID;

import net.branoren.takyon360.MyApplication;
import net.branoren.takyon360.R;
import net.branoren.takyon360.events.EditAccountEvent;
import net.branoren.takyon360.events.UpdatePasswordEvent;
import net.branoren.takyon360.jobs.UpdatePasswordJob;
import net.branoren.takyon360.models.StudentDetailsResponse;
import net.branoren.takyon360.models.UpdatePasswordSubmission;
import net.branoren.takyon360.ui.LoginActivity;
import net.branoren.takyon360.utils.PreferencesData;
import net.branoren.takyon360.utils.ReusableClass;

public class ChangePasswordDialogFragment extends DialogFragment {

    /**
     * Created by showingProgress when a request is queued and reused by both event handlers to
     * show the result, so it stays null until the first submission.
     */
    private SweetAlertDialog pDialog;

    @BindView(R.id.EditTextCurrentPassword)
    EditText EditTextCurrentPassword;
    @BindView(R.id.EditTextNewPassword)
    EditText EditTextNewPassword;
    @BindView(R.id.EditTextConfirmPassword)
    EditText EditTextConfirmPassword;
    @BindView(R.id.SaveButton)
    Button SaveButton;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.TextInputLayoutCurrentPassword)
    TextInputLayout TextInputLayoutCurrentPassword;
    @BindView(R.id.TextInputLayoutNewPassword)
    TextInputLayout TextInputLayoutNewPassword;
    @BindView(R.id.TextInputLayoutConfirmPassword)
    TextInputLayout TextInputLayoutConfirmPassword;


    /**
     * Resolved from resources when the views are bound and used as the progress bar color.
     */
    @BindColor(R.color.colorPrimary)
    int colorPrimary;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setTitle("Reset password");
        // Drops the window's own title bar, so the toolbar in the layout is what shows the title.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View v = inflater.inflate(R.layout.change_password_dialog_fragment, container, false);
        ButterKnife.bind(this, v);
        // The fragment must be created with arguments, or getArguments() returns null and this
        // line throws. When the parcelable is absent, the layout's own hints and labels stay in
        // place.
        StudentDetailsResponse studentDetailsResponse = getArguments().getParcelable("studentDetailsResponse");
        if (studentDetailsResponse != null) {
            toolbar.setTitle(studentDetailsResponse.getChangePasswordLabel());
            SaveButton.setText(studentDetailsResponse.getChangePasswordLabel());

            TextInputLayoutCurrentPassword.setHint(studentDetailsResponse.getCurrentPasswordLabel());
            TextInputLayoutNewPassword.setHint(studentDetailsResponse.getNewPasswordLabel());
            TextInputLayoutConfirmPassword.setHint(studentDetailsResponse.getReapeatNewPasswordLabel());
        }
        return v;
    }

    @OnClick(R.id.SaveButton)
    public void saving() {
        // Nothing is built or sent unless every check in validated passes.
        if (validated()) {
            UpdatePasswordSubmission updatePasswordSubmission = new UpdatePasswordSubmission();
            updatePasswordSubmission.setUserId(PreferencesData.getUserId(getContext()));
            updatePasswordSubmission.setCurrentPassword(EditTextCurrentPassword.getText().toString());
            updatePasswordSubmission.setNewPassword(EditTextNewPassword.getText().toString());
            updatePasswordSubmission.setReapeatNewPassword(EditTextConfirmPassword.getText().toString());
            // The client_ip field gets a fresh random UUID string on each submission.
            updatePasswordSubmission.setClient_ip(UUID.randomUUID().toString());
            // The progress dialog is shown only when a job is really queued, so a result event is
            // what later replaces it.
            if (ReusableClass.isNetworkAvailable(getContext())) {
                showingProgress("Updating ...");
                MyApplication.addJobInBackground(new UpdatePasswordJob(updatePasswordSubmission));
            } else {
                TastyToast.makeText(getContext(), "Sorry no internet connection.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
            }
        } else {
            TastyToast.makeText(getContext(), "All fields are required.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        }
    }

    /**
     * Checks in order that each field is non-empty, then that the new and confirm texts match, and
     * returns false at the first failing check. Only a mismatch shows its own toast. Because the
     * caller shows "All fields are required." on any false result, a mismatch produces both
     * toasts.
     */
    private boolean validated() {
        if (TextUtils.isEmpty(EditTextCurrentPassword.getText())) {
            return false;
        } else if (TextUtils.isEmpty(EditTextNewPassword.getText())) {
            return false;
        } else if (TextUtils.isEmpty(EditTextConfirmPassword.getText())) {
            return false;
        } else if (!EditTextNewPassword.getText().toString().equals(EditTextConfirmPassword.getText().toString())) {
            TastyToast.makeText(getContext(), "New password and Confirm password does not match.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
            return false;
        }
        return true;
    }

    /**
     * Builds a new progress dialog each call and makes it non-cancelable, so the user can't close
     * it while the job runs. The event handlers later change its type in place.
     */
    public void showingProgress(String title) {
        pDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(colorPrimary);
        pDialog.setTitleText(title);
        pDialog.setCancelable(false);
        pDialog.show();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so results posted while the dialog is stopped are not
        // delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread when the job reports back. Status code 1 means
     * success; any other code shows the server's status message in an error dialog.
     */
    public void onEventMainThread(UpdatePasswordEvent.Success success) {
        if (success.getGenericResponse().getStatusCode() == 1) { //opening login screen
            pDialog.setTitleText("Success!!!");
            pDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
            // The success dialog stays up until the user confirms. Only then are both dialogs
            // closed and the stored user reset.
            pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    pDialog.dismiss();
                    dismiss();
                    PreferencesData.resetUser(getContext());
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                }
            });
        } else {
            pDialog.setTitleText("We Are Sorry ...");
            pDialog.setContentText(success.getGenericResponse().getStatusMessage());
            pDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
            pDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    pDialog.dismiss();
                }
            });
        }
    }

    /**
     * Failure arrives as EditAccountEvent.Fail. The dialog turns into an error showing the
     * exception text only when one is present; otherwise the progress dialog stays as it is.
     */
    public void onEventMainThread(EditAccountEvent.Fail fail) {
        if (fail.getEx() != null) {
            pDialog.setTitleText("We Are Sorry ...");
            pDialog.setContentText(fail.getEx());
            pDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
        }
    }
}
