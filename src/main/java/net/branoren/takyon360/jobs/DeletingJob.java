package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.DeletingEvent;
import net.branoren.takyon360.models.DeleteMessageSubmission;
import net.branoren.takyon360.models.GenericResponse;
import net.branoren.takyon360.utils.ApiClient;

import retrofit2.Call;

public class DeletingJob extends ApiJob<GenericResponse> {

    private final DeleteMessageSubmission deleteMessageSubmission;

    public DeletingJob(DeleteMessageSubmission deleteMessageSubmission) {
        this.deleteMessageSubmission = deleteMessageSubmission;
    }

    @Override
    protected Call<GenericResponse> call() {
        return ApiClient.getApi().deleteMessage(deleteMessageSubmission);
    }

    @Override
    protected Object success(GenericResponse response) {
        return new DeletingEvent.Success(response);
    }

    @Override
    protected Object fail(String ex) {
        return new DeletingEvent.Fail(ex);
    }
}
