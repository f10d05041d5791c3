/*
 * Loads notice-board categories for a user and search text, and the reply is typed
 * NoticeBoardResponse. The noticeBoardCategories call runs only when the lambda is invoked, and
 * NoticeBoardCategoryEvent.Success or Fail reports it.
 */
package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.NoticeBoardCategoryEvent;
import net.branoren.takyon360.models.NoticeBoardResponse;
import net.branoren.takyon360.models.UserIdAndSearchTextSubmission;
import net.branoren.takyon360.utils.ApiClient;

public class NoticeBoardCategoryJob extends ApiJob<NoticeBoardResponse> {

    public NoticeBoardCategoryJob(UserIdAndSearchTextSubmission userIdAndSearchTextSubmission) {
        super(() -> ApiClient.getApi().noticeBoardCategories(userIdAndSearchTextSubmission),
                NoticeBoardCategoryEvent.Success::new, NoticeBoardCategoryEvent.Fail::new);
    }
}
