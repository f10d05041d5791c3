/*
 * Fetches the subject list from a SubjectListRequest. The subjectList call waits in the lambda
 * until invoked, and the SubjectListResponseEvent.Success or Fail constructor is used for the
 * outcome.
 */
package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.SubjectListResponseEvent;
import net.branoren.takyon360.models.SubjectListRequest;
import net.branoren.takyon360.models.SubjectListResponse;
import net.branoren.takyon360.utils.ApiClient;

public class SubjectListJob extends ApiJob<SubjectListResponse> {

    public SubjectListJob(SubjectListRequest subjectListRequest) {
        super(() -> ApiClient.getApi().subjectList(subjectListRequest),
                SubjectListResponseEvent.Success::new, SubjectListResponseEvent.Fail::new);
    }
}
