/*
 * Lists the user's draft messages page by page, with pull to refresh, endless scrolling and a
 * search box that filters the loaded items. Each page is requested by queuing a
 * CommunicateDraftJob, and the reply arrives as an event on the main thread. There, the first page
 * is passed to addAll and later pages to addMore. The same reply carries label texts that are
 * stored in shared preferences and pushed to the parent CommunicateFragment to title its tabs.
 * pageNo and loading are shared by the scroll listener, loadingData and both event handlers, and
 * loading blocks further page requests while one is in flight.
 */
package net.branoren.takyon360.ui.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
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
import net.branoren.takyon360.events.CommunicateDraftEvent;
import net.branoren.takyon360.jobs.CommunicateDraftJob;
import net.branoren.takyon360.models.CommunicateDraftSubmission;
import net.branoren.takyon360.models.CommunicateResponse;
import net.branoren.takyon360.models.MessageList;
import net.branoren.takyon360.ui.MainActivity;
import net.branoren.takyon360.utils.Constant;
import net.branoren.takyon360.utils.PreferencesData;
import net.branoren.takyon360.utils.ReusableClass;
import net.branoren.takyon360.utils.SharedPreferenceStore;
import net.branoren.takyon360.widgets.DraftListAdapter;

public class CommunicateDraftFragment extends Fragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.noData)
    LinearLayout noData;
    @BindView(R.id.progress)
    ProgressBar progress;
    private SearchView searchView;
    private DraftListAdapter draftListAdapter;
    /**
     * Scratch values filled by the scroll listener to detect that the end of the list has been
     * reached.
     */
    int pastVisibleItems, visibleItemCount, totalItemCount;
    LinearLayoutManager linearLayoutManager;
    /**
     * True when another page may be requested. The scroll listener clears it when it asks for a
     * page, and a non-empty reply, a failure or a missing network sets it again.
     */
    private boolean loading = true;
    /**
     * The 1-based page last asked for; it is reset to 1 on resume and on refresh.
     */
    private int pageNo = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_communicate_inbox, container, false);
        ButterKnife.bind(this, v);
        setHasOptionsMenu(true);
        // The adapter and layout manager are created with each new view, so they belong to the
        // current RecyclerView.
        draftListAdapter = new DraftListAdapter(getContext(), Constant.INBOX);
        linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(draftListAdapter);
        return v;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.search_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
        final MenuItem mSearchMenuItem = menu.findItem(R.id.action_search);
        // Requires the host activity to be MainActivity with a support action bar, whose themed
        // context styles the search view.
        searchView = new SearchView(((MainActivity) getActivity()).getSupportActionBar().getThemedContext());

        MenuItemCompat.setShowAsAction(mSearchMenuItem, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM
                | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        MenuItemCompat.setActionView(mSearchMenuItem, searchView);

        // Both submit and every text change filter the adapter, so results follow the text as it
        // is typed.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                draftListAdapter.filter(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                draftListAdapter.filter(newText);
                return true;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from the first page.
        pageNo = 1;
        loadingData(pageNo);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                loadingData(pageNo);
            }
        });

        // Clearing first stops repeated resumes from stacking several listeners, each of which
        // would request pages.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition();
                    if (loading) {
                        // Example: with 20 items loaded and 5 visible from position 15, 5 + 15 =
                        // 20 >= 20, so page 2 is requested and loading stays false until a reply
                        // comes.
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                            loading = false;
                            Log.v("...", "Last Item Wow !");
                            pageNo++;
                            loadingData(pageNo);
                        }
                    }
                }
            }
        });
    }

    /**
     * Queues a job for the given page with an empty search text, and the result comes back through
     * the event handlers below. Without a network nothing is queued, and the paging state is
     * rolled back the same way as on failure.
     */
    private void loadingData(int pageNumber) {
        if (ReusableClass.isNetworkAvailable(getContext())) {
            progress.setVisibility(View.VISIBLE);
            CommunicateDraftSubmission communicateDraftSubmission = new CommunicateDraftSubmission();
            communicateDraftSubmission.setUserId(PreferencesData.getUserId(getContext()));
            communicateDraftSubmission.setSearchText("");
            communicateDraftSubmission.setPaginationNumber(pageNumber);
            MyApplication.addJobInBackground(new CommunicateDraftJob(communicateDraftSubmission));
        } else {
            swipeRefreshLayout.setRefreshing(false);
            if (pageNo > 1) {
                // the page asked for by scrolling is asked for again on the next scroll
                pageNo--;
            }
            loading = true;
            TastyToast.makeText(getContext(), "Sorry no internet connection.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so replies that arrive while stopped are not delivered
        // here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called on the main thread with each page reply.
     */
    public void onEventMainThread(CommunicateDraftEvent.Success success) {
        CommunicateResponse communicateResponse = success.getCommunicateResponse();

        String composedLableText = communicateResponse.getComposeLabel();
        String inBoxLableText = communicateResponse.getInboxLabel();
        String sentBoxLableText = communicateResponse.getSentItemsLabel();
        String wpLableText = communicateResponse.getWeeklyPlanLabel();
        // The mail field labels are stored under fixed keys in shared preferences.
        SharedPreferenceStore.storeValue(getContext(), "MAIL_Cc_label", communicateResponse.getCCLabel());
        SharedPreferenceStore.storeValue(getContext(), "MAIL_To_label", communicateResponse.getToLabel());
        SharedPreferenceStore.storeValue(getContext(), "MAIL_Group_label", communicateResponse.getGroupLabel());
        SharedPreferenceStore.storeValue(getContext(), "MAIL_Subject_label", communicateResponse.getSubjectLabel());
        ((CommunicateFragment) getParentFragment()).setDynamicMails(composedLableText, inBoxLableText, sentBoxLableText, wpLableText);

        ArrayList<MessageList> messageList = communicateResponse.getMessageList();
        // An empty first page shows the no-data view. An empty later page leaves loading false, so
        // scrolling stops asking for more pages.
        if (messageList.size() == 0) {
            if (pageNo == 1) {
                draftListAdapter.addAll(messageList);
                noData.setVisibility(View.VISIBLE);
            }
        } else {
            if (pageNo == 1) {
                draftListAdapter.addAll(messageList);
            } else {
                draftListAdapter.addMore(messageList);
                // Resubmitting the current query reapplies the filter, so the appended items also
                // match the search text.
                searchView.setQuery(searchView.getQuery(), true);
            }
            noData.setVisibility(View.INVISIBLE);
            loading = true;
        }
        progress.setVisibility(View.INVISIBLE);
        //swipe refresh
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Steps the page counter back and re-enables paging, so the next scroll retries the same page.
     * The toast appears only when an exception text is present.
     */
    public void onEventMainThread(CommunicateDraftEvent.Fail fail) {
        progress.setVisibility(View.INVISIBLE);
        swipeRefreshLayout.setRefreshing(false);
        if (pageNo > 1) {
            pageNo--;
        }
        loading = true;
        if (fail.getEx() != null) {
            TastyToast.makeText(getContext(), "Seems server is busy try after sometime.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        }
    }
}
