/*
 * Holds one message record as plain fields with paired getters and setters, including sender and
 * recipient details, read and approval state, and a list of attachments. The nested Recipients
 * object and the Attachments list are stored by reference, so a caller that keeps a list passed to
 * setAttachments sees its later changes through getAttachments too. toString turns the whole
 * object, nested parts included, into JSON with Gson, using each field name as its key.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

import java.util.ArrayList;

public class MessageList {

    private String User;
    public String getUser() {
        return this.User;
    }

    public void setUser(String User) {
        this.User = User;
    }


    private String AttachIcon;
    public String getAttachIcon() {
        return this.AttachIcon;
    }

    public void setAttachIcon(String AttachIcon) {
        this.AttachIcon = AttachIcon;
    }



    /**
     * The field name, spelled Sujbect, is the JSON key Gson writes in toString, so renaming the
     * field changes that key.
     */
    private String Sujbect;
    public String getSujbect() {
        return this.Sujbect;
    }

    public void setSujbect(String Sujbect) {
        this.Sujbect = Sujbect;
    }

    private String Date;
    public String getDate() {
        return this.Date;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    private String Message;
    public String getMessage() {
        return this.Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * IsRead is an int, not a boolean, so Gson writes it as a number, and as 0 when it was never
     * set.
     */
    private int IsRead;
    public int getIsRead() {
        return this.IsRead;
    }

    public void setIsRead(int IsRead) {
        this.IsRead = IsRead;
    }

    private String UserProfileImg;
    public String getUserProfileImg() {
        return this.UserProfileImg;
    }

    public void setUserProfileImg(String UserProfileImg) {
        this.UserProfileImg = UserProfileImg;
    }

    private String Id;
    public String getId() {
        return this.Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    private Recipients Recipients;
    public Recipients getRecipients() {
        return this.Recipients;
    }

    public void setRecipients(Recipients Recipients) {
        this.Recipients = Recipients;
    }

    private String SenderProfileImg;
    public String getSenderProfileImg() {
        return this.SenderProfileImg;
    }

    public void setSenderProfileImg(String SenderProfileImg) {
        this.SenderProfileImg = SenderProfileImg;
    }



    private ArrayList<Attachments> Attachments;
    public ArrayList<Attachments> getAttachments() {
        return this.Attachments;
    }

    public void setAttachments(ArrayList<Attachments> Attachments) {
        this.Attachments = Attachments;
    }

    private String ClassLabel;
    public String getClassLabel() {
        return this.ClassLabel;
    }

    public void setClassLabel(String ClassLabel) {
        this.ClassLabel = ClassLabel;
    }


    private String Sender;
    public String getSender() {
        return this.Sender;
    }

    public void setSender(String Sender) {
        this.Sender = Sender;
    }

    private String Division;

    public String getDivision() {
        return this.Division;
    }

    public void setDivision(String Division) {
        this.Division = Division;
    }


     /**
      * The getter is named getClassName because a no-argument getClass would clash with the final
      * Object.getClass; the JSON key is still Class, the field name.
      */
     private String Class;
    public String getClassName() { return this.Class; }

    public void setClass(String Class) {
        this.Class = Class;
    }


    private String SenderID;
    public String getSenderID() {
        return this.SenderID;
    }

    public void setSenderID(String SenderID) {
        this.SenderID = SenderID;
    }

    /**
     * Builds a fresh Gson on every call; with Gson's default settings null fields are left out of
     * the output, while int fields always appear.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    /**
     * TotalCount and ReadCount have no setters, so they hold 0 unless filled by reflective binding
     * such as Gson parsing.
     */
    private int TotalCount;
    public int getTotalCount() {
        return this.TotalCount;
    }

       private int ReadCount;
    public int getReadCount() {
        return this.ReadCount;
    }

    private int ApprovedStatus;
    public int getApprovedStatus() {
        return this.ApprovedStatus;
    }

    public void setApprovedStatus(int ApprovedStatus) {
        this.ApprovedStatus = ApprovedStatus;
    }

}
