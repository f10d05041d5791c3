/*
 * Connects ChangePasswordDialogFragment's annotated fields and its Save click handler to the views
 * of an inflated layout, and undoes that in unbind. The constructor looks up each view by id,
 * checks its type and stores it on the fragment. unbind clears those references again and can run
 * only once per binding.
 */
package net.branoren.takyon360.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import net.branoren.takyon360.R;

public class ChangePasswordDialogFragment_ViewBinding implements Unbinder {
  private ChangePasswordDialogFragment target;

  /**
   * Holds the Save button so unbind can remove its click listener.
   */
  private View view2131361837;

  @UiThread
  public ChangePasswordDialogFragment_ViewBinding(final ChangePasswordDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or the view has another type, so
    // the layout and the fields must stay in step.
    target.EditTextCurrentPassword = Utils.findRequiredViewAsType(source,
        R.id.EditTextCurrentPassword, "field 'EditTextCurrentPassword'", EditText.class);
    target.EditTextNewPassword = Utils.findRequiredViewAsType(source,
        R.id.EditTextNewPassword, "field 'EditTextNewPassword'", EditText.class);
    target.EditTextConfirmPassword = Utils.findRequiredViewAsType(source,
        R.id.EditTextConfirmPassword, "field 'EditTextConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.SaveButton, "field 'SaveButton' and method 'saving'");
    target.SaveButton = Utils.castView(view, R.id.SaveButton, "field 'SaveButton'", Button.class);
    view2131361837 = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has handled the
    // previous one, so a burst of taps calls saving once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saving();
      }
    });
    target.TextInputLayoutCurrentPassword = Utils.findRequiredViewAsType(source,
        R.id.TextInputLayoutCurrentPassword, "field 'TextInputLayoutCurrentPassword'", TextInputLayout.class);
    target.TextInputLayoutNewPassword = Utils.findRequiredViewAsType(source,
        R.id.TextInputLayoutNewPassword, "field 'TextInputLayoutNewPassword'", TextInputLayout.class);
    target.TextInputLayoutConfirmPassword = Utils.findRequiredViewAsType(source,
        R.id.TextInputLayoutConfirmPassword, "field 'TextInputLayoutConfirmPassword'", TextInputLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The color is read through the context of the bound view.
    target.colorPrimary = ContextCompat.getColor(source.getContext(), R.color.colorPrimary);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordDialogFragment target = this.target;
    // target is nulled just below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.EditTextCurrentPassword = null;
    target.EditTextNewPassword = null;
    target.EditTextConfirmPassword = null;
    target.SaveButton = null;
    target.TextInputLayoutCurrentPassword = null;
    target.TextInputLayoutNewPassword = null;
    target.TextInputLayoutConfirmPassword = null;
    target.toolbar = null;

    // Removing the listener stops the button from keeping a reference to the fragment.
    view2131361837.setOnClickListener(null);
    view2131361837 = null;
  }
}
