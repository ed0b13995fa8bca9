// Stand-in for the native quote and trade engine under the name the order input base uses (see recover.JetSelf):
// it computes nothing and knows no trade settings, answering each with an empty text.
package recover;

public class DataStore extends JetSelf {

    public static DataStore store;

    public static synchronized DataStore getInstance() {
        if (store == null) {
            store = new DataStore();
        }
        return store;
    }

    /** 按下单参数计算盈亏（json） */
    public String request(String body) {
        return calculate(body);
    }

    /** 商品某方向的交易设置（json） */
    public String getPage(int productId, int direction) {
        return tradeSettings(productId, direction);
    }
}
