package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.GetNoticeDetailsEvent;
import net.branoren.takyon360.models.NoticeBoardDetailsSubmission;
import net.branoren.takyon360.models.NoticeDetailsResponse;
import net.branoren.takyon360.utils.ApiClient;

import retrofit2.Call;

public class NoticeBoardDetailsJob extends ApiJob<NoticeDetailsResponse> {

    private final NoticeBoardDetailsSubmission noticeBoardDetailsSubmission;

    public NoticeBoardDetailsJob(NoticeBoardDetailsSubmission noticeBoardDetailsSubmission) {
        this.noticeBoardDetailsSubmission = noticeBoardDetailsSubmission;
    }

    @Override
    protected Call<NoticeDetailsResponse> call() {
        return ApiClient.getApi().noticeDetails(noticeBoardDetailsSubmission);
    }

    @Override
    protected Object success(NoticeDetailsResponse response) {
        return new GetNoticeDetailsEvent.Success(response);
    }

    @Override
    protected Object fail(String ex) {
        return new GetNoticeDetailsEvent.Fail(ex);
    }
}
