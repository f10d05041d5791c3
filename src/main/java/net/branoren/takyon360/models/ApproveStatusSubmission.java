/*
 * Carries a user id, message id, IsMobile flag and client_ip, each filled through its setter.
 * toString serializes the object with Gson, which uses the field names as JSON keys, so renaming a
 * field changes the output.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

public class ApproveStatusSubmission {

    private String UserId;
    private String MsgId;
    private int IsMobile;
    private String client_ip;

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public void setMsgId(String MsgId) {
        this.MsgId = MsgId;
    }

    public void setIsMobile(int IsMobile) {
        this.IsMobile = IsMobile;
    }

    public void setClient_ip(String client_ip) {
        this.client_ip = client_ip;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
