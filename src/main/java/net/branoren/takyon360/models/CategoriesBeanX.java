/*
 * One notice-board category, with its name, an image URL and its ItemsBean entries. CategoriesBean
 * adds nothing to this class, and getItems hands out the stored list itself.
 */
package net.branoren.takyon360.models;

import java.util.ArrayList;

public class CategoriesBeanX {
    /**
     * Category : Circulars
     * CategoryImg : http://127.0.0.1:8765/files/circulars.png
     * Items : [{}]
     */

    private String Category;
    private String CategoryImg;
    private ArrayList<ItemsBean> Items;

    public String getCategory() {
        return Category;
    }

    public String getCategoryImg() {
        return CategoryImg;
    }

    public ArrayList<ItemsBean> getItems() {
        return Items;
    }
}
