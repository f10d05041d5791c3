/*
 * Receives a weekly plan listing: status, division id, date range, paging values, a comment count,
 * and lists of home work, class work, assessment and quiz entries. fromJson fills everything with
 * Gson by field name. The nested lists are read using the element types in their declared
 * generics.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

import java.util.ArrayList;

public class WeeklyPlanListResponse {

    private int StatusCode;
    private String StatusMessage;
    /**
     * Div_Id is read through getDivId and has no setter, so only Gson sets it.
     */
    private String Div_Id;
    private String FromDate;
    private String ToDate;
    private int OffSet;
    private int Limit;

    /**
     * WPComments is read as an int, so a missing key gives 0.
     */
    private int WPComments;



    /**
     * A list whose key is missing from the JSON leaves its field null, not an empty list. Callers
     * must check for null before iterating.
     */
    private ArrayList<HomeWorkBean> HomeWork;

    private ArrayList<ClassWorkBean> ClassWork;

    private ArrayList<AssessmentsBean> Assessments;

    /**
     * The field and its element type are both named Quizes. In this class a bare Quizes inside an
     * expression, as in setQuizes, refers to the field.
     */
    private ArrayList<Quizes> Quizes;



    public static WeeklyPlanListResponse fromJson(String json) {
        return new Gson().fromJson(json, WeeklyPlanListResponse.class);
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

    /**
     * This getter returns the int boxed as an Integer behind an Object type, unlike getLimit.
     * Callers must cast or unbox the result.
     */
    public Object getOffSet() {
        return OffSet;
    }

    public void setOffSet(int OffSet) {
        this.OffSet = OffSet;
    }

    public int getLimit() {
        return Limit;
    }

    public void setLimit(int Limit) {
        this.Limit = Limit;
    }

    public ArrayList<HomeWorkBean> getHomeWork() {
        return HomeWork;
    }

    public void setHomeWork(ArrayList<HomeWorkBean> homeWork) {
        HomeWork = homeWork;
    }

    public ArrayList<ClassWorkBean> getClassWork() {
        return ClassWork;
    }

    public void setClassWork(ArrayList<ClassWorkBean> classWork) {
        ClassWork = classWork;
    }

    public ArrayList<AssessmentsBean> getAssessments() {
        return Assessments;
    }

    public void setAssessments(ArrayList<AssessmentsBean> assessments) {
        Assessments = assessments;
    }

    public ArrayList<Quizes> getQuizes() {
        return Quizes;
    }

    public void setQuizes(ArrayList<Quizes> quizes) {
        Quizes = quizes;
    }


    public String getDivId() {
        return Div_Id;
    }

    public int getWPComments() {
        return WPComments;
    }

    public void setWPComments(int WPComments) {
        this.WPComments = WPComments;
    }
}
