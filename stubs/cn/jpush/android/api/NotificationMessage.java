// Stand-in for JPush's cn.jpush.android.api.NotificationMessage (a notification of the push SDK,
// which no registry serves): only the members the code reads.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{extras=" + notificationExtras + "}";
    }
}
