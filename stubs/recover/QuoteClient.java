// Stand-in for the native quote engine under the name some screens use (see recover.JetSelf):
// subscriptions are kept, price-warning requests go nowhere, no warning settings are known.
package recover;

import java.util.ArrayList;

public class QuoteClient extends JetSelf {

    public static QuoteClient client;

    public static synchronized QuoteClient getInstance() {
        if (client == null) {
            client = new QuoteClient();
        }
        return client;
    }

    public void send(ArrayList ids) {
        papillon(ids);
    }

    /** 订阅价格预警 */
    public void subscribe(String code, int seq) {
    }

    public String getWarningConfig(int productId, int side) {
        return "";
    }
}
