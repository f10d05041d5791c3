/*
 * Connects AbsenceReportFragment's annotated fields to the views in its inflated layout and
 * releases them again. The constructor looks up each view by id, failing if one is missing or of
 * the wrong type, and resolves the primary color from the source view's context. unbind then nulls
 * the view fields and rejects a second call.
 */
package net.branoren.takyon360.ui.fragments;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import net.branoren.takyon360.R;

public class AbsenceReportFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target means the bindings were already released.
     */
    private AbsenceReportFragment target;

    public AbsenceReportFragment_ViewBinding(AbsenceReportFragment target, View source) {
        this.target = target;

        // Each lookup names its field in the description string, which appears in the error raised
        // when the id is absent or the view has another type.
        target.editTextName = Utils.findRequiredViewAsType(source, R.id.editTextName, "field 'editTextName'", EditText.class);
        target.TextViewStudentDetails = Utils.findRequiredViewAsType(source, R.id.TextViewStudentDetails, "field 'TextViewStudentDetails'", TextView.class);
        target.absenceDetailsText = Utils.findRequiredViewAsType(source, R.id.absenceDetailsText, "field 'absenceDetailsText'", TextView.class);
        target.editTextClassDevision = Utils.findRequiredViewAsType(source, R.id.editTextClassDevision, "field 'editTextClassDevision'", EditText.class);
        target.LinearLayoutAbsence = Utils.findRequiredViewAsType(source, R.id.LinearLayoutAbsence, "field 'LinearLayoutAbsence'", LinearLayout.class);
        target.TextInputLayoutName = Utils.findRequiredViewAsType(source, R.id.TextInputLayoutName, "field 'TextInputLayoutName'", TextInputLayout.class);
        target.TextInputLayoutClassDivision = Utils.findRequiredViewAsType(source, R.id.TextInputLayoutClassDivision, "field 'TextInputLayoutClassDivision'", TextInputLayout.class);

        Context context = source.getContext();
        // The color is read once at binding time, and unbind does not reset it, so the fragment
        // keeps this int afterwards.
        target.colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
    }

    @Override
    public void unbind() {
        AbsenceReportFragment target = this.target;
        // A second unbind call throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editTextName = null;
        target.TextViewStudentDetails = null;
        target.absenceDetailsText = null;
        target.editTextClassDevision = null;
        target.LinearLayoutAbsence = null;
        target.TextInputLayoutName = null;
        target.TextInputLayoutClassDivision = null;
    }
}
