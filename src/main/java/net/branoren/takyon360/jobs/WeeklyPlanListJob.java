package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.WeeklyPlanDownloadResponseEvent;
import net.branoren.takyon360.events.WeeklyPlanListResponseEvent;
import net.branoren.takyon360.models.WeeklyPlanDownloadResponse;
import net.branoren.takyon360.models.WeeklyPlanListResponse;
import net.branoren.takyon360.models.WeeklyPlanSubmission;
import net.branoren.takyon360.utils.ApiClient;

/**
 * Loads the weekly plan of a class for a date range, or, for the Type "P" (PDF) or "W" (Word), has
 * the server write it as a file to download.
 */
public class WeeklyPlanListJob extends ApiJob<Object> {

    public WeeklyPlanListJob(WeeklyPlanSubmission weeklyPlanSubmission) {
        super(() -> weeklyPlanSubmission.getType().isEmpty() ? ApiClient.getApi().weeklyPlanList(weeklyPlanSubmission)
                        : ApiClient.getApi().weeklyPlanDownload(weeklyPlanSubmission),
                response -> response instanceof WeeklyPlanDownloadResponse
                        ? new WeeklyPlanDownloadResponseEvent.Success((WeeklyPlanDownloadResponse) response)
                        : new WeeklyPlanListResponseEvent.Success((WeeklyPlanListResponse) response),
                WeeklyPlanListResponseEvent.Fail::new);
    }
}
