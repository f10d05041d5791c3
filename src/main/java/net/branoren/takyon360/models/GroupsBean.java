/*
 * Holds one recipient group: an int id and a display name, readable only through getters.
 */
package net.branoren.takyon360.models;

public class GroupsBean {
    /**
     * Id : 1
     * Name : Grade 5 - A teachers
     */

    private int Id;
    private String Name;

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }
}
