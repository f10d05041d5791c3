/*
 * Holds a message-box reply: labels for compose, inbox, sent items, weekly plan, To, Cc, group and
 * subject, plus the MessageList of messages. Each field is read through a getter and none is set
 * in this class.
 */
package net.branoren.takyon360.models;

import java.util.ArrayList;

public class CommunicateResponse {
    /**
     * StatusCode : 1
     * ComposeLabel : Compose
     * InboxLabel : Inbox
     * SentItemsLabel : Sent Items
     * WeeklyPlanLabel : Weekly Plan
     * CCLabel : Cc
     * ToLabel : To
     * GroupLabel : Group
     * SubjectLabel : Subject
     * MessageList : [{}]
     */

    private int StatusCode;
    private String StatusMessage;
    private String ComposeLabel;
    private String InboxLabel;
    private String SentItemsLabel;
    private String WeeklyPlanLabel;
    private String CCLabel;
    private String ToLabel;
    private String GroupLabel;
    private String SubjectLabel;
    /**
     * The field has the same name as its element type MessageList, and in an expression the bare
     * name MessageList means this field. getMessageList returns the list itself, not a copy.
     */
    private ArrayList<MessageList> MessageList;

    public String getComposeLabel() {
        return ComposeLabel;
    }

    public String getInboxLabel() {
        return InboxLabel;
    }

    public String getSentItemsLabel() {
        return SentItemsLabel;
    }

    public String getWeeklyPlanLabel() {
        return WeeklyPlanLabel;
    }

    public String getCCLabel() {
        return CCLabel;
    }

    public String getToLabel() {
        return ToLabel;
    }

    public String getGroupLabel() {
        return GroupLabel;
    }

    public String getSubjectLabel() {
        return SubjectLabel;
    }

    public ArrayList<MessageList> getMessageList() {
        return MessageList;
    }
}
