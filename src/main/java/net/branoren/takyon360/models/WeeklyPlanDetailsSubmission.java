/*
 * Bundles a user id and an item id, both strings. toString writes them as a Gson JSON object with
 * the keys UserId and Id.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

public class WeeklyPlanDetailsSubmission {

    private String UserId;
    private String Id;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
