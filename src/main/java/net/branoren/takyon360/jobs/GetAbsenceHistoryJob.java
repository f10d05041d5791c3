package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.AbsenceHistoryEvent;
import net.branoren.takyon360.models.AbsenceHistoryResponse;
import net.branoren.takyon360.models.UserIdSubmission;
import net.branoren.takyon360.utils.ApiClient;

import retrofit2.Call;

public class GetAbsenceHistoryJob extends ApiJob<AbsenceHistoryResponse> {

    private final String userId;

    public GetAbsenceHistoryJob(String userId) {
        this.userId = userId;
    }

    @Override
    protected Call<AbsenceHistoryResponse> call() {
        UserIdSubmission userIdSubmission = new UserIdSubmission();
        userIdSubmission.setUserId(userId);
        return ApiClient.getApi().absenceHistory(userIdSubmission);
    }

    @Override
    protected Object success(AbsenceHistoryResponse response) {
        return new AbsenceHistoryEvent.Success(response);
    }

    @Override
    protected Object fail(String ex) {
        return new AbsenceHistoryEvent.Fail(ex);
    }
}
