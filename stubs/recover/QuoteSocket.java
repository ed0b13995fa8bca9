// Stand-in for the native quote engine under the name the home quote list uses (see recover.JetSelf):
// the products to subscribe are kept.
package recover;

import java.util.ArrayList;

public class QuoteSocket extends JetSelf {

    public static QuoteSocket socket;

    public static synchronized QuoteSocket getInstance() {
        if (socket == null) {
            socket = new QuoteSocket();
        }
        return socket;
    }

    /** 订阅行情 */
    public void send(ArrayList ids) {
        papillon(ids);
    }
}
