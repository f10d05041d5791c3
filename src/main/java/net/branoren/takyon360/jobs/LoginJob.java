/*
 * Logs in with a LoginAuth through the API's login call, which is put off in a lambda. ApiJob is
 * given the LoginEvent.Success and LoginEvent.Fail constructors for the outcome.
 */
package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.LoginEvent;
import net.branoren.takyon360.models.LoginAuth;
import net.branoren.takyon360.models.LoginResponse;
import net.branoren.takyon360.utils.ApiClient;

public class LoginJob extends ApiJob<LoginResponse> {

    public LoginJob(LoginAuth loginAuth) {
        super(() -> ApiClient.getApi().login(loginAuth),
                LoginEvent.Success::new, LoginEvent.Fail::new);
    }
}
