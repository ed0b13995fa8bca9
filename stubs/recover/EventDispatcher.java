// Stand-in for the native quote engine under the name the product picker uses (see recover.JetSelf):
// the products to subscribe are kept.
package recover;

import java.util.ArrayList;

public class EventDispatcher extends JetSelf {

    public static EventDispatcher dispatcher;

    public static synchronized EventDispatcher getInstance() {
        if (dispatcher == null) {
            dispatcher = new EventDispatcher();
        }
        return dispatcher;
    }

    /** 订阅行情 */
    public void post(ArrayList ids) {
        papillon(ids);
    }
}
