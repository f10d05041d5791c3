/*
 * Constants shared by the screens: the message boxes (sent to the server as the message type) and
 * the attachment kind for photos.
 */
package net.branoren.takyon360.utils;

public class Constant {
    public static final int INBOX = 1;
    public static final int OUTBOX = 2;
    public static final int WPBOX = 3;

    public static final String IMAGE = "IMAGE";
}
