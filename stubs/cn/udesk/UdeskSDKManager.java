// Stand-in for Udesk's cn.udesk.UdeskSDKManager (the customer-service chat SDK, which no registry
// serves): only the members the code calls. It opens no chat; it keeps the last chat asked for.
package cn.udesk;

import android.content.Context;

import cn.udesk.config.UdeskConfig;
import cn.udesk.model.MsgNotice;

public class UdeskSDKManager {

    private static final UdeskSDKManager instance = new UdeskSDKManager();

    public UdeskConfig config;
    public String customerToken;

    public static UdeskSDKManager getInstance() {
        return instance;
    }

    /** Told of each new chat message; with no chat behind this stand-in none arrives. */
    public interface NewMessageListener {
        void onNewMessage(MsgNotice notice);
    }

    public NewMessageListener newMessageListener;

    public void setNewMessage(NewMessageListener listener) {
        this.newMessageListener = listener;
    }

    public void entryChat(Context context, UdeskConfig config, String customerToken) {
        this.config = config;
        this.customerToken = customerToken;
    }
}
