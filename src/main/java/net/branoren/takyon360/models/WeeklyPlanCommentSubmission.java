package net.branoren.takyon360.models;

import com.google.gson.Gson;

/**
 * A parent's or student's comment on a homework item of the weekly plan.
 */
public class WeeklyPlanCommentSubmission {

    private String UserId;
    private int Id;
    private String Div_Id;
    private String Comment;

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public void setDiv_Id(String Div_Id) {
        this.Div_Id = Div_Id;
    }

    public void setComment(String Comment) {
        this.Comment = Comment;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
