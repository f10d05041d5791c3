/*
 * Result of loading one weekly plan's details. Success wraps a WeeklyPlanListResponse, the same
 * type WeeklyPlanListResponseEvent carries, but as a separate class, so listeners for the list
 * don't receive it.
 */
package net.branoren.takyon360.events;

import net.branoren.takyon360.models.WeeklyPlanListResponse;

public class WeeklyPlanDetailsResponseEvent {

    public static class Success {
        private final WeeklyPlanListResponse weeklyPlanListResponse;

        public Success(WeeklyPlanListResponse weeklyPlanListResponse) {
            this.weeklyPlanListResponse = weeklyPlanListResponse;
        }

        public WeeklyPlanListResponse getWeeklyPlanListResponse() {
            return weeklyPlanListResponse;
        }
    }

    public static class Fail extends FailEvent {
        public Fail(String ex) {
            super(ex);
        }
    }
}
