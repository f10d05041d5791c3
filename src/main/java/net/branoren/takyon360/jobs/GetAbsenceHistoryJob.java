/*
 * Loads absence history from a bare userId, which the userIdSubmission helper wraps only when the
 * lambda runs. AbsenceHistoryEvent.Success or Fail then reports the result.
 */
package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.AbsenceHistoryEvent;
import net.branoren.takyon360.models.AbsenceHistoryResponse;
import net.branoren.takyon360.utils.ApiClient;

public class GetAbsenceHistoryJob extends ApiJob<AbsenceHistoryResponse> {

    public GetAbsenceHistoryJob(String userId) {
        super(() -> ApiClient.getApi().absenceHistory(userIdSubmission(userId)),
                AbsenceHistoryEvent.Success::new, AbsenceHistoryEvent.Fail::new);
    }
}
