/*
 * The application object. It keeps the one instance for code that has no Context at hand and owns
 * the job queue on which every network job of the app runs in the background.
 */
package net.branoren.takyon360;

import android.app.Application;

import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.JobManager;
import com.path.android.jobqueue.config.Configuration;

public class MyApplication extends Application {

    private static MyApplication instance;
    private JobManager jobManager;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        jobManager = new JobManager(this, new Configuration.Builder(this).build());
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static void addJobInBackground(Job job) {
        instance.jobManager.addJobInBackground(job);
    }
}
