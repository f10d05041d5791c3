/*
 * Carries the user and message ids for a message detail request and renders them as JSON in
 * toString, for example {"UserId":"12","MsgId":5}. UserId is omitted while it is null.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

public class MessageDetailsSubmission {
    private String UserId;
    private int MsgId;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public int getMsgId() {
        return MsgId;
    }

    public void setMsgId(int MsgId) {
        this.MsgId = MsgId;
    }

    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
