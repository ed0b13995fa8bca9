// Stand-in for JPush's cn.jpush.android.api.CustomMessage (a custom message of the push SDK, which
// no registry serves): only the members the code reads.
package cn.jpush.android.api;

public class CustomMessage {
    public String title;
    public String message;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{title=" + title + ", message=" + message + ", extra=" + extra + "}";
    }
}
