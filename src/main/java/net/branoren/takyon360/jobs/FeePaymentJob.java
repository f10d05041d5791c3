package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.FeePaymentEvent;
import net.branoren.takyon360.models.FeePaymentSubmission;
import net.branoren.takyon360.models.GenericResponse;
import net.branoren.takyon360.utils.ApiClient;

import retrofit2.Call;

public class FeePaymentJob extends ApiJob<GenericResponse> {

    private final FeePaymentSubmission feePaymentSubmission;

    public FeePaymentJob(FeePaymentSubmission feePaymentSubmission) {
        this.feePaymentSubmission = feePaymentSubmission;
    }

    @Override
    protected Call<GenericResponse> call() {
        return ApiClient.getApi().feePayment(feePaymentSubmission);
    }

    @Override
    protected Object success(GenericResponse response) {
        return new FeePaymentEvent.Success(response);
    }

    @Override
    protected Object fail(String ex) {
        return new FeePaymentEvent.Fail(ex);
    }
}
