/*
 * The school server's API: each call posts a submission as JSON and reads the JSON answer.
 */
package net.branoren.takyon360.utils;

import net.branoren.takyon360.models.ComposeMailSubmission;
import net.branoren.takyon360.models.DraftMailSubmission;
import net.branoren.takyon360.models.FtpDetailsResponse;
import net.branoren.takyon360.models.FtpSubmission;
import net.branoren.takyon360.models.GenericResponse;
import net.branoren.takyon360.models.GroupListResponse;
import net.branoren.takyon360.models.LoginAuth;
import net.branoren.takyon360.models.LoginResponse;
import net.branoren.takyon360.models.MemberListResponse;
import net.branoren.takyon360.models.MemberNameSubmission;
import net.branoren.takyon360.models.UserIdAndSearchTextSubmission;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiInterface {

    @POST("Login")
    Call<LoginResponse> login(@Body LoginAuth loginAuth);

    @POST("GroupList")
    Call<GroupListResponse> groupList(@Body UserIdAndSearchTextSubmission userIdAndSearchTextSubmission);

    @POST("MemberList")
    Call<MemberListResponse> memberList(@Body MemberNameSubmission memberNameSubmission);

    @POST("FtpDetails")
    Call<FtpDetailsResponse> ftpDetails(@Body FtpSubmission ftpSubmission);

    @POST("ComposeMail")
    Call<GenericResponse> composeMail(@Body ComposeMailSubmission composeMailSubmission);

    @POST("SaveDraftMail")
    Call<GenericResponse> saveDraftMail(@Body DraftMailSubmission draftMailSubmission);
}
