package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.EditAccountEvent;
import net.branoren.takyon360.models.GenericResponse;
import net.branoren.takyon360.models.VerifyEmailSubmission;
import net.branoren.takyon360.utils.ApiClient;

import retrofit2.Call;

public class VerifyEmailJob extends ApiJob<GenericResponse> {

    private final VerifyEmailSubmission verifyEmailSubmission;

    public VerifyEmailJob(VerifyEmailSubmission verifyEmailSubmission) {
        this.verifyEmailSubmission = verifyEmailSubmission;
    }

    @Override
    protected Call<GenericResponse> call() {
        return ApiClient.getApi().verifyEmail(verifyEmailSubmission);
    }

    @Override
    protected Object success(GenericResponse response) {
        return new EditAccountEvent.Success(response);
    }

    @Override
    protected Object fail(String ex) {
        return new EditAccountEvent.Fail(ex);
    }
}
