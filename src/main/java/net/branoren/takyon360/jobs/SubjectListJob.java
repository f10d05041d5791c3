package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.SubjectListResponseEvent;
import net.branoren.takyon360.models.SubjectListRequest;
import net.branoren.takyon360.models.SubjectListResponse;
import net.branoren.takyon360.utils.ApiClient;

import retrofit2.Call;

public class SubjectListJob extends ApiJob<SubjectListResponse> {

    private final SubjectListRequest subjectListRequest;

    public SubjectListJob(SubjectListRequest subjectListRequest) {
        this.subjectListRequest = subjectListRequest;
    }

    @Override
    protected Call<SubjectListResponse> call() {
        return ApiClient.getApi().subjectList(subjectListRequest);
    }

    @Override
    protected Object success(SubjectListResponse response) {
        return new SubjectListResponseEvent.Success(response);
    }

    @Override
    protected Object fail(String ex) {
        return new SubjectListResponseEvent.Fail(ex);
    }
}
