/*
 * Holds a parsed message detail reply: a status pair, a set of display labels for message actions,
 * and an array of MessageList entries. fromJson lets Gson fill these fields by reflection from
 * keys that match the field names exactly. The getters and setters just read and write those
 * fields afterwards.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

public class MessageDetailsResponse {


    /**
     * StatusCode : 200
     * StatusMessage : success
     * AttachmentLabel :
     * ReplyLabel : Reply
     * ReplyAllLabel : Reply All
     * MarkAsReadLabel : Mark as read
     * MarkAsUneadLabel : Mark as unread
     * DeleteLabel : Delete
     * ApproveLabel :
     * ForwardMailLabel : Forward
     * MessageList : [{"MessageBoxId":139234616,"Headline":"eeeeeeeeeeeeeeeeee","Message":"eeeeeeeee","AddedTime":"/Date(1481020200000)/","ReplayStatus":1,"Approvel":0,"ApprovelStatus":1,"AttachmentsAvailable":0,"Readers":1,"To":"","ForwardStatus":0,"MessageType":"ME","MessageReplayId":0,"MessageListCurrentCount":0,"Attachment":[]}]
     */

    private int StatusCode;
    private String StatusMessage;
    private String AttachmentLabel;
    private String ReplyLabel;
    private String ReplyAllLabel;
    private String MarkAsReadLabel;
    /**
     * The field name must equal the JSON key MarkAsUneadLabel character for character. Renaming
     * the field without changing the key would leave it null after parsing.
     */
    private String MarkAsUneadLabel;
    private String DeleteLabel;
    /**
     * Label fields are plain text taken from the server. A missing key leaves the field null,
     * which any code that displays the label has to handle.
     */
    private String ApproveLabel;
    private String ForwardMailLabel;
    /**
     * A JSON array becomes a MessageList array: [] gives length 0 and a missing key gives null.
     * Check both cases before reading element 0.
     */
    private net.branoren.takyon360.models.MessageList[] MessageList;

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int StatusCode) {
        this.StatusCode = StatusCode;
    }

    public String getAttachmentLabel() {
        return AttachmentLabel;
    }

    public void setAttachmentLabel(String AttachmentLabel) {
        this.AttachmentLabel = AttachmentLabel;
    }

    public String getMarkAsUneadLabel() {
        return MarkAsUneadLabel;
    }

    public void setMarkAsUneadLabel(String MarkAsUneadLabel) {
        this.MarkAsUneadLabel = MarkAsUneadLabel;
    }

    public String getMarkAsReadLabel() {
        return MarkAsReadLabel;
    }

    public void setMarkAsReadLabel(String MarkAsReadLabel) {
        this.MarkAsReadLabel = MarkAsReadLabel;
    }

    public String getReplyAllLabel() {
        return ReplyAllLabel;
    }

    public void setReplyAllLabel(String ReplyAllLabel) {
        this.ReplyAllLabel = ReplyAllLabel;
    }

    public String getForwardMailLabel() {
        return ForwardMailLabel;
    }

    public void setForwardMailLabel(String ForwardMailLabel) {
        this.ForwardMailLabel = ForwardMailLabel;
    }

    public String getStatusMessage() {
        return StatusMessage;
    }

    public void setStatusMessage(String StatusMessage) {
        this.StatusMessage = StatusMessage;
    }

    public String getDeleteLabel() {
        return DeleteLabel;
    }

    public void setDeleteLabel(String DeleteLabel) {
        this.DeleteLabel = DeleteLabel;
    }

    public MessageList[] getMessageList() {
        return MessageList;
    }

    public void setMessageList(MessageList[] MessageList) {
        this.MessageList = MessageList;
    }

    public String getReplyLabel() {
        return ReplyLabel;
    }

    public void setReplyLabel(String ReplyLabel) {
        this.ReplyLabel = ReplyLabel;
    }

    public String getApproveLabel() {
        return ApproveLabel;
    }

    public void setApproveLabel(String ApproveLabel) {
        this.ApproveLabel = ApproveLabel;
    }

    /**
     * Returns null for empty input. Throws JsonSyntaxException on malformed JSON or on a value
     * that cannot fill its field, such as an object where the MessageList array is expected.
     */
    public static MessageDetailsResponse fromJson(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, MessageDetailsResponse.class);
    }


}
