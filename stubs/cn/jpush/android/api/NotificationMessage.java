/*
 * Stand-in for JPush (cn.jpush): a notification message.
 */
package cn.jpush.android.api;

public class NotificationMessage {

    public String notificationTitle;
    public String notificationContent;
    /**
     * Where a tap on the notification leads.
     */
    public String deeplink;
}
