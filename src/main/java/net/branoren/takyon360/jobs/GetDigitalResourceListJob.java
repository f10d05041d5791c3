/*
 * Loads one page of a digital-resource folder, whose id, search text and page number travel in the
 * CategoryWithPaginationSubmission. The lambda calls digitalResources only when invoked, and
 * DigitalResourceListResponseEvent reports success or failure.
 */
package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.DigitalResourceListResponseEvent;
import net.branoren.takyon360.models.CategoryWithPaginationSubmission;
import net.branoren.takyon360.models.DigitalResourceListResponse;
import net.branoren.takyon360.utils.ApiClient;

public class GetDigitalResourceListJob extends ApiJob<DigitalResourceListResponse> {

    public GetDigitalResourceListJob(CategoryWithPaginationSubmission categoryWithPaginationSubmission) {
        super(() -> ApiClient.getApi().digitalResources(categoryWithPaginationSubmission),
                DigitalResourceListResponseEvent.Success::new, DigitalResourceListResponseEvent.Fail::new);
    }
}
