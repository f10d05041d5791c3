/*
 * A request to delete messages, made of a user id, an array of message ids and an int MsgType.
 * setMsgIds keeps the array it is given, and toString returns Gson JSON.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

public class DeleteMessageSubmission {

    private String UserId;
    private String[] MsgIds;
    private int MsgType;

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public void setMsgIds(String[] MsgIds) {
        this.MsgIds = MsgIds;
    }

    public void setMsgType(int MsgType) {
        this.MsgType = MsgType;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
