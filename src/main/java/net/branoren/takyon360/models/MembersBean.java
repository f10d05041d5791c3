/*
 * Holds one member with a string id and a name, and an int GroupId that matches a group's int Id
 * (1 in both examples).
 */
package net.branoren.takyon360.models;

public class MembersBean {
    /**
     * Id : 201
     * Name : Anna Berg
     * GroupId : 1
     */

    private String Id;
    private String Name;
    private int GroupId;

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public int getGroupId() {
        return GroupId;
    }
}
