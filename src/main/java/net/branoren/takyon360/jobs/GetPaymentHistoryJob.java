package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.PaymentHistoryEvent;
import net.branoren.takyon360.models.PaymentHistoryResponse;
import net.branoren.takyon360.models.UserIdSubmission;
import net.branoren.takyon360.utils.ApiClient;

import retrofit2.Call;

public class GetPaymentHistoryJob extends ApiJob<PaymentHistoryResponse> {

    private final String userId;

    public GetPaymentHistoryJob(String userId) {
        this.userId = userId;
    }

    @Override
    protected Call<PaymentHistoryResponse> call() {
        UserIdSubmission userIdSubmission = new UserIdSubmission();
        userIdSubmission.setUserId(userId);
        return ApiClient.getApi().paymentHistory(userIdSubmission);
    }

    @Override
    protected Object success(PaymentHistoryResponse response) {
        return new PaymentHistoryEvent.Success(response);
    }

    @Override
    protected Object fail(String ex) {
        return new PaymentHistoryEvent.Fail(ex);
    }
}
