package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.DigitalResourceListResponseEvent;
import net.branoren.takyon360.models.CategoryWithPaginationSubmission;
import net.branoren.takyon360.models.DigitalResourceListResponse;
import net.branoren.takyon360.utils.ApiClient;

import retrofit2.Call;

public class GetDigitalResourceListJob extends ApiJob<DigitalResourceListResponse> {

    private final CategoryWithPaginationSubmission categoryWithPaginationSubmission;

    public GetDigitalResourceListJob(CategoryWithPaginationSubmission categoryWithPaginationSubmission) {
        this.categoryWithPaginationSubmission = categoryWithPaginationSubmission;
    }

    @Override
    protected Call<DigitalResourceListResponse> call() {
        return ApiClient.getApi().digitalResources(categoryWithPaginationSubmission);
    }

    @Override
    protected Object success(DigitalResourceListResponse response) {
        return new DigitalResourceListResponseEvent.Success(response);
    }

    @Override
    protected Object fail(String ex) {
        return new DigitalResourceListResponseEvent.Fail(ex);
    }
}
