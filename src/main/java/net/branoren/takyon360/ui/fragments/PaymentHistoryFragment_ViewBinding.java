/*
 * Connects PaymentHistoryFragment's annotated fields to its inflated layout. Views are looked up
 * by id and cast to the declared class, and colorPrimary is resolved to an int from the layout's
 * context. unbind clears the view references once and leaves the color int as it was; a second
 * unbind throws because target is already null.
 */
package net.branoren.takyon360.ui.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import net.branoren.takyon360.R;

public class PaymentHistoryFragment_ViewBinding implements Unbinder {
    private PaymentHistoryFragment target;

    /**
     * Every lookup is required. An id absent from source, or a view of another class, fails here
     * with an exception naming the field, so the layout must declare all seven views.
     */
    public PaymentHistoryFragment_ViewBinding(PaymentHistoryFragment target, View source) {
        this.target = target;

        target.editTextName = Utils.findRequiredViewAsType(source, R.id.editTextName, "field 'editTextName'", EditText.class);
        target.editTextClassDivision = Utils.findRequiredViewAsType(source, R.id.editTextClassDivision, "field 'editTextClassDivision'", EditText.class);
        target.LinearLayoutPaymentHistoryLayout = Utils.findRequiredViewAsType(source, R.id.LinearLayoutPaymentHistoryLayout, "field 'LinearLayoutPaymentHistoryLayout'", LinearLayout.class);
        target.TextViewPaymentDetailsTitle = Utils.findRequiredViewAsType(source, R.id.TextViewPaymentDetailsTitle, "field 'TextViewPaymentDetailsTitle'", TextView.class);
        target.TextViewStudentDetails = Utils.findRequiredViewAsType(source, R.id.TextViewStudentDetails, "field 'TextViewStudentDetails'", TextView.class);
        target.TextInputLayoutName = Utils.findRequiredViewAsType(source, R.id.TextInputLayoutName, "field 'TextInputLayoutName'", TextInputLayout.class);
        target.TextInputLayoutClassDivision = Utils.findRequiredViewAsType(source, R.id.TextInputLayoutClassDivision, "field 'TextInputLayoutClassDivision'", TextInputLayout.class);
        // Read at bind time, so showingProgress, which runs after binding, receives the resolved
        // color rather than the field's default 0.
        target.colorPrimary = ContextCompat.getColor(source.getContext(), R.color.colorPrimary);
    }

    @Override
    public void unbind() {
        PaymentHistoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editTextName = null;
        target.editTextClassDivision = null;
        target.LinearLayoutPaymentHistoryLayout = null;
        target.TextViewPaymentDetailsTitle = null;
        target.TextViewStudentDetails = null;
        target.TextInputLayoutName = null;
        target.TextInputLayoutClassDivision = null;
    }
}
