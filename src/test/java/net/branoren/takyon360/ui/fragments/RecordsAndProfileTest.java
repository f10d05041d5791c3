/*
 * Checks the calendar, absence report, fee details and summary, payment history, bus locator and
 * profile screens against SchoolServer data, signed in as the parent whose server record has
 * UserId 101. dialogText reads the content text of the latest SweetAlert dialog, where these
 * screens show event details and server answers. text reads a TextView inside a row.
 * parentOnServer fetches the parent's record fresh, so checks see what the app has sent. The
 * profile test goes through the image picker backed by PickedFilesProvider, shadow location and
 * permission setup, and the change-password dialog, whose successful save signs the user out.
 */
package net.branoren.takyon360.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Parcel;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import net.branoren.takyon360.PickedFilesProvider;
import net.branoren.takyon360.R;
import net.branoren.takyon360.ScreenTestBase;
import net.branoren.takyon360.models.StudentDetailsResponse;
import net.branoren.takyon360.ui.LoginActivity;
import net.branoren.takyon360.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import school.SchoolServer;

public class RecordsAndProfileTest extends ScreenTestBase {

    static String dialogText() {
        // Only the latest dialog is read, so callers must wait until the dialog they expect is the
        // newest one shown.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText().toString();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static JsonObject parentOnServer() throws Exception {
        return SchoolServer.find(SchoolServer.start().list("users"), "UserId", "101");
    }

    @Test
    public void calendarShowsTheEventsAndATapShowsOne() {
        MainActivity main = signingIn("parent", "parent123");
        opening(main, "Calendar");
        ListView agenda = main.findViewById(R.id.agenda_calendar_view);
        // The agenda has two entries; waiting for both children means the events have loaded.
        waitFor(() -> agenda.getChildCount() == 2);
        assertEquals("Calendar", main.getSupportActionBar().getTitle().toString());
        assertEquals("Winter concert", text(agenda.getChildAt(0), android.R.id.text1));

        // performItemClick with position 1 and id 1 calls the list's item-click listener as a tap
        // on the second entry does.
        agenda.performItemClick(agenda.getChildAt(1), 1, 1);
        // Only the start of the text, holding the name, and its end, holding the note, are
        // checked, leaving the formatted start time between them out.
        assertTrue(dialogText().startsWith("Name : Parents evening\nStarts : "));
        assertTrue(dialogText().endsWith("\nNote : Meet the class teachers"));
    }

    @Test
    public void absenceReportListsTheAbsences() {
        AbsenceReportFragment absences = (AbsenceReportFragment) opening(signingIn("parent", "parent123"), "Absence Report");
        // Each absence is added as a child of the linear layout, so two children mean both
        // absences are shown.
        waitFor(() -> absences.LinearLayoutAbsence.getChildCount() == 2);
        assertEquals("Leo Lopez", absences.editTextName.getText().toString());
        View first = absences.LinearLayoutAbsence.getChildAt(0);
        assertEquals("Day Monday", text(first, R.id.editTextReceipt));
        assertEquals("Date 2026-11-03", text(first, R.id.editTexDateTime));
        assertEquals("Type Sick", text(first, R.id.editTexamount));
    }

    @Test
    public void feeDetailsAndSummaryShowTheTotalsAndPayingGetsTheUnpaidAnswer() {
        MainActivity main = signingIn("parent", "parent123");
        FeeDetailsFragment details = (FeeDetailsFragment) opening(main, "Fee Details");
        // Five children are laid out; the third is the bus fee row and the fourth the totals row.
        waitFor(() -> details.LinearLayoutPaymentHistoryLayout.getChildCount() == 5);
        View bus = details.LinearLayoutPaymentHistoryLayout.getChildAt(2);
        assertEquals("Fee : 150.00", text(bus, R.id.textViewFee));
        assertEquals("Balance : 150.00", text(bus, R.id.textViewBalance));
        View totals = details.LinearLayoutPaymentHistoryLayout.getChildAt(3);
        // The totals agree: a fee of 1150.0 less 700.0 paid leaves a balance of 450.0. The totals
        // show one decimal, unlike the two decimals in the fee rows.
        assertEquals("Fee : 1150.0", text(totals, R.id.editTextReceipt));
        assertEquals("Paid : 700.0", text(totals, R.id.editTexDateTime));
        assertEquals("Balance : 450.0", text(totals, R.id.editTexamount));

        FeeSummaryFragment summary = (FeeSummaryFragment) opening(main, "Fee Summary");
        waitFor(() -> summary.editTextCurrentDue.getText().length() > 0);
        assertEquals("1150.00", summary.editTextTotalFee.getText().toString());
        assertEquals("1050.00", summary.editTextTotalPayable.getText().toString());
        // The summary agrees with the details screen: 1050.00 payable less the 700.0 already paid
        // leaves 350.00 due.
        assertEquals("350.00", summary.editTextCurrentDue.getText().toString());
        summary.payAmountButton.performClick();
        // The server turns the payment down, and the dialog carries its answer.
        waitFor(() -> "The payment was not completed, nothing was paid.".equals(dialogText()));
    }

    @Test
    public void paymentHistoryListsThePaymentsAndTheirTotal() throws Exception {
        MainActivity main = signingIn("parent", "parent123");
        PaymentHistoryFragment payments;
        // The server answers only once the app is in the background.
        synchronized (SchoolServer.start()) {
            // Opening the screen and the pause and stop all run while the test holds the server
            // object's monitor. The request is therefore made with the screen in front, and its
            // answer comes only after the activity is stopped.
            payments = (PaymentHistoryFragment) opening(main, "Payment History");
            controller(main).pause().stop();
        }
        waitFor(() -> payments.LinearLayoutPaymentHistoryLayout.getChildCount() == 3);
        // The loading dialog must still close even though the answer arrived while the activity
        // was stopped.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Receipt R-1077", text(payments.LinearLayoutPaymentHistoryLayout.getChildAt(1), R.id.editTextReceipt));
        assertEquals("700.0", text(payments.LinearLayoutPaymentHistoryLayout.getChildAt(2), R.id.editTexamount));
    }

    @Test
    public void locatorOpensTheCompanionAppOrOffersItsDownload() {
        MainActivity main = signingIn("parent", "parent123");
        LocatorFragment locator = (LocatorFragment) opening(main, "Bus Locator");
        // Robolectric starts an intent even when no activity handles it, so here the companion app
        // counts as present and the screen reports it opened.
        assertEquals("NAVIGATION APP OPENED", locator.messageTextView.getText().toString());
        Intent companion = shadowOf(main).getNextStartedActivity();
        assertEquals("net.branoren.takyon360buzz", companion.getPackage());
        // The companion intent carries the signed-in user and the login, each as JSON.
        assertTrue(companion.getStringExtra("USER_DATA").contains("\"UserId\":\"101\""));
        assertTrue(companion.getStringExtra("LOGIN_DATA").contains("\"UserName\":\"parent\""));

        // With activity checks on, Robolectric refuses intents no installed activity handles, so
        // the companion now counts as missing. Checks are turned off again so the store link can
        // be started and read.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        LocatorFragment missing = (LocatorFragment) opening(main, "Bus Locator");
        assertEquals("YOU NEED NAVIGATION APP FOR THIS", missing.messageTextView.getText().toString());
        assertEquals(View.VISIBLE, missing.ButtonDownload.getVisibility());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        missing.ButtonDownload.performClick();
        assertEquals("https://play.google.com/store/apps/details?id=net.branoren.takyon360buzz",
                shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void profileShowsTheDetailsAndSendsPictureLocationAndEmail() throws Exception {
        MainActivity main = signingIn("parent", "parent123");
        MyProfileFragment profile = (MyProfileFragment) opening(main, "My Profile");
        waitFor(() -> profile.EditTextName.getText().length() > 0);
        assertEquals("Maria Lopez", profile.EditTextName.getText().toString());
        assertEquals("P-101", profile.EditTextParentCode.getText().toString());

        // Registering the provider lets the app open the content URI returned by the picker.
        Robolectric.setupContentProvider(PickedFilesProvider.class, PickedFilesProvider.AUTHORITY);
        profile.editProfileImageView.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        // Returns the picker result with a content URI for a PNG named me.png. The server stores
        // the upload under a name made from the user id and that file name.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(PickedFilesProvider.picking("me.png", net.branoren.takyon360.ui.ComposeNewMailActivityTest.PNG)));
        waitFor(() -> {
            try {
                return parentOnServer().get("ProfileImage").getAsString().endsWith("/files/profile-101-me.png");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        // Granting fine location and setting a last known GPS fix lets the set-location button
        // read a position without waiting for a live fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(59.33);
        here.setLongitude(18.07);
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        profile.setLocationButton.performClick();
        waitFor(() -> "Your location was saved.".equals(ShadowToast.getTextOfLatestToast()));
        // The latitude is compared with a tolerance of 0.001 because it travels as a double.
        assertEquals(59.33, parentOnServer().get("Latitude").getAsDouble(), 0.001);

        profile.EditTextEmail.setText("maria.lopez@example.com");
        profile.verifyEmailButton.performClick();
        waitFor(() -> "A verification link was sent to maria.lopez@example.com.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("maria.lopez@example.com", parentOnServer().get("Email").getAsString());
    }

    @Test
    public void changedPasswordIsRefusedWhenWrongAndSignsInNextWhenRight() {
        MainActivity main = signingIn("parent", "parent123");
        MyProfileFragment profile = (MyProfileFragment) opening(main, "My Profile");
        waitFor(() -> profile.EditTextName.getText().length() > 0);
        profile.changePasswordButton.performClick();
        // The dialog is added through the fragment manager under a tag, which happens later, so it
        // is polled for.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("changePasswordDialogFragment") != null);
        ChangePasswordDialogFragment dialog = (ChangePasswordDialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag("changePasswordDialogFragment");
        // The response is written to a Parcel, rewound to position 0 and read back through
        // CREATOR. Without the rewind the read would start at the end of the data.
        Parcel parcel = Parcel.obtain();
        dialog.getArguments().<StudentDetailsResponse>getParcelable("studentDetailsResponse").writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals("P-101", StudentDetailsResponse.CREATOR.createFromParcel(parcel).getParentCode());

        changing(dialog, "wrong", "school2026");
        waitFor(() -> "The current password is wrong.".equals(dialogText()));
        // Dismissing the refusal makes the dialog shown by the next save the latest one for
        // dialogText.
        ShadowDialog.getLatestDialog().dismiss();
        changing(dialog, "parent123", "school2026");
        // The success frame appears only in the dialog's success state, so it marks that the
        // password was changed.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.success_frame).getVisibility() == View.VISIBLE);
        // Confirming the success dialog clears the stored login and sends the user back to
        // LoginActivity.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertNull(net.branoren.takyon360.utils.PreferencesData.getLoginResponse(main));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The next sign-in works with the new password and stores user 101 again.
        assertEquals("101", net.branoren.takyon360.utils.PreferencesData.getUserId(signingIn("parent", "school2026")));
    }

    /**
     * The confirmation is filled with the same text as the new password, so only the current
     * password decides the server's answer.
     */
    static void changing(ChangePasswordDialogFragment dialog, String current, String changed) {
        dialog.EditTextCurrentPassword.setText(current);
        dialog.EditTextNewPassword.setText(changed);
        dialog.EditTextConfirmPassword.setText(changed);
        dialog.SaveButton.performClick();
    }
}
