package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.DigitalResourceDetailsEvent;
import net.branoren.takyon360.models.DigitalResourceDetailsResponse;
import net.branoren.takyon360.models.NoticeBoardDetailsSubmission;
import net.branoren.takyon360.utils.ApiClient;

import retrofit2.Call;

/**
 * Loads one digital resource by id; the id goes as the item id of a NoticeBoardDetailsSubmission.
 */
public class DigitalResourceDetailsJob extends ApiJob<DigitalResourceDetailsResponse> {

    private final NoticeBoardDetailsSubmission noticeBoardDetailsSubmission;

    public DigitalResourceDetailsJob(NoticeBoardDetailsSubmission noticeBoardDetailsSubmission) {
        this.noticeBoardDetailsSubmission = noticeBoardDetailsSubmission;
    }

    @Override
    protected Call<DigitalResourceDetailsResponse> call() {
        return ApiClient.getApi().digitalResourceDetails(noticeBoardDetailsSubmission);
    }

    @Override
    protected Object success(DigitalResourceDetailsResponse response) {
        return new DigitalResourceDetailsEvent.Success(response);
    }

    @Override
    protected Object fail(String ex) {
        return new DigitalResourceDetailsEvent.Fail(ex);
    }
}
