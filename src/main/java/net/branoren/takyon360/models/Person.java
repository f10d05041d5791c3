package net.branoren.takyon360.models;

/**
 * A token of the compose screen's fields: a group (its id) or a member (a user id, with the group
 * as the parent id). The name is the text shown in the drop-down; two tokens of one id are one.
 */
public class Person {

    private final String name;
    private final String email;
    private final int id;
    private final int parentId;

    public Person(String name, String email, int id, int parentId) {
        this.name = name;
        this.email = email;
        this.id = id;
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public int getId() {
        return id;
    }

    public int getParentId() {
        return parentId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Person && ((Person) other).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        return name;
    }
}
