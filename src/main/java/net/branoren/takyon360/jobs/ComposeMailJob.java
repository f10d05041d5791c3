/*
 * Sends a composed mail on the job queue and posts ComposeMailEvent.Success or Fail.
 */
package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.ComposeMailEvent;
import net.branoren.takyon360.models.ComposeMailSubmission;
import net.branoren.takyon360.models.GenericResponse;
import net.branoren.takyon360.utils.ApiClient;

public class ComposeMailJob extends ApiJob<GenericResponse> {

    public ComposeMailJob(ComposeMailSubmission composeMailSubmission) {
        // The mail is sent only when the job runs, from the captured submission; an error status
        // or exception becomes ComposeMailEvent.Fail.
        super(() -> ApiClient.getApi().composeMail(composeMailSubmission),
                ComposeMailEvent.Success::new, ComposeMailEvent.Fail::new);
    }
}
