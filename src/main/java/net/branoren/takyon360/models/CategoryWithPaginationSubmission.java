package net.branoren.takyon360.models;

import com.google.gson.Gson;

/**
 * The page of a digital-resource folder (0 is the top) to load, narrowed by the search text.
 */
public class CategoryWithPaginationSubmission {

    private int CategoryId;
    private String SearchText;
    private int PaginationNumber;

    public void setCategoryId(int CategoryId) {
        this.CategoryId = CategoryId;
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
