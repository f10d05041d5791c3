package net.branoren.takyon360.models;

import com.google.gson.Gson;

/**
 * The page of a message box to load, narrowed by the search text.
 */
public class CommunicateDraftSubmission {

    private String UserId;
    private String SearchText;
    private int PaginationNumber;

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public void setSearchText(String SearchText) {
        this.SearchText = SearchText;
    }

    public void setPaginationNumber(int PaginationNumber) {
        this.PaginationNumber = PaginationNumber;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
