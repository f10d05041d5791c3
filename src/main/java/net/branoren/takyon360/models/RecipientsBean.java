/*
 * Describes one recipient by user id, name, recipient type and group id, and defines equality on
 * user id and recipient type alone so that collections treat matching entries as one.
 */
package net.branoren.takyon360.models;

import java.util.Objects;

public class RecipientsBean {

    private int UserId;
    private String Name;
    private int RecipientType;
    private int GroupId;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getRecipientType() {
        return RecipientType;
    }

    public void setRecipientType(int RecipientType) {
        this.RecipientType = RecipientType;
    }

    public int getGroupId() {
        return GroupId;
    }

    public void setGroupId(int GroupId) {
        this.GroupId = GroupId;
    }

    /**
     * One recipient is one user as To or as Cc, so that removing a token removes its recipient.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof RecipientsBean && ((RecipientsBean) other).UserId == UserId
                && ((RecipientsBean) other).RecipientType == RecipientType;
    }

    /**
     * Hashes the same two fields equals compares, so equal beans share a hash; for example UserId
     * 7 with type 1 and UserId 7 with type 2 stay distinct in a HashSet, while Name and GroupId
     * never affect it.
     */
    @Override
    public int hashCode() {
        return Objects.hash(UserId, RecipientType);
    }
}
