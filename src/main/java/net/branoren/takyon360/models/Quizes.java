/*
 * Holds one quiz: an int id, topic, description, an int attach icon, a date and a list of
 * AttachmentsBean entries. It is built from JSON by fromJson, written back to JSON by toString,
 * and implements Serializable so it can pass through Java serialization.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class Quizes implements Serializable{

    private int Id;
    private String Topic;
    private String Description;
    /**
     * AttachIcon is an int, so its JSON value must be numeric for fromJson to succeed.
     */
    private int AttachIcon;
    private String Date;
    /**
     * Java serialization of a Quizes succeeds only if this list and each AttachmentsBean in it are
     * serializable too.
     */
    private List<AttachmentsBean> Attachments;

    public static Quizes fromJson(String json){
        return new Gson().fromJson(json,Quizes.class);
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getTopic() {
        return Topic;
    }

    public void setTopic(String Topic) {
        this.Topic = Topic;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public int getAttachIcon() {
        return AttachIcon;
    }

    public void setAttachIcon(int AttachIcon) {
        this.AttachIcon = AttachIcon;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    public List<AttachmentsBean> getAttachments() {
        return Attachments;
    }

    public void setAttachments(List<AttachmentsBean> Attachments) {
        this.Attachments = Attachments;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
