/*
 * Holds one content item entirely as strings, and toString writes it back as JSON through Gson.
 * Values that look numeric, such as Id, are kept as text.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

public class ItemsBean {
    /**
     * Id : 4
     * Title : Monthly BulletinT
     * Description : Monthly Bulletin
     * Date : 12/04/2017
     * thumbnail :
     * Content :
     * ReadStatus :
     */

    private String Id;
    private String Title;
    private String ShortDesc;
    private String Description;
    /**
     * Content has a getter but no setter, so only reflection, such as Gson's, can fill it.
     */
    private String Content;
    private String Date;
    private String Image;
    /**
     * Unlike the other fields this one is lower case, so the JSON key must be thumbnail, not
     * Thumbnail, because Gson matches keys case-sensitively.
     */
    private String thumbnail;
    private String ReadStatus;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getShortDesc() {
        return ShortDesc;
    }

    public void setShortDesc(String ShortDesc) {
        this.ShortDesc = ShortDesc;
    }

    public String getDescription() {
        return Description;
    }

    public String getContent() {
        return Content;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String Image) {
        this.Image = Image;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getReadStatus() {
        return ReadStatus;
    }

    public void setReadStatus(String ReadStatus) {
        this.ReadStatus = ReadStatus;
    }

    /**
     * Null fields are left out of the output, so an item with no ReadStatus produces JSON without
     * that key.
     */
    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
