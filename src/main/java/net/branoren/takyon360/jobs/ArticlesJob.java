package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.ArticlesEvent;
import net.branoren.takyon360.models.ArticlesResponse;
import net.branoren.takyon360.models.UserIdSubmission;
import net.branoren.takyon360.utils.ApiClient;

import retrofit2.Call;

public class ArticlesJob extends ApiJob<ArticlesResponse> {

    private final UserIdSubmission userIdSubmission;

    public ArticlesJob(UserIdSubmission userIdSubmission) {
        this.userIdSubmission = userIdSubmission;
    }

    @Override
    protected Call<ArticlesResponse> call() {
        return ApiClient.getApi().articles(userIdSubmission);
    }

    @Override
    protected Object success(ArticlesResponse response) {
        return new ArticlesEvent.Success(response);
    }

    @Override
    protected Object fail(String ex) {
        return new ArticlesEvent.Fail(ex);
    }
}
