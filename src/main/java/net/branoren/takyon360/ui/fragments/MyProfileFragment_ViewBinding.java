/*
 * Wires MyProfileFragment to its inflated layout. The constructor looks up each required view by
 * id, casts it and stores it on the fragment's fields, then attaches click listeners that forward
 * to the fragment's handler methods. The five clickable views are also kept in this object's own
 * fields so unbind can detach their listeners later. unbind may run once after construction: it
 * clears the fragment's view fields and the listeners, and a second call throws. The primary color
 * is resolved once at bind time and stored on the fragment as a plain int.
 */
package net.branoren.takyon360.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import net.branoren.takyon360.R;

public class MyProfileFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields get filled. It becomes null after unbind, which is how a repeated
     * unbind is detected.
     */
    private MyProfileFragment target;

    /**
     * Clickable views held so unbind can remove their listeners; each one is the same object as
     * the matching fragment field.
     */
    private View userImageClickView;
    private View setLocationClickView;
    private View changePasswordClickView;
    private View editProfileImageClickView;
    private View verifyEmailClickView;

    /**
     * source must be the root of the fragment's layout. Every lookup below is required, so
     * construction fails with an IllegalStateException naming the field if an id is missing from
     * that hierarchy or a view has the wrong class.
     */
    public MyProfileFragment_ViewBinding(final MyProfileFragment target, View source) {
        this.target = target;

        View view;
        // The untyped lookup is used here because the same View is needed both for the field cast
        // and for the click listener.
        view = Utils.findRequiredView(source, R.id.userImage, "field 'profileImage' and method 'editingProfilePicture'");
        target.profileImage = Utils.castView(view, R.id.userImage, "field 'profileImage'", CircleImageView.class);
        userImageClickView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a quick double-tap runs the
        // handler once instead of twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.editingProfilePicture();
            }
        });
        target.EditTextName = Utils.findRequiredViewAsType(source, R.id.EditTextName, "field 'EditTextName'", EditText.class);
        target.EditTextUserName = Utils.findRequiredViewAsType(source, R.id.EditTextUserName, "field 'EditTextUserName'", EditText.class);
        target.EditTextVerifiedEmail = Utils.findRequiredViewAsType(source, R.id.EditTextVerifiedEmail, "field 'EditTextVerifiedEmail'", EditText.class);
        target.EditTextEmail = Utils.findRequiredViewAsType(source, R.id.EditTextEmail, "field 'EditTextEmail'", EditText.class);
        target.EditTextPhoneNo = Utils.findRequiredViewAsType(source, R.id.EditTextPhoneNo, "field 'EditTextPhoneNo'", EditText.class);
        target.EditTextAddress = Utils.findRequiredViewAsType(source, R.id.EditTextAddress, "field 'EditTextAddress'", EditText.class);
        view = Utils.findRequiredView(source, R.id.setLocationButton, "field 'setLocationButton' and method 'settingMyLocation'");
        target.setLocationButton = Utils.castView(view, R.id.setLocationButton, "field 'setLocationButton'", Button.class);
        setLocationClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.settingMyLocation();
            }
        });
        view = Utils.findRequiredView(source, R.id.changePasswordButton, "field 'changePasswordButton' and method 'changingMyPassword'");
        target.changePasswordButton = Utils.castView(view, R.id.changePasswordButton, "field 'changePasswordButton'", Button.class);
        changePasswordClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Only this handler receives the clicked view; the other four take no arguments.
                target.changingMyPassword(p0);
            }
        });
        // Second entry point to editingProfilePicture: tapping either the round profile image or
        // this edit icon starts the same flow.
        view = Utils.findRequiredView(source, R.id.editProfileImageView, "field 'editProfileImageView' and method 'editingProfilePicture'");
        target.editProfileImageView = Utils.castView(view, R.id.editProfileImageView, "field 'editProfileImageView'", ImageView.class);
        editProfileImageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.editingProfilePicture();
            }
        });
        view = Utils.findRequiredView(source, R.id.verifyEmailButton, "field 'verifyEmailButton' and method 'verifyingEmailId'");
        target.verifyEmailButton = Utils.castView(view, R.id.verifyEmailButton, "field 'verifyEmailButton'", Button.class);
        verifyEmailClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.verifyingEmailId();
            }
        });
        target.TextInputLayoutName = Utils.findRequiredViewAsType(source, R.id.TextInputLayoutName, "field 'TextInputLayoutName'", TextInputLayout.class);
        target.TextInputLayoutUsername = Utils.findRequiredViewAsType(source, R.id.TextInputLayoutUsername, "field 'TextInputLayoutUsername'", TextInputLayout.class);
        target.TextInputLayoutVerifiedEmail = Utils.findRequiredViewAsType(source, R.id.TextInputLayoutVerifiedEmail, "field 'TextInputLayoutVerifiedEmail'", TextInputLayout.class);
        target.TextInputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.TextInputLayoutEmail, "field 'TextInputLayoutEmail'", TextInputLayout.class);
        target.TextInputLayoutPhoneNo = Utils.findRequiredViewAsType(source, R.id.TextInputLayoutPhoneNo, "field 'TextInputLayoutPhoneNo'", TextInputLayout.class);
        target.TextInputLayoutAddress = Utils.findRequiredViewAsType(source, R.id.TextInputLayoutAddress, "field 'TextInputLayoutAddress'", TextInputLayout.class);
        target.TextInputLayoutParentCode = Utils.findRequiredViewAsType(source, R.id.TextInputLayoutParentCode, "field 'TextInputLayoutParentCode'", TextInputLayout.class);
        target.EditTextParentCode = Utils.findRequiredViewAsType(source, R.id.EditTextParentCode, "field 'EditTextParentCode'", EditText.class);
        // Resolved against the layout's context, so the value reflects the theme and configuration
        // at bind time. It is a plain int and unbind does not reset it.
        target.colorPrimary = ContextCompat.getColor(source.getContext(), R.color.colorPrimary);
    }

    @Override
    public void unbind() {
        MyProfileFragment target = this.target;
        // Reading and clearing target first makes unbind one-shot: a second call finds null and
        // throws instead of touching stale views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.profileImage = null;
        target.EditTextName = null;
        target.EditTextUserName = null;
        target.EditTextVerifiedEmail = null;
        target.EditTextEmail = null;
        target.EditTextPhoneNo = null;
        target.EditTextAddress = null;
        target.setLocationButton = null;
        target.changePasswordButton = null;
        target.editProfileImageView = null;
        target.verifyEmailButton = null;
        target.TextInputLayoutName = null;
        target.TextInputLayoutUsername = null;
        target.TextInputLayoutVerifiedEmail = null;
        target.TextInputLayoutEmail = null;
        target.TextInputLayoutPhoneNo = null;
        target.TextInputLayoutAddress = null;
        target.TextInputLayoutParentCode = null;
        target.EditTextParentCode = null;

        // Each anonymous listener captures the fragment, so detaching them stops the views from
        // keeping it reachable; the held views are then dropped too.
        userImageClickView.setOnClickListener(null);
        userImageClickView = null;
        setLocationClickView.setOnClickListener(null);
        setLocationClickView = null;
        changePasswordClickView.setOnClickListener(null);
        changePasswordClickView = null;
        editProfileImageClickView.setOnClickListener(null);
        editProfileImageClickView = null;
        verifyEmailClickView.setOnClickListener(null);
        verifyEmailClickView = null;
    }
}
