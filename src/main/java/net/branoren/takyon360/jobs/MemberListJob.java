/*
 * Looks up members by the name in a MemberNameSubmission through memberList, put off in the
 * lambda. Listeners must subscribe to GetMemeberListEvent's Success and Fail to get the outcome.
 */
package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.GetMemeberListEvent;
import net.branoren.takyon360.models.MemberListResponse;
import net.branoren.takyon360.models.MemberNameSubmission;
import net.branoren.takyon360.utils.ApiClient;

public class MemberListJob extends ApiJob<MemberListResponse> {

    public MemberListJob(MemberNameSubmission memberNameSubmission) {
        super(() -> ApiClient.getApi().memberList(memberNameSubmission),
                GetMemeberListEvent.Success::new, GetMemeberListEvent.Fail::new);
    }
}
