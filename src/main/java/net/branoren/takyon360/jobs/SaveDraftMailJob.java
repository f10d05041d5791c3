package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.SaveDraftEvent;
import net.branoren.takyon360.models.DraftMailSubmission;
import net.branoren.takyon360.models.GenericResponse;
import net.branoren.takyon360.utils.ApiClient;

import retrofit2.Call;

public class SaveDraftMailJob extends ApiJob<GenericResponse> {

    private final DraftMailSubmission draftMailSubmission;

    public SaveDraftMailJob(DraftMailSubmission draftMailSubmission) {
        this.draftMailSubmission = draftMailSubmission;
    }

    @Override
    protected Call<GenericResponse> call() {
        return ApiClient.getApi().saveDraftMail(draftMailSubmission);
    }

    @Override
    protected Object success(GenericResponse response) {
        return new SaveDraftEvent.Success(response);
    }

    @Override
    protected Object fail(String ex) {
        return new SaveDraftEvent.Fail(ex);
    }
}
