/*
 * Binds CalendarFragment's empty-state layout and progress bar from its layout and nulls them on
 * unbind; the agenda calendar view is not part of this binding.
 */
package net.branoren.takyon360.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.branoren.takyon360.R;

public class CalendarFragment_ViewBinding implements Unbinder {
    private CalendarFragment target;

    public CalendarFragment_ViewBinding(CalendarFragment target, View source) {
        this.target = target;

        target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", LinearLayout.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        CalendarFragment target = this.target;
        // A second unbind throws IllegalStateException rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noData = null;
        target.progress = null;
    }
}
