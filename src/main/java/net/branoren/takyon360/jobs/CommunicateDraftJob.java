package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.CommunicateDraftEvent;
import net.branoren.takyon360.models.CommunicateDraftSubmission;
import net.branoren.takyon360.models.CommunicateResponse;
import net.branoren.takyon360.utils.ApiClient;

import retrofit2.Call;

public class CommunicateDraftJob extends ApiJob<CommunicateResponse> {

    private final CommunicateDraftSubmission communicateDraftSubmission;

    public CommunicateDraftJob(CommunicateDraftSubmission communicateDraftSubmission) {
        this.communicateDraftSubmission = communicateDraftSubmission;
    }

    @Override
    protected Call<CommunicateResponse> call() {
        return ApiClient.getApi().drafts(communicateDraftSubmission);
    }

    @Override
    protected Object success(CommunicateResponse response) {
        return new CommunicateDraftEvent.Success(response);
    }

    @Override
    protected Object fail(String ex) {
        return new CommunicateDraftEvent.Fail(ex);
    }
}
