/*
 * Carries a user id and an item id as a request body, turned into JSON by toString.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

public class NoticeBoardDetailsSubmission {

    private String UserId;
    /**
     * Exposed as NewsId through its accessors, but Gson writes it under the key item_id.
     */
    private int item_id;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public int getNewsId() {
        return item_id;
    }

    public void setNewsId(int item_id) {
        this.item_id = item_id;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
