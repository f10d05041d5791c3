/*
 * Lists the plan's homework for one division, given at construction, in the shared tab layout,
 * filled from each HomeworkEvent.
 */
package net.branoren.takyon360.ui.fragments;

import androidx.recyclerview.widget.RecyclerView;

import net.branoren.takyon360.events.HomeworkEvent;
import net.branoren.takyon360.widgets.HomeworkListAdapter;

/**
 * The homework tab of the weekly plan of a class.
 */
public class WeeklyPlanHomeworkFragment extends WeeklyPlanTabFragment {

    /**
     * Kept only to pass to the adapter each time the view is created.
     */
    private final String divId;
    private HomeworkListAdapter adapter;

    public WeeklyPlanHomeworkFragment(String divId) {
        this.divId = divId;
    }

    @Override
    protected RecyclerView.Adapter<?> creatingAdapter() {
        return adapter = new HomeworkListAdapter(getContext(), divId);
    }

    public void onEventMainThread(HomeworkEvent event) {
        // A null list shows as empty, with the no-data view.
        adapter.addAllHomeWork(showing(event.getHomeWork()));
    }
}
