/*
 * Passes each action number to deviation, once per call.
 */
package true_;

import android.content.Context;

/** 页面操作的上报（{@link JetSelf#deviation}），按操作号记一次。 */
public class PageTracker extends JetSelf {

    public PageTracker(Context context) {
        super(context);
    }

    public void record(int action) {
        deviation(action);
    }
}
