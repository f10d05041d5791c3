package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.UnreadMessageEvent;
import net.branoren.takyon360.models.GenericResponse;
import net.branoren.takyon360.models.ReadMessageSubmission;
import net.branoren.takyon360.utils.ApiClient;

import retrofit2.Call;

public class UnreadingJob extends ApiJob<GenericResponse> {

    private final ReadMessageSubmission readMessageSubmission;

    public UnreadingJob(ReadMessageSubmission readMessageSubmission) {
        this.readMessageSubmission = readMessageSubmission;
    }

    @Override
    protected Call<GenericResponse> call() {
        return ApiClient.getApi().readMessage(readMessageSubmission);
    }

    @Override
    protected Object success(GenericResponse response) {
        return new UnreadMessageEvent.Success(response);
    }

    @Override
    protected Object fail(String ex) {
        return new UnreadMessageEvent.Fail(ex);
    }
}
