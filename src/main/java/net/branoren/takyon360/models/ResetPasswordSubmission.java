/*
 * Carries a user name and a verified email address, serialized to JSON by toString with the keys
 * UserName and VEmail.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

public class ResetPasswordSubmission {

    private String UserName;
    private String VEmail;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getVEmail() {
        return VEmail;
    }

    public void setVEmail(String VEmail) {
        this.VEmail = VEmail;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

}
