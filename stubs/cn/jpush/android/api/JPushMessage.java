// Stand-in for JPush's cn.jpush.android.api.JPushMessage (the result of a tag/alias operation of the
// push SDK, which no registry serves): the operation's sequence number and error code.
package cn.jpush.android.api;

public class JPushMessage {
    private int sequence;
    private int errorCode;

    public JPushMessage(int sequence, int errorCode) {
        this.sequence = sequence;
        this.errorCode = errorCode;
    }

    public int getSequence() {
        return sequence;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
