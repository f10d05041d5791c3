/*
 * Holds a digital-resource folder page, with items in CategoryItems as CategoryItemsBean and
 * sub-folders in Category as DigitalCategoriesBean. Both getters return the stored lists without
 * copying, and neither field has an initializer.
 */
package net.branoren.takyon360.models;

import java.util.ArrayList;

public class DigitalResourceListResponse {
    /**
     * StatusCode : 1
     * CategoryItems : [{}] (the folder's items)
     * Category : [{}] (its sub-folders)
     */

    private int StatusCode;
    private String StatusMessage;
    private ArrayList<CategoryItemsBean> CategoryItems;
    private ArrayList<DigitalCategoriesBean> Category;

    public ArrayList<CategoryItemsBean> getCategoryItems() {
        return CategoryItems;
    }

    public ArrayList<DigitalCategoriesBean> getCategory() {
        return Category;
    }
}
