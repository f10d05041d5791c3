/*
 * Tests the weekly plan screen: four tabs, each a child fragment with its own list, plus week
 * arrows, the filter dialog and downloads. MONDAY is the current week's Monday, worked out once
 * when the class loads. The shown from-date and the downloaded file names are checked against it.
 * topics finds the first child fragment of a tab class and reads its row titles, or gives an empty
 * list if that tab has no fragment yet. waitingForHomework polls until the homework tab shows
 * exactly the titles given and the progress dialog has closed, so a call with no titles waits for
 * an empty week.
 */
package net.branoren.takyon360.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.Button;

import net.branoren.takyon360.R;
import net.branoren.takyon360.models.HomeWorkBean;
import net.branoren.takyon360.ScreenTestBase;
import net.branoren.takyon360.ui.MainActivity;
import net.branoren.takyon360.ui.WeeklyPlanDetailsActivity;
import net.branoren.takyon360.widgets.HomeworkListAdapter;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class WeeklyPlanFragmentTest extends ScreenTestBase {

    /**
     * previousOrSame keeps today on a Monday; on a Wednesday it goes back two days.
     */
    static final LocalDate MONDAY = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));

    static WeeklyPlanFragment opened(MainActivity main) {
        WeeklyPlanFragment plan = (WeeklyPlanFragment) opening(main, "Weekly Plan");
        // The homework tab must have rows and the loading dialog must be closed, so tests begin
        // with the plan fully loaded.
        waitFor(() -> !topics(plan, WeeklyPlanHomeworkFragment.class).isEmpty() && !plan.pDialog.isShowing());
        return plan;
    }

    static List<String> topics(WeeklyPlanFragment plan, Class<? extends WeeklyPlanTabFragment> tab) {
        // Tabs without a fragment yet give an empty list rather than an error, which lets callers
        // poll safely.
        return plan.getChildFragmentManager().getFragments().stream().filter(tab::isInstance).findFirst()
                .map(page -> rows(((WeeklyPlanTabFragment) page).recyclerView, R.id.title)).orElse(Collections.emptyList());
    }

    static void waitingForHomework(WeeklyPlanFragment plan, String... topics) {
        waitFor(() -> topics(plan, WeeklyPlanHomeworkFragment.class).equals(Arrays.asList(topics)) && !plan.pDialog.isShowing());
    }

    @Test
    public void latestPlanShowsThisWeeksItemsInTheirTabs() {
        MainActivity main = signingIn("parent", "parent123");
        WeeklyPlanFragment plan = opened(main);

        assertEquals("Weekly Plan", main.getSupportActionBar().getTitle().toString());
        assertEquals("Homework Classwork Assessment Quiz", plan.tabs.getTabAt(0).getText() + " " + plan.tabs.getTabAt(1).getText()
                + " " + plan.tabs.getTabAt(2).getText() + " " + plan.tabs.getTabAt(3).getText());
        assertEquals(MONDAY.toString(), plan.textViewFromDate.getText().toString());
        assertEquals(Arrays.asList("Fractions worksheet"), topics(plan, WeeklyPlanHomeworkFragment.class));
        assertEquals(Arrays.asList("Plant cells"), topics(plan, WeeklyPlanClassworkFragment.class));
        assertEquals(Arrays.asList("Unit test: fractions"), topics(plan, WeeklyPlanAssessmentFragment.class));
        assertEquals(Arrays.asList("Spelling quiz"), topics(plan, QuizeFragment.class));

        // Clicks the first classwork row. The intent it starts names the tab's fragment class in
        // CATEGORY_TYPE, which the details screen uses.
        plan.getChildFragmentManager().getFragments().stream().filter(WeeklyPlanClassworkFragment.class::isInstance).findFirst()
                .map(page -> ((WeeklyPlanTabFragment) page).recyclerView.getChildAt(0)).get().findViewById(R.id.mainLayout).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals("WeeklyPlanClassworkFragment", opened.getStringExtra("CATEGORY_TYPE"));
        WeeklyPlanDetailsActivity details = starting(WeeklyPlanDetailsActivity.class, opened);
        assertEquals("Plant cells", ((android.widget.TextView) details.findViewById(R.id.title)).getText().toString());

        // A list handed to the homework rows a second time stays whole.
        HomeworkListAdapter homework = new HomeworkListAdapter(main, "51");
        ArrayList<HomeWorkBean> items = new ArrayList<>(Collections.singletonList(new HomeWorkBean()));
        homework.addAllHomeWork(items);
        homework.addAllHomeWork(items);
        assertEquals(1, homework.getItemCount());
    }

    @Test
    public void arrowsMoveAWeekBackAndForth() {
        WeeklyPlanFragment plan = opened(signingIn("parent", "parent123"));

        // Back goes seven days earlier; forward twice then ends one week after the current one.
        plan.previousDateOnClick.performClick();
        waitingForHomework(plan, "Reading log");
        assertEquals(MONDAY.minusDays(7).toString(), plan.textViewFromDate.getText().toString());
        plan.nextDateOnClick.performClick();
        waitingForHomework(plan, "Fractions worksheet");
        plan.nextDateOnClick.performClick();
        waitingForHomework(plan, "Leaf collection");
    }

    @Test
    public void filterShowsOtherDatesOrAnotherClassAndLatestViewReturns() {
        WeeklyPlanFragment plan = opened(signingIn("parent", "parent123"));

        WeeklyPlanFilterDialogFragment filter = filtering(plan);
        // Monday to Sunday of the week before, the same week the back arrow shows.
        filter.editTextStartDate.setText(MONDAY.minusDays(7).toString());
        filter.editTextEndDate.setText(MONDAY.minusDays(1).toString());
        filter.getDialog().findViewById(R.id.filterButton).performClick();
        waitingForHomework(plan, "Reading log");

        Button latest = filtering(plan).getDialog().findViewById(R.id.latestViewButton);
        assertNotEquals(Color.WHITE, latest.getCurrentTextColor());
        latest.performClick();
        waitingForHomework(plan, "Fractions worksheet");

        filter = filtering(plan);
        // Picks the second class in the spinner. The arrows that follow keep that class: its next
        // week is empty and going back shows its items again.
        filter.spinnerClass.setSelection(1);
        filter.getDialog().findViewById(R.id.filterButton).performClick();
        waitingForHomework(plan, "Number bonds");
        plan.nextDateOnClick.performClick();
        waitingForHomework(plan);
        plan.previousDateOnClick.performClick();
        waitingForHomework(plan, "Number bonds");
    }

    static WeeklyPlanFilterDialogFragment filtering(WeeklyPlanFragment plan) {
        waitFor(() -> {
            // The menu action is sent again on each poll until the dialog fragment is attached
            // under its tag, so a selection made before the screen is ready doesn't end the test.
            plan.onOptionsItemSelected(new RoboMenuItem(R.id.action_filter));
            waitFor(() -> true);
            return plan.getParentFragmentManager().findFragmentByTag("weeklyPlanFilterDialogFragment") != null;
        });
        return (WeeklyPlanFilterDialogFragment) plan.getParentFragmentManager().findFragmentByTag("weeklyPlanFilterDialogFragment");
    }

    @Test
    public void downloadAsPdfOrWordEnqueuesTheServedFile() throws Exception {
        MainActivity main = signingIn("parent", "parent123");
        WeeklyPlanFragment plan = opened(main);
        DownloadManager downloads = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);

        // Each choice names the dialog button, the expected extension and the bytes the file must
        // start with. Confirm gives a PDF; cancel gives a Word file, which, being a ZIP archive,
        // starts with PK.
        for (String[] choice : new String[][]{{"confirm", ".pdf", "%PDF"}, {"cancel", ".docx", "PK"}}) {
            // The count is taken on each pass, so each choice must add exactly one download
            // request.
            int before = shadowOf(downloads).getRequestCount();
            plan.onOptionsItemSelected(new RoboMenuItem(R.id.action_download));
            ShadowDialog.getLatestDialog().findViewById(choice[0].equals("confirm")
                    ? cn.pedant.SweetAlert.R.id.confirm_button : cn.pedant.SweetAlert.R.id.cancel_button).performClick();
            waitFor(() -> shadowOf(downloads).getRequestCount() == before + 1);
            String link = shadowOf(shadowOf(downloads).getRequest(before)).getUri().toString();
            // The expected name joins the fixed prefix, the Monday of the current week and the
            // chosen extension.
            String name = "weekly-plan-51-" + MONDAY + choice[1];
            assertEquals("http://127.0.0.1:8765/files/" + name, link);
            // The file of that name is read from disk and only its first bytes are compared, which
            // tells a PDF from a Word file.
            assertTrue(new String(Files.readAllBytes(Path.of("target/stand-in-files", name))).startsWith(choice[2]));
        }
    }
}
