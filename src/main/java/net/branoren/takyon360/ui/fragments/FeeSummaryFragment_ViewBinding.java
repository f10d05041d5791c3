/*
 * Connects a FeeSummaryFragment to its inflated layout. The constructor stores views from source
 * in the fragment's fields, resolves the primary color, and routes clicks on the pay button to the
 * fragment's clickingPay method. It keeps its own reference to that button so unbind can detach
 * the listener after clearing the fragment's fields. A second unbind throws IllegalStateException,
 * so each binding is released once.
 */
package net.branoren.takyon360.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import net.branoren.takyon360.R;

public class FeeSummaryFragment_ViewBinding implements Unbinder {
  private FeeSummaryFragment target;

  /**
   * Kept separately from target.payAmountButton because unbind nulls the fragment's fields before
   * it removes the click listener.
   */
  private View payAmountButtonView;

  @UiThread
  public FeeSummaryFragment_ViewBinding(final FeeSummaryFragment target, View source) {
    this.target = target;

    // A local shared by the button lookup, the cast and the listener setup.
    View view;
    target.editTextName = Utils.findRequiredViewAsType(source, R.id.editTextName, "field 'editTextName'", EditText.class);
    // The field name and the id differ, and only the id is used for the lookup.
    target.editTextClassDivision = Utils.findRequiredViewAsType(source, R.id.editTextClassDevision, "field 'editTextClassDivision'", EditText.class);
    // Several fields named editText are bound as TextView, so any TextView or subclass at these
    // ids is accepted.
    target.editTextTotalFee = Utils.findRequiredViewAsType(source, R.id.editTextTotalFee, "field 'editTextTotalFee'", TextView.class);
    target.TextViewCurrentDue = Utils.findRequiredViewAsType(source, R.id.TextViewCurrentDue, "field 'TextViewCurrentDue'", TextView.class);
    target.TextViewTotalDiscount = Utils.findRequiredViewAsType(source, R.id.TextViewTotalDiscount, "field 'TextViewTotalDiscount'", TextView.class);
    target.TextViewTotalFee = Utils.findRequiredViewAsType(source, R.id.TextViewTotalFee, "field 'TextViewTotalFee'", TextView.class);
    target.TextViewTotalPaid = Utils.findRequiredViewAsType(source, R.id.TextViewTotalPaid, "field 'TextViewTotalPaid'", TextView.class);
    target.TextViewTotalPayable = Utils.findRequiredViewAsType(source, R.id.TextViewTotalPayable, "field 'TextViewTotalPayable'", TextView.class);
    target.TextViewPay = Utils.findRequiredViewAsType(source, R.id.TextViewPay, "field 'TextViewPay'", TextView.class);
    target.TextViewPaymentDetails = Utils.findRequiredViewAsType(source, R.id.TextViewPaymentDetails, "field 'TextViewPaymentDetails'", TextView.class);
    target.editTextTotalPaid = Utils.findRequiredViewAsType(source, R.id.editTextTotalPaid, "field 'editTextTotalPaid'", TextView.class);
    target.editTextTotalPayable = Utils.findRequiredViewAsType(source, R.id.editTextTotalPayable, "field 'editTextTotalPayable'", TextView.class);
    target.editTextCurrentDue = Utils.findRequiredViewAsType(source, R.id.editTextCurrentDue, "field 'editTextCurrentDue'", TextView.class);
    target.editTextTotalDiscount = Utils.findRequiredViewAsType(source, R.id.editTextTotalDiscount, "field 'editTextTotalDiscount'", TextView.class);
    target.payAmountEditText = Utils.findRequiredViewAsType(source, R.id.payAmountEditText, "field 'payAmountEditText'", EditText.class);
    // The button is found once as a plain View and then cast, because the same View is both stored
    // as a Button and given the click listener.
    view = Utils.findRequiredView(source, R.id.payAmountButton, "field 'payAmountButton' and method 'clickingPay'");
    target.payAmountButton = Utils.castView(view, R.id.payAmountButton, "field 'payAmountButton'", Button.class);
    payAmountButtonView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not run
    // clickingPay twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickingPay(clicked);
      }
    });
    target.TextViewStudentDetails = Utils.findRequiredViewAsType(source, R.id.TextViewStudentDetails, "field 'TextViewStudentDetails'", TextView.class);
    target.TextInputLayoutName = Utils.findRequiredViewAsType(source, R.id.TextInputLayoutName, "field 'TextInputLayoutName'", TextInputLayout.class);
    target.TextInputLayoutClassDivision = Utils.findRequiredViewAsType(source, R.id.TextInputLayoutClassDivision, "field 'TextInputLayoutClassDivision'", TextInputLayout.class);
    target.TextInputLayoutPayAmountEditText = Utils.findRequiredViewAsType(source, R.id.TextInputLayoutPayAmountEditText, "field 'TextInputLayoutPayAmountEditText'", TextInputLayout.class);
    target.radio_pay = Utils.findRequiredViewAsType(source, R.id.radio_pay, "field 'radio_pay'", RadioGroup.class);
    // These three are bound as plain View, so any view type at these ids is accepted.
    target.payview = Utils.findRequiredView(source, R.id.payview, "field 'payview'");
    target.payview1 = Utils.findRequiredView(source, R.id.payview1, "field 'payview1'");
    // Here too the field name and id differ: payviewline is looked up under ViewPayLine.
    target.payviewline = Utils.findRequiredView(source, R.id.ViewPayLine, "field 'payviewline'");
    target.colorPrimary = ContextCompat.getColor(source.getContext(), R.color.colorPrimary);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeeSummaryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released, so a repeated call fails at the check
    // above.
    this.target = null;

    target.editTextName = null;
    target.editTextClassDivision = null;
    target.editTextTotalFee = null;
    target.TextViewCurrentDue = null;
    target.TextViewTotalDiscount = null;
    target.TextViewTotalFee = null;
    target.TextViewTotalPaid = null;
    target.TextViewTotalPayable = null;
    target.TextViewPay = null;
    target.TextViewPaymentDetails = null;
    target.editTextTotalPaid = null;
    target.editTextTotalPayable = null;
    target.editTextCurrentDue = null;
    target.editTextTotalDiscount = null;
    target.payAmountEditText = null;
    target.payAmountButton = null;
    target.TextViewStudentDetails = null;
    target.TextInputLayoutName = null;
    target.TextInputLayoutClassDivision = null;
    target.TextInputLayoutPayAmountEditText = null;
    target.radio_pay = null;
    target.payview = null;
    target.payview1 = null;
    target.payviewline = null;

    // Removing the listener drops the anonymous listener's reference to the fragment. Nulling the
    // saved view afterwards leaves this object holding nothing from the layout.
    payAmountButtonView.setOnClickListener(null);
    payAmountButtonView = null;
  }
}
