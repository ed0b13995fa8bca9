/*
 * Swipe-back activity that exposes the delegate's EdgeSwipeLayout and closes the page through the
 * swipe panel's scrollToFinish.
 */
package small;

import script.entertainment.EdgeSwipeLayout;

/** 滑动返回的activity（侧栏页面） */
public abstract class BaseActivity extends BaseFragmentActivity {

    public EdgeSwipeLayout getSwipeLayout() {
        return delegate.getSwipeBackLayout();
    }

    public void closePage() {
        getSwipePanel().scrollToFinish();
    }
}
