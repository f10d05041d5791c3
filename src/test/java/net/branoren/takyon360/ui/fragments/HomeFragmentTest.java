/*
 * Drives the home screen of a signed-in MainActivity against SchoolServer data. It checks the
 * student card, the notification list, the screen a tapped notification opens, and that reading is
 * recorded on the server. home takes the fragment from the container and waits until its list has
 * rows. row scrolls position by position so the wanted view holder is bound before its title is
 * read, and tapping clicks that row's main layout. readOnServer looks up user 101 in the server's
 * users list and checks its ReadNotifications array, and the tests poll it with waitFor rather
 * than asserting once.
 */
package net.branoren.takyon360.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonPrimitive;

import net.branoren.takyon360.R;
import net.branoren.takyon360.ScreenTestBase;
import net.branoren.takyon360.ui.DigitalResourceDetailsNewActivity;
import net.branoren.takyon360.ui.FullScreenImageGalleryActivity;
import net.branoren.takyon360.ui.MainActivity;
import net.branoren.takyon360.ui.MessageDetailsActivity;
import net.branoren.takyon360.ui.NoticeBoardDetailsNewActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import school.SchoolServer;

public class HomeFragmentTest extends ScreenTestBase {

    static HomeFragment home(MainActivity main) {
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // Waiting for a first child means the notifications have been fetched and laid out, so
        // callers that read rows right away don't see an empty list.
        waitFor(() -> home.recyclerView.getChildCount() > 0);
        return home;
    }

    /**
     * Taps the notification with the title, as the user does once it is scrolled into sight.
     */
    static void tapping(HomeFragment home, String title) {
        row(home, title).findViewById(R.id.mainLayout).performClick();
    }

    /**
     * The row of the notification with the title, scrolled into sight.
     */
    static View row(HomeFragment home, String title) {
        // Each adapter position is scrolled to in turn because a RecyclerView only has view
        // holders for bound positions; findViewHolderForAdapterPosition gives null for rows out of
        // sight. If no title matches, the method ends with an AssertionError naming the title.
        for (int i = 0; i < home.recyclerView.getAdapter().getItemCount(); i++) {
            home.recyclerView.scrollToPosition(i);
            // The lambda can only capture an effectively final variable, so the loop counter is
            // copied first.
            int position = i;
            waitFor(() -> home.recyclerView.findViewHolderForAdapterPosition(position) != null);
            View row = home.recyclerView.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) row.findViewById(R.id.title)).getText().toString().equals(title)) {
                return row;
            }
        }
        throw new AssertionError(title + " is not notified");
    }

    static boolean readOnServer(String notification) throws Exception {
        // The record is read again from the running server on each call, so a polled check sees
        // marks made after the test began.
        return SchoolServer.find(SchoolServer.start().list("users"), "UserId", "101")
                .getAsJsonArray("ReadNotifications").contains(new JsonPrimitive(notification));
    }

    @Test
    public void homeShowsTheStudentCardAndTheNotifications() {
        HomeFragment home = home(signingIn("parent", "parent123"));

        assertEquals("Leo Lopez", home.textViewStudentName.getText().toString());
        assertEquals("Grade 5 - A", home.textViewClassAndDetails.getText().toString());
        assertEquals("Maria Lopez", home.textViewParentName.getText().toString());
        assertEquals(7, home.recyclerView.getAdapter().getItemCount());
        assertEquals("Field trip on Friday", rows(home.recyclerView, R.id.title).get(0));
        assertEquals("2026-12-07", rows(home.recyclerView, R.id.subSubTitle).get(0));
    }

    @Test
    public void aTappedNotificationIsReadAndOpensItsScreen() throws Exception {
        MainActivity main = signingIn("parent", "parent123");
        HomeFragment home = home(main);

        // Each row holds the title to tap, the activity class expected, the extra's name, its
        // expected value and the key that must reach ReadNotifications. For example, tapping the
        // gallery item starts the full-screen gallery with the image address as IMAGE_URL and
        // marks GAL:9 read.
        String[][] taps = {{"Canteen menu", MessageDetailsActivity.class.getName(), "MESSAGE_ID", "6", "INTM:6"},
                {"Winter concert", NoticeBoardDetailsNewActivity.class.getName(), "NEWS_ID", "6", "NWS:6"},
                {"Times tables", DigitalResourceDetailsNewActivity.class.getName(), "ITEM_ID", "31", "HTML:31"},
                {"Sports day", FullScreenImageGalleryActivity.class.getName(), "IMAGE_URL", "http://127.0.0.1:8765/files/sports-day.png", "GAL:9"}};
        for (String[] tap : taps) {
            tapping(home, tap[0]);
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(tap[1], opened.getComponent().getClassName());
            assertEquals(tap[3], opened.getStringExtra(tap[2]));
            // readOnServer throws a checked exception that the polled lambda can't pass on, so it
            // is wrapped in an AssertionError to fail the test instead of being lost.
            waitFor(() -> {
                try {
                    return readOnServer(tap[4]);
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            });
        }
        // Read notifications leave the list: seven at the start, minus the four tapped, leaves
        // three.
        assertEquals(3, home.recyclerView.getAdapter().getItemCount());

        // A homework notification swaps the container to WeeklyPlanFragment instead of starting an
        // activity, and still marks HMW:12 read.
        tapping(home, "Fractions worksheet");
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof WeeklyPlanFragment);
        assertTrue(readOnServer("HMW:12"));
    }

    @Test
    public void pullAndReopeningShowTheListWithoutTheOnesRead() {
        MainActivity main = signingIn("parent", "parent123");
        HomeFragment home = home(main);
        tapping(home, "Winter concert");
        // Opening the message screen directly with MESSAGE_ID 6 is enough to mark the canteen menu
        // notification read, as the checks after the refresh show.
        MessageDetailsActivity mail = starting(MessageDetailsActivity.class, new Intent().putExtra("MESSAGE_ID", "6"));
        waitFor(() -> mail.getSupportActionBar().getTitle().length() > 0);

        // Calls the listener kept in the layout's private mListener field, which is what a pull
        // gesture ends in, without simulating touch.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(home.SwipeRefreshLayout, "mListener").onRefresh();
        // Seven minus the two read, NWS:6 by the tap and INTM:6 by the message screen, leaves
        // five.
        waitFor(() -> home.recyclerView.getAdapter().getItemCount() == 5);
        assertFalse(rows(home.recyclerView, R.id.title).contains("Canteen menu"));
        assertFalse(rows(home.recyclerView, R.id.title).contains("Winter concert"));
        // A row without details shows none, though its view showed another notification's.
        assertEquals("", ((TextView) row(home, "Sports day").findViewById(R.id.subTitle)).getText().toString());

        // Going to another screen and back creates a new HomeFragment that loads again. Waiting
        // for its progress to hide makes sure the count checked is the reloaded one.
        opening(main, "Communicate");
        HomeFragment again = (HomeFragment) opening(main, "Home");
        waitFor(() -> again.progress.getVisibility() != View.VISIBLE && again.recyclerView.getChildCount() > 0);
        assertEquals(5, again.recyclerView.getAdapter().getItemCount());
    }
}
