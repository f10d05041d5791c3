/*
 * Holds a parsed member list reply. fromJson lets Gson fill StatusCode, StatusMessage and the
 * Members list from keys of the same names, and returns null for empty input.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

import java.util.List;

public class MemberListResponse {

    /**
     * StatusCode : 200
     * StatusMessage : success
     * Members : [{"Name":"...","GroupName":"...","RecipientType":"R","UserId":2086,"GroupId":"ROLE0740!NT"}]
     */

    private int StatusCode;
    private String StatusMessage;
    /**
     * Gson supplies an ArrayList for this List type. A missing or null Members key leaves the
     * field null, so check for null before iterating.
     */
    private List<MembersBean> Members;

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

    public List<MembersBean> getMembers() {
        return Members;
    }

    public void setMembers(List<MembersBean> Members) {
        this.Members = Members;
    }

    public static MemberListResponse fromJson(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, MemberListResponse.class);
    }

}
