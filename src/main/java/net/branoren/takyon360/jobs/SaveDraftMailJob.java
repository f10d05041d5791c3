/*
 * Saves a mail draft from a DraftMailSubmission through saveDraftMail. The call is put off in the
 * lambda, and SaveDraftEvent.Success or Fail wraps the GenericResponse outcome.
 */
package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.SaveDraftEvent;
import net.branoren.takyon360.models.DraftMailSubmission;
import net.branoren.takyon360.models.GenericResponse;
import net.branoren.takyon360.utils.ApiClient;

public class SaveDraftMailJob extends ApiJob<GenericResponse> {

    public SaveDraftMailJob(DraftMailSubmission draftMailSubmission) {
        super(() -> ApiClient.getApi().saveDraftMail(draftMailSubmission),
                SaveDraftEvent.Success::new, SaveDraftEvent.Fail::new);
    }
}
