/*
 * Holds a status code, a status message and a list of CategoriesBean entries, filled from JSON by
 * fromJson.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

import java.util.ArrayList;

public class NoticeBoardCategoryResponse {

    private int StatusCode;
    private String StatusMessage;
    private ArrayList<CategoriesBean> Categories;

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

    public ArrayList<CategoriesBean> getCategories() {
        return Categories;
    }

    public void setCategories(ArrayList<CategoriesBean> Categories) {
        this.Categories = Categories;
    }

    /**
     * Gson matches JSON keys to field names exactly, so a key such as StatusCode must keep that
     * case; keys that are absent leave 0 or null.
     */
    public static NoticeBoardCategoryResponse fromJson(String json){
        return new Gson().fromJson(json,NoticeBoardCategoryResponse.class);
    }

}
