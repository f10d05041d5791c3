package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.EditAccountEvent;
import net.branoren.takyon360.events.UpdatePasswordEvent;
import net.branoren.takyon360.models.GenericResponse;
import net.branoren.takyon360.models.UpdatePasswordSubmission;
import net.branoren.takyon360.utils.ApiClient;

/**
 * Changes the password; a failure is posted as the EditAccountEvent.Fail that
 * ChangePasswordDialogFragment waits for.
 */
public class UpdatePasswordJob extends ApiJob<GenericResponse> {

    public UpdatePasswordJob(UpdatePasswordSubmission updatePasswordSubmission) {
        super(() -> ApiClient.getApi().updatePassword(updatePasswordSubmission),
                UpdatePasswordEvent.Success::new, EditAccountEvent.Fail::new);
    }
}
