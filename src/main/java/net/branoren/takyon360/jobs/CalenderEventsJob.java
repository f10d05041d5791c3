/*
 * Loads the calendar events on the job queue and posts CalenderEventsEvent.Success or Fail.
 */
package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.CalenderEventsEvent;
import net.branoren.takyon360.models.CalenderEventResponse;
import net.branoren.takyon360.models.UserIdSubmission;
import net.branoren.takyon360.utils.ApiClient;

public class CalenderEventsJob extends ApiJob<CalenderEventResponse> {

    public CalenderEventsJob(UserIdSubmission userIdSubmission) {
        // The call is created and run only when the job runs, with the captured submission; any
        // caught exception or HTTP error becomes Fail.
        super(() -> ApiClient.getApi().calendarEvents(userIdSubmission),
                CalenderEventsEvent.Success::new, CalenderEventsEvent.Fail::new);
    }
}
