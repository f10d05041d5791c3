/*
 * Base of the app's network jobs. On the job queue's thread it makes the job's API call, and posts
 * the event for its answer, or the job's failure event with the error's message when the call
 * fails or the server answers with an HTTP error. The event is posted from the main thread: a
 * screen queues its job while it is being created and registers on the bus when it starts, which
 * happens in the same turn of the main thread, so the answer can't arrive before it listens.
 */
package net.branoren.takyon360.jobs;

import android.os.Handler;
import android.os.Looper;

import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import de.greenrobot.event.EventBus;

import java.io.IOException;

import net.branoren.takyon360.models.UserIdSubmission;

import retrofit2.Call;
import retrofit2.Response;

public class ApiJob<T> extends Job {

    public interface Calling<T> {
        Call<? extends T> call();
    }

    public interface Answering<T> {
        Object event(T response);
    }

    public interface Failing {
        Object event(String ex);
    }

    private final Calling<T> calling;
    private final Answering<T> answering;
    private final Failing failing;

    protected ApiJob(Calling<T> calling, Answering<T> answering, Failing failing) {
        super(new Params(1));
        this.calling = calling;
        this.answering = answering;
        this.failing = failing;
    }

    /**
     * The submission of a job that is given just the user's id.
     */
    static UserIdSubmission userIdSubmission(String userId) {
        UserIdSubmission userIdSubmission = new UserIdSubmission();
        userIdSubmission.setUserId(userId);
        return userIdSubmission;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() {
        Object event;
        try {
            Response<? extends T> response = calling.call().execute();
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            event = answering.event(response.body());
        } catch (IOException | RuntimeException e) {
            event = failing.event(String.valueOf(e.getMessage()));
        }
        final Object result = event;
        new Handler(Looper.getMainLooper()).post(() -> EventBus.getDefault().post(result));
    }

    @Override
    protected void onCancel() {
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return false;
    }
}
