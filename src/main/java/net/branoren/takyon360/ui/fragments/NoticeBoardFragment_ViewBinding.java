/*
 * Connects NoticeBoardFragment's four annotated view fields to the inflated layout and clears them
 * again on unbind. Every lookup is required, so a missing id or a view of the wrong class makes
 * construction fail with an exception naming the field.
 */
package net.branoren.takyon360.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.branoren.takyon360.R;

public class NoticeBoardFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind.
     */
    private NoticeBoardFragment target;

    public NoticeBoardFragment_ViewBinding(NoticeBoardFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", LinearLayout.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        NoticeBoardFragment target = this.target;
        // target is cleared before the fields, so a second unbind throws rather than acting on a
        // released fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.noData = null;
        target.progress = null;
    }
}
