package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.GetMemeberListEvent;
import net.branoren.takyon360.models.MemberListResponse;
import net.branoren.takyon360.models.MemberNameSubmission;
import net.branoren.takyon360.utils.ApiClient;

import retrofit2.Call;

public class MemberListJob extends ApiJob<MemberListResponse> {

    private final MemberNameSubmission memberNameSubmission;

    public MemberListJob(MemberNameSubmission memberNameSubmission) {
        this.memberNameSubmission = memberNameSubmission;
    }

    @Override
    protected Call<MemberListResponse> call() {
        return ApiClient.getApi().memberList(memberNameSubmission);
    }

    @Override
    protected Object success(MemberListResponse response) {
        return new GetMemeberListEvent.Success(response);
    }

    @Override
    protected Object fail(String ex) {
        return new GetMemeberListEvent.Fail(ex);
    }
}
