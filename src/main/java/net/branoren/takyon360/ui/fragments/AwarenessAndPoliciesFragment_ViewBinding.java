/*
 * Binds the recycler list, swipe-to-refresh container, empty-state layout and progress bar of
 * AwarenessAndPoliciesFragment from its layout, and nulls them again on unbind. Every view is
 * required: a missing id or a view of the wrong type stops the binding with an error.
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

public class AwarenessAndPoliciesFragment_ViewBinding implements Unbinder {
    private AwarenessAndPoliciesFragment target;

    public AwarenessAndPoliciesFragment_ViewBinding(AwarenessAndPoliciesFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The field swipeRefreshLayout is looked up by the id SwipeRefreshLayout, whose
        // capitalisation differs from the field name.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", LinearLayout.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        AwarenessAndPoliciesFragment target = this.target;
        // Calling unbind after the bindings are cleared throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.noData = null;
        target.progress = null;
    }
}
