/*
 * The school's awareness articles and policies: the list that ArticlesJob loads, again on
 * swipe-to-refresh; an article opens in AwarenessDetailsActivity.
 */
package net.branoren.takyon360.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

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
import net.branoren.takyon360.events.ArticlesEvent;
import net.branoren.takyon360.jobs.ArticlesJob;
import net.branoren.takyon360.models.ArticlesItemsBean;
import net.branoren.takyon360.models.UserIdSubmission;
import net.branoren.takyon360.utils.PreferencesData;
import net.branoren.takyon360.utils.ReusableClass;
import net.branoren.takyon360.widgets.ArticlesListAdapter;

/**
 * Both handlers below run only while the fragment is between onStart and onStop, because that is
 * when it is registered on the default EventBus.
 */
public class AwarenessAndPoliciesFragment extends Fragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.noData)
    LinearLayout noData;
    @BindView(R.id.progress)
    ProgressBar progress;

    private ArticlesListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The notice-board layout is reused here, so it must contain the recyclerView,
        // SwipeRefreshLayout, noData and progress ids that the fields above are bound to.
        View view = inflater.inflate(R.layout.fragment_notice_board, container, false);
        ButterKnife.bind(this, view);
        adapter = new ArticlesListAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The first load starts as soon as the views are bound, and the same method serves as the
        // refresh listener. A pull-to-refresh therefore sends exactly the same request as the
        // first load.
        loadingData();
        swipeRefreshLayout.setOnRefreshListener(this::loadingData);
        return view;
    }

    /**
     * Shows the progress bar and queues an ArticlesJob for the stored user id. The answer does not
     * come back here: it arrives later as an ArticlesEvent handled below. Without a network, only
     * a toast is shown and no job is queued.
     */
    private void loadingData() {
        if (ReusableClass.isNetworkAvailable(getContext())) {
            progress.setVisibility(View.VISIBLE);
            UserIdSubmission userIdSubmission = new UserIdSubmission();
            userIdSubmission.setUserId(PreferencesData.getUserId(getContext()));
            MyApplication.addJobInBackground(new ArticlesJob(userIdSubmission));
        } else {
            TastyToast.makeText(getContext(), "Sorry no internet connection.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop pair up, so each start adds exactly
        // one registration and a second start never registers twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Hands the whole article list to the adapter. The empty-state view shows only when the list
     * has no entries; INVISIBLE, unlike GONE, keeps its space in the layout. Both the progress bar
     * and the refresh spinner are turned off here.
     */
    public void onEventMainThread(ArticlesEvent.Success success) {
        ArrayList<ArticlesItemsBean> articles = success.getArticlesResponse().getArticles();
        adapter.addAll(articles);
        noData.setVisibility(articles.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        progress.setVisibility(View.INVISIBLE);
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * A toast is shown only when the failure carries an exception; otherwise the failure passes
     * silently.
     */
    public void onEventMainThread(ArticlesEvent.Fail fail) {
        if (fail.getEx() != null) {
            TastyToast.makeText(getContext(), "Seems server is busy try after sometime.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        }
    }
}
