/*
 * The school server's API: each call posts a submission as JSON and reads the JSON answer.
 */
package net.branoren.takyon360.utils;

import net.branoren.takyon360.models.AbsenceHistoryResponse;
import net.branoren.takyon360.models.ApproveStatusSubmission;
import net.branoren.takyon360.models.ArticlesResponse;
import net.branoren.takyon360.models.CalenderEventResponse;
import net.branoren.takyon360.models.CategoryWithPaginationSubmission;
import net.branoren.takyon360.models.ClassesListResponse;
import net.branoren.takyon360.models.CommunicateDraftSubmission;
import net.branoren.takyon360.models.CommunicateResponse;
import net.branoren.takyon360.models.ComposeMailSubmission;
import net.branoren.takyon360.models.DeleteMessageSubmission;
import net.branoren.takyon360.models.DigitalResourceDetailsResponse;
import net.branoren.takyon360.models.DigitalResourceListResponse;
import net.branoren.takyon360.models.DraftMailSubmission;
import net.branoren.takyon360.models.FeeDetailsResponse;
import net.branoren.takyon360.models.FeePaymentSubmission;
import net.branoren.takyon360.models.FeeSummaryResponse;
import net.branoren.takyon360.models.FtpDetailsResponse;
import net.branoren.takyon360.models.FtpSubmission;
import net.branoren.takyon360.models.GenericResponse;
import net.branoren.takyon360.models.GroupListResponse;
import net.branoren.takyon360.models.LocationSubmission;
import net.branoren.takyon360.models.LoginAuth;
import net.branoren.takyon360.models.LoginResponse;
import net.branoren.takyon360.models.MemberListResponse;
import net.branoren.takyon360.models.MemberNameSubmission;
import net.branoren.takyon360.models.MessageDetailsResponse;
import net.branoren.takyon360.models.MessageDetailsSubmission;
import net.branoren.takyon360.models.NoticeBoardDetailsSubmission;
import net.branoren.takyon360.models.NoticeBoardResponse;
import net.branoren.takyon360.models.NoticeDetailsResponse;
import net.branoren.takyon360.models.NotificationsResponse;
import net.branoren.takyon360.models.PaymentHistoryResponse;
import net.branoren.takyon360.models.ProfilePictureSubmission;
import net.branoren.takyon360.models.ReadMessageSubmission;
import net.branoren.takyon360.models.ReadNotificationSubmission;
import net.branoren.takyon360.models.StudentDetailsResponse;
import net.branoren.takyon360.models.SubjectListRequest;
import net.branoren.takyon360.models.SubjectListResponse;
import net.branoren.takyon360.models.UpdatePasswordSubmission;
import net.branoren.takyon360.models.UserIdAndSearchTextSubmission;
import net.branoren.takyon360.models.UserIdSubmission;
import net.branoren.takyon360.models.VerifyEmailSubmission;
import net.branoren.takyon360.models.WeeklyPlanCommentSubmission;
import net.branoren.takyon360.models.WeeklyPlanDetailsSubmission;
import net.branoren.takyon360.models.WeeklyPlanDownloadResponse;
import net.branoren.takyon360.models.WeeklyPlanListResponse;
import net.branoren.takyon360.models.WeeklyPlanSubmission;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit implements this interface at runtime. Each method posts its argument, turned into JSON
 * by the Gson converter, to its path joined to the base URL, and parses the answer into the
 * declared type. A returned Call runs once, through execute or enqueue, and running it again needs
 * clone. The paths have no leading slash, so they resolve under the base URL's path, which
 * Retrofit requires to end in a slash.
 */
public interface ApiInterface {

    /**
     * LoginResponse is the type that HomeFragment reads back from PreferencesData for the student
     * card.
     */
    @POST("Login")
    Call<LoginResponse> login(@Body LoginAuth loginAuth);

    @POST("GroupList")
    Call<GroupListResponse> groupList(@Body UserIdAndSearchTextSubmission userIdAndSearchTextSubmission);

    @POST("MemberList")
    Call<MemberListResponse> memberList(@Body MemberNameSubmission memberNameSubmission);

    @POST("FtpDetails")
    Call<FtpDetailsResponse> ftpDetails(@Body FtpSubmission ftpSubmission);

    /**
     * Both take their own submission types and answer with a GenericResponse, whose status code
     * the screens compare with 1.
     */
    @POST("ComposeMail")
    Call<GenericResponse> composeMail(@Body ComposeMailSubmission composeMailSubmission);

    @POST("SaveDraftMail")
    Call<GenericResponse> saveDraftMail(@Body DraftMailSubmission draftMailSubmission);

    /**
     * The four box lists take the same submission and return the same response type, and only the
     * path selects the box, so a change to either model affects all four.
     */
    @POST("Inbox")
    Call<CommunicateResponse> inbox(@Body CommunicateDraftSubmission communicateDraftSubmission);

    @POST("SentBox")
    Call<CommunicateResponse> sentBox(@Body CommunicateDraftSubmission communicateDraftSubmission);

    @POST("WeeklyPlanBox")
    Call<CommunicateResponse> weeklyPlanBox(@Body CommunicateDraftSubmission communicateDraftSubmission);

    @POST("Drafts")
    Call<CommunicateResponse> drafts(@Body CommunicateDraftSubmission communicateDraftSubmission);

    @POST("MessageDetails")
    Call<MessageDetailsResponse> messageDetails(@Body MessageDetailsSubmission messageDetailsSubmission);

    /**
     * Delete, read and approve answer only with a GenericResponse status.
     */
    @POST("DeleteMessage")
    Call<GenericResponse> deleteMessage(@Body DeleteMessageSubmission deleteMessageSubmission);

    @POST("ReadMessage")
    Call<GenericResponse> readMessage(@Body ReadMessageSubmission readMessageSubmission);

    @POST("ApproveMessage")
    Call<GenericResponse> approveMessage(@Body ApproveStatusSubmission approveStatusSubmission);

    /**
     * Answers with WeeklyPlanListResponse, the same type as WeeklyPlanList, so one item and a page
     * of the plan parse into the same shape; the comment dialog queues this call after a comment
     * succeeds.
     */
    @POST("WeeklyPlanDetails")
    Call<WeeklyPlanListResponse> weeklyPlanDetails(@Body WeeklyPlanDetailsSubmission weeklyPlanDetailsSubmission);

    /**
     * The comment dialog sends the user id, the item id, the division id and the comment text.
     */
    @POST("WeeklyPlanComment")
    Call<GenericResponse> weeklyPlanComment(@Body WeeklyPlanCommentSubmission weeklyPlanCommentSubmission);

    /**
     * Classes and subjects reach the filter dialog's spinners as JSON in its arguments.
     */
    @POST("ClassesList")
    Call<ClassesListResponse> classesList(@Body UserIdSubmission userIdSubmission);

    @POST("SubjectList")
    Call<SubjectListResponse> subjectList(@Body SubjectListRequest subjectListRequest);

    /**
     * List and download take the same WeeklyPlanSubmission, which the filter dialog fills with
     * dates, class, subject, IsLatest 0 and OffSet 0.
     */
    @POST("WeeklyPlanList")
    Call<WeeklyPlanListResponse> weeklyPlanList(@Body WeeklyPlanSubmission weeklyPlanSubmission);

    @POST("WeeklyPlanDownload")
    Call<WeeklyPlanDownloadResponse> weeklyPlanDownload(@Body WeeklyPlanSubmission weeklyPlanSubmission);

    @POST("NoticeBoardCategories")
    Call<NoticeBoardResponse> noticeBoardCategories(@Body UserIdAndSearchTextSubmission userIdAndSearchTextSubmission);

    /**
     * NoticeDetails and DigitalResourceDetails share NoticeBoardDetailsSubmission as their body.
     */
    @POST("NoticeDetails")
    Call<NoticeDetailsResponse> noticeDetails(@Body NoticeBoardDetailsSubmission noticeBoardDetailsSubmission);

    /**
     * The only list here that takes a submission with pagination.
     */
    @POST("DigitalResources")
    Call<DigitalResourceListResponse> digitalResources(@Body CategoryWithPaginationSubmission categoryWithPaginationSubmission);

    @POST("DigitalResourceDetails")
    Call<DigitalResourceDetailsResponse> digitalResourceDetails(@Body NoticeBoardDetailsSubmission noticeBoardDetailsSubmission);

    @POST("Articles")
    Call<ArticlesResponse> articles(@Body UserIdSubmission userIdSubmission);

    /**
     * Its response type is what HomeFragment's success event carries; ReadNotification answers
     * with a status only.
     */
    @POST("Notifications")
    Call<NotificationsResponse> notifications(@Body UserIdSubmission userIdSubmission);

    @POST("ReadNotification")
    Call<GenericResponse> readNotification(@Body ReadNotificationSubmission readNotificationSubmission);

    @POST("CalendarEvents")
    Call<CalenderEventResponse> calendarEvents(@Body UserIdSubmission userIdSubmission);

    @POST("AbsenceHistory")
    Call<AbsenceHistoryResponse> absenceHistory(@Body UserIdSubmission userIdSubmission);

    /**
     * The three fee reads take only the user id, and FeePayment answers with a status only.
     */
    @POST("FeeDetails")
    Call<FeeDetailsResponse> feeDetails(@Body UserIdSubmission userIdSubmission);

    @POST("PaymentHistory")
    Call<PaymentHistoryResponse> paymentHistory(@Body UserIdSubmission userIdSubmission);

    @POST("FeeSummary")
    Call<FeeSummaryResponse> feeSummary(@Body UserIdSubmission userIdSubmission);

    @POST("FeePayment")
    Call<GenericResponse> feePayment(@Body FeePaymentSubmission feePaymentSubmission);

    /**
     * Fills MyProfileFragment; the four calls below are its edits, each answering with a
     * GenericResponse.
     */
    @POST("StudentDetails")
    Call<StudentDetailsResponse> studentDetails(@Body UserIdSubmission userIdSubmission);

    @POST("UpdatePassword")
    Call<GenericResponse> updatePassword(@Body UpdatePasswordSubmission updatePasswordSubmission);

    @POST("VerifyEmail")
    Call<GenericResponse> verifyEmail(@Body VerifyEmailSubmission verifyEmailSubmission);

    /**
     * Latitude and longitude are sent as Location gives them.
     */
    @POST("UpdateLocation")
    Call<GenericResponse> updateLocation(@Body LocationSubmission locationSubmission);

    /**
     * The image travels inside the JSON as one Base64 line, so the request body holds the whole
     * picture.
     */
    @POST("ProfilePicture")
    Call<GenericResponse> profilePicture(@Body ProfilePictureSubmission profilePictureSubmission);
}
