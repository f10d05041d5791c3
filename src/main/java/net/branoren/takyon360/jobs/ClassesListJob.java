package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.ClassesListResponseEvent;
import net.branoren.takyon360.models.ClassesListResponse;
import net.branoren.takyon360.models.UserIdSubmission;
import net.branoren.takyon360.utils.ApiClient;

import retrofit2.Call;

public class ClassesListJob extends ApiJob<ClassesListResponse> {

    private final UserIdSubmission userIdSubmission;

    public ClassesListJob(UserIdSubmission userIdSubmission) {
        this.userIdSubmission = userIdSubmission;
    }

    @Override
    protected Call<ClassesListResponse> call() {
        return ApiClient.getApi().classesList(userIdSubmission);
    }

    @Override
    protected Object success(ClassesListResponse response) {
        return new ClassesListResponseEvent.Success(response);
    }

    @Override
    protected Object fail(String ex) {
        return new ClassesListResponseEvent.Fail(ex);
    }
}
