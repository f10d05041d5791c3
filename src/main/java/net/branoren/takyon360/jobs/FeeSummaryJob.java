package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.FeeSummaryEvent;
import net.branoren.takyon360.models.FeeSummaryResponse;
import net.branoren.takyon360.models.UserIdSubmission;
import net.branoren.takyon360.utils.ApiClient;

import retrofit2.Call;

public class FeeSummaryJob extends ApiJob<FeeSummaryResponse> {

    private final UserIdSubmission userIdSubmission;

    public FeeSummaryJob(UserIdSubmission userIdSubmission) {
        this.userIdSubmission = userIdSubmission;
    }

    @Override
    protected Call<FeeSummaryResponse> call() {
        return ApiClient.getApi().feeSummary(userIdSubmission);
    }

    @Override
    protected Object success(FeeSummaryResponse response) {
        return new FeeSummaryEvent.Success(response);
    }

    @Override
    protected Object fail(String ex) {
        return new FeeSummaryEvent.Fail(ex);
    }
}
