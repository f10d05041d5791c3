/*
 * The main screen after sign-in: a toolbar and a navigation drawer built from the signed-in user's
 * menu (LoginResponse.getMenuList()) plus the profile and logout entries. Each entry's Link chooses
 * the fragment that is shown in the one container, with the entry's label as the title.
 */
package net.branoren.takyon360.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.sdsmdg.tastytoast.TastyToast;

import de.greenrobot.event.EventBus;

import net.branoren.takyon360.R;
import net.branoren.takyon360.events.CalenderEventsEvent;
import net.branoren.takyon360.events.MenuOpenEvent;
import net.branoren.takyon360.models.LoginResponse;
import net.branoren.takyon360.models.MenuList;
import net.branoren.takyon360.ui.fragments.AbsenceReportFragment;
import net.branoren.takyon360.ui.fragments.AwarenessAndPoliciesFragment;
import net.branoren.takyon360.ui.fragments.CalendarFragment;
import net.branoren.takyon360.ui.fragments.CommunicateFragment;
import net.branoren.takyon360.ui.fragments.DigitalResourceFragment;
import net.branoren.takyon360.ui.fragments.FeeDetailsFragment;
import net.branoren.takyon360.ui.fragments.FeeSummaryFragment;
import net.branoren.takyon360.ui.fragments.HomeFragment;
import net.branoren.takyon360.ui.fragments.LocatorFragment;
import net.branoren.takyon360.ui.fragments.MyProfileFragment;
import net.branoren.takyon360.ui.fragments.NoticeBoardFragment;
import net.branoren.takyon360.ui.fragments.PaymentHistoryFragment;
import net.branoren.takyon360.ui.fragments.WeeklyPlanFragment;
import net.branoren.takyon360.utils.PreferencesData;
import net.branoren.takyon360.utils.ReusableClass;

/**
 * Builds the drawer from the stored sign-in answer, swaps fragments in one container on each
 * selection, and handles two EventBus events: calendar data for a CalendarFragment that is shown,
 * and requests to open a given menu entry.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    DrawerLayout drawerLayout;
    NavigationView navigationView;

    /**
     * The Link of each drawer entry, by its menu item id.
     */
    private final SparseArray<String> links = new SparseArray<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ReusableClass.updateResources(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        // The toggle links the toolbar's menu button to the drawer; syncState sets the icon to
        // match whether the drawer is open.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        // The stored sign-in answer must exist, because it is used here with no null check; this
        // screen is opened after a stored answer has been found or saved.
        LoginResponse loginResponse = PreferencesData.getLoginResponse(this);
        Menu menu = navigationView.getMenu();
        MenuList[] menuLists = loginResponse.getMenuList();
        // Entries get ids counting up from Menu.FIRST by position, so the third entry (i = 2) gets
        // Menu.FIRST + 2, and the order value i keeps them in the server's order.
        for (int i = 0; i < menuLists.length; i++) {
            // The weekly plan keeps a fixed id, which a homework notification asks for.
            int itemId = "weeklyplan".equals(menuLists[i].getLink()) ? R.id.nav_weekly_plan : Menu.FIRST + i;
            // Checkable, so the chosen entry stays highlighted.
            menu.add(Menu.NONE, itemId, i, menuLists[i].getLabel()).setCheckable(true);
            // Maps each item id back to its Link, which onNavigationItemSelected uses to pick the
            // fragment.
            links.put(itemId, menuLists[i].getLink());
        }
        // Profile and logout come after the server entries, with order values menuLists.length and
        // one more than that.
        menu.add(Menu.NONE, R.id.nav_profile, menuLists.length, loginResponse.getProfileLabel()).setCheckable(true);
        links.put(R.id.nav_profile, "profile");
        // Logout is neither checkable nor given a link; onNavigationItemSelected handles it before
        // the link lookup.
        menu.add(Menu.NONE, R.id.nav_logout, menuLists.length + 1, loginResponse.getLogoutLabel());
        navigationView.setNavigationItemSelectedListener(this);

        // On first creation the first entry opens, while after recreation the fragment manager
        // brings back the fragment that was shown. With an empty menu list, item 0 is profile.
        if (savedInstanceState == null) {
            onNavigationItemSelected(menu.getItem(0));
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The drawer closes on every selection, including logout and any selection that shows no
        // screen.
        drawerLayout.closeDrawer(GravityCompat.START);
        if (item.getItemId() == R.id.nav_logout) {
            // Clears the stored user, so LoginActivity finds no stored answer and shows its form.
            PreferencesData.resetUser(this);
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return true;
        }
        // A Link without a screen gives null, and the selection is refused, leaving the current
        // fragment, title and check mark as they were.
        Fragment fragment = creatingFragment(links.get(item.getItemId()));
        if (fragment == null) {
            return false;
        }
        // replace removes whatever fragment is in the container, so only one screen shows at a
        // time, and the change is not added to the back stack.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        // The title is the entry's label, so it matches the wording from the sign-in answer.
        getSupportActionBar().setTitle(item.getTitle());
        item.setChecked(true);
        return true;
    }

    /**
     * The screen of a drawer entry's Link, or null for a Link that has none.
     */
    private Fragment creatingFragment(String link) {
        // A String switch compares with equals, so a Link must match exactly, case included, and a
        // null Link throws.
        switch (link) {
            case "home":
                return new HomeFragment();
            case "communicate":
                return new CommunicateFragment();
            case "weeklyplan":
                return new WeeklyPlanFragment();
            case "noticeboard":
                return new NoticeBoardFragment();
            case "digitalresources":
                return new DigitalResourceFragment();
            case "awareness":
                return new AwarenessAndPoliciesFragment();
            case "calendar":
                return new CalendarFragment();
            case "absence":
                return new AbsenceReportFragment();
            case "feedetails":
                return new FeeDetailsFragment();
            case "feesummary":
                return new FeeSummaryFragment();
            case "paymenthistory":
                return new PaymentHistoryFragment();
            case "locator":
                return new LocatorFragment();
            case "profile":
                return new MyProfileFragment();
            default:
                return null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while the activity is started, so events posted while it is stopped are
        // not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The calendar's events go to the calendar that asked for them, if it is still shown.
     */
    public void onEventMainThread(CalenderEventsEvent.Success success) {
        // The container is checked when the event arrives; instanceof is false for an empty
        // container as well as for any other screen.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof CalendarFragment) {
            ((CalendarFragment) fragment).loadingEventData(success.getCalenderEventResponse());
        }
    }

    public void onEventMainThread(CalenderEventsEvent.Fail fail) {
        // Every calendar failure shows this toast, whichever screen is showing.
        TastyToast.makeText(this, "Seems server is busy try after sometime.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
    }

    /**
     * Opens the entry with the requested id, such as R.id.nav_weekly_plan, just as if the user had
     * chosen it; an id that matches no item is ignored.
     */
    public void onEventMainThread(MenuOpenEvent.Success success) {
        MenuItem item = navigationView.getMenu().findItem(success.getMenuItemId());
        if (item != null) {
            onNavigationItemSelected(item);
        }
    }
}
