/*
 * Sends a ReadMessageSubmission to readMessage, put off in the lambda until invoked. Listeners get
 * the outcome as UnreadMessageEvent.Success or UnreadMessageEvent.Fail.
 */
package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.UnreadMessageEvent;
import net.branoren.takyon360.models.GenericResponse;
import net.branoren.takyon360.models.ReadMessageSubmission;
import net.branoren.takyon360.utils.ApiClient;

public class UnreadingJob extends ApiJob<GenericResponse> {

    public UnreadingJob(ReadMessageSubmission readMessageSubmission) {
        super(() -> ApiClient.getApi().readMessage(readMessageSubmission),
                UnreadMessageEvent.Success::new, UnreadMessageEvent.Fail::new);
    }
}
