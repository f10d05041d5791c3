/*
 * Posts a comment on a weekly plan from a WeeklyPlanCommentSubmission through weeklyPlanComment.
 * The call runs only when the lambda is invoked, and WeeklyPlanCommentEvent.Success or Fail
 * reports the GenericResponse outcome.
 */
package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.WeeklyPlanCommentEvent;
import net.branoren.takyon360.models.GenericResponse;
import net.branoren.takyon360.models.WeeklyPlanCommentSubmission;
import net.branoren.takyon360.utils.ApiClient;

public class WeeklyPlanCommentJob extends ApiJob<GenericResponse> {

    public WeeklyPlanCommentJob(WeeklyPlanCommentSubmission weeklyPlanCommentSubmission) {
        super(() -> ApiClient.getApi().weeklyPlanComment(weeklyPlanCommentSubmission),
                WeeklyPlanCommentEvent.Success::new, WeeklyPlanCommentEvent.Fail::new);
    }
}
