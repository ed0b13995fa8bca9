/*
 * Supplies LoadMoreFooter with its layout and the loading, fail and end view ids; because the end
 * id is a real resource id, canLoadMore follows endEnabled.
 */
package president;

import hyh.ph.bn.R;

public final class DefaultLoadMoreFooter extends LoadMoreFooter {

    @Override
    public int layoutId() {
        return R.layout.brvah_quick_view_load_more;
    }

    @Override
    public int loadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int failViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int endViewId() {
        return R.id.load_more_load_end_view;
    }
}
