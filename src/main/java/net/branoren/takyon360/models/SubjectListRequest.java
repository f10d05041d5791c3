/*
 * Carries a user id and a division id as ints, and toString turns them into JSON through Gson with
 * the keys UserId and Div_Id.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

public class SubjectListRequest {

    private int UserId;
    private int Div_Id;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public int getDiv_Id() {
        return Div_Id;
    }

    public void setDiv_Id(int Div_Id) {
        this.Div_Id = Div_Id;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
