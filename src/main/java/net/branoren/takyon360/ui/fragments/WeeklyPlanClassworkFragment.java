/*
 * Lists the plan's classwork in the shared tab layout, filled from each ClassworkEvent.
 */
package net.branoren.takyon360.ui.fragments;

import androidx.recyclerview.widget.RecyclerView;

import net.branoren.takyon360.events.ClassworkEvent;
import net.branoren.takyon360.models.ClassWorkBean;
import net.branoren.takyon360.widgets.WeeklyPlanItemAdapter;

/**
 * The classwork tab of the weekly plan.
 */
public class WeeklyPlanClassworkFragment extends WeeklyPlanTabFragment {

    private WeeklyPlanItemAdapter<ClassWorkBean> adapter;

    @Override
    protected RecyclerView.Adapter<?> creatingAdapter() {
        // The name given to the adapter is this tab's own; QuizeFragment passes the assessment
        // one.
        return adapter = new WeeklyPlanItemAdapter<>(getContext(), "WeeklyPlanClassworkFragment");
    }

    public void onEventMainThread(ClassworkEvent event) {
        // A null list shows as empty, with the no-data view.
        adapter.addAll(showing(event.getClassWork()));
    }
}
