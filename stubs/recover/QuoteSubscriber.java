// Stand-in for the native quote engine under the name some screens use (see recover.JetSelf):
// it keeps the subscribed products.
package recover;

import java.util.ArrayList;

public class QuoteSubscriber extends JetSelf {

    public static QuoteSubscriber subscriber;

    public static synchronized QuoteSubscriber getInstance() {
        if (subscriber == null) {
            subscriber = new QuoteSubscriber();
        }
        return subscriber;
    }

    public void subscribe(ArrayList ids) {
        papillon(ids);
    }
}
