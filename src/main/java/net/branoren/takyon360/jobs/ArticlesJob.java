/*
 * Loads the user's articles on the job queue and posts ArticlesEvent.Success or Fail.
 */
package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.ArticlesEvent;
import net.branoren.takyon360.models.ArticlesResponse;
import net.branoren.takyon360.models.UserIdSubmission;
import net.branoren.takyon360.utils.ApiClient;

public class ArticlesJob extends ApiJob<ArticlesResponse> {

    public ArticlesJob(UserIdSubmission userIdSubmission) {
        // The call is made only when the job runs, using the submission captured here; a failure
        // becomes ArticlesEvent.Fail, not a retry.
        super(() -> ApiClient.getApi().articles(userIdSubmission),
                ArticlesEvent.Success::new, ArticlesEvent.Fail::new);
    }
}
