package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.DigitalResourceDetailsEvent;
import net.branoren.takyon360.models.DigitalResourceDetailsResponse;
import net.branoren.takyon360.models.NoticeBoardDetailsSubmission;
import net.branoren.takyon360.utils.ApiClient;

/**
 * Loads one digital resource by id; the id goes as the item id of a NoticeBoardDetailsSubmission.
 */
public class DigitalResourceDetailsJob extends ApiJob<DigitalResourceDetailsResponse> {

    public DigitalResourceDetailsJob(NoticeBoardDetailsSubmission noticeBoardDetailsSubmission) {
        super(() -> ApiClient.getApi().digitalResourceDetails(noticeBoardDetailsSubmission),
                DigitalResourceDetailsEvent.Success::new, DigitalResourceDetailsEvent.Fail::new);
    }
}
