package net.branoren.takyon360.models;

public class Notification {
    /**
     * Id : 12
     * Title : New notice
     * Details : Sports day on Friday
     * Date : 2026-12-18T09:30:00Z
     * Type : NWS
     * cat_id : 3
     */

    private String Id;
    private String Title;
    private String Details;
    private String Date;
    private String Type;
    private String cat_id;

    public String getId() {
        return Id;
    }

    public String getTitle() {
        return Title;
    }

    public String getDetails() {
        return Details;
    }

    public String getDate() {
        return Date;
    }

    public String getType() {
        return Type;
    }

    public String getCat_id() {
        return cat_id;
    }
}
