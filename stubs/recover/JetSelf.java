// Stand-in for the app's native quote and trade engine (recover.JetSelf, a JNI library that can't be
// had): an engine with no server behind it. It keeps what it is told (connection state, app state,
// network type, subscribed products, indicators' parameters), sends nothing, answers every request
// with an error code, every lookup with an empty text and fills no data but the parameters it was given.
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

    /** 各指标存下的参数（按指标名）；引擎自带的默认参数这里没有 */
    public final java.util.HashMap<String, ArrayList<few.professional.quote.IndicatorParam>> indicatorParams = new java.util.HashMap<>();

    /** 取一个指标的参数：填入 page（存过的参数，没存过为空） */
    public void nous(String name, Object page, int flag) {
        if (!(page instanceof fundamental.opposition.japanese.workshop.IndicatorParamGroup)) {
            return;
        }
        fundamental.opposition.japanese.workshop.IndicatorParamGroup group = (fundamental.opposition.japanese.workshop.IndicatorParamGroup) page;
        group.mName = name;
        group.mParamList.clear();
        ArrayList<few.professional.quote.IndicatorParam> kept = indicatorParams.get(name);
        if (kept != null) {
            for (few.professional.quote.IndicatorParam p : kept) {
                group.mParamList.add(copyOf(p));
            }
        }
        group.mParamNum = group.mParamList.size();
    }

    /** 存下一个指标的参数 */
    public void saveIndex(fundamental.opposition.japanese.workshop.IndicatorParamGroup group, int flag) {
        ArrayList<few.professional.quote.IndicatorParam> kept = new ArrayList<>();
        for (few.professional.quote.IndicatorParam p : group.mParamList) {
            kept.add(copyOf(p));
        }
        indicatorParams.put(group.mName, kept);
    }

    /** 一个指标回到默认参数：丢掉存下的，再取一次 */
    public void resetIndex(String name, fundamental.opposition.japanese.workshop.IndicatorParamGroup group, int flag) {
        indicatorParams.remove(name);
        nous(name, group, flag);
    }

    static few.professional.quote.IndicatorParam copyOf(few.professional.quote.IndicatorParam p) {
        few.professional.quote.IndicatorParam copy = new few.professional.quote.IndicatorParam();
        copy.mName = p.mName;
        copy.mDefaultVal = p.mDefaultVal;
        copy.mMax = p.mMax;
        copy.mMin = p.mMin;
        return copy;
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
