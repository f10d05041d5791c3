/*
 * A digital resource opened from a folder's list (CATEGORY_DETAILS, its CategoryItemsBean): shown by
 * its id as DigitalResourceDetailsNewActivity shows one.
 */
package net.branoren.takyon360.ui;

import android.os.Bundle;

import com.google.gson.Gson;

import net.branoren.takyon360.models.CategoryItemsBean;

public class DigitalResourceDetailsActivity extends DigitalResourceDetailsNewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        CategoryItemsBean item = new Gson().fromJson(getIntent().getStringExtra("CATEGORY_DETAILS"), CategoryItemsBean.class);
        getIntent().putExtra("ITEM_ID", String.valueOf(item.getId()));
        super.onCreate(savedInstanceState);
    }
}
