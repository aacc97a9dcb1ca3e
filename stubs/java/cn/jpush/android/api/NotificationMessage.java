/* Stand-in for the JPush SDK (an outside push service): a notification; its extras are the sender's JSON. */
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationExtras;
    public String notificationContent;
}
