package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.GetGroupListEvent;
import net.branoren.takyon360.models.GroupListResponse;
import net.branoren.takyon360.models.UserIdAndSearchTextSubmission;
import net.branoren.takyon360.utils.ApiClient;

import retrofit2.Call;

public class GroupListJob extends ApiJob<GroupListResponse> {

    private final UserIdAndSearchTextSubmission userIdAndSearchTextSubmission;

    public GroupListJob(UserIdAndSearchTextSubmission userIdAndSearchTextSubmission) {
        this.userIdAndSearchTextSubmission = userIdAndSearchTextSubmission;
    }

    @Override
    protected Call<GroupListResponse> call() {
        return ApiClient.getApi().groupList(userIdAndSearchTextSubmission);
    }

    @Override
    protected Object success(GroupListResponse response) {
        return new GetGroupListEvent.Success(response);
    }

    @Override
    protected Object fail(String ex) {
        return new GetGroupListEvent.Fail(ex);
    }
}
