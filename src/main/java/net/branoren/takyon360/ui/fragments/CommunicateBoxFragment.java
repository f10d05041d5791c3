/*
 * A page of CommunicateFragment listing one message box (Constant.INBOX, OUTBOX or WPBOX), built
 * like CommunicateDraftFragment: it loads the first page whenever it is shown, the next page when
 * the list is scrolled to its end and the first again on swipe-to-refresh; the search box filters
 * the loaded rows. Each answer also brings the labels of the message screens.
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

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sdsmdg.tastytoast.TastyToast;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import net.branoren.takyon360.MyApplication;
import net.branoren.takyon360.R;
import net.branoren.takyon360.events.CommunicateBoxEvent;
import net.branoren.takyon360.jobs.CommunicateBoxJob;
import net.branoren.takyon360.models.CommunicateDraftSubmission;
import net.branoren.takyon360.models.CommunicateResponse;
import net.branoren.takyon360.models.MessageList;
import net.branoren.takyon360.ui.MainActivity;
import net.branoren.takyon360.utils.PreferencesData;
import net.branoren.takyon360.utils.ReusableClass;
import net.branoren.takyon360.utils.SharedPreferenceStore;
import net.branoren.takyon360.widgets.InboxSentBoxListAdapter;

/**
 * The list, spinner, empty-state view and progress bar are looked up by id in onCreateView, not
 * bound by annotation. The search menu casts the host activity to MainActivity.
 */
public class CommunicateBoxFragment extends Fragment {

    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    LinearLayout noData;
    ProgressBar progress;
    /**
     * This is the Constant box value. It is passed to each CommunicateBoxJob and compared with
     * each incoming event, because every box page receives the same event types.
     */
    private final int messageBox;
    private InboxSentBoxListAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    private SearchView searchView;
    /**
     * When true, a scroll to the end may request the next page. It is cleared while such a request
     * is in flight. An answer sets it again, or leaves it false when the page was empty, and a
     * failure or a missing network resets it to true.
     */
    private boolean loading = true;
    /**
     * Holds the 1-based number of the page last requested. The success handler reads it to choose
     * between replacing the rows and appending to them.
     */
    private int pageNo = 1;

    public CommunicateBoxFragment(int messageBox) {
        this.messageBox = messageBox;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_communicate_inbox, container, false);
        recyclerView = v.findViewById(R.id.recyclerView);
        swipeRefreshLayout = v.findViewById(R.id.swipeRefreshLayout);
        noData = v.findViewById(R.id.noData);
        progress = v.findViewById(R.id.progress);
        // Without this call, onCreateOptionsMenu is not called for this fragment and the search
        // box never appears.
        setHasOptionsMenu(true);
        adapter = new InboxSentBoxListAdapter(getContext(), messageBox);
        linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // A refresh starts again from page 1, so its answer takes the replacing branch of the
        // success handler.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            pageNo = 1;
            loadingData();
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Detects the end of the list on a downward scroll only. For example, with 6 rows
                // visible, the first visible at position 14 and 20 items loaded, 6 + 14 = 20 >=
                // 20, so page 2 is requested.
                if (dy > 0 && loading && linearLayoutManager.getChildCount()
                        + linearLayoutManager.findFirstVisibleItemPosition() >= linearLayoutManager.getItemCount()) {
                    // Cleared before the request so that further scroll callbacks during the same
                    // fling do not ask for more pages.
                    loading = false;
                    pageNo++;
                    loadingData();
                }
            }
        });
        return v;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.search_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        // The SearchView is built from the action bar's themed context, so this fragment must be
        // hosted by a MainActivity.
        searchView = new SearchView(((MainActivity) getActivity()).getSupportActionBar().getThemedContext());
        MenuItemCompat.setShowAsAction(searchItem, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM
                | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        MenuItemCompat.setActionView(searchItem, searchView);
        // Both submitting and typing filter the rows the adapter already holds; the server is not
        // asked again.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                adapter.filter(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                adapter.filter(newText);
                return true;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first page is reloaded on every resume, which also gives the first load, since
        // onCreateView requests nothing itself.
        pageNo = 1;
        loadingData();
    }

    private void loadingData() {
        if (ReusableClass.isNetworkAvailable(getContext())) {
            progress.setVisibility(View.VISIBLE);
            CommunicateDraftSubmission submission = new CommunicateDraftSubmission();
            submission.setUserId(PreferencesData.getUserId(getContext()));
            // The search text sent to the server is always empty; searching is done only by the
            // adapter's local filter.
            submission.setSearchText("");
            submission.setPaginationNumber(pageNo);
            MyApplication.addJobInBackground(new CommunicateBoxJob(submission, messageBox));
        } else {
            // Without a network, the refresh spinner is stopped here because no answer will arrive
            // to stop it.
            swipeRefreshLayout.setRefreshing(false);
            if (pageNo > 1) {
                // the page asked for by scrolling is asked for again on the next scroll
                pageNo--;
            }
            // Re-arms the scroll trigger so the user can try again by scrolling.
            loading = true;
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

    public void onEventMainThread(CommunicateBoxEvent.Success success) {
        // Several box pages can be registered at once, so answers for another box are ignored. For
        // example, the inbox page drops an answer meant for OUTBOX.
        if (success.getMessageBox() != messageBox) {
            return;
        }
        CommunicateResponse communicateResponse = success.getCommunicateResponse();
        // Each answer stores the compose-screen labels under the MAIL_*_label keys. The parent,
        // which must be a CommunicateFragment, then receives the tab and compose labels.
        SharedPreferenceStore.storeValue(getContext(), "MAIL_Cc_label", communicateResponse.getCCLabel());
        SharedPreferenceStore.storeValue(getContext(), "MAIL_To_label", communicateResponse.getToLabel());
        SharedPreferenceStore.storeValue(getContext(), "MAIL_Group_label", communicateResponse.getGroupLabel());
        SharedPreferenceStore.storeValue(getContext(), "MAIL_Subject_label", communicateResponse.getSubjectLabel());
        ((CommunicateFragment) getParentFragment()).setDynamicMails(communicateResponse.getComposeLabel(),
                communicateResponse.getInboxLabel(), communicateResponse.getSentItemsLabel(), communicateResponse.getWeeklyPlanLabel());

        ArrayList<MessageList> messageList = communicateResponse.getMessageList();
        // Page 1 goes through addAll and decides the empty-state view. Later pages are appended
        // with addMore, and the current query is submitted again so the filter also covers the new
        // rows.
        if (pageNo == 1) {
            adapter.addAll(messageList);
            noData.setVisibility(messageList.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        } else {
            adapter.addMore(messageList);
            if (searchView != null) {
                searchView.setQuery(searchView.getQuery(), true);
            }
        }
        // An empty page ends the paging. After that, only a refresh or a resume, both of which
        // reset to page 1, can turn it back on.
        loading = !messageList.isEmpty();
        progress.setVisibility(View.INVISIBLE);
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * On failure, the page increment is undone and scrolling is re-armed. For example, a failed
     * page 3 sets pageNo back to 2, and the next scroll to the end asks for page 3 again.
     */
    public void onEventMainThread(CommunicateBoxEvent.Fail fail) {
        if (fail.getMessageBox() != messageBox) {
            return;
        }
        progress.setVisibility(View.INVISIBLE);
        swipeRefreshLayout.setRefreshing(false);
        if (pageNo > 1) {
            pageNo--;
        }
        loading = true;
        // As with the other pages, a toast appears only when the failure carries an exception.
        if (fail.getEx() != null) {
            TastyToast.makeText(getContext(), "Seems server is busy try after sometime.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        }
    }
}
