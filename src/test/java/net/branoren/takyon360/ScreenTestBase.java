/*
 * Base of the screen tests: the stand-in school server runs in-process, each test beginning with its
 * data as the file has it, and helpers sign in through the real LoginActivity and wait for jobs by idling the main looper.
 */
package net.branoren.takyon360;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import net.branoren.takyon360.ui.LoginActivity;
import net.branoren.takyon360.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import school.SchoolServer;

@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {

    /**
     * The activities a test started; they are stopped after it, so that they leave the event bus.
     */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startingServer() throws Exception {
        SchoolServer.start().reset();
    }

    @After
    public void stoppingActivities() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        started.clear();
    }

    public static <T extends Activity> T starting(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type));
        started.add(controller);
        return controller.setup().get();
    }

    /**
     * Runs the main looper, its clock going with the real one, until the condition holds, for at
     * most ten seconds.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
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
        LoginActivity login = starting(LoginActivity.class, new Intent());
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
    public static <T extends Activity> T startingNext(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return starting(type, intent);
    }
}
