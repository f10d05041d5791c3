/*
 * Assembles the request for a weekly plan list: user, division and subject ids, a date range, a
 * latest flag, a type string, and paging through OffSet and Limit. toString renders it as Gson
 * JSON keyed by these exact field names.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

public class WeeklyPlanSubmission {

    private String UserId;
    private String Div_Id;
    private String Sub_Id;
    private String FromDate;
    private String ToDate;
    /**
     * IsLatest is an int, not a boolean, so it is sent as a number such as 1 or 0. If never set it
     * is 0.
     */
    private int IsLatest;
    private String Type;
    /**
     * OffSet and Limit are ints, so they are always written, as 0 when never set. Unset string
     * fields are left out under Gson's defaults.
     */
    private int OffSet;
    private int Limit;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getDiv_Id() {
        return Div_Id;
    }

    public void setDiv_Id(String divId) {
        Div_Id = divId;
    }

    public String getSub_Id() {
        return Sub_Id;
    }

    public void setSub_Id(String subId) {
        Sub_Id = subId;
    }

    public String getFromDate() {
        return FromDate;
    }

    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }

    public String getToDate() {
        return ToDate;
    }

    public void setToDate(String toDate) {
        ToDate = toDate;
    }

    public int getIsLatest() {
        return IsLatest;
    }

    public void setIsLatest(int isLatest) {
        IsLatest = isLatest;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public int getOffSet() {
        return OffSet;
    }

    public void setOffSet(int offSet) {
        OffSet = offSet;
    }

    public int getLimit() {
        return Limit;
    }

    public void setLimit(int limit) {
        Limit = limit;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
