/*
 * Fetches the user's notifications with a UserIdSubmission. The notifications call sits in a
 * lambda until invoked, and the NotificationsEvent.Success or Fail constructor is used for the
 * result.
 */
package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.NotificationsEvent;
import net.branoren.takyon360.models.NotificationsResponse;
import net.branoren.takyon360.models.UserIdSubmission;
import net.branoren.takyon360.utils.ApiClient;

public class NotificationsJob extends ApiJob<NotificationsResponse> {

    public NotificationsJob(UserIdSubmission userIdSubmission) {
        super(() -> ApiClient.getApi().notifications(userIdSubmission),
                NotificationsEvent.Success::new, NotificationsEvent.Fail::new);
    }
}
