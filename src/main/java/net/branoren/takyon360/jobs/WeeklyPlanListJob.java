package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.WeeklyPlanDownloadResponseEvent;
import net.branoren.takyon360.events.WeeklyPlanListResponseEvent;
import net.branoren.takyon360.models.WeeklyPlanDownloadResponse;
import net.branoren.takyon360.models.WeeklyPlanListResponse;
import net.branoren.takyon360.models.WeeklyPlanSubmission;
import net.branoren.takyon360.utils.ApiClient;

import retrofit2.Call;

/**
 * Loads the weekly plan of a class for a date range, or, for the Type "P" (PDF) or "W" (Word), has
 * the server write it as a file to download.
 */
public class WeeklyPlanListJob extends ApiJob<Object> {

    private final WeeklyPlanSubmission weeklyPlanSubmission;

    public WeeklyPlanListJob(WeeklyPlanSubmission weeklyPlanSubmission) {
        this.weeklyPlanSubmission = weeklyPlanSubmission;
    }

    @Override
    protected Call<?> call() {
        if (weeklyPlanSubmission.getType().isEmpty()) {
            return ApiClient.getApi().weeklyPlanList(weeklyPlanSubmission);
        }
        return ApiClient.getApi().weeklyPlanDownload(weeklyPlanSubmission);
    }

    @Override
    protected Object success(Object response) {
        if (response instanceof WeeklyPlanDownloadResponse) {
            return new WeeklyPlanDownloadResponseEvent.Success((WeeklyPlanDownloadResponse) response);
        }
        return new WeeklyPlanListResponseEvent.Success((WeeklyPlanListResponse) response);
    }

    @Override
    protected Object fail(String ex) {
        return new WeeklyPlanListResponseEvent.Fail(ex);
    }
}
