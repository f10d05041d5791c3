/*
 * Receives a response holding a status code and message, an attachment name and link, a date range
 * and paging values. fromJson builds it from JSON with Gson, matching keys to field names
 * case-sensitively. The getters then return the parsed values.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

public class WeeklyPlanDownloadResponse {

    /**
     * An int field whose key is missing from the JSON stays 0. A missing StatusCode therefore
     * reads as 0, not null.
     */
    private int StatusCode;
    private String StatusMessage;
    private String AttachmentName;
    private String AttachmentLink;
    private String FromDate;
    private String ToDate;
    private int Limit;
    private int OffSet;

    public static WeeklyPlanDownloadResponse fromJson(String json) {
        return new Gson().fromJson(json, WeeklyPlanDownloadResponse.class);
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

    public String getAttachmentName() {
        return AttachmentName;
    }

    public void setAttachmentName(String AttachmentName) {
        this.AttachmentName = AttachmentName;
    }

    public String getAttachmentLink() {
        return AttachmentLink;
    }

    public void setAttachmentLink(String AttachmentLink) {
        this.AttachmentLink = AttachmentLink;
    }

    public String getFromDate() {
        return FromDate;
    }

    /**
     * Setters whose parameter name is lowercase assign the field directly. The effect is the same
     * as the this.Field form used by the other setters.
     */
    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }

    public String getToDate() {
        return ToDate;
    }

    public void setToDate(String toDate) {
        ToDate = toDate;
    }

    public int getOffSet() {
        return OffSet;
    }

    public void setOffSet(int OffSet) {
        this.OffSet = OffSet;
    }

    public int getLimit() {
        return Limit;
    }

    public void setLimit(int limit) {
        Limit = limit;
    }
}
