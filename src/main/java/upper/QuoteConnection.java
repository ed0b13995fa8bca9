/*
 * A singleton holding connection state. connect records the server address and then reconnects
 * through the recover engine.
 */
package upper;

/**
 * 行情连接的状态：网络是否就绪、是否已有服务器地址、是否已登录，行情与交易的标记；
 * 连接与重连交给行情引擎 {@link recover.JetSelf}。
 */
public class QuoteConnection {

    public static final QuoteConnection instance = new QuoteConnection();

    public boolean networkReady = false;
    public boolean hasServerUrl = false;
    public boolean loggedIn = false;
    public int quoteFlag = 0;
    public int tradeFlag = 0;
    public String serverUrl = "";

    public static QuoteConnection getInstance() {
        return instance;
    }

    /** 按服务器地址连接 */
    public void connect(String url) {
        // A null url is stored as empty, so hasServerUrl is false for both null and "", and true
        // for any non-empty address.
        serverUrl = url == null ? "" : url;
        hasServerUrl = serverUrl.length() > 0;
        reconnect();
    }

    /** 重新连接 */
    public void reconnect() {
        // Touches none of these fields; only connect updates serverUrl and hasServerUrl.
        recover.JetSelf.reluctate().backstairs();
    }
}
