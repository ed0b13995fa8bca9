/*
 * Lazily created singleton that forwards a time-share request for one product code, from a start
 * time, to the quote engine's toluate call.
 */
package recover;

import java.util.ArrayList;

/**
 * 分时数据的请求：向行情引擎要一个产品从某一刻（秒）起的分时点（{@link JetSelf#toluate}），
 * 结果由分时数据的事件送回图表
 */
public class QuoteRequester {

    public static QuoteRequester instance;

    public static QuoteRequester getInstance() {
        if (instance == null) {
            instance = new QuoteRequester();
        }
        return instance;
    }

    public void requestTimeShare(int type, int code, int startTime, int count, int flag) {
        // A new empty list is handed over on each call, and nothing is returned here.
        JetSelf.reluctate().toluate(code, startTime, new ArrayList());
    }
}
