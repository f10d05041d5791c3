package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.FtpDetailsEvent;
import net.branoren.takyon360.models.FtpDetailsResponse;
import net.branoren.takyon360.models.FtpSubmission;
import net.branoren.takyon360.utils.ApiClient;

import retrofit2.Call;

public class FtpDetailsJob extends ApiJob<FtpDetailsResponse> {

    private final FtpSubmission ftpSubmission;

    public FtpDetailsJob(FtpSubmission ftpSubmission) {
        this.ftpSubmission = ftpSubmission;
    }

    @Override
    protected Call<FtpDetailsResponse> call() {
        return ApiClient.getApi().ftpDetails(ftpSubmission);
    }

    @Override
    protected Object success(FtpDetailsResponse response) {
        return new FtpDetailsEvent.Success(response);
    }

    @Override
    protected Object fail(String ex) {
        return new FtpDetailsEvent.Fail(ex);
    }
}
