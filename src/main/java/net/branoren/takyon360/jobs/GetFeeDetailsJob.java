package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.FeeDetailsEvent;
import net.branoren.takyon360.events.PaymentHistoryEvent;
import net.branoren.takyon360.models.FeeDetailsResponse;
import net.branoren.takyon360.models.UserIdSubmission;
import net.branoren.takyon360.utils.ApiClient;

import retrofit2.Call;

/**
 * Loads the fee details; a failure is posted as the PaymentHistoryEvent.Fail that FeeDetailsFragment
 * waits for.
 */
public class GetFeeDetailsJob extends ApiJob<FeeDetailsResponse> {

    private final String userId;

    public GetFeeDetailsJob(String userId) {
        this.userId = userId;
    }

    @Override
    protected Call<FeeDetailsResponse> call() {
        UserIdSubmission userIdSubmission = new UserIdSubmission();
        userIdSubmission.setUserId(userId);
        return ApiClient.getApi().feeDetails(userIdSubmission);
    }

    @Override
    protected Object success(FeeDetailsResponse response) {
        return new FeeDetailsEvent.Success(response);
    }

    @Override
    protected Object fail(String ex) {
        return new PaymentHistoryEvent.Fail(ex);
    }
}
