/*
 * track passes the product ids unchanged to papillon on JetSelf.reluctate(); nothing is kept here.
 */
package recover;

import java.util.ArrayList;

/** 本页要看的产品行情：交给行情引擎订阅（{@link JetSelf#papillon}）。 */
public class PageTracker {

    public static final PageTracker tracker = new PageTracker();

    public static PageTracker getInstance() {
        return tracker;
    }

    public void track(ArrayList<Integer> ids) {
        JetSelf.reluctate().papillon(ids);
    }
}
