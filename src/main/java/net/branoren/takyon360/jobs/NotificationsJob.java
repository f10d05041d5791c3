package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.NotificationsEvent;
import net.branoren.takyon360.models.NotificationsResponse;
import net.branoren.takyon360.models.UserIdSubmission;
import net.branoren.takyon360.utils.ApiClient;

import retrofit2.Call;

public class NotificationsJob extends ApiJob<NotificationsResponse> {

    private final UserIdSubmission userIdSubmission;

    public NotificationsJob(UserIdSubmission userIdSubmission) {
        this.userIdSubmission = userIdSubmission;
    }

    @Override
    protected Call<NotificationsResponse> call() {
        return ApiClient.getApi().notifications(userIdSubmission);
    }

    @Override
    protected Object success(NotificationsResponse response) {
        return new NotificationsEvent.Success(response);
    }

    @Override
    protected Object fail(String ex) {
        return new NotificationsEvent.Fail(ex);
    }
}
