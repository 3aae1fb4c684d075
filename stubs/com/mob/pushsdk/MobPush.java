/*
 * Stand-in for the MobPush push service: no push server is here. It keeps the device's alias and
 * the scheduled local notifications by id, and logs each change under the tag "MobPush".
 */
package com.mob.pushsdk;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class MobPush {

    private static final String TAG = "MobPush";
    private static String alias;
    private static final Map<Integer, MobPushLocalNotification> scheduled = new HashMap<>();

    public static void setAlias(String alias) {
        MobPush.alias = alias;
        Log.i(TAG, "setAlias " + alias);
    }

    /** A notification with the id of one already scheduled replaces it. */
    public static synchronized void addLocalNotification(MobPushLocalNotification notification) {
        scheduled.put(notification.getNotificationId(), notification);
        Log.i(TAG, "scheduled " + notification);
    }

    public static synchronized void removeLocalNotification(int notificationId) {
        MobPushLocalNotification removed = scheduled.remove(notificationId);
        Log.i(TAG, removed == null ? "nothing scheduled under id=" + notificationId : "removed " + removed);
    }
}
