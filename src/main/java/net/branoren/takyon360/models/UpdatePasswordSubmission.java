/*
 * Collects the fields of a password change: the current password, the user id, the new password
 * given twice, and the client IP. toString renders them as JSON through Gson, and each key takes
 * its field's name as written. Renaming a field, including ReapeatNewPassword or the lowercase
 * client_ip, changes the JSON.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

public class UpdatePasswordSubmission {

    private String CurrentPassword;
    private String UserId;
    private String NewPassword;
    /**
     * The object only carries both entries of the new password. Nothing here compares them.
     */
    private String ReapeatNewPassword;
    private String client_ip;

    public String getReapeatNewPassword() {
        return ReapeatNewPassword;
    }

    public void setReapeatNewPassword(String ReapeatNewPassword) {
        this.ReapeatNewPassword = ReapeatNewPassword;
    }

    public String getNewPassword() {
        return NewPassword;
    }

    public void setNewPassword(String NewPassword) {
        this.NewPassword = NewPassword;
    }

    public String getCurrentPassword() {
        return CurrentPassword;
    }

    public void setCurrentPassword(String CurrentPassword) {
        this.CurrentPassword = CurrentPassword;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getClient_ip() {
        return client_ip;
    }

    public void setClient_ip(String client_ip) {
        this.client_ip = client_ip;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
