/*
 * Exercises the notice board, digital resources, awareness articles and full-screen gallery
 * screens against SchoolServer data. tapping clicks a laid-out child by its index. searching
 * builds the options menu as the action bar would and submits a query to its SearchView.
 * refreshing shows the spinner and calls the layout's listener. offline clears the active network
 * in the shadow ConnectivityManager, and body reads the HTML last loaded into a WebView with
 * loadDataWithBaseURL. Tests pass from a list into the activity it started with startingNext or
 * starting. They make the server fail by putting JsonNull into one of its lists.
 */
package net.branoren.takyon360.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonNull;

import net.branoren.takyon360.R;
import net.branoren.takyon360.ScreenTestBase;
import net.branoren.takyon360.ui.AwarenessDetailsActivity;
import net.branoren.takyon360.ui.DigitalResourceDetailsActivity;
import net.branoren.takyon360.ui.DigitalResourceListActivity;
import net.branoren.takyon360.ui.FullScreenImageGalleryActivity;
import net.branoren.takyon360.ui.MainActivity;
import net.branoren.takyon360.ui.NoticeBoardDetailsNewActivity;
import net.branoren.takyon360.ui.NoticeBoardListActivity;
import net.branoren.takyon360.widgets.NoticeBoardListAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import school.SchoolServer;

public class NoticeAndResourceScreensTest extends ScreenTestBase {

    /**
     * getChildAt counts laid-out views, so row matches the adapter position only while the list is
     * scrolled to its top.
     */
    static void tapping(RecyclerView list, int row) {
        list.getChildAt(row).findViewById(R.id.mainLayout).performClick();
    }

    /**
     * Creates the activity's options menu as its action bar does and searches in its SearchView.
     */
    static void searching(Activity activity, String text) {
        MenuBuilder menu = new MenuBuilder(activity);
        // onCreateOptionsMenu inflates the menu and wires up its SearchView. setQuery with submit
        // set to true fires the submit callback as pressing search does.
        activity.onCreateOptionsMenu(menu);
        ((SearchView) menu.findItem(R.id.action_search).getActionView()).setQuery(text, true);
        waitFor(() -> true);
    }

    static String body(WebView webView) {
        return shadowOf(webView).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void noticeBoardListsCategoriesAndTheirNoticesThatOpen() {
        MainActivity main = signingIn("parent", "parent123");
        NoticeBoardFragment board = (NoticeBoardFragment) opening(main, "Notice Board");
        // The board starts with three categories, so the wait ends once all of them are laid out.
        waitFor(() -> board.recyclerView.getChildCount() == 3);
        assertEquals(Arrays.asList("Circulars", "Events", "Sports"), rows(board.recyclerView, R.id.title));

        refreshing(board.swipeRefreshLayout);
        // Waiting for the progress bar to hide makes the filter below apply to the reloaded list
        // rather than to one still loading.
        waitFor(() -> board.progress.getVisibility() != View.VISIBLE);
        // The lower-case query matches the capitalised title, so the category filter ignores case.
        board.noticeBoardCategoryAdapter.filter("circ");
        waitFor(() -> true);
        assertEquals(Arrays.asList("Circulars"), rows(board.recyclerView, R.id.title));

        tapping(board.recyclerView, 0);
        // peek leaves the intent queued, so startingNext can still take it. The intent is kept to
        // launch the list again once its static category is cleared.
        Intent opened = shadowOf(main).peekNextStartedActivity();
        startingNext(main, NoticeBoardListActivity.class);
        // The category of the list, kept in a static field, is gone in a new process.
        NoticeBoardListActivity.categoriesBeanX = null;
        // Relaunching from the same intent checks that the list can rebuild its category and title
        // without the static field.
        NoticeBoardListActivity notices = starting(NoticeBoardListActivity.class, opened);
        assertEquals("Circulars", notices.getSupportActionBar().getTitle().toString());
        RecyclerView list = notices.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 2);
        NoticeBoardListAdapter adapter = (NoticeBoardListAdapter) list.getAdapter();
        // categoriesBeanX was null before this start, so the activity has filled it again by
        // itself. Adding those items a second time and then filtering with an empty query still
        // gives two rows, so duplicates aren't kept and an empty query shows everything.
        adapter.addAll(NoticeBoardListActivity.categoriesBeanX.getItems());
        adapter.filter("");
        assertEquals(2, adapter.getItemCount());
        // The search is case-insensitive too: the query matches only the notice titled Term dates.
        searching(notices, "term");
        assertEquals(Arrays.asList("Term dates"), rows(list, R.id.title));

        tapping(list, 0);
        NoticeBoardDetailsNewActivity notice = startingNext(notices, NoticeBoardDetailsNewActivity.class);
        // The title is polled because the details screen sets it once the notice has loaded.
        waitFor(() -> "Term dates".equals(String.valueOf(notice.getSupportActionBar().getTitle())));
        assertEquals("<p>Term ends on 19 December.</p>", body(notice.findViewById(R.id.htmlContent)));
        assertEquals(View.GONE, notice.findViewById(R.id.attachmentIcon).getVisibility());
    }

    @Test
    public void noticeBoardThatFailsStopsItsProgressAndRefresh() throws Exception {
        MainActivity main = signingIn("parent", "parent123");
        NoticeBoardFragment board = (NoticeBoardFragment) opening(main, "Notice Board");
        waitFor(() -> board.recyclerView.getChildCount() == 3);
        // Replacing the first notice with JsonNull makes the next load fail. The test passes only
        // if both the progress bar and the pull spinner are cleared on that failure path.
        SchoolServer.start().list("notices").set(0, JsonNull.INSTANCE);
        refreshing(board.swipeRefreshLayout);
        waitFor(() -> board.progress.getVisibility() != View.VISIBLE && !board.swipeRefreshLayout.isRefreshing());
    }

    static void refreshing(SwipeRefreshLayout layout) {
        // The spinner is switched on first, as a real pull shows it, so a test can check that the
        // code switches it off again.
        layout.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(layout, "mListener").onRefresh();
    }

    static void offline(Activity activity) {
        // A null active network is what ConnectivityManager reports with no connection, so the
        // screens treat the device as offline.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void digitalResourcesOpenFoldersPagesSearchesAndItems() {
        MainActivity main = signingIn("parent", "parent123");
        DigitalResourceFragment top = (DigitalResourceFragment) opening(main, "Digital Resources");
        waitFor(() -> top.recyclerView.getChildCount() == 2);
        assertEquals(Arrays.asList("Mathematics", "Science"), rows(top.recyclerView, R.id.title));

        tapping(top.recyclerView, 0);
        DigitalResourceListActivity folder = startingNext(main, DigitalResourceListActivity.class);
        RecyclerView grid = folder.findViewById(R.id.recyclerView);
        // The first page holds four items. Also waiting for a laid-out child gives the later
        // scrollBy something to move.
        waitFor(() -> grid.getAdapter().getItemCount() == 4 && grid.getChildCount() > 0);
        // Scrolling far past the end loads the next page, which adds two items for six in all.
        grid.scrollBy(0, 5000);
        waitFor(() -> grid.getAdapter().getItemCount() == 6);
        // A new search restarts paging: its first page holds four matches.
        searching(folder, "e");
        waitFor(() -> grid.getAdapter().getItemCount() == 4);
        // Scrolling up and then down again makes the grid reach its end anew, which fetches the
        // search's next page; the count of five means it added one item.
        grid.scrollBy(0, -5000);
        grid.scrollBy(0, 5000);
        waitFor(() -> grid.getAdapter().getItemCount() == 5);
        grid.scrollToPosition(4);
        waitFor(() -> rows(grid, R.id.title).contains("Worksheets"));
        // The index is looked up by title because after scrolling, child index and adapter
        // position differ.
        int worksheets = rows(grid, R.id.title).indexOf("Worksheets");
        assertNotEquals(View.VISIBLE, grid.getChildAt(worksheets).findViewById(R.id.subTitle).getVisibility());
        searching(folder, "frac");
        waitFor(() -> grid.getAdapter().getItemCount() == 1);
        // The title view can hold several lines, so only the first line is compared.
        assertEquals("Fractions", rows(grid, R.id.title).get(0).split("\n")[0]);

        tapping(grid, 0);
        DigitalResourceDetailsActivity item = startingNext(folder, DigitalResourceDetailsActivity.class);
        waitFor(() -> "Fractions".equals(String.valueOf(item.getSupportActionBar().getTitle())));
        assertEquals("<p>Fractions of shapes.</p>", body(item.findViewById(R.id.htmlContent)));
    }

    @Test
    public void resourcePagesGoOnAfterAFailedPageAndBeingOffline() throws Exception {
        signingIn("parent", "parent123");
        // The folder is started directly with CATEGORY_ID 1 rather than from the top-level list.
        DigitalResourceListActivity folder = starting(DigitalResourceListActivity.class, new Intent().putExtra("CATEGORY_ID", 1));
        RecyclerView grid = folder.findViewById(R.id.recyclerView);
        SwipeRefreshLayout refresh = folder.findViewById(R.id.SwipeRefreshLayout);
        waitFor(() -> grid.getAdapter().getItemCount() == 4 && grid.getChildCount() > 0);

        offline(folder);
        refreshing(refresh);
        // This is checked right after the call, without waiting, so going offline must stop the
        // spinner at once rather than after a failed request.
        assertFalse(refresh.isRefreshing());
        grid.scrollBy(0, 5000);
        // The connection comes back only after the scroll made while offline, so that scroll had
        // no network to use.
        shadowOf((ConnectivityManager) folder.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        // With the first resource replaced by JsonNull, the next page fetch fails. The test
        // expects the busy toast and the progress bar hidden.
        SchoolServer.start().list("resources").set(0, JsonNull.INSTANCE);
        grid.scrollBy(0, -5000);
        grid.scrollBy(0, 5000);
        waitFor(() -> "Seems server is busy try after sometime.".equals(ShadowToast.getTextOfLatestToast()));
        assertNotEquals(View.VISIBLE, folder.findViewById(R.id.progress).getVisibility());

        // After the server data is reset, one more scroll to the end loads the page: four plus two
        // makes six, so the failed attempts didn't stop paging.
        SchoolServer.start().reset();
        grid.scrollBy(0, -5000);
        grid.scrollBy(0, 5000);
        waitFor(() -> grid.getAdapter().getItemCount() == 6);
    }

    @Test
    public void awarenessArticlesListedAndOneOpens() {
        // The awareness screen is checked for the student account.
        MainActivity main = signingIn("student", "student123");
        AwarenessAndPoliciesFragment articles = (AwarenessAndPoliciesFragment) opening(main, "Awareness & Policies");
        waitFor(() -> articles.recyclerView.getChildCount() == 2);
        assertEquals(Arrays.asList("Anti-bullying policy", "Uniform policy"), rows(articles.recyclerView, R.id.title));

        tapping(articles.recyclerView, 0);
        AwarenessDetailsActivity article = startingNext(main, AwarenessDetailsActivity.class);
        assertEquals("Anti-bullying policy", article.getSupportActionBar().getTitle().toString());
        assertEquals("<p>Every pupil has the right to feel safe.</p>", body(article.findViewById(R.id.htmlContent)));
    }

    @Test
    public void galleryImageShowsFullScreen() {
        signingIn("parent", "parent123");
        String image = "http://127.0.0.1:8765/files/sports-day.png";
        // The gallery gets its items as a JSON string extra with one entry, and position 0 selects
        // that entry.
        FullScreenImageGalleryActivity gallery = starting(FullScreenImageGalleryActivity.class, new Intent()
                .putExtra("IMAGE_URL", image).putExtra("IMAGE_TITLE", "Sports day")
                .putExtra("GALLERY_ITEM_LIST", "[{\"GalleryId\":\"9\",\"GalleryTitle\":\"Sports day\",\"Media\":\"" + image
                        + "\",\"MediaType\":\"IMAGE\",\"Thumbnail\":\"" + image + "\"}]")
                .putExtra("CURRENT_IMAGE_POSITION", 0));
        assertEquals("Sports day", ((android.widget.TextView) gallery.findViewById(R.id.title)).getText().toString());
        // The progress bar goes away once the image has loaded, after which the zoom view holds a
        // drawable.
        waitFor(() -> gallery.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertNotNull(((android.widget.ImageView) gallery.findViewById(R.id.myZoomageView)).getDrawable());
    }
}
