/*
 * The signed-in user: the credentials and the LoginResponse JSON stored at sign-in, and the flags
 * that screens keep for one another.
 */
package net.branoren.takyon360.utils;

import android.content.Context;

import com.google.gson.Gson;

import net.branoren.takyon360.models.LoginAuth;
import net.branoren.takyon360.models.LoginResponse;

public class PreferencesData {

    private static final String USER = "USER";
    private static final String LOGIN_RESPONSE = "LOGIN_RESPONSE";
    private static final String COMMENT_NEEDED = "COMMENT_NEEDED";
    private static final String PERIOD_WISE_ABS = "PERIOD_WISE_ABS";

    /**
     * Both objects are kept as their toString() text, and getUser and getLoginResponse parse that
     * text back as JSON. So each toString() must give JSON that round-trips.
     */
    public static void setUser(Context context, LoginAuth loginAuth, LoginResponse loginResponse) {
        SharedPreferenceStore.storeValue(context, USER, loginAuth.toString());
        SharedPreferenceStore.storeValue(context, LOGIN_RESPONSE, loginResponse.toString());
    }

    /**
     * The credentials the user signed in with, or null when nobody is signed in.
     */
    public static LoginAuth getUser(Context context) {
        return new Gson().fromJson(SharedPreferenceStore.getValue(context, USER, null), LoginAuth.class);
    }

    public static LoginResponse getLoginResponse(Context context) {
        String json = SharedPreferenceStore.getValue(context, LOGIN_RESPONSE, null);
        // With nothing stored, as after resetUser, this gives null without calling fromJson.
        return json == null ? null : LoginResponse.fromJson(json);
    }

    /**
     * Needs a signed-in user: with no stored response, getLoginResponse gives null and this call
     * throws a NullPointerException.
     */
    public static String getUserId(Context context) {
        return getLoginResponse(context).getUserId();
    }

    /**
     * Storing null removes both keys, so getUser and getLoginResponse then give null. The comment
     * flag is left as it was.
     */
    public static void resetUser(Context context) {
        SharedPreferenceStore.storeValue(context, USER, null);
        SharedPreferenceStore.storeValue(context, LOGIN_RESPONSE, null);
    }

    public static boolean isPeriodWiseAbs(Context context) {
        // parseBoolean is true only for "true" in any case, and a missing key reads as "false".
        return Boolean.parseBoolean(SharedPreferenceStore.getValue(context, PERIOD_WISE_ABS, "false"));
    }

    /**
     * The int is kept as its decimal text, for example 2 as "2". isCommentNeeded parses it back,
     * and a missing key reads as 0.
     */
    public static void setCommentNeeded(Context context, int commentNeeded) {
        SharedPreferenceStore.storeValue(context, COMMENT_NEEDED, String.valueOf(commentNeeded));
    }

    public static int isCommentNeeded(Context context) {
        return Integer.parseInt(SharedPreferenceStore.getValue(context, COMMENT_NEEDED, "0"));
    }
}
