// Stand-in for the app's native quote and trade engine (recover.JetSelf, a JNI library that can't be
// had): an engine with no server behind it. It keeps what it is told (connection state, app state,
// network type, subscribed products), sends nothing, answers every request with an error code,
// every lookup with an empty text and fills no data.
package recover;

import java.util.ArrayList;

public class JetSelf {

    /** answer to a request: the engine has no connection */
    public static final int NOT_CONNECTED = -1;

    public static JetSelf instance;

    public static synchronized JetSelf reluctate() {
        if (instance == null) {
            instance = new JetSelf();
        }
        return instance;
    }

    public int state;
    public int appState;
    public int networkType;
    public boolean retry;
    public boolean active;
    public final ArrayList<Object> subscribed = new ArrayList<>();

    /** 连接状态：0 行情，1 交易，2 两者 */
    public void deviation(int state) {
        this.state = state;
    }

    public void inebriate(int appState) {
        this.appState = appState;
    }

    /** 订阅行情 */
    public void papillon(ArrayList ids) {
        subscribed.clear();
        if (ids != null) {
            subscribed.addAll(ids);
        }
    }

    /** 发送交易请求，返回错误码（0 为已发送） */
    public int fluvioglacial(int type, String body) {
        return NOT_CONNECTED;
    }

    /** 重新连接 */
    public void backstairs() {
    }

    /** 撤单 */
    public void sahaptan(int orderId, int seq) {
    }

    public void inanition(int networkType, boolean retry) {
        this.networkType = networkType;
        this.retry = retry;
    }

    public void intersexuality(boolean active) {
        this.active = active;
    }

    public void nous(String name, Object page, int flag) {
    }

    public void nombles(int requestId, int type, int flag, Object bar) {
    }

    public void procuratorship(int requestId, Object permission) {
    }

    public String munich() {
        return "";
    }

    public String orphrey(int productId) {
        return "";
    }

    /** 商品某方向的交易设置（json） */
    public String tradeSettings(int productId, int direction) {
        return "";
    }

    /** 按下单参数计算盈亏（json） */
    public String calculate(String request) {
        return "";
    }

    public void biedermeier(int codeId, int interval, int param, int startTime, int count, ArrayList list) {
    }

    public void toluate(int codeId, int startTime, ArrayList list) {
    }

    public void shamoy(Object request) {
    }

    public void superego(Object condition) {
    }

    public void peenge(int num, int indexId, int a, int startTime, int b, int c, int fromHead, int d, int e) {
    }
}
