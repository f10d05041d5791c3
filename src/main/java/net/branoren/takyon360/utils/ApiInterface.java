/*
 * The school server's API: each call posts a submission as JSON and reads the JSON answer.
 */
package net.branoren.takyon360.utils;

import net.branoren.takyon360.models.LoginAuth;
import net.branoren.takyon360.models.LoginResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiInterface {

    @POST("Login")
    Call<LoginResponse> login(@Body LoginAuth loginAuth);
}
