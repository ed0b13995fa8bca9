// Stand-in for the native quote engine (recover.JetSelf) under the name the add-to-watchlist page
// uses: the products to subscribe and the reset after a change go to the one engine.
package recover;

import java.util.ArrayList;

public class QuoteBus {

    public static final QuoteBus bus = new QuoteBus();

    public static QuoteBus instance() {
        return bus;
    }

    /** 订阅行情 */
    public void publish(ArrayList ids) {
        JetSelf.reluctate().papillon(ids);
    }

    public void reset() {
        JetSelf.reluctate().backstairs();
    }
}
