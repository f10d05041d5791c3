/*
 * Signs in through ScreenTestBase, with signingIn for a successful sign-in and typingSignIn for
 * the raw form. The tests check the parent's drawer menu and stored user id, the server's error
 * dialog, the refusal of an empty field before any request, and that logout clears the stored
 * sign-in and starts LoginActivity.
 */
package net.branoren.takyon360.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.Menu;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import net.branoren.takyon360.R;
import net.branoren.takyon360.ScreenTestBase;
import net.branoren.takyon360.utils.PreferencesData;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends ScreenTestBase {

    @Test
    public void parentSignsInAndSeesTheDrawerOfTheirMenu() {
        MainActivity main = signingIn("parent", "parent123");

        Menu menu = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        assertEquals("Home", menu.getItem(0).getTitle().toString());
        assertEquals("Weekly Plan", menu.findItem(R.id.nav_weekly_plan).getTitle().toString());
        // Bus Locator is found by its position, index 11, in the parent's menu, not by its id.
        assertEquals("Bus Locator", menu.getItem(11).getTitle().toString());
        assertEquals("My Profile", menu.findItem(R.id.nav_profile).getTitle().toString());
        assertEquals("Logout", menu.findItem(R.id.nav_logout).getTitle().toString());
        assertEquals("101", PreferencesData.getUserId(main));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = typingSignIn("parent", "wrong");

        // The error dialog can appear before its text is set, so the test waits for non-empty
        // content text.
        waitFor(() -> ((TextView) ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.content_text))
                .getText().length() > 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Invalid user name or password.",
                ((TextView) dialog.findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText().toString());
        // A failed sign-in neither moves to another screen nor stores a login response.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(PreferencesData.getLoginResponse(login));
    }

    @Test
    public void emptyPasswordIsRefusedBeforeAnyCall() {
        LoginActivity login = typingSignIn("parent", "");

        assertEquals("All fields are required.", ShadowToast.getTextOfLatestToast());
        // No dialog at all shows the empty field was refused on the device before any request was
        // made.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void logoutForgetsTheUserAndReturnsToSignIn() {
        MainActivity main = signingIn("staff", "staff123");

        // Calls the drawer listener directly with the logout item, just as a tap would.
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_logout));

        assertNull(PreferencesData.getLoginResponse(main));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
