/*
 * Carries a user id, a mark type, a message type and an array of message ids, sent as JSON built
 * by toString.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

public class ReadMessageSubmission {

    private String UserId;
    private int MarkType;
    /**
     * Gson writes MsgIds as a JSON array, keeping the array's order; a null array is left out of
     * the output.
     */
    private String[] MsgIds;

    private int MsgType;

    public int getMarkType() {
        return MarkType;
    }

    public void setMarkType(int MarkType) {
        this.MarkType = MarkType;
    }

    public String[] getMsgIds() {
        return MsgIds;
    }

    public void setMsgIds(String[] MsgIds) {
        this.MsgIds = MsgIds;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public int getMsgType() {
        return MsgType;
    }

    public void setMsgType(int MsgType) {
        this.MsgType = MsgType;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
