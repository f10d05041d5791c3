package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.StudentDetailsEvent;
import net.branoren.takyon360.models.StudentDetailsResponse;
import net.branoren.takyon360.models.UserIdSubmission;
import net.branoren.takyon360.utils.ApiClient;

import retrofit2.Call;

public class StudentDetailsJob extends ApiJob<StudentDetailsResponse> {

    private final UserIdSubmission userIdSubmission;

    public StudentDetailsJob(UserIdSubmission userIdSubmission) {
        this.userIdSubmission = userIdSubmission;
    }

    @Override
    protected Call<StudentDetailsResponse> call() {
        return ApiClient.getApi().studentDetails(userIdSubmission);
    }

    @Override
    protected Object success(StudentDetailsResponse response) {
        return new StudentDetailsEvent.Success(response);
    }

    @Override
    protected Object fail(String ex) {
        return new StudentDetailsEvent.Fail(ex);
    }
}
