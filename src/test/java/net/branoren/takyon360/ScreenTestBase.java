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
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import net.branoren.takyon360.ui.LoginActivity;
import net.branoren.takyon360.ui.MainActivity;
import net.branoren.takyon360.utils.PreferencesData;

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
        // What a tap left queued runs first: ButterKnife's clicks are blocked until it does.
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> controller : started) {
            stopping(controller);
            controller.destroy();
        }
        started.clear();
    }

    static void stopping(ActivityController<?> controller) {
        Lifecycle.State state = ((LifecycleOwner) controller.get()).getLifecycle().getCurrentState();
        if (state.isAtLeast(Lifecycle.State.RESUMED)) {
            controller.pause();
        }
        if (state.isAtLeast(Lifecycle.State.STARTED)) {
            controller.stop();
        }
    }

    public static <T extends Activity> T starting(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type));
        started.add(controller);
        return controller.setup().get();
    }

    /**
     * The controller of an activity that the test started.
     */
    public static ActivityController<?> controller(Activity activity) {
        return started.stream().filter(controller -> controller.get() == activity).findFirst().get();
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

    /**
     * Signs out whoever is signed in, and types the user name and password into a new sign-in screen.
     */
    public static LoginActivity typingSignIn(String userName, String password) {
        PreferencesData.resetUser(RuntimeEnvironment.getApplication());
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
     * Opens the drawer entry with the label and gives the fragment it shows.
     */
    public static Fragment opening(MainActivity main, String label) {
        Menu menu = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().toString().equals(label)) {
                Fragment before = main.getSupportFragmentManager().findFragmentById(R.id.container);
                main.onNavigationItemSelected(menu.getItem(i));
                waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) != before);
                return main.getSupportFragmentManager().findFragmentById(R.id.container);
            }
        }
        throw new AssertionError(label + " is not in the drawer");
    }

    /**
     * The texts of the view with the id in each row that the list shows.
     */
    public static List<String> rows(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /**
     * Taps the view that shows a popup menu, and then the entry with the title.
     */
    public static void choosing(View anchor, String title) {
        anchor.performClick();
        ListView entries = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < entries.getAdapter().getCount(); i++) {
            if (entries.getAdapter().getItem(i).toString().equals(title)) {
                entries.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(title + " is not in the menu");
    }

    /**
     * Starts the activity that the given one asked for last, checking its class.
     */
    public static <T extends Activity> T startingNext(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The activity goes to the background, as it does when another one comes in front.
        started.stream().filter(controller -> controller.get() == from).forEach(ScreenTestBase::stopping);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return starting(type, intent);
    }
}
