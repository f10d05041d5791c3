/*
 * Loads weekly-plan details, typed as WeeklyPlanListResponse, the same type WeeklyPlanListJob
 * casts its list reply to. WeeklyPlanDetailsResponseEvent carries the outcome once the
 * weeklyPlanDetails call in the lambda runs.
 */
package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.WeeklyPlanDetailsResponseEvent;
import net.branoren.takyon360.models.WeeklyPlanDetailsSubmission;
import net.branoren.takyon360.models.WeeklyPlanListResponse;
import net.branoren.takyon360.utils.ApiClient;

public class WeeklyPlanDetailsJob extends ApiJob<WeeklyPlanListResponse> {

    public WeeklyPlanDetailsJob(WeeklyPlanDetailsSubmission weeklyPlanDetailsSubmission) {
        super(() -> ApiClient.getApi().weeklyPlanDetails(weeklyPlanDetailsSubmission),
                WeeklyPlanDetailsResponseEvent.Success::new, WeeklyPlanDetailsResponseEvent.Fail::new);
    }
}
