/*
 * Adds nothing to SwipePanel except a constructor that passes the context through.
 */
package script.entertainment;

import android.content.Context;

/** 滑动返回布局（SwipePanel）在侧栏页面里的名字 */
public class EdgeSwipeLayout extends SwipePanel {

    public EdgeSwipeLayout(Context context) {
        super(context);
    }
}
