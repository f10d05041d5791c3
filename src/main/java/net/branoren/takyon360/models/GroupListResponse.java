/*
 * Holds a parsed group list reply: fromJson lets Gson fill the status pair and the Groups list
 * from keys of the same names.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

import java.util.List;

public class GroupListResponse {

    /**
     * StatusCode : 200
     * StatusMessage : success
     * Groups : [{"GroupName":"All","GroupId":"ROLE0740!A","Members":[...]}]
     */

    private int StatusCode;
    private String StatusMessage;
    /**
     * Because this field is declared as List, Gson supplies an ArrayList. A missing Groups key
     * leaves the field null rather than empty.
     */
    private List<GroupsBean> Groups;

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int StatusCode) {
        this.StatusCode = StatusCode;
    }

    public String getStatusMessage() {
        return StatusMessage;
    }

    public void setStatusMessage(String StatusMessage) {
        this.StatusMessage = StatusMessage;
    }

    public List<GroupsBean> getGroups() {
        return Groups;
    }

    public void setGroups(List<GroupsBean> Groups) {
        this.Groups = Groups;
    }

    /**
     * Malformed JSON makes this throw JsonSyntaxException, and empty input returns null.
     */
    public static GroupListResponse fromJson(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, GroupListResponse.class);
    }

}
