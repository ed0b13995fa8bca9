// Stand-in for the native quote and trade engine under the name one screen uses for what follows an
// order's answer (see recover.JetSelf): the products to subscribe are kept, the cancel request goes nowhere.
package recover;

import java.util.ArrayList;

public class Results extends JetSelf {

    public static Results results;

    public static synchronized Results instance() {
        if (results == null) {
            results = new Results();
        }
        return results;
    }

    /** 订阅行情 */
    public void post(ArrayList ids) {
        papillon(ids);
    }

    /** 撤单 */
    public void postSeq(int orderId, int seq) {
        sahaptan(orderId, seq);
    }
}
