/*
 * Opens MessageDetailsActivity for a message id in the inbox and waits for its thread rows. It
 * then checks the header, the body loaded into a WebView, and the attachment hand-off to
 * DownloadManager and to a WebViewActivity preview. It also checks the compose intents for reply,
 * reply-all and forward, and how weekly-plan links open an item. The last test registers the test
 * object on EventBus to count answers that arrive while the item screen is stopped.
 */
package net.branoren.takyon360.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import de.greenrobot.event.EventBus;

import net.branoren.takyon360.R;
import net.branoren.takyon360.ScreenTestBase;
import net.branoren.takyon360.events.WeeklyPlanDetailsResponseEvent;
import net.branoren.takyon360.utils.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import school.SchoolServer;

public class MessageDetailsActivityTest extends ScreenTestBase {

    /**
     * Waits for at least one thread row, because the rows are added only after the message has
     * loaded.
     */
    static MessageDetailsActivity opening(String messageId) {
        MessageDetailsActivity details = starting(MessageDetailsActivity.class,
                new Intent().putExtra("MESSAGE_ID", messageId).putExtra("MESSAGE_BOX", Constant.INBOX));
        waitFor(() -> details.linearLayoutMessageList.getChildCount() > 0);
        return details;
    }

    /**
     * Casts the found view to TextView, so an id that is not a text view makes this throw.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void mailShowsItsThreadAndHandsItsAttachmentToDownloadsAndPreview() {
        signingIn("parent", "parent123");
        MessageDetailsActivity details = opening("1");

        View message = details.linearLayoutMessageList.getChildAt(0);
        assertEquals("Anna Berg", text(message, R.id.TextViewSenderName));
        assertEquals("Maria Lopez", text(message, R.id.TextViewSendTo));
        assertEquals("Field trip on Friday", details.getSupportActionBar().getTitle().toString());
        // The body is loaded as data with a base URL, so the test reads the last loaded data, not
        // a URL.
        assertEquals("<p>The trip leaves at nine.</p>",
                shadowOf((WebView) message.findViewById(R.id.WebViewMessageBody)).getLastLoadDataWithBaseURL().data);
        assertEquals("permission-slip.pdf", text(message, R.id.attachmentText));

        message.findViewById(R.id.attachmentDownloadIcon).performClick();
        DownloadManager downloads = (DownloadManager) details.getSystemService(Context.DOWNLOAD_SERVICE);
        // The download icon queues a DownloadManager request, and the newest request must point at
        // the attachment's file link.
        assertEquals("http://127.0.0.1:8765/files/permission-slip.pdf",
                shadowOf(shadowOf(downloads).getRequest(shadowOf(downloads).getRequestCount() - 1)).getUri().toString());

        message.findViewById(R.id.attachmentPreviewIcon).performClick();
        WebViewActivity preview = startingNext(details, WebViewActivity.class);
        // The preview's WebView is the first child of the activity's content view.
        WebView page = (WebView) ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://127.0.0.1:8765/files/permission-slip.pdf", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void replyReplyAllAndForwardOpenTheComposeScreenWithTheMail() {
        signingIn("staff", "staff123");
        MessageDetailsActivity details = opening("9");
        View message = details.linearLayoutMessageList.getChildAt(0);

        message.findViewById(R.id.ImageViewReply).performClick();
        Intent reply = shadowOf(details).getNextStartedActivity();
        assertEquals("REPLY", reply.getStringExtra("TYPE"));
        // The reply intent carries the whole mail as JSON in MESSAGE_CONTENT.
        assertTrue(reply.getStringExtra("MESSAGE_CONTENT").contains("\"Sujbect\":\"Absence on Monday\""));

        // Each pair holds the menu label and the TYPE it should send; the TITLE extra repeats the
        // label. Each getNextStartedActivity call takes one intent, so each pass sees its own.
        for (String[] choice : new String[][]{{"Reply All", "REPLY_ALL_MAIL"}, {"Forward", "FORWARD"}}) {
            choosing(message.findViewById(R.id.ImageViewMore), choice[0]);
            Intent compose = shadowOf(details).getNextStartedActivity();
            assertEquals(ComposeNewMailActivity.class.getName(), compose.getComponent().getClassName());
            assertEquals(choice[0], compose.getStringExtra("TITLE"));
            assertEquals(choice[1], compose.getStringExtra("TYPE"));
        }
    }

    @Test
    public void weeklyPlanLinkOpensTheItemWhoseCommentIsStoredAndOpened() {
        signingIn("parent", "parent123");
        MessageDetailsActivity details = opening("7");
        WebView body = details.linearLayoutMessageList.getChildAt(0).findViewById(R.id.WebViewMessageBody);
        // A weekly-plan link without the item's id is shown as a page.
        shadowOf(body).getWebViewClient().shouldOverrideUrlLoading(body, "http://127.0.0.1:8765/weeklyplan?cat_id=1");
        assertEquals("http://127.0.0.1:8765/weeklyplan?cat_id=1", shadowOf(body).getLastLoadedUrl());
        // With message_id present, the link opens WeeklyPlanDetailsbyIDActivity instead of loading
        // as a page.
        shadowOf(body).getWebViewClient().shouldOverrideUrlLoading(body, "http://127.0.0.1:8765/weeklyplan?cat_id=1&message_id=12");

        WeeklyPlanDetailsbyIDActivity item = startingNext(details, WeeklyPlanDetailsbyIDActivity.class);
        waitFor(() -> "Fractions worksheet".equals(String.valueOf(item.getSupportActionBar().getTitle())));
        item.btnAddComment.performClick();
        // The comment dialog fragment is added after the click, not right away, so the test waits
        // for its tag.
        waitFor(() -> item.getSupportFragmentManager().findFragmentByTag("weeklyPlanAddCommentDialogFragment") != null);
        DialogFragment dialog = (DialogFragment) item.getSupportFragmentManager().findFragmentByTag("weeklyPlanAddCommentDialogFragment");
        ((EditText) dialog.getDialog().findViewById(R.id.editTextComment)).setText("Exercise 3 is unclear.");
        dialog.getDialog().findViewById(R.id.sendCommentButton).performClick();
        // The View Comment button turns visible only after the comment has been sent.
        waitFor(() -> item.btnViewComment.getVisibility() == View.VISIBLE);
        LinearLayout attachments = item.findViewById(R.id.attachmentLinearLayout);
        assertEquals(1, attachments.getChildCount());
        assertNotNull(((ImageView) attachments.getChildAt(0).findViewById(R.id.attachmentDownloadIcon)).getDrawable());

        item.btnViewComment.performClick();
        // Viewing the comment opens the details screen again, titled with "Comment: " before the
        // item's name.
        MessageDetailsActivity comment = startingNext(item, MessageDetailsActivity.class);
        waitFor(() -> comment.linearLayoutMessageList.getChildCount() > 0);
        assertEquals("Comment: Fractions worksheet", comment.getSupportActionBar().getTitle().toString());
        assertEquals("Exercise 3 is unclear.", shadowOf((WebView) comment.linearLayoutMessageList.getChildAt(0)
                .findViewById(R.id.WebViewMessageBody)).getLastLoadDataWithBaseURL().data);
    }

    /**
     * Counts WeeklyPlanDetailsResponseEvent.Success events delivered to this test object while it
     * is registered. The bus finds onEventMainThread by its name and calls it on the main thread.
     */
    int answers;

    public void onEventMainThread(WeeklyPlanDetailsResponseEvent.Success answer) {
        answers++;
    }

    @Test
    public void weeklyPlanItemWhoseAnswerCameWhileItWasStoppedLoadsOnReturn() throws Exception {
        signingIn("parent", "parent123");
        // Registering before the screen is built makes sure the answer is counted even though the
        // screen is stopped when it arrives.
        EventBus.getDefault().register(this);
        ActivityController<WeeklyPlanDetailsbyIDActivity> controller = Robolectric.buildActivity(WeeklyPlanDetailsbyIDActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WeeklyPlanDetailsbyIDActivity.class).putExtra("WpID", "12"));
        // The server answers only once the screen is in the background.
        synchronized (SchoolServer.start()) {
            // The lock on the object from SchoolServer.start() is held from setup through stop.
            controller.setup().pause().stop();
        }
        waitFor(() -> answers == 1);
        // Unregistering before restart keeps later answers out of the count.
        EventBus.getDefault().unregister(this);

        // After restart and resume the screen shows the item from the answer that came while it
        // was stopped.
        WeeklyPlanDetailsbyIDActivity item = controller.restart().resume().get();
        waitFor(() -> "Fractions worksheet".equals(String.valueOf(item.getSupportActionBar().getTitle())));
        controller.pause().stop().destroy();
    }
}
