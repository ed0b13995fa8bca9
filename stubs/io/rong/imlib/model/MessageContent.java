// Stand-in for the RongCloud IM SDK (io.rong, not served by any registry): an in-process client
// with no server behind it; only the members the app calls.
package io.rong.imlib.model;

public abstract class MessageContent {
    private UserInfo userInfo;

    /** The message type name that the SDK sends with the content. */
    public abstract String getObjectName();

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
