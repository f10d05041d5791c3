/*
 * Plain holder for a group's name and identifier, both kept as strings, with no JSON handling of
 * its own.
 */
package net.branoren.takyon360.models;

public class Group {
    private String GroupName;
    private String GroupId;

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        this.GroupName = groupName;
    }

    public String getGroupId() {
        return GroupId;
    }

    public void setGroupId(String groupId) {
        this.GroupId = groupId;
    }
}
