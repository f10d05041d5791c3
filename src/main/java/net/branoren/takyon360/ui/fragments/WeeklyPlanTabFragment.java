/*
 * A tab of the weekly plan: the list of the items that WeeklyPlanFragment hands it through its
 * event, each row opening the item.
 */
package net.branoren.takyon360.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import net.branoren.takyon360.R;

public abstract class WeeklyPlanTabFragment extends Fragment {

    RecyclerView recyclerView;
    LinearLayout noData;

    protected abstract RecyclerView.Adapter<?> creatingAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_weekly_plan_tab, container, false);
        recyclerView = v.findViewById(R.id.recyclerView);
        noData = v.findViewById(R.id.noData);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(creatingAdapter());
        return v;
    }

    /**
     * The items to show, none for a plan that failed to load; with none the no-data view shows.
     */
    protected <T> ArrayList<T> showing(ArrayList<T> items) {
        ArrayList<T> shown = items == null ? new ArrayList<>() : items;
        noData.setVisibility(shown.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        return shown;
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
