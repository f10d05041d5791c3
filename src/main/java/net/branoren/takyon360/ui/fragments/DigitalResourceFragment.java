/*
 * The top folder of the digital resources (category 0), shown as DigitalResourceListActivity shows a
 * folder: items and sub-folders in a grid, the next page when scrolled to the end and the first
 * again on swipe-to-refresh. A sub-folder opens in DigitalResourceListActivity, an item its details.
 */
package net.branoren.takyon360.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sdsmdg.tastytoast.TastyToast;

import de.greenrobot.event.EventBus;

import net.branoren.takyon360.MyApplication;
import net.branoren.takyon360.R;
import net.branoren.takyon360.events.DigitalResourceListResponseEvent;
import net.branoren.takyon360.jobs.GetDigitalResourceListJob;
import net.branoren.takyon360.models.CategoryWithPaginationSubmission;
import net.branoren.takyon360.models.DigitalResourceListResponse;
import net.branoren.takyon360.utils.ReusableClass;
import net.branoren.takyon360.widgets.DigitalResourceListAdapter;

/**
 * Uses the same layout, adapter and paging as DigitalResourceListActivity, but always for category
 * 0.
 */
public class DigitalResourceFragment extends Fragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.noData)
    LinearLayout noData;
    @BindView(R.id.progress)
    ProgressBar progress;

    private DigitalResourceListAdapter adapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * When true, a scroll to the end may request another page. It is cleared while the request
     * runs and set from the answer; an empty page leaves it false.
     */
    private boolean loading = true;
    /**
     * Holds the 1-based number of the page last requested; the success handler reads it to choose
     * between addAll and addMore.
     */
    private int pageNo = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list activity's layout is reused, so its ids must match the bound fields.
        View view = inflater.inflate(R.layout.activity_digital_resource_list, container, false);
        ButterKnife.bind(this, view);
        adapter = new DigitalResourceListAdapter(getContext());
        // The column count comes from ReusableClass.calculateNoOfColumns for the current context.
        gridLayoutManager = new GridLayoutManager(getContext(), ReusableClass.calculateNoOfColumns(getContext()));
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        // The first page is requested once, when the view is created, and not again on resume.
        loadingData();
        swipeRefreshLayout.setOnRefreshListener(() -> {
            pageNo = 1;
            loadingData();
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // For a grid, getChildCount counts item cells, not rows. For example, 12 cells
                // visible starting at position 24 with 36 items loaded gives 12 + 24 = 36 >= 36,
                // so the next page is requested.
                if (dy > 0 && loading && gridLayoutManager.getChildCount()
                        + gridLayoutManager.findFirstVisibleItemPosition() >= gridLayoutManager.getItemCount()) {
                    loading = false;
                    pageNo++;
                    loadingData();
                }
            }
        });
        return view;
    }

    /**
     * Queues a GetDigitalResourceListJob for the current page; the answer arrives as a
     * DigitalResourceListResponseEvent. Without a network, it only shows a toast.
     */
    private void loadingData() {
        if (ReusableClass.isNetworkAvailable(getContext())) {
            progress.setVisibility(View.VISIBLE);
            CategoryWithPaginationSubmission submission = new CategoryWithPaginationSubmission();
            // Category 0 is the top folder. Sub-folders are listed with their own ids by
            // DigitalResourceListActivity.
            submission.setCategoryId(0);
            submission.setSearchText("");
            submission.setPaginationNumber(pageNo);
            MyApplication.addJobInBackground(new GetDigitalResourceListJob(submission));
        } else {
            TastyToast.makeText(getContext(), "Sorry no internet connection.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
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

    public void onEventMainThread(DigitalResourceListResponseEvent.Success success) {
        DigitalResourceListResponse response = success.getDigitalResourceListResponse();
        // A page counts as empty only when it has neither items nor sub-folders. For example, a
        // page with 0 items and 2 folders is not empty.
        boolean empty = response.getCategoryItems().isEmpty() && response.getCategory().isEmpty();
        if (pageNo == 1) {
            adapter.addAll(response.getCategoryItems(), response.getCategory());
            noData.setVisibility(empty ? View.VISIBLE : View.INVISIBLE);
        } else {
            adapter.addMore(response.getCategoryItems(), response.getCategory());
        }
        // An empty page stops any further page requests until a refresh brings a non-empty first
        // page.
        loading = !empty;
        progress.setVisibility(View.INVISIBLE);
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Only a toast is shown, and only when the failure carries an exception.
     */
    public void onEventMainThread(DigitalResourceListResponseEvent.Fail fail) {
        if (fail.getEx() != null) {
            TastyToast.makeText(getContext(), "Seems server is busy try after sometime.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        }
    }
}
