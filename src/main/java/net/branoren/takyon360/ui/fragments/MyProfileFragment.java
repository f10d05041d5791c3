/*
 * The signed-in user's profile (StudentDetailsResponse, with its labels). From here the user changes
 * the password (ChangePasswordDialogFragment), has an e-mail id verified, sends the device's last
 * known location and uploads a picked image as the profile picture; after each change the profile
 * is loaded again.
 */
package net.branoren.takyon360.ui.fragments;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;
import com.sdsmdg.tastytoast.TastyToast;

import de.greenrobot.event.EventBus;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import net.branoren.takyon360.MyApplication;
import net.branoren.takyon360.R;
import net.branoren.takyon360.events.EditAccountEvent;
import net.branoren.takyon360.events.StudentDetailsEvent;
import net.branoren.takyon360.jobs.ProfilePictureJob;
import net.branoren.takyon360.jobs.StudentDetailsJob;
import net.branoren.takyon360.jobs.UpdateLocationJob;
import net.branoren.takyon360.jobs.VerifyEmailJob;
import net.branoren.takyon360.models.LocationSubmission;
import net.branoren.takyon360.models.ProfilePictureSubmission;
import net.branoren.takyon360.models.StudentDetailsResponse;
import net.branoren.takyon360.models.UserIdSubmission;
import net.branoren.takyon360.models.VerifyEmailSubmission;
import net.branoren.takyon360.utils.PreferencesData;
import net.branoren.takyon360.utils.ReusableClass;

/**
 * Loads the profile with StudentDetailsJob when its view is created, then fills the fields and
 * their hints from the response in the StudentDetailsEvent handler. Each edit action queues its
 * own job, and an EditAccountEvent with status code 1 reloads the profile. Results reach the
 * fragment only through EventBus while it is started.
 */
public class MyProfileFragment extends Fragment {

    /**
     * Request code for the location permission; onRequestPermissionsResult sends the location only
     * for this code.
     */
    private static final int LOCATION_PERMISSION_RESPONSE = 1;

    @BindView(R.id.userImage)
    CircleImageView profileImage;
    @BindView(R.id.EditTextName)
    EditText EditTextName;
    @BindView(R.id.EditTextUserName)
    EditText EditTextUserName;
    @BindView(R.id.EditTextVerifiedEmail)
    EditText EditTextVerifiedEmail;
    @BindView(R.id.EditTextEmail)
    EditText EditTextEmail;
    @BindView(R.id.EditTextPhoneNo)
    EditText EditTextPhoneNo;
    @BindView(R.id.EditTextAddress)
    EditText EditTextAddress;
    @BindView(R.id.setLocationButton)
    Button setLocationButton;
    @BindView(R.id.changePasswordButton)
    Button changePasswordButton;
    @BindView(R.id.editProfileImageView)
    ImageView editProfileImageView;
    @BindView(R.id.verifyEmailButton)
    Button verifyEmailButton;
    @BindView(R.id.TextInputLayoutName)
    TextInputLayout TextInputLayoutName;
    @BindView(R.id.TextInputLayoutUsername)
    TextInputLayout TextInputLayoutUsername;
    @BindView(R.id.TextInputLayoutVerifiedEmail)
    TextInputLayout TextInputLayoutVerifiedEmail;
    @BindView(R.id.TextInputLayoutEmail)
    TextInputLayout TextInputLayoutEmail;
    @BindView(R.id.TextInputLayoutPhoneNo)
    TextInputLayout TextInputLayoutPhoneNo;
    @BindView(R.id.TextInputLayoutAddress)
    TextInputLayout TextInputLayoutAddress;
    @BindView(R.id.TextInputLayoutParentCode)
    TextInputLayout TextInputLayoutParentCode;
    @BindView(R.id.EditTextParentCode)
    EditText EditTextParentCode;
    @BindColor(R.color.colorPrimary)
    int colorPrimary;

    /**
     * Set by every StudentDetailsEvent.Success, including one whose status code is not 1, and null
     * until the first arrives; the change-password dialog receives it as it stands.
     */
    private StudentDetailsResponse studentDetailsResponse;

    /**
     * Registered in a field initializer because AndroidX accepts a result launcher only when it is
     * registered before the fragment is created, and throws otherwise. The callback gets null when
     * the user leaves the picker without choosing, and then nothing is uploaded.
     */
    private final ActivityResultLauncher<String[]> picturePicker =
            registerForActivityResult(new ActivityResultContracts.OpenDocument(), uri -> {
                if (uri != null) {
                    uploadingPicture(uri);
                }
            });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_profile, container, false);
        ButterKnife.bind(this, view);
        // Only the request is made here; the fields keep the layout's text until the details event
        // fills them.
        loadingData();
        return view;
    }

    private void loadingData() {
        // No progress is shown. When offline, a toast is the only result and the fields stay as
        // they are.
        if (ReusableClass.isNetworkAvailable(getContext())) {
            UserIdSubmission userIdSubmission = new UserIdSubmission();
            userIdSubmission.setUserId(PreferencesData.getUserId(getContext()));
            MyApplication.addJobInBackground(new StudentDetailsJob(userIdSubmission));
        } else {
            TastyToast.makeText(getContext(), "Sorry no internet connection.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        }
    }

    @OnClick({R.id.userImage, R.id.editProfileImageView})
    public void editingProfilePicture() {
        // The MIME filter limits the document picker to images; the chosen Uri comes back to the
        // launcher's callback.
        picturePicker.launch(new String[]{"image/*"});
    }

    /**
     * Reads the whole picture into memory and sends it as Base64 text inside the JSON submission,
     * so the body grows by about a third: a 300,000-byte image becomes 400,000 characters. NO_WRAP
     * keeps the text on one line with no line breaks.
     */
    private void uploadingPicture(Uri uri) {
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream picture = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop. Each pass copies only
            // the bytes actually read, so a final partial read of 1,000 bytes adds 1,000, not
            // 8,192.
            for (int read; (read = in.read(buffer)) > 0; ) {
                picture.write(buffer, 0, read);
            }
            ProfilePictureSubmission submission = new ProfilePictureSubmission();
            submission.setUserId(PreferencesData.getUserId(getContext()));
            submission.setFileName(uri.getLastPathSegment());
            submission.setImage(Base64.encodeToString(picture.toByteArray(), Base64.NO_WRAP));
            // The stream is closed on leaving the try block, whether the read ended normally or
            // failed.
            MyApplication.addJobInBackground(new ProfilePictureJob(submission));
        } catch (IOException e) {
            TastyToast.makeText(getContext(), "Unable to read the picture.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        }
    }

    @OnClick(R.id.setLocationButton)
    public void settingMyLocation() {
        // With the permission already granted, the location is sent at once; otherwise the system
        // dialog is shown and its answer arrives in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            sendingLocation();
        } else {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_RESPONSE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults, which the platform gives when the request is interrupted, counts
        // as denied and shows the toast, as does any request code other than this fragment's.
        if (requestCode == LOCATION_PERMISSION_RESPONSE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            sendingLocation();
        } else {
            TastyToast.makeText(getContext(), "Sorry we need the permission.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        }
    }

    private void sendingLocation() {
        LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        // getLastKnownLocation returns a provider's cached last fix without starting a new one, so
        // the result can be old or null. The network provider is asked only when GPS has no fix,
        // and if neither has one, nothing is sent.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (location == null) {
            TastyToast.makeText(getContext(), "Unable to find your location.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
            return;
        }
        LocationSubmission submission = new LocationSubmission();
        submission.setUserId(PreferencesData.getUserId(getContext()));
        // Coordinates are sent as decimal degrees, as Location gives them.
        submission.setLatitude(location.getLatitude());
        submission.setLongitude(location.getLongitude());
        MyApplication.addJobInBackground(new UpdateLocationJob(submission));
    }

    @OnClick(R.id.changePasswordButton)
    public void changingMyPassword(View clicked) {
        ChangePasswordDialogFragment changePasswordDialogFragment = new ChangePasswordDialogFragment();
        Bundle bundle = new Bundle();
        // The dialog reads the profile back under this key.
        bundle.putParcelable("studentDetailsResponse", studentDetailsResponse);
        changePasswordDialogFragment.setArguments(bundle);
        // getParentFragmentManager is the manager that holds this fragment, so the dialog is shown
        // beside it rather than inside it.
        changePasswordDialogFragment.show(getParentFragmentManager(), "changePasswordDialogFragment");
    }

    @OnClick(R.id.verifyEmailButton)
    public void verifyingEmailId() {
        // The check is on the editable e-mail field, not the verified one; empty text stops here,
        // before the network check.
        if (TextUtils.isEmpty(EditTextEmail.getText())) {
            TastyToast.makeText(getContext(), "Please enter your e-mail id.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        } else if (ReusableClass.isNetworkAvailable(getContext())) {
            VerifyEmailSubmission verifyEmailSubmission = new VerifyEmailSubmission();
            // The user id goes as the key, and the typed address as the one to verify.
            verifyEmailSubmission.setKey(PreferencesData.getUserId(getContext()));
            verifyEmailSubmission.setVEmail(EditTextEmail.getText().toString());
            MyApplication.addJobInBackground(new VerifyEmailJob(verifyEmailSubmission));
        } else {
            TastyToast.makeText(getContext(), "Sorry no internet connection.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events posted while the fragment is stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A status code other than 1 shows the server's message and leaves the fields as they were,
     * though the response is still stored. Every hint and button text comes from the response's
     * labels, so the layout's own text shows only until the first good response.
     */
    public void onEventMainThread(StudentDetailsEvent.Success success) {
        studentDetailsResponse = success.getStudentDetailsResponse();
        if (studentDetailsResponse.getStatusCode() != 1) {
            TastyToast.makeText(getContext(), studentDetailsResponse.getStatusMessage(), TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
            return;
        }
        if (!TextUtils.isEmpty(studentDetailsResponse.getProfileImage())) {
            Glide.with(this).load(studentDetailsResponse.getProfileImage()).into(profileImage);
        }
        TextInputLayoutName.setHint(studentDetailsResponse.getNameLabel());
        EditTextName.setText(studentDetailsResponse.getName());
        TextInputLayoutUsername.setHint(studentDetailsResponse.getUserNameLabel());
        EditTextUserName.setText(studentDetailsResponse.getUserName());
        TextInputLayoutVerifiedEmail.setHint(studentDetailsResponse.getVerifiedEmailLabel());
        EditTextVerifiedEmail.setText(studentDetailsResponse.getEmailID());
        TextInputLayoutEmail.setHint(studentDetailsResponse.getEmailIDLabel());
        TextInputLayoutPhoneNo.setHint(studentDetailsResponse.getContactNumberLabel());
        EditTextPhoneNo.setText(studentDetailsResponse.getContactNumber());
        TextInputLayoutAddress.setHint(studentDetailsResponse.getContactLabel());
        EditTextAddress.setText(studentDetailsResponse.getContact());
        TextInputLayoutParentCode.setHint(studentDetailsResponse.getParentCodeLabel());
        EditTextParentCode.setText(studentDetailsResponse.getParentCode());
        setLocationButton.setText(studentDetailsResponse.getSetMyLocationLabel());
        changePasswordButton.setText(studentDetailsResponse.getChangePasswordLabel());
    }

    public void onEventMainThread(StudentDetailsEvent.Fail fail) {
        // Shows the same toast whether or not the event carries an exception.
        TastyToast.makeText(getContext(), "Seems server is busy try after sometime.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
    }

    public void onEventMainThread(EditAccountEvent.Success success) {
        // Status 1 gives a success toast and reloads the profile, so the fields show what the
        // server now holds; any other code shows the server's message as an error and keeps the
        // fields unchanged.
        boolean done = success.getGenericResponse().getStatusCode() == 1;
        TastyToast.makeText(getContext(), success.getGenericResponse().getStatusMessage(), TastyToast.LENGTH_LONG,
                done ? TastyToast.SUCCESS : TastyToast.ERROR).show();
        if (done) {
            loadingData();
        }
    }

    public void onEventMainThread(EditAccountEvent.Fail fail) {
        // Shows this toast for every failure, with or without an exception attached.
        TastyToast.makeText(getContext(), "Seems server is busy try after sometime.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
    }
}
