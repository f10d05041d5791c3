package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.WeeklyPlanCommentEvent;
import net.branoren.takyon360.models.GenericResponse;
import net.branoren.takyon360.models.WeeklyPlanCommentSubmission;
import net.branoren.takyon360.utils.ApiClient;

import retrofit2.Call;

public class WeeklyPlanCommentJob extends ApiJob<GenericResponse> {

    private final WeeklyPlanCommentSubmission weeklyPlanCommentSubmission;

    public WeeklyPlanCommentJob(WeeklyPlanCommentSubmission weeklyPlanCommentSubmission) {
        this.weeklyPlanCommentSubmission = weeklyPlanCommentSubmission;
    }

    @Override
    protected Call<GenericResponse> call() {
        return ApiClient.getApi().weeklyPlanComment(weeklyPlanCommentSubmission);
    }

    @Override
    protected Object success(GenericResponse response) {
        return new WeeklyPlanCommentEvent.Success(response);
    }

    @Override
    protected Object fail(String ex) {
        return new WeeklyPlanCommentEvent.Fail(ex);
    }
}
