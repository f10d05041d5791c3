package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.EditAccountEvent;
import net.branoren.takyon360.events.UpdatePasswordEvent;
import net.branoren.takyon360.models.GenericResponse;
import net.branoren.takyon360.models.UpdatePasswordSubmission;
import net.branoren.takyon360.utils.ApiClient;

import retrofit2.Call;

/**
 * Changes the password; a failure is posted as the EditAccountEvent.Fail that
 * ChangePasswordDialogFragment waits for.
 */
public class UpdatePasswordJob extends ApiJob<GenericResponse> {

    private final UpdatePasswordSubmission updatePasswordSubmission;

    public UpdatePasswordJob(UpdatePasswordSubmission updatePasswordSubmission) {
        this.updatePasswordSubmission = updatePasswordSubmission;
    }

    @Override
    protected Call<GenericResponse> call() {
        return ApiClient.getApi().updatePassword(updatePasswordSubmission);
    }

    @Override
    protected Object success(GenericResponse response) {
        return new UpdatePasswordEvent.Success(response);
    }

    @Override
    protected Object fail(String ex) {
        return new EditAccountEvent.Fail(ex);
    }
}
