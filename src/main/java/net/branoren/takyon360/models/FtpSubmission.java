/*
 * Builds a request body with a user id and an int IsMobile flag, serialized to JSON by toString
 * through Gson. A flag that was never set is sent as 0.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

public class FtpSubmission {

    private int IsMobile;
    private String UserId;

    public void setIsMobile(int IsMobile) {
        this.IsMobile = IsMobile;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
