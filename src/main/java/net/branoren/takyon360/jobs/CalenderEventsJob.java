package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.CalenderEventsEvent;
import net.branoren.takyon360.models.CalenderEventResponse;
import net.branoren.takyon360.models.UserIdSubmission;
import net.branoren.takyon360.utils.ApiClient;

import retrofit2.Call;

public class CalenderEventsJob extends ApiJob<CalenderEventResponse> {

    private final UserIdSubmission userIdSubmission;

    public CalenderEventsJob(UserIdSubmission userIdSubmission) {
        this.userIdSubmission = userIdSubmission;
    }

    @Override
    protected Call<CalenderEventResponse> call() {
        return ApiClient.getApi().calendarEvents(userIdSubmission);
    }

    @Override
    protected Object success(CalenderEventResponse response) {
        return new CalenderEventsEvent.Success(response);
    }

    @Override
    protected Object fail(String ex) {
        return new CalenderEventsEvent.Fail(ex);
    }
}
