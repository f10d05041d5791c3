package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.EditAccountEvent;
import net.branoren.takyon360.models.GenericResponse;
import net.branoren.takyon360.models.LocationSubmission;
import net.branoren.takyon360.utils.ApiClient;

import retrofit2.Call;

public class UpdateLocationJob extends ApiJob<GenericResponse> {

    private final LocationSubmission locationSubmission;

    public UpdateLocationJob(LocationSubmission locationSubmission) {
        this.locationSubmission = locationSubmission;
    }

    @Override
    protected Call<GenericResponse> call() {
        return ApiClient.getApi().updateLocation(locationSubmission);
    }

    @Override
    protected Object success(GenericResponse response) {
        return new EditAccountEvent.Success(response);
    }

    @Override
    protected Object fail(String ex) {
        return new EditAccountEvent.Fail(ex);
    }
}
