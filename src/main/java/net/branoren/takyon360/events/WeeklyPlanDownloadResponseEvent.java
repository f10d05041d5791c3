/*
 * Only a Success type: it wraps the WeeklyPlanDownloadResponse, and no Fail class is declared here
 * for a failed download to be posted as.
 */
package net.branoren.takyon360.events;

import net.branoren.takyon360.models.WeeklyPlanDownloadResponse;

public class WeeklyPlanDownloadResponseEvent {

    public static class Success {
        private final WeeklyPlanDownloadResponse weeklyPlanDownloadResponse;

        public Success(WeeklyPlanDownloadResponse weeklyPlanDownloadResponse) {
            this.weeklyPlanDownloadResponse = weeklyPlanDownloadResponse;
        }

        public WeeklyPlanDownloadResponse getWeeklyPlanDownloadResponse() {
            return weeklyPlanDownloadResponse;
        }
    }
}
