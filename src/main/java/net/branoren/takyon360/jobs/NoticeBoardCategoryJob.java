package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.NoticeBoardCategoryEvent;
import net.branoren.takyon360.models.NoticeBoardResponse;
import net.branoren.takyon360.models.UserIdAndSearchTextSubmission;
import net.branoren.takyon360.utils.ApiClient;

import retrofit2.Call;

public class NoticeBoardCategoryJob extends ApiJob<NoticeBoardResponse> {

    private final UserIdAndSearchTextSubmission userIdAndSearchTextSubmission;

    public NoticeBoardCategoryJob(UserIdAndSearchTextSubmission userIdAndSearchTextSubmission) {
        this.userIdAndSearchTextSubmission = userIdAndSearchTextSubmission;
    }

    @Override
    protected Call<NoticeBoardResponse> call() {
        return ApiClient.getApi().noticeBoardCategories(userIdAndSearchTextSubmission);
    }

    @Override
    protected Object success(NoticeBoardResponse response) {
        return new NoticeBoardCategoryEvent.Success(response);
    }

    @Override
    protected Object fail(String ex) {
        return new NoticeBoardCategoryEvent.Fail(ex);
    }
}
