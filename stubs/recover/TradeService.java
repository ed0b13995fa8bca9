// Stand-in for the native quote and trade engine under the name some lists use (see recover.JetSelf):
// the products to subscribe are kept, the cancel request goes nowhere.
package recover;

import java.util.ArrayList;

public class TradeService extends JetSelf {

    public static TradeService service;

    public static synchronized TradeService getInstance() {
        if (service == null) {
            service = new TradeService();
        }
        return service;
    }

    /** 订阅行情 */
    public void send(ArrayList ids) {
        papillon(ids);
    }

    /** 发送交易请求，返回错误码（0 为已发送） */
    public int send(int type, String body) {
        return fluvioglacial(type, body);
    }

    /** 撤单 */
    public void cancelOrder(int orderId, int seq) {
        sahaptan(orderId, seq);
    }
}
