// Stand-in for the native quote engine under the name the floating quote window uses (see recover.JetSelf):
// the products to subscribe are kept.
package recover;

import java.util.ArrayList;

public class QuoteService extends JetSelf {

    public static QuoteService service;

    public static synchronized QuoteService getInstance() {
        if (service == null) {
            service = new QuoteService();
        }
        return service;
    }

    /** 订阅行情 */
    public void subscribe(ArrayList ids) {
        papillon(ids);
    }
}
