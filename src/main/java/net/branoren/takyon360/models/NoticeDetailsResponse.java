/*
 * Holds one notice's status, text, date, image links and read status, plus a nested ItemsBean, all
 * filled from JSON by fromJson.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

public class NoticeDetailsResponse {

    /**
     * Id has no accessors and item only a getter, so both receive values only through reflective
     * binding such as fromJson; Title has a setter but no getter.
     */
    private int StatusCode;
    private String StatusMessage;
    private String Id;
    private String Title;
    private String ShortDesc;
    private String Description;
    private String Date;
    private String Image;
    /**
     * thumbnail is lower-case, so the JSON key must be thumbnail; Gson's name matching is
     * case-sensitive.
     */
    private String thumbnail;
    private String ReadStatus;
    private ItemsBean item;



    public ItemsBean getItem() {
        return item;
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

    /**
     * Binds the whole JSON text, including the nested item object, in one Gson call; keys missing
     * from the text leave 0 or null.
     */
    public static NoticeDetailsResponse fromJson(String json){
        return new Gson().fromJson(json,NoticeDetailsResponse.class);
    }
}
