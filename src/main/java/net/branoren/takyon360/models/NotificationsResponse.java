/*
 * Holds the notifications answer; only the list has a getter, and that list is null if it was
 * never set.
 */
package net.branoren.takyon360.models;

import java.util.ArrayList;

public class NotificationsResponse {
    /**
     * StatusCode : 1
     * Notification : [{}] (the user's unread notifications)
     */

    private int StatusCode;
    private String StatusMessage;
    private ArrayList<Notification> Notification;

    public ArrayList<Notification> getNotification() {
        return Notification;
    }
}
