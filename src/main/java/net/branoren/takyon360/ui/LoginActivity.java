/*
 * The sign-in screen and the app's start. A user who is already signed in goes straight on to
 * MainActivity; otherwise the user name and password are sent through LoginJob, and on success the
 * credentials and the LoginResponse are stored before MainActivity opens.
 */
package net.branoren.takyon360.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.sdsmdg.tastytoast.TastyToast;

import de.greenrobot.event.EventBus;

import net.branoren.takyon360.BaseActivity;
import net.branoren.takyon360.MyApplication;
import net.branoren.takyon360.R;
import net.branoren.takyon360.events.LoginEvent;
import net.branoren.takyon360.jobs.LoginJob;
import net.branoren.takyon360.models.LoginAuth;
import net.branoren.takyon360.utils.PreferencesData;
import net.branoren.takyon360.utils.ReusableClass;
import net.branoren.takyon360.utils.SharedPreferenceStore;

/**
 * Keeps the typed credentials and the progress dialog from the moment the sign-in job is sent
 * until its answer event is handled.
 */
public class LoginActivity extends BaseActivity {

    EditText editTextUserName;
    EditText editTextPassword;
    SweetAlertDialog pDialog;
    /**
     * Kept from the request so that on success the same credentials are stored along with the
     * answer.
     */
    private LoginAuth loginAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A stored answer means a signed-in user, so the layout is never built and the screen goes
        // straight on.
        if (PreferencesData.getLoginResponse(this) != null) {
            openingMain();
            return;
        }
        setContentView(R.layout.activity_login);
        ReusableClass.updateResources(this);
        editTextUserName = findViewById(R.id.editTextUserName);
        editTextPassword = findViewById(R.id.editTextPassword);
        findViewById(R.id.signInButton).setOnClickListener(v -> signingIn());
    }

    private void signingIn() {
        // Both fields must be non-empty; text made only of spaces still passes this check.
        if (TextUtils.isEmpty(editTextUserName.getText()) || TextUtils.isEmpty(editTextPassword.getText())) {
            TastyToast.makeText(this, "All fields are required.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        } else if (ReusableClass.isNetworkAvailable(this)) {
            loginAuth = new LoginAuth();
            loginAuth.setUserName(editTextUserName.getText().toString());
            loginAuth.setPassword(editTextPassword.getText().toString());
            // Defaults to en when no language code has been saved.
            loginAuth.setLanguage(SharedPreferenceStore.getValue(this, "languageCode", "en"));
            loginAuth.setPackage();
            pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
            pDialog.setTitleText("Signing in ...");
            // The dialog cannot be cancelled, so the user waits for the answer, and the same
            // dialog is later reused to show any error.
            pDialog.setCancelable(false);
            pDialog.show();
            MyApplication.addJobInBackground(new LoginJob(loginAuth));
        } else {
            TastyToast.makeText(this, "Sorry no internet connection.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        }
    }

    private void openingMain() {
        startActivity(new Intent(this, MainActivity.class));
        // finish removes the sign-in screen, so pressing Back in MainActivity does not return to
        // it.
        finish();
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

    /**
     * On status 1 the dialog closes and the main screen opens; any other code turns the still-open
     * dialog into an error showing the server's message.
     */
    public void onEventMainThread(LoginEvent.Success success) {
        if (success.getLoginResponse().getStatusCode() == 1) {
            // Stored before MainActivity starts, because it reads the stored answer while building
            // its menu.
            PreferencesData.setUser(this, loginAuth, success.getLoginResponse());
            pDialog.dismiss();
            openingMain();
        } else {
            showingError(success.getLoginResponse().getStatusMessage());
        }
    }

    public void onEventMainThread(LoginEvent.Fail fail) {
        // Whatever getEx holds is shown as the error text, without any change.
        showingError(fail.getEx());
    }

    /**
     * Turns the existing progress dialog into an error dialog instead of opening a new one, so it
     * depends on pDialog having been created in signingIn.
     */
    private void showingError(String message) {
        pDialog.setTitleText("We Are Sorry ...");
        pDialog.setContentText(message);
        pDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
    }
}
