package net.branoren.takyon360.ui.fragments;

import androidx.recyclerview.widget.RecyclerView;

import net.branoren.takyon360.events.QuizeEvent;
import net.branoren.takyon360.models.Quizes;
import net.branoren.takyon360.widgets.WeeklyPlanItemAdapter;

/**
 * The quiz tab of the weekly plan. WeeklyPlanDetailsActivity has no quiz category of its own: a quiz
 * has the fields of an assessment and opens as one.
 */
public class QuizeFragment extends WeeklyPlanTabFragment {

    private WeeklyPlanItemAdapter<Quizes> adapter;

    @Override
    protected RecyclerView.Adapter<?> creatingAdapter() {
        return adapter = new WeeklyPlanItemAdapter<>(getContext(), "WeeklyPlanAssessmentFragment");
    }

    public void onEventMainThread(QuizeEvent event) {
        adapter.addAll(showing(event.getQuizes()));
    }
}
