/*
 * Swipe-back activity that returns the delegate's SwipeLayout and finishes the page through the
 * swipe panel's scrollToFinish.
 */
package small;

import script.entertainment.SwipeLayout;

/** 滑动返回的activity（指标侧栏） */
public abstract class SwipeBaseActivity extends BaseFragmentActivity {

    public SwipeLayout getSwipeLayout() {
        return delegate.getSwipeBackLayout();
    }

    public void scrollToFinish() {
        getSwipePanel().scrollToFinish();
    }
}
