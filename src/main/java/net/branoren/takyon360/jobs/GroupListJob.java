/*
 * Fetches the group list for the user and search text in a UserIdAndSearchTextSubmission. The
 * groupList call is put off in the lambda, and the GetGroupListEvent constructors carry success or
 * failure.
 */
package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.GetGroupListEvent;
import net.branoren.takyon360.models.GroupListResponse;
import net.branoren.takyon360.models.UserIdAndSearchTextSubmission;
import net.branoren.takyon360.utils.ApiClient;

public class GroupListJob extends ApiJob<GroupListResponse> {

    public GroupListJob(UserIdAndSearchTextSubmission userIdAndSearchTextSubmission) {
        super(() -> ApiClient.getApi().groupList(userIdAndSearchTextSubmission),
                GetGroupListEvent.Success::new, GetGroupListEvent.Fail::new);
    }
}
