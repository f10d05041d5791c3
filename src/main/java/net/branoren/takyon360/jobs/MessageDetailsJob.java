/*
 * Loads one message's details through messageDetails with the given MessageDetailsSubmission. The
 * call is wrapped in a lambda so it runs only when invoked, and GetMessageDetailsEvent.Success or
 * Fail reports the result.
 */
package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.GetMessageDetailsEvent;
import net.branoren.takyon360.models.MessageDetailsResponse;
import net.branoren.takyon360.models.MessageDetailsSubmission;
import net.branoren.takyon360.utils.ApiClient;

public class MessageDetailsJob extends ApiJob<MessageDetailsResponse> {

    public MessageDetailsJob(MessageDetailsSubmission messageDetailsSubmission) {
        super(() -> ApiClient.getApi().messageDetails(messageDetailsSubmission),
                GetMessageDetailsEvent.Success::new, GetMessageDetailsEvent.Fail::new);
    }
}
