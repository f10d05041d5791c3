package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.LoginEvent;
import net.branoren.takyon360.models.LoginAuth;
import net.branoren.takyon360.models.LoginResponse;
import net.branoren.takyon360.utils.ApiClient;

import retrofit2.Call;

public class LoginJob extends ApiJob<LoginResponse> {

    private final LoginAuth loginAuth;

    public LoginJob(LoginAuth loginAuth) {
        this.loginAuth = loginAuth;
    }

    @Override
    protected Call<LoginResponse> call() {
        return ApiClient.getApi().login(loginAuth);
    }

    @Override
    protected Object success(LoginResponse response) {
        return new LoginEvent.Success(response);
    }

    @Override
    protected Object fail(String ex) {
        return new LoginEvent.Fail(ex);
    }
}
