/*
 * Drives the compose screen end to end against an in-process school server. Each test signs in and
 * opens ComposeNewMailActivity or DraftToComposeMailActivity with a TYPE extra. It then fills
 * recipients through the token fields' drop-downs, sends through the menu and reads the newest
 * entry of the server's "mails" list. The helpers must run in order: composing waits for the group
 * field's adapter, pickingGroups waits for each new member adapter, and only then can picking find
 * members. Attachments go through the attach dialog and a faked picker result whose content
 * PickedFilesProvider serves. Other test classes reuse sendingNewMail to put mail on the server.
 */
package net.branoren.takyon360.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import net.branoren.takyon360.PickedFilesProvider;
import net.branoren.takyon360.R;
import net.branoren.takyon360.ScreenTestBase;
import net.branoren.takyon360.models.Person;
import net.branoren.takyon360.views.ContactsCompletionView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;

import school.SchoolServer;

public class ComposeNewMailActivityTest extends ScreenTestBase {

    /**
     * These bytes are the content of every picked image; the upload test attaches them twice, so
     * the two uploads must still end up as distinct attachment entries.
     */
    public static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

    /**
     * Opens the screen through ScreenTestBase and waits until the group field has an adapter,
     * which means the group list has loaded; without this wait, picking would hit a null adapter.
     */
    static <T extends ComposeNewMailActivity> T composing(Class<T> type, Intent intent) {
        T compose = starting(type, intent);
        waitFor(() -> compose.CustomAutoCompleteGroups.getAdapter() != null);
        return compose;
    }

    /**
     * Picks the entry of the field's drop-down that has the name, as a tap on it does.
     */
    static void picking(ContactsCompletionView field, String name) {
        // Matches drop-down entries by their toString() and adds the token directly with
        // addObjectSync rather than by typing into the field.
        ListAdapter adapter = field.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).toString().equals(name)) {
                field.addObjectSync((Person) adapter.getItem(i));
                waitFor(() -> true);
                return;
            }
        }
        // This fails the test with the name when no entry matches, for example a member of a group
        // that was never picked.
        throw new AssertionError(name + " is not offered");
    }

    /**
     * Picking a group replaces the member field's adapter, so each pass waits until that adapter
     * is no longer the one seen before the pick. Comparing references this way lets two picks in a
     * row each wait for their own replacement.
     */
    static void pickingGroups(ComposeNewMailActivity compose, String... groups) {
        for (String group : groups) {
            ListAdapter before = compose.CustomAutoCompleteMember.getAdapter();
            picking(compose.CustomAutoCompleteGroups, group);
            waitFor(() -> compose.CustomAutoCompleteMember.getAdapter() != before);
        }
    }

    /**
     * The newest mail is the last element of the list; an empty list makes get(-1) throw.
     */
    static JsonObject lastMail() {
        JsonArray mails = server().list("mails");
        return mails.get(mails.size() - 1).getAsJsonObject();
    }

    /**
     * Wraps the checked exception of SchoolServer.start() so that lambdas and static helpers can
     * call it. Tests compare list sizes across separate calls (before, then before + 1), so they
     * rely on each call seeing the same stored mails.
     */
    static SchoolServer server() {
        try {
            return SchoolServer.start();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Builds space-separated "Name:RecipientType" pairs and trims the last space. For example, a
     * To recipient A and a Cc recipient B give "A:0 B:1".
     */
    static String recipients(JsonObject mail) {
        StringBuilder names = new StringBuilder();
        for (JsonElement recipient : mail.getAsJsonArray("Recipients")) {
            names.append(recipient.getAsJsonObject().get("Name").getAsString()).append(':')
                    .append(recipient.getAsJsonObject().get("RecipientType").getAsString()).append(' ');
        }
        return names.toString().trim();
    }

    /**
     * Sends a mail to a whole group through the compose screen, as a staff member may.
     */
    public static void sendingNewMail(String group, String subject) {
        // The mail gets a group and a subject but no body text; this is enough for the send to go
        // through.
        ComposeNewMailActivity compose = composing(ComposeNewMailActivity.class, new Intent().putExtra("TYPE", "NEW"));
        pickingGroups(compose, group);
        compose.editTextSubject.setText(subject);
        sending(compose);
    }

    /**
     * A finishing activity is the sign that the send went through. Refused sends never finish, so
     * tests that expect a refusal click the menu item themselves instead of calling this.
     */
    static void sending(ComposeNewMailActivity compose) {
        shadowOf(compose).clickMenuItem(R.id.action_send);
        waitFor(compose::isFinishing);
    }

    @Test
    public void newMailReachesTheChosenToAndCcButNotARemovedToken() {
        signingIn("staff", "staff123");
        int before = server().list("mails").size();
        ComposeNewMailActivity compose = composing(ComposeNewMailActivity.class, new Intent().putExtra("TYPE", "NEW"));

        // Picking both groups makes the member drop-down offer both the parent and the student.
        pickingGroups(compose, "Grade 5 - A parents", "Grade 5 - A students");
        picking(compose.CustomAutoCompleteMember, "Maria Lopez");
        picking(compose.CustomAutoCompleteMember, "Leo Lopez");
        // This takes the student's token out of To so the same person can go into Cc. The mail
        // must then list that person only once, as Cc.
        compose.CustomAutoCompleteMember.removeObjectSync(new Person("Leo Lopez", "Leo Lopez", 102, 3));
        picking(compose.CustomAutoCompleteMemberCc, "Leo Lopez");
        compose.editTextSubject.setText("Sports day");
        compose.mEditor.setHtml("<p>Bring trainers.</p>");
        assertNotEquals(Color.WHITE, ((Button) compose.findViewById(R.id.action_bold)).getCurrentTextColor());
        sending(compose);

        // Exactly one mail is added, so the removed To token did not cause a second send.
        assertEquals(before + 1, server().list("mails").size());
        JsonObject mail = lastMail();
        assertEquals("Anna Berg", mail.get("Sender").getAsString());
        assertEquals("Sports day", mail.get("Sujbect").getAsString());
        assertEquals("<p>Bring trainers.</p>", mail.get("Message").getAsString());
        assertEquals("Maria Lopez:0 Leo Lopez:1", recipients(mail));
    }

    @Test
    public void pickedImageAndDocumentAreUploadedAndLinked() throws Exception {
        signingIn("staff", "staff123");
        // The permissions are granted before the screen opens, so the attach flow goes straight to
        // the picker intent that attaching expects.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Registering the provider lets the content URIs returned by PickedFilesProvider.picking
        // be opened and read by the screen.
        Robolectric.setupContentProvider(PickedFilesProvider.class, PickedFilesProvider.AUTHORITY);
        ComposeNewMailActivity compose = composing(ComposeNewMailActivity.class, new Intent().putExtra("TYPE", "NEW"));
        pickingGroups(compose, "Grade 5 - A parents");
        compose.editTextSubject.setText("Forms");

        // The confirm button takes the image branch and the cancel button the document branch.
        // This gives two images and, with the document below, two documents.
        attaching(compose, cn.pedant.SweetAlert.R.id.confirm_button, PickedFilesProvider.picking("photo.png", PNG));
        attaching(compose, cn.pedant.SweetAlert.R.id.confirm_button, PickedFilesProvider.picking("drawing.png", PNG));
        attaching(compose, cn.pedant.SweetAlert.R.id.cancel_button, PickedFilesProvider.picking("form.pdf", "%PDF-1.4 form".getBytes()));
        // A document of the system's picker whose id has no storage part
        ResolveInfo documents = new ResolveInfo();
        documents.providerInfo = new ProviderInfo();
        // Giving the resolve info the provider's authority makes the built document URI count as a
        // documents-provider document.
        documents.providerInfo.authority = PickedFilesProvider.AUTHORITY;
        shadowOf(compose.getPackageManager()).addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), documents);
        PickedFilesProvider.picking("report.pdf", "%PDF-1.4 report".getBytes());
        attaching(compose, cn.pedant.SweetAlert.R.id.cancel_button, DocumentsContract.buildDocumentUri(PickedFilesProvider.AUTHORITY, "report.pdf"));
        // Two images and two documents are shown. The second document row is titled with the name
        // from the document id.
        assertEquals(2, compose.LinearLayoutImageLayout.getChildCount());
        assertEquals(2, compose.LinearLayoutDocLayout.getChildCount());
        assertEquals("report.pdf", ((TextView) compose.LinearLayoutDocLayout.getChildAt(1).findViewById(R.id.title)).getText().toString());
        sending(compose);

        JsonArray attachments = lastMail().getAsJsonArray("Attachments");
        // All four picks are uploaded, and the two identical images are stored as different
        // entries.
        assertEquals(4, attachments.size());
        assertNotEquals(attachments.get(0), attachments.get(1));
        for (JsonElement attachment : attachments) {
            String link = attachment.getAsJsonObject().get("Link").getAsString();
            String name = attachment.getAsJsonObject().get("LinkName").getAsString();
            // Each link is the server's files path followed by the stored name, and a non-empty
            // file must exist under that name.
            assertEquals("http://127.0.0.1:" + SchoolServer.PORT + "/files/" + name, link);
            assertTrue(Files.size(Path.of("target/stand-in-files", name)) > 0);
        }
        // Attachments keep the order in which they were picked, so index 2 is form.pdf and keeps
        // its extension.
        assertTrue(attachments.get(2).getAsJsonObject().get("LinkName").getAsString().endsWith(".pdf"));
    }

    /**
     * Opens the attach menu, clicks the chosen dialog button, takes the next started-for-result
     * intent, checks that it is OPEN_DOCUMENT and returns RESULT_OK with the file URI as its data.
     */
    static void attaching(ComposeNewMailActivity compose, int choice, Uri file) {
        shadowOf(compose).clickMenuItem(R.id.action_attach);
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(compose).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());
        shadowOf(compose).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(file));
    }

    @Test
    public void replyGoesToTheSenderWithTheSubjectAndBodyPrefilled() {
        // The reply is written by the parent to the mail's sender.
        signingIn("parent", "parent123");
        ComposeNewMailActivity compose = composing(ComposeNewMailActivity.class, new Intent().putExtra("TYPE", "REPLY")
                .putExtra("MESSAGE_CONTENT", MESSAGE));

        // The subject gets a "Re: " prefix, and the body starts with two line breaks followed by
        // the quoted original.
        assertEquals("Re: Field trip on Friday", compose.editTextSubject.getText().toString());
        assertEquals("<br><br><p>The trip leaves at nine.</p>", compose.mEditor.getHtml());
        sending(compose);

        JsonObject mail = lastMail();
        // ParentMsgId carries the original's Id, and the only recipient is the original sender as
        // To.
        assertEquals("1", mail.get("ParentMsgId").getAsString());
        assertEquals("Anna Berg:0", recipients(mail));

        ComposeNewMailActivity unaddressed = composing(ComposeNewMailActivity.class, new Intent().putExtra("TYPE", "REPLY")
                .putExtra("MESSAGE_CONTENT", MESSAGE));
        // The sender token is filled in after the screen opens, so the test waits for it before
        // removing it; removing it any earlier would have nothing to remove.
        waitFor(() -> unaddressed.CustomAutoCompleteMember.getObjects().size() == 1);
        unaddressed.CustomAutoCompleteMember.removeObjectSync(new Person("Anna Berg", "Anna Berg", 201, 0));
        shadowOf(unaddressed).clickMenuItem(R.id.action_send);
        // With no To recipient the send is refused with a toast and the screen stays open.
        assertEquals("Sorry please select a proper person to send.", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The Recipients object splits into Members, each with RecipientType 0 or 1, and a Group list.
     * Reply, reply-all and forward all read this shape.
     */
    static final String MESSAGE = "{\"Id\":\"1\",\"Sujbect\":\"Field trip on Friday\",\"Message\":\"<p>The trip leaves at nine.</p>\","
            + "\"Sender\":\"Anna Berg\",\"SenderID\":\"201\",\"Date\":\"2026-12-14 09:00:00\",\"Recipients\":{\"Members\":"
            + "[{\"Name\":\"Maria Lopez\",\"UserId\":\"101\",\"GroupId\":\"2\",\"RecipientType\":\"0\"},"
            + "{\"Name\":\"Leo Lopez\",\"UserId\":\"102\",\"GroupId\":\"3\",\"RecipientType\":\"1\"}],"
            + "\"Group\":[{\"GroupName\":\"Grade 5 - A parents\",\"GroupId\":\"2\"},{\"GroupName\":\"Grade 5 - A students\",\"GroupId\":\"3\"}]}}";

    @Test
    public void replyAllAndForwardArePrefilledFromTheMail() {
        signingIn("staff", "staff123");
        ComposeNewMailActivity replyAll = composing(ComposeNewMailActivity.class, new Intent().putExtra("TYPE", "REPLY_ALL_MAIL")
                .putExtra("MESSAGE_CONTENT", MESSAGE));
        // The Cc token is the last part filled in, so once it appears the To and group fields are
        // filled too.
        waitFor(() -> replyAll.CustomAutoCompleteMemberCc.getObjects().size() == 1);
        assertEquals("[Grade 5 - A parents, Grade 5 - A students]", replyAll.CustomAutoCompleteGroups.getObjects().toString());
        // Members are sorted by RecipientType: 0 goes to the To field and 1 to the Cc field.
        assertEquals("[Maria Lopez]", replyAll.CustomAutoCompleteMember.getObjects().toString());
        assertEquals("[Leo Lopez]", replyAll.CustomAutoCompleteMemberCc.getObjects().toString());
        sending(replyAll);
        assertEquals("Maria Lopez:0 Leo Lopez:1", recipients(lastMail()));

        ComposeNewMailActivity forward = composing(ComposeNewMailActivity.class, new Intent().putExtra("TYPE", "FORWARD")
                .putExtra("MESSAGE_CONTENT", MESSAGE));
        // The forward adds "Fwd: " to the subject. The body gets From and To header lines, with
        // the To names joined by " ,".
        assertEquals("Fwd: Field trip on Friday", forward.editTextSubject.getText().toString());
        assertTrue(forward.mEditor.getHtml().contains("From: Anna Berg"));
        assertTrue(forward.mEditor.getHtml().contains("To: Maria Lopez ,Leo Lopez"));
    }

    @Test
    public void backSavesADraftThatTheDraftScreenThenSends() {
        signingIn("staff", "staff123");
        ComposeNewMailActivity compose = composing(ComposeNewMailActivity.class, new Intent().putExtra("TYPE", "NEW"));
        pickingGroups(compose, "Grade 5 - A parents");
        compose.editTextSubject.setText("Menu for next week");
        compose.mEditor.setHtml("<p>Soup on Monday.</p>");
        // Going back from a filled-in screen saves the mail as a draft and finishes the screen.
        compose.onBackPressed();
        waitFor(compose::isFinishing);
        JsonObject draft = lastMail();
        assertTrue(draft.get("Draft").getAsBoolean());

        // The draft screen receives only the id, subject and body as extras, with no recipients.
        DraftToComposeMailActivity fromDraft = composing(DraftToComposeMailActivity.class, new Intent()
                .putExtra("MESSAGE_ID", draft.get("Id").getAsString())
                .putExtra("MESSAGE_SUB", draft.get("Sujbect").getAsString())
                .putExtra("MESSAGE_DETAIL", draft.get("Message").getAsString()));
        assertEquals("Menu for next week", fromDraft.editTextSubject.getText().toString());
        // The extras carry no recipients, so the group is picked again before sending.
        pickingGroups(fromDraft, "Grade 5 - A parents");
        sending(fromDraft);

        JsonObject mail = lastMail();
        assertFalse(mail.get("Draft").getAsBoolean());
        assertEquals("<p>Soup on Monday.</p>", mail.get("Message").getAsString());
        assertEquals("Maria Lopez:0", recipients(mail));
        // After the draft is sent, no stored mail keeps the draft's Id.
        for (JsonElement stored : server().list("mails")) {
            assertFalse(stored.getAsJsonObject().get("Id").equals(draft.get("Id")));
        }
    }

    @Test
    public void groupListThatFailsOnOpeningIsShownAsAnError() throws Exception {
        signingIn("staff", "staff123");
        // Replacing the first stored group with JSON null is expected to make the group request
        // fail, and the screen must show "HTTP 500" as a toast.
        server().list("groups").set(0, JsonNull.INSTANCE);
        starting(ComposeNewMailActivity.class, new Intent().putExtra("TYPE", "NEW"));
        waitFor(() -> "HTTP 500".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void missingSubjectIsRefusedAndBackThenSavesNothingAsSent() {
        signingIn("staff", "staff123");
        int before = server().list("mails").size();
        ComposeNewMailActivity compose = composing(ComposeNewMailActivity.class, new Intent().putExtra("TYPE", "NEW"));
        pickingGroups(compose, "Grade 5 - A parents");
        compose.mEditor.setHtml("<p>No subject.</p>");

        shadowOf(compose).clickMenuItem(R.id.action_send);
        // The missing subject is caught at once on the main thread, so the toast can be checked
        // right after the click.
        assertEquals("Please add some subject.", ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);
        // The mail count is checked after pending work has had a pass, so a late send would also
        // be caught.
        assertEquals(before, server().list("mails").size());

        compose.onBackPressed();
        waitFor(compose::isFinishing);
        // Going back still saves the unsent mail as a draft.
        assertTrue(lastMail().get("Draft").getAsBoolean());
    }
}
