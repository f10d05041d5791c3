/*
 * Wraps a single user id string. toString gives its Gson JSON, such as {"UserId":"7"}, or {} when
 * the id is null.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

public class UserIdSubmission {

    private String UserId;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
