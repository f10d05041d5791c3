/*
 * Base of the screen tests: the stand-in school server runs in-process with its data as the file has
 * it, and helpers sign in through the real LoginActivity and wait for jobs by idling the main looper.
 */
package net.branoren.takyon360;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import net.branoren.takyon360.ui.LoginActivity;
import net.branoren.takyon360.ui.MainActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import school.SchoolServer;

@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {

    @Before
    public void startingServer() throws Exception {
        SchoolServer.start();
    }

    /**
     * Idles the main looper until the condition holds, for at most ten seconds.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static LoginActivity typingSignIn(String userName, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.editTextUserName)).setText(userName);
        ((EditText) login.findViewById(R.id.editTextPassword)).setText(password);
        login.findViewById(R.id.signInButton).performClick();
        return login;
    }

    /**
     * Signs in through LoginActivity and starts the MainActivity that it opens.
     */
    public static MainActivity signingIn(String userName, String password) {
        LoginActivity login = typingSignIn(userName, password);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return startingNext(login, MainActivity.class);
    }

    /**
     * Starts the activity that the given one asked for last, checking its class.
     */
    public static <T extends android.app.Activity> T startingNext(android.app.Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
