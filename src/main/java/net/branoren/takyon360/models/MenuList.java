/*
 * Holds one menu entry as read from JSON, with every value, including id, ParentId and MenuOrder,
 * kept as a string. The key for id is lower case while the others are capitalized.
 */
package net.branoren.takyon360.models;

public class MenuList {
    /**
     * id : 34
     * ParentId : 0
     * HashKey : Home
     * MenuOrder : 0
     * Label : dashboard
     * Link : home
     */

    private String id;
    private String ParentId;
    private String HashKey;
    /**
     * Because MenuOrder is text, sorting on it directly compares characters, so "10" sorts before
     * "9". Parse it to a number before ordering.
     */
    private String MenuOrder;
    private String Label;
    private String Link;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return ParentId;
    }

    public void setParentId(String ParentId) {
        this.ParentId = ParentId;
    }

    public String getHashKey() {
        return HashKey;
    }

    public void setHashKey(String HashKey) {
        this.HashKey = HashKey;
    }

    public String getMenuOrder() {
        return MenuOrder;
    }

    public void setMenuOrder(String MenuOrder) {
        this.MenuOrder = MenuOrder;
    }

    public String getLabel() {
        return Label;
    }

    public void setLabel(String Label) {
        this.Label = Label;
    }

    public String getLink() {
        return Link;
    }

    public void setLink(String Link) {
        this.Link = Link;
    }

}
