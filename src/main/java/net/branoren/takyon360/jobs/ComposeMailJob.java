package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.ComposeMailEvent;
import net.branoren.takyon360.models.ComposeMailSubmission;
import net.branoren.takyon360.models.GenericResponse;
import net.branoren.takyon360.utils.ApiClient;

import retrofit2.Call;

public class ComposeMailJob extends ApiJob<GenericResponse> {

    private final ComposeMailSubmission composeMailSubmission;

    public ComposeMailJob(ComposeMailSubmission composeMailSubmission) {
        this.composeMailSubmission = composeMailSubmission;
    }

    @Override
    protected Call<GenericResponse> call() {
        return ApiClient.getApi().composeMail(composeMailSubmission);
    }

    @Override
    protected Object success(GenericResponse response) {
        return new ComposeMailEvent.Success(response);
    }

    @Override
    protected Object fail(String ex) {
        return new ComposeMailEvent.Fail(ex);
    }
}
