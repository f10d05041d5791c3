/*
 * Loads one notice's details through noticeDetails. DigitalResourceDetailsJob takes the same
 * NoticeBoardDetailsSubmission type. Here the lambda puts off the call, and GetNoticeDetailsEvent
 * reports success or failure.
 */
package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.GetNoticeDetailsEvent;
import net.branoren.takyon360.models.NoticeBoardDetailsSubmission;
import net.branoren.takyon360.models.NoticeDetailsResponse;
import net.branoren.takyon360.utils.ApiClient;

public class NoticeBoardDetailsJob extends ApiJob<NoticeDetailsResponse> {

    public NoticeBoardDetailsJob(NoticeBoardDetailsSubmission noticeBoardDetailsSubmission) {
        super(() -> ApiClient.getApi().noticeDetails(noticeBoardDetailsSubmission),
                GetNoticeDetailsEvent.Success::new, GetNoticeDetailsEvent.Fail::new);
    }
}
