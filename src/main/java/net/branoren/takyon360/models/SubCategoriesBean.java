/*
 * Pairs a numeric category id with its category name as two settable fields, with no JSON helpers
 * of its own.
 */
package net.branoren.takyon360.models;

public class SubCategoriesBean {

    private int CategoryId;
    private String Category;

    public int getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(int CategoryId) {
        this.CategoryId = CategoryId;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String Category) {
        this.Category = Category;
    }
}
