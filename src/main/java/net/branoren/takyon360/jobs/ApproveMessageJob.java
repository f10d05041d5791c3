package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.GetApproveStatusEvent;
import net.branoren.takyon360.models.ApproveStatusSubmission;
import net.branoren.takyon360.models.GenericResponse;
import net.branoren.takyon360.utils.ApiClient;

import retrofit2.Call;

public class ApproveMessageJob extends ApiJob<GenericResponse> {

    private final ApproveStatusSubmission approveStatusSubmission;

    public ApproveMessageJob(ApproveStatusSubmission approveStatusSubmission) {
        this.approveStatusSubmission = approveStatusSubmission;
    }

    @Override
    protected Call<GenericResponse> call() {
        return ApiClient.getApi().approveMessage(approveStatusSubmission);
    }

    @Override
    protected Object success(GenericResponse response) {
        return new GetApproveStatusEvent.Success(response);
    }

    @Override
    protected Object fail(String ex) {
        return new GetApproveStatusEvent.Fail(ex);
    }
}
