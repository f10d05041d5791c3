/*
 * Carries a category id, search text, page number and user id, serialized to JSON by toString for
 * a list request.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

public class NoticeBoardListSubmission {

    private int CategoryId;
    private String SearchText;
    private int PaginationNumber;
    private String UserId;

    public int getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(int CategoryId) {
        this.CategoryId = CategoryId;
    }

    public String getSearchText() {
        return SearchText;
    }

    public void setSearchText(String SearchText) {
        this.SearchText = SearchText;
    }

    public int getPaginationNumber() {
        return PaginationNumber;
    }

    public void setPaginationNumber(int PaginationNumber) {
        this.PaginationNumber = PaginationNumber;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    /**
     * Gson writes the keys CategoryId, SearchText, PaginationNumber and UserId; the ints always
     * appear, as 0 if never set, while a null SearchText or UserId is left out.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
