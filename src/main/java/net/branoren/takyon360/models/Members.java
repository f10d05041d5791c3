/*
 * Plain holder for one recipient: display name, group name and id, recipient type and user id, all
 * stored as strings, with no JSON code of its own.
 */
package net.branoren.takyon360.models;

public class Members {
    private String Name;
    private String GroupName;
    private String RecipientType;
    /**
     * UserId is a String, so if Gson fills it from a JSON number such as 2086 it stores the text
     * "2086". Compare it as text or parse it first.
     */
    private String UserId;
    private String GroupId;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        this.GroupName = groupName;
    }

    public String getRecipientType() {
        return RecipientType;
    }

    public void setRecipientType(String recipientType) {
        this.RecipientType = recipientType;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public String getGroupId() {
        return GroupId;
    }

    public void setGroupId(String groupId) {
        this.GroupId = groupId;
    }
}
