/*
 * Stand-in for MobPush's local notification: holds the title, content, timestamp and id that its
 * setters are given.
 */
package com.mob.pushsdk;

public class MobPushLocalNotification {

    private String title;
    private String content;
    private long timestamp;
    private int notificationId;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** When the notification fires, in milliseconds since the epoch. */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public int getNotificationId() {
        return notificationId;
    }

    @Override
    public String toString() {
        return "id=" + notificationId + " title=" + title + " content=" + content + " at=" + timestamp;
    }
}
