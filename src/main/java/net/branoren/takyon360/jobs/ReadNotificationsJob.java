package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.ReadNotificationEvent;
import net.branoren.takyon360.models.GenericResponse;
import net.branoren.takyon360.models.ReadNotificationSubmission;
import net.branoren.takyon360.utils.ApiClient;

/**
 * Marks a notification read on the server. The list has already dropped its row at the position.
 */
public class ReadNotificationsJob extends ApiJob<GenericResponse> {

    public ReadNotificationsJob(ReadNotificationSubmission readNotificationSubmission, int position) {
        super(() -> ApiClient.getApi().readNotification(readNotificationSubmission),
                ReadNotificationEvent.Success::new, ReadNotificationEvent.Fail::new);
    }
}
