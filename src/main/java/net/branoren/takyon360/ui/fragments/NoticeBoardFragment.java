/*
 * Shows the notice board category list. On view creation it binds views, attaches an adapter and
 * queues a background job for the categories; the result comes back later through EventBus to the
 * onEventMainThread handlers. The fragment is registered on the bus only between onStart and
 * onStop, so results posted outside that window are not delivered here. Swipe-to-refresh runs the
 * same load again, and the toolbar search box filters the adapter locally without another request.
 */
package net.branoren.takyon360.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sdsmdg.tastytoast.TastyToast;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import net.branoren.takyon360.MyApplication;
import net.branoren.takyon360.R;
import net.branoren.takyon360.events.NoticeBoardCategoryEvent;
import net.branoren.takyon360.jobs.NoticeBoardCategoryJob;
import net.branoren.takyon360.models.CategoriesBeanX;
import net.branoren.takyon360.models.NoticeBoardResponse;
import net.branoren.takyon360.models.UserIdAndSearchTextSubmission;
import net.branoren.takyon360.ui.MainActivity;
import net.branoren.takyon360.utils.PreferencesData;
import net.branoren.takyon360.utils.ReusableClass;
import net.branoren.takyon360.widgets.NoticeBoardCategoryAdapter;

public class NoticeBoardFragment extends Fragment {

    /**
     * Filled by ButterKnife.bind in onCreateView and null before that call.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.noData)
    LinearLayout noData;
    @BindView(R.id.progress)
    ProgressBar progress;

    LinearLayoutManager linearLayoutManager;
    NoticeBoardCategoryAdapter noticeBoardCategoryAdapter;

    public NoticeBoardFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_notice_board, container, false);

        // Binding must come before any use of recyclerView or the other bound fields, including
        // loadingData, which shows the progress bar.
        ButterKnife.bind(this, view);
        // Without this call the framework never invokes onCreateOptionsMenu, so the search action
        // would not appear.
        setHasOptionsMenu(true);
        noticeBoardCategoryAdapter = new NoticeBoardCategoryAdapter(getContext());
        linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(noticeBoardCategoryAdapter);

        loadingData();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadingData();
            }
        });

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.search_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
        final MenuItem item = menu.findItem(R.id.action_search);

        // The host activity must be a MainActivity with a support action bar. The themed context
        // gives the SearchView the toolbar's styling.
        SearchView searchView = new SearchView(((MainActivity)getActivity()).
                getSupportActionBar().getThemedContext());
        // IF_ROOM shows the search icon when there is space, and COLLAPSE_ACTION_VIEW lets it
        // expand into the SearchView and collapse back.
        MenuItemCompat.setShowAsAction(item, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        MenuItemCompat.setActionView(item, searchView);

        // Both submit and every keystroke call the adapter's filter, so the list narrows as the
        // user types. Returning true marks the query as handled.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                noticeBoardCategoryAdapter.filter(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                noticeBoardCategoryAdapter.filter(newText);
                return true;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Offline, no job is queued, a toast appears and a pull-to-refresh stops. Online, the progress
     * bar is shown and stays until the answer hides it.
     */
    private void loadingData() {
        if (ReusableClass.isNetworkAvailable(getContext())) {
            progress.setVisibility(View.VISIBLE);
            UserIdAndSearchTextSubmission userIdAndSearchTextSubmission = new UserIdAndSearchTextSubmission();
            userIdAndSearchTextSubmission.setUserId(PreferencesData.getUserId(getContext()));
            // The request is sent with an empty search text, so the server applies no filter;
            // narrowing the list is left to the adapter.
            userIdAndSearchTextSubmission.setSearchText("");

            MyApplication.addJobInBackground(new NoticeBoardCategoryJob(userIdAndSearchTextSubmission));
        } else {
            swipeRefreshLayout.setRefreshing(false);
            TastyToast.makeText(getContext(), "Sorry no internet connection.",
                    TastyToast.LENGTH_SHORT, TastyToast.ERROR).show();
        }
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

    /**
     * EventBus matches this handler by its name and parameter type. The MainThread suffix makes
     * delivery happen on the UI thread, so views can be changed directly.
     */
    public void onEventMainThread(NoticeBoardCategoryEvent.Success event) {
        NoticeBoardResponse noticeBoardCategoryResponse = event.getNoticeBoardCategoryResponse();

        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(noticeBoardCategoryResponse.getHeadLabel());
        ArrayList<CategoriesBeanX> newData = noticeBoardCategoryResponse.getCategories();

        // An empty category list leaves the adapter unchanged and shows the noData placeholder
        // instead.
        if (newData.size() != 0) {
            noticeBoardCategoryAdapter.addAll(newData);
            noData.setVisibility(View.INVISIBLE);
        } else {
            noData.setVisibility(View.VISIBLE);
        }

        progress.setVisibility(View.INVISIBLE);

        // Stops the pull-to-refresh spinner only when a swipe started it; the initial load never
        // turns it on.
        if (swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);

    }

    public void onEventMainThread(NoticeBoardCategoryEvent.Fail event) {
        progress.setVisibility(View.INVISIBLE);
        swipeRefreshLayout.setRefreshing(false);

        // A Fail event without an exception value is ignored.
        if (event.getEx() != null) {
            TastyToast.makeText(getContext(), "Seems server is busy try after sometime.",
                        TastyToast.LENGTH_SHORT, TastyToast.ERROR).show();
        }

    }
}
