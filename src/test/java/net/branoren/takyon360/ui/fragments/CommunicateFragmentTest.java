/*
 * Tests the Communicate pages inside MainActivity: inbox, sent, weekly plan and drafts. page
 * switches the ViewPager and waits for a child fragment of the given type. box also waits for the
 * progress indicator to hide and for rows to appear, and subjects reads each row's subTitle text.
 * Failures are simulated by editing the server's lists directly, and returningTo calls onResume
 * again to reload.
 */
package net.branoren.takyon360.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;

import net.branoren.takyon360.R;
import net.branoren.takyon360.ScreenTestBase;
import net.branoren.takyon360.ui.ComposeNewMailActivityTest;
import net.branoren.takyon360.ui.DraftToComposeMailActivity;
import net.branoren.takyon360.ui.MainActivity;
import net.branoren.takyon360.ui.MessageDetailsActivity;
import net.branoren.takyon360.utils.Constant;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import school.SchoolServer;

public class CommunicateFragmentTest extends ScreenTestBase {

    /**
     * Takes the first child fragment of the requested type rather than one at a position in the
     * pager.
     */
    static <T extends Fragment> T page(CommunicateFragment communicate, int index, Class<T> type) {
        communicate.viewPager.setCurrentItem(index);
        waitFor(() -> communicate.getChildFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        T page = type.cast(communicate.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
        return page;
    }

    static CommunicateBoxFragment box(CommunicateFragment communicate, int index, Class<? extends CommunicateBoxFragment> type) {
        CommunicateBoxFragment box = page(communicate, index, type);
        // Waiting for both the hidden progress and laid-out rows means the rows show loaded data.
        waitFor(() -> box.progress.getVisibility() != View.VISIBLE && box.recyclerView.getChildCount() > 0);
        return box;
    }

    static List<String> subjects(CommunicateBoxFragment box) {
        return rows(box.recyclerView, R.id.subTitle);
    }

    @Test
    public void inboxListsReceivedMailsMarksUnreadFiltersAndPages() throws Exception {
        MainActivity main = signingIn("parent", "parent123");
        CommunicateFragment communicate = (CommunicateFragment) opening(main, "Communicate");
        CommunicateBoxFragment inbox = box(communicate, 0, CommunicateInboxFragment.class);

        // Only the laid-out rows are listed, while the adapter holds all ten items of the first
        // page.
        assertEquals(Arrays.asList("Canteen menu", "Lost and found", "Winter concert"), subjects(inbox));
        assertEquals(10, inbox.recyclerView.getAdapter().getItemCount());
        assertEquals("Inbox", communicate.tabLayout.getTabAt(0).getText().toString());
        // The first row is unread, so its read icon is hidden.
        assertEquals(View.GONE, inbox.recyclerView.getChildAt(0).findViewById(R.id.readIcon).getVisibility());

        searching(main, "concert");
        assertEquals(Arrays.asList("Winter concert"), subjects(inbox));
        searching(main, "");

        // Scrolling to the end loads the next page, which takes the count from 10 to 11. The
        // second scroll brings that new item into view.
        inbox.recyclerView.scrollBy(0, 5000);
        waitFor(() -> inbox.recyclerView.getAdapter().getItemCount() == 11);
        inbox.recyclerView.scrollBy(0, 5000);
        assertTrue(subjects(inbox).contains("Term dates"));

        // An inbox that fails to load stops its progress.
        SchoolServer.start().list("mails").set(0, JsonNull.INSTANCE);
        returningTo(inbox);
    }

    static void searching(MainActivity main, String text) {
        // Invalidating the menu and waiting for the search item makes sure the toolbar menu has
        // been built before the query is set.
        main.invalidateOptionsMenu();
        waitFor(() -> ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search) != null);
        MenuItem search = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        ((SearchView) search.getActionView()).setQuery(text, true);
        waitFor(() -> true);
    }

    @Test
    public void mailSentByAnotherUserAppearsInTheInbox() {
        signingIn("staff", "staff123");
        ComposeNewMailActivityTest.sendingNewMail("Grade 5 - A parents", "Snow day");

        MainActivity main = signingIn("parent", "parent123");
        CommunicateBoxFragment inbox = box((CommunicateFragment) opening(main, "Communicate"), 0, CommunicateInboxFragment.class);
        // The new mail is listed at the top of the parent's inbox.
        assertEquals("Snow day", subjects(inbox).get(0));
    }

    @Test
    public void sentWeeklyPlanAndDraftBoxesListTheirMails() throws Exception {
        MainActivity main = signingIn("parent", "parent123");
        CommunicateFragment communicate = (CommunicateFragment) opening(main, "Communicate");

        CommunicateBoxFragment sent = box(communicate, 1, CommunicateSentBoxFragment.class);
        assertEquals(Arrays.asList("Absence on Monday"), subjects(sent));
        // The sent row's read status shows "1/1".
        assertEquals("1/1", rows(sent.recyclerView, R.id.readStatus).get(0));
        CommunicateBoxFragment weeklyPlan = box(communicate, 2, CommunicateWPBoxFragment.class);
        assertEquals(Arrays.asList("Weekly plan: Fractions worksheet"), subjects(weeklyPlan));

        CommunicateDraftFragment drafts = page(communicate, 3, CommunicateDraftFragment.class);
        // The drafts page is waited on through its own row count rather than box.
        waitFor(() -> drafts.recyclerView.getChildCount() == 1);
        drafts.recyclerView.getChildAt(0).findViewById(R.id.mainLayout).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(DraftToComposeMailActivity.class.getName(), opened.getComponent().getClassName());
        // Opening a draft passes its id and subject as extras to DraftToComposeMailActivity.
        assertEquals("10", opened.getStringExtra("MESSAGE_ID"));
        assertEquals("Sports kit", opened.getStringExtra("MESSAGE_SUB"));

        // The last draft was sent: coming back shows an empty list.
        JsonArray mails = SchoolServer.start().list("mails");
        // Removing the only draft and calling onResume again reloads the page to an empty list
        // with the no-data view shown.
        mails.remove(SchoolServer.find(mails, "Id", "10"));
        drafts.onResume();
        waitFor(() -> drafts.recyclerView.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, drafts.noData.getVisibility());

        // Drafts that fail to load, or a refresh while offline, stop the progress and the refresh.
        mails.set(0, JsonNull.INSTANCE);
        drafts.onResume();
        waitFor(() -> drafts.progress.getVisibility() != View.VISIBLE);
        NoticeAndResourceScreensTest.offline(main);
        NoticeAndResourceScreensTest.refreshing(drafts.swipeRefreshLayout);
        assertFalse(drafts.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void staffApprovesAWaitingMailAndItReachesItsRecipients() {
        MainActivity parent = signingIn("parent", "parent123");
        // Before approval, the parent's top inbox mail is a different one.
        assertEquals("Canteen menu", subjects(box((CommunicateFragment) opening(parent, "Communicate"), 0, CommunicateInboxFragment.class)).get(0));

        signingIn("staff", "staff123");
        MessageDetailsActivity details = starting(MessageDetailsActivity.class,
                new Intent().putExtra("MESSAGE_ID", "8").putExtra("MESSAGE_BOX", Constant.INBOX));
        // The approve button exists only once the message view has loaded, so the test waits for
        // it.
        waitFor(() -> details.findViewById(R.id.approveButton) != null);
        assertEquals(View.VISIBLE, details.findViewById(R.id.approveButton).getVisibility());
        details.findViewById(R.id.approveButton).performClick();
        waitFor(() -> "Successfully approved your message.".equals(ShadowToast.getTextOfLatestToast()));

        parent = signingIn("parent", "parent123");
        CommunicateBoxFragment inbox = box((CommunicateFragment) opening(parent, "Communicate"), 0, CommunicateInboxFragment.class);
        // After approval, the approved mail is at the top of the parent's inbox.
        assertEquals("Question about the project", subjects(inbox).get(0));
    }

    @Test
    public void markingUnreadAndReadAndDeletingChangeTheInbox() {
        MainActivity main = signingIn("parent", "parent123");
        MessageDetailsActivity details = starting(MessageDetailsActivity.class,
                new Intent().putExtra("MESSAGE_ID", "6").putExtra("MESSAGE_BOX", Constant.INBOX));
        LinearLayout thread = details.findViewById(R.id.linearLayoutMessageList);
        waitFor(() -> thread.getChildCount() > 0);
        View more = thread.getChildAt(0).findViewById(R.id.ImageViewMore);
        CommunicateBoxFragment inbox = box((CommunicateFragment) opening(main, "Communicate"), 0, CommunicateInboxFragment.class);
        // The mail is read at first, so the first inbox row shows its read icon.
        assertEquals(View.VISIBLE, readIcon(inbox));

        choosing(more, "Mark as unread");
        waitFor(() -> "Successfully marked your message.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, readIcon(returningTo(inbox)));
        // Resetting the toasts stops the next wait from matching the previous identical message.
        ShadowToast.reset();
        choosing(more, "Mark as read");
        waitFor(() -> "Successfully marked your message.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, readIcon(returningTo(inbox)));

        choosing(more, "Delete");
        waitFor(details::isFinishing);
        // Deleting finishes the details screen and moves the next mail to the top.
        assertEquals("Lost and found", subjects(returningTo(inbox)).get(0));
    }

    /**
     * Waits only for the progress indicator to hide, so it also works after an empty or failed
     * load, which box would wait on forever.
     */
    static CommunicateBoxFragment returningTo(CommunicateBoxFragment box) {
        box.onResume();
        waitFor(() -> box.progress.getVisibility() != View.VISIBLE);
        return box;
    }

    static int readIcon(CommunicateBoxFragment box) {
        // Reads the read icon of the first laid-out row.
        return box.recyclerView.getChildAt(0).findViewById(R.id.readIcon).getVisibility();
    }
}
