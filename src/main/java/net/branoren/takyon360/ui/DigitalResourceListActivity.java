/*
 * Shows a paged grid of the item and category lists for one digital resource category. Each page
 * is fetched by a background job, and the result comes back as an EventBus event on the main
 * thread. onCreate sets up the grid and asks for page 1. Swipe-to-refresh, the search box and its
 * close button restart at page 1, and scrolling to the end asks for the next page. These paths and
 * the two event handlers share pageNo, searchText and the loading flag; the handlers replace or
 * extend the adapter's content, or roll pageNo back when a page could not be fetched.
 */
package net.branoren.takyon360.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sdsmdg.tastytoast.TastyToast;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import net.branoren.takyon360.BaseActivity;
import net.branoren.takyon360.MyApplication;
import net.branoren.takyon360.R;
import net.branoren.takyon360.events.DigitalResourceListResponseEvent;
import net.branoren.takyon360.jobs.GetDigitalResourceListJob;
import net.branoren.takyon360.models.CategoryItemsBean;
import net.branoren.takyon360.models.CategoryWithPaginationSubmission;
import net.branoren.takyon360.models.DigitalCategoriesBean;
import net.branoren.takyon360.models.DigitalResourceListResponse;
import net.branoren.takyon360.utils.ReusableClass;
import net.branoren.takyon360.widgets.DigitalResourceListAdapter;

public class DigitalResourceListActivity extends BaseActivity {
    /**
     * True while another page may be requested by scrolling. It is cleared when a scroll-triggered
     * request starts and set again once a page arrives or fails, so one scroll burst asks for only
     * one page.
     */
    private boolean loading = true;
    private DigitalResourceListAdapter digitalResourceListAdapter;
    /**
     * Page of the most recent request, starting at 1; the success handler compares it with 1 to
     * decide between replacing and appending.
     */
    private int pageNo = 1;
    /**
     * Search filter sent with every request made through loadingData; a submitted query sets it
     * and the close button empties it.
     */
    private String searchText = "";
    /**
     * Read from the CATEGORY_ID extra, falling back to 0 when the extra is absent.
     */
    int categoryId;
    int pastVisibleItems, visibleItemCount, totalItemCount;

    GridLayoutManager gridLayoutManager;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.noData)
    LinearLayout noData;

    @BindView(R.id.progress)
    ProgressBar progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_digital_resource_list);
        ButterKnife.bind(this);
        ReusableClass.updateResources(this);
        categoryId = getIntent().getIntExtra("CATEGORY_ID", 0);
        getSupportActionBar().setTitle(getIntent().getStringExtra("CATEGORY_NAME"));

        digitalResourceListAdapter = new DigitalResourceListAdapter(this);
        int mNoOfColumns = ReusableClass.calculateNoOfColumns(getApplicationContext());
        gridLayoutManager = new GridLayoutManager(this, mNoOfColumns);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(digitalResourceListAdapter);
        // The first page is requested right away; its result arrives later through
        // onEventMainThread.
        loadingData(1, categoryId);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting pageNo makes the success handler replace the adapter content instead
                // of appending to it.
                pageNo = 1;
                loadingData(pageNo, categoryId);
            }
        });

        // Load the next page when scrolled to the end of the list
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) //check for scroll down
                {
                    // Upward scrolls and passes with dy of 0 never trigger a load.
                    visibleItemCount = gridLayoutManager.getChildCount();
                    totalItemCount = gridLayoutManager.getItemCount();
                    pastVisibleItems = gridLayoutManager.findFirstVisibleItemPosition();

                    if (loading) {
                        // Fires when the last item is on screen. For example, with 6 children
                        // shown, the first at position 14 and 20 items in all, 6 + 14 = 20 reaches
                        // the total, so page pageNo + 1 is asked for.
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                            // Cleared before the request so further scroll events ignore the end
                            // of the list until the page arrives or fails.
                            loading = false;
                            Log.v("...", "Last Item Wow !");
                            pageNo = pageNo + 1;
                            loadingData(pageNo, categoryId);
                        }
                    }
                }
            }
        });


    }

    /**
     * The pageNo parameter shadows the field and is only sent in the request; the offline branch
     * below rolls back the field itself through this.pageNo.
     */
    private void loadingData(int pageNo, int categoryId) {
        // When offline, no job is queued and no event will arrive, so the refresh spinner and the
        // loading flag are reset here instead.
        if (ReusableClass.isNetworkAvailable(DigitalResourceListActivity.this)) {
            progress.setVisibility(View.VISIBLE);
            CategoryWithPaginationSubmission categoryWithPaginationSubmission = new CategoryWithPaginationSubmission();
            categoryWithPaginationSubmission.setCategoryId(categoryId);
            categoryWithPaginationSubmission.setSearchText(searchText);
            categoryWithPaginationSubmission.setPaginationNumber(pageNo);
            MyApplication.addJobInBackground(new GetDigitalResourceListJob(categoryWithPaginationSubmission));

        } else {
            swipeRefreshLayout.setRefreshing(false);
            if (this.pageNo > 1) {
                // the page asked for by scrolling is asked for again on the next scroll
                this.pageNo--;
            }
            loading = true;
            TastyToast.makeText(DigitalResourceListActivity.this,
                    "Sorry no internet connection.",
                    TastyToast.LENGTH_LONG,
                    TastyToast.ERROR).show();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        final MenuItem myActionMenuItem = menu.findItem(R.id.action_search);
        final SearchView searchView = (SearchView) myActionMenuItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submitted query restarts at page 1 and stores the text, so later scroll pages
                // keep the same filter.
                if (ReusableClass.isNetworkAvailable(DigitalResourceListActivity.this)) {
                    pageNo = 1;
                    searchText = query;

                    progress.setVisibility(View.VISIBLE);
                    CategoryWithPaginationSubmission categoryWithPaginationSubmission = new CategoryWithPaginationSubmission();
                    categoryWithPaginationSubmission.setCategoryId(categoryId);
                    categoryWithPaginationSubmission.setSearchText(query);
                    categoryWithPaginationSubmission.setPaginationNumber(1);
                    MyApplication.addJobInBackground(new GetDigitalResourceListJob(categoryWithPaginationSubmission));

                } else {
                    TastyToast.makeText(DigitalResourceListActivity.this,
                            "Sorry no internet connection.",
                            TastyToast.LENGTH_LONG,
                            TastyToast.ERROR).show();
                }
                // Returning false leaves the SearchView's default handling of the submit in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        // The search view's own close button gets a handler that also collapses the action view
        // and reloads page 1 with no filter.
        ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myActionMenuItem.collapseActionView();
                if (ReusableClass.isNetworkAvailable(DigitalResourceListActivity.this)) {
                    pageNo = 1;
                    searchText = "";
                    progress.setVisibility(View.VISIBLE);
                    CategoryWithPaginationSubmission categoryWithPaginationSubmission = new CategoryWithPaginationSubmission();
                    categoryWithPaginationSubmission.setCategoryId(categoryId);
                    categoryWithPaginationSubmission.setSearchText("");
                    categoryWithPaginationSubmission.setPaginationNumber(1);
                    MyApplication.addJobInBackground(new GetDigitalResourceListJob(categoryWithPaginationSubmission));

                } else {
                    TastyToast.makeText(DigitalResourceListActivity.this,
                            "Sorry no internet connection.",
                            TastyToast.LENGTH_LONG,
                            TastyToast.ERROR).show();
                }
            }
        });

        // Returning true makes the inflated menu show.
        return true;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Events reach this activity only between onStart and onStop; a result posted while it is
        // stopped is not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for each successful page; the request's page is read from the shared
     * pageNo field.
     */
    public void onEventMainThread(DigitalResourceListResponseEvent.Success success) {
        DigitalResourceListResponse digitalResourceListResponse = success.getDigitalResourceListResponse();
        ArrayList<CategoryItemsBean> categoryItemsBeans = digitalResourceListResponse.getCategoryItems();
        ArrayList<DigitalCategoriesBean> digitalCategoriesBean = digitalResourceListResponse.getCategory();
        Log.d("tag", String.valueOf(digitalCategoriesBean.size()));
        // When both lists are empty, page 1 shows the empty view and clears the adapter. An empty
        // later page changes nothing and leaves loading false, so scrolling asks for no more
        // pages.
        if (categoryItemsBeans.size() == 0 && digitalCategoriesBean.size() == 0) {
            if (pageNo == 1) {
                noData.setVisibility(View.VISIBLE);
                digitalResourceListAdapter.clearAll();
            }
        } else {
            // Page 1 replaces the adapter content, and later pages are appended through addMore.
            if (pageNo == 1) {
                digitalResourceListAdapter.addAll(categoryItemsBeans, digitalCategoriesBean);
            } else {
                digitalResourceListAdapter.addMore(categoryItemsBeans, digitalCategoriesBean);
            }
            noData.setVisibility(View.INVISIBLE);

            // Re-arms the scroll listener for the next page.
            loading = true;

        }
        progress.setVisibility(View.INVISIBLE);
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Rolls back pageNo so the same page is asked for on the next scroll, and re-arms loading; the
     * toast appears only when the event carries an exception.
     */
    public void onEventMainThread(DigitalResourceListResponseEvent.Fail fail) {
        progress.setVisibility(View.INVISIBLE);
        swipeRefreshLayout.setRefreshing(false);
        if (pageNo > 1) {
            pageNo--;
        }
        loading = true;
        if (fail.getEx() != null) {
            TastyToast.makeText(DigitalResourceListActivity.this,
                    "Seems server is busy try after sometime.",
                    TastyToast.LENGTH_LONG,
                    TastyToast.ERROR).show();
        }
    }
}
