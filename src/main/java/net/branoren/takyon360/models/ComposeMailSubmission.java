/*
 * Builds an outgoing mail from the sender's user id, a subject, a Base64 HTML message, recipients,
 * group ids and attachments, each filled through its setter. toString renders the object with
 * Gson, which uses each field name as the JSON key.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

import java.util.ArrayList;

public class ComposeMailSubmission {

    /**
     * If it is never set, this stays at the int default of 0.
     */
    private int ParentMsgId;
    private String UserId;
    private int IsMobile;
    private ArrayList<AttachmentsBean> Attachments;
    private String Subject;
    /**
     * setGroupId stores the list it is given without copying, and so do the Attachments and
     * Recipients setters, so later changes to those lists show up in the toString output.
     */
    private ArrayList<Integer> GroupId;
    /**
     * The HTML body, Base64-encoded.
     */
    private String Message;
    private ArrayList<RecipientsBean> Recipients;
    private int AttachIcon;

    public void setParentMsgId(int ParentMsgId) {
        this.ParentMsgId = ParentMsgId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public void setIsMobile(int IsMobile) {
        this.IsMobile = IsMobile;
    }

    public void setAttachments(ArrayList<AttachmentsBean> Attachments) {
        this.Attachments = Attachments;
    }

    public void setSubject(String Subject) {
        this.Subject = Subject;
    }

    public void setGroupId(ArrayList<Integer> GroupId) {
        this.GroupId = GroupId;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setRecipients(ArrayList<RecipientsBean> Recipients) {
        this.Recipients = Recipients;
    }

    public void setAttachIcon(int AttachIcon) {
        this.AttachIcon = AttachIcon;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
