/*
 * Represents one homework record that Gson reads from and writes to JSON. Java serialization can
 * also carry it because the class implements Serializable. fromJson and toString work in opposite
 * directions over the same fields, so a field's name must match its JSON key for both.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's shape. Adding or
 * changing fields changes that value, and instances serialized before the change then fail to
 * deserialize.
 */
public class HomeWorkBean implements Serializable {

    /**
     * Topic : test Add
     * Date : 9/19/2018 10:40:37 AM
     * Description : Add
     * CommunicateID : ALCST001
     * AttachIcon : 0
     * CommentStatus : 0
     * Attachments : [{}]
     * Id : 485
     */

    private String Topic;
    /**
     * The date is kept as the server's text and is not parsed here, so any date arithmetic must
     * parse it first.
     */
    private String Date;
    private String Description;
    private String CommunicateID;
    private int AttachIcon;
    private int CommentStatus;
    private int Id;
    /**
     * For Java serialization, every AttachmentsBean in this list must itself be serializable.
     * Otherwise writing the object throws NotSerializableException.
     */
    private List<AttachmentsBean> Attachments;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getTopic() {
        return Topic;
    }

    public void setTopic(String topic) {
        Topic = topic;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public int getAttachIcon() {
        return AttachIcon;
    }

    public void setAttachIcon(int attachIcon) {
        AttachIcon = attachIcon;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public int getCommentStatus() {
        return CommentStatus;
    }

    public void setCommentStatus(int commentStatus) {
        CommentStatus = commentStatus;
    }

    public String getCommunicateID() {
        return CommunicateID;
    }

    public void setCommunicateID(String communicateID) {
        CommunicateID = communicateID;
    }

    public List<AttachmentsBean> getAttachments() {
        return Attachments;
    }

    public void setAttachments(List<AttachmentsBean> attachments) {
        Attachments = attachments;
    }

    public static HomeWorkBean fromJson(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, HomeWorkBean.class);
    }

    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

}
