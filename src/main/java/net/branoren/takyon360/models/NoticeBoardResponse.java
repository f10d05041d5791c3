/*
 * Holds a status code, a heading label, a status message and a list of CategoriesBeanX entries,
 * built from JSON by fromJson.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

import java.util.ArrayList;

public class NoticeBoardResponse {

    private int StatusCode;
    private String HeadLabel;
    private String StatusMessage;
    private ArrayList<CategoriesBeanX> Categories;

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int StatusCode) {
        this.StatusCode = StatusCode;
    }

    public String getHeadLabel() {
        return HeadLabel;
    }

    public void setHeadLabel(String HeadLabel) {
        this.HeadLabel = HeadLabel;
    }

    public String getStatusMessage() {
        return StatusMessage;
    }

    public void setStatusMessage(String StatusMessage) {
        this.StatusMessage = StatusMessage;
    }

    public ArrayList<CategoriesBeanX> getCategories() {
        return Categories;
    }

    public void setCategories(ArrayList<CategoriesBeanX> Categories) {
        this.Categories = Categories;
    }

    /**
     * Creates a new Gson for each call and binds keys to fields by exact name; malformed JSON
     * makes Gson throw, and an absent Categories key leaves the list null.
     */
    public static NoticeBoardResponse fromJson(String json){
        return new Gson().fromJson(json,NoticeBoardResponse.class);
    }

}
