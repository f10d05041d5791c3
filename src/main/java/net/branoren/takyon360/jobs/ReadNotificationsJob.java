package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.ReadNotificationEvent;
import net.branoren.takyon360.models.GenericResponse;
import net.branoren.takyon360.models.ReadNotificationSubmission;
import net.branoren.takyon360.utils.ApiClient;

import retrofit2.Call;

/**
 * Marks a notification read on the server. The list has already dropped its row at the position.
 */
public class ReadNotificationsJob extends ApiJob<GenericResponse> {

    private final ReadNotificationSubmission readNotificationSubmission;

    public ReadNotificationsJob(ReadNotificationSubmission readNotificationSubmission, int position) {
        this.readNotificationSubmission = readNotificationSubmission;
    }

    @Override
    protected Call<GenericResponse> call() {
        return ApiClient.getApi().readNotification(readNotificationSubmission);
    }

    @Override
    protected Object success(GenericResponse response) {
        return new ReadNotificationEvent.Success(response);
    }

    @Override
    protected Object fail(String ex) {
        return new ReadNotificationEvent.Fail(ex);
    }
}
