/*
 * Connects a FeeDetailsFragment to its inflated layout. The constructor fills seven view fields
 * from source by id and resolves the primary color, and unbind sets the view fields back to null.
 * A second unbind throws, so each binding is released once.
 */
package net.branoren.takyon360.ui.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import net.branoren.takyon360.R;

public class FeeDetailsFragment_ViewBinding implements Unbinder {
  private FeeDetailsFragment target;

  @UiThread
  public FeeDetailsFragment_ViewBinding(FeeDetailsFragment target, View source) {
    this.target = target;

    target.editTextName = Utils.findRequiredViewAsType(source, R.id.editTextName, "field 'editTextName'", EditText.class);
    // Lookups match by resource id, not by field name.
    target.editTextClassDevision = Utils.findRequiredViewAsType(source, R.id.editTextClassDevision, "field 'editTextClassDevision'", EditText.class);
    target.LinearLayoutPaymentHistoryLayout = Utils.findRequiredViewAsType(source, R.id.LinearLayoutPaymentHistoryLayout, "field 'LinearLayoutPaymentHistoryLayout'", LinearLayout.class);
    target.studentDetailsTitle = Utils.findRequiredViewAsType(source, R.id.studentDetailsTitle, "field 'studentDetailsTitle'", TextView.class);
    target.feeDetailsTitle = Utils.findRequiredViewAsType(source, R.id.fee_details_title, "field 'feeDetailsTitle'", TextView.class);
    target.TextInputLayoutName = Utils.findRequiredViewAsType(source, R.id.TextInputLayoutName, "field 'TextInputLayoutName'", TextInputLayout.class);
    target.TextInputLayoutNameClass = Utils.findRequiredViewAsType(source, R.id.TextInputLayoutNameClass, "field 'TextInputLayoutNameClass'", TextInputLayout.class);
    // The color is read through the context of source. Being an int, it is left in place by
    // unbind.
    target.colorPrimary = ContextCompat.getColor(source.getContext(), R.color.colorPrimary);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeeDetailsFragment target = this.target;
    // target also serves as the bound flag, because it becomes null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextName = null;
    target.editTextClassDevision = null;
    target.LinearLayoutPaymentHistoryLayout = null;
    target.studentDetailsTitle = null;
    target.feeDetailsTitle = null;
    target.TextInputLayoutName = null;
    target.TextInputLayoutNameClass = null;
  }
}
