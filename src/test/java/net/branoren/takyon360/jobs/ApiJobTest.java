/*
 * Checks that ApiJob, run through onRun, turns a server answer and a server error into the events
 * its two functions build and posts them on EventBus for the main thread. Nothing arrives until
 * the main looper runs.
 */
package net.branoren.takyon360.jobs;

import static org.junit.Assert.assertEquals;

import de.greenrobot.event.EventBus;

import net.branoren.takyon360.ScreenTestBase;
import net.branoren.takyon360.models.LoginAuth;
import net.branoren.takyon360.models.ReadMessageSubmission;
import net.branoren.takyon360.utils.ApiClient;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ApiJobTest extends ScreenTestBase {

    final List<Object> posted = new ArrayList<>();

    /**
     * EventBus finds this method by its name and calls it on the main thread for each posted
     * String.
     */
    public void onEventMainThread(String event) {
        posted.add(event);
    }

    @Test
    public void answerAndServerErrorArePostedAsTheJobsEventsOnTheMainThread() {
        EventBus.getDefault().register(this);
        LoginAuth staff = new LoginAuth();
        staff.setUserName("staff");
        staff.setPassword("staff123");
        new ApiJob<>(() -> ApiClient.getApi().login(staff), response -> "answer " + response.getUserId(), ex -> "fail " + ex).onRun();
        // A submission without the ids to mark makes the server fail.
        new ApiJob<>(() -> ApiClient.getApi().readMessage(new ReadMessageSubmission()), response -> "answer", ex -> "fail " + ex).onRun();
        // The events are queued for the main looper, which the test has not run yet.
        assertEquals(0, posted.size());

        waitFor(() -> posted.size() == 2);
        // 201 is the user id the server returns for staff; the events come in the order the jobs
        // ran.
        assertEquals("[answer 201, fail HTTP 500]", posted.toString());
        EventBus.getDefault().unregister(this);
    }
}
