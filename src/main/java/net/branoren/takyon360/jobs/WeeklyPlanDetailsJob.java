package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.WeeklyPlanDetailsResponseEvent;
import net.branoren.takyon360.models.WeeklyPlanDetailsSubmission;
import net.branoren.takyon360.models.WeeklyPlanListResponse;
import net.branoren.takyon360.utils.ApiClient;

import retrofit2.Call;

public class WeeklyPlanDetailsJob extends ApiJob<WeeklyPlanListResponse> {

    private final WeeklyPlanDetailsSubmission weeklyPlanDetailsSubmission;

    public WeeklyPlanDetailsJob(WeeklyPlanDetailsSubmission weeklyPlanDetailsSubmission) {
        this.weeklyPlanDetailsSubmission = weeklyPlanDetailsSubmission;
    }

    @Override
    protected Call<WeeklyPlanListResponse> call() {
        return ApiClient.getApi().weeklyPlanDetails(weeklyPlanDetailsSubmission);
    }

    @Override
    protected Object success(WeeklyPlanListResponse response) {
        return new WeeklyPlanDetailsResponseEvent.Success(response);
    }

    @Override
    protected Object fail(String ex) {
        return new WeeklyPlanDetailsResponseEvent.Fail(ex);
    }
}
