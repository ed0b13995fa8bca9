// Stand-in for Udesk's cn.udesk.UdeskSDKManager (the customer-service chat SDK, which no registry
// serves): only the members the code calls. It opens no chat; it keeps the last chat asked for.
package cn.udesk;

import android.content.Context;

import cn.udesk.config.UdeskConfig;

public class UdeskSDKManager {

    private static final UdeskSDKManager instance = new UdeskSDKManager();

    public UdeskConfig config;
    public String customerToken;

    public static UdeskSDKManager getInstance() {
        return instance;
    }

    public void entryChat(Context context, UdeskConfig config, String customerToken) {
        this.config = config;
        this.customerToken = customerToken;
    }
}
