/*
 * Lists the plan's assessments in the shared tab layout, filled from each AssessmentEvent.
 */
package net.branoren.takyon360.ui.fragments;

import androidx.recyclerview.widget.RecyclerView;

import net.branoren.takyon360.events.AssessmentEvent;
import net.branoren.takyon360.widgets.AssessmentAdapter;

/**
 * The assessment tab of the weekly plan.
 */
public class WeeklyPlanAssessmentFragment extends WeeklyPlanTabFragment {

    private AssessmentAdapter adapter;

    @Override
    protected RecyclerView.Adapter<?> creatingAdapter() {
        return adapter = new AssessmentAdapter(getContext());
    }

    public void onEventMainThread(AssessmentEvent event) {
        // A null list from the event is shown as empty, with the no-data view.
        adapter.addAllAssessments(showing(event.getAssessments()));
    }
}
