package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.EditAccountEvent;
import net.branoren.takyon360.models.GenericResponse;
import net.branoren.takyon360.models.ProfilePictureSubmission;
import net.branoren.takyon360.utils.ApiClient;

import retrofit2.Call;

public class ProfilePictureJob extends ApiJob<GenericResponse> {

    private final ProfilePictureSubmission profilePictureSubmission;

    public ProfilePictureJob(ProfilePictureSubmission profilePictureSubmission) {
        this.profilePictureSubmission = profilePictureSubmission;
    }

    @Override
    protected Call<GenericResponse> call() {
        return ApiClient.getApi().profilePicture(profilePictureSubmission);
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
