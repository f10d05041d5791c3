/*
 * A digital-resource sub-folder entry that pairs a numeric CategoryId with its Category name, both
 * read-only.
 */
package net.branoren.takyon360.models;

public class DigitalCategoriesBean {
    /**
     * CategoryId : 2
     * Category : Mathematics
     */

    private int CategoryId;
    private String Category;

    public int getCategoryId() {
        return CategoryId;
    }

    public String getCategory() {
        return Category;
    }
}
