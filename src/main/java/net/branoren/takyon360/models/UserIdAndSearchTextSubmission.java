/*
 * Pairs a user id with a search string, and toString writes both as JSON through Gson. With Gson's
 * default settings a null field is left out of the output.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

public class UserIdAndSearchTextSubmission {

    private String UserId;
    private String SearchText;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getSearchText() {
        return SearchText;
    }

    public void setSearchText(String SearchText) {
        this.SearchText = SearchText;
    }


    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
