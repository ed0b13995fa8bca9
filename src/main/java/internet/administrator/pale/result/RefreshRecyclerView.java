/*
 * ClusterKick wrapped in descriptive names for the list pages. refresh, refreshComplete and
 * loadMoreComplete forward to helix, shamoy and interrogator. The resume family all end in
 * biedermeier. The nested listener interfaces map load-more onto onLoadMore.
 */
package internet.administrator.pale.result;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 下拉刷新上拉加载列表（即 {@link ClusterKick}）
 */
public class RefreshRecyclerView extends ClusterKick implements on.confident.economist.today.QuoteListView {

    public RefreshRecyclerView(Context context) {
        super(context);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void refresh() {
        helix();
    }

    public void refreshComplete() {
        shamoy();
    }

    public void loadMoreComplete() {
        interrogator();
    }

    /**
     * Clears noMore and loadingData, then ends any refresh, leaving the list idle and able to load
     * more.
     */
    public void reset() {
        setNoMore(false);
        loadMoreComplete();
        refreshComplete();
    }

    public void resume() {
        biedermeier();
    }

    public void setLoadingMore(boolean loading) {
        nombles(loading);
    }

    /**
     * onHostResume, onPageVisible, onShown and resumeState all go through resume, so each restarts
     * only a refresh left unfinished.
     */
    public void onHostResume() {
        resume();
    }

    public void onPageVisible() {
        resume();
    }

    public void onShown() {
        resume();
    }

    public void resumeState() {
        resume();
    }

    // 加载失败：结束加载状态
    public void setLoadFailed(boolean failed) {
        // Only true has an effect, ending the load; false leaves loadingData as it was.
        if (failed) {
            loadMoreComplete();
        }
    }

    public void setLoadMoreVisible(boolean visible) {
        setFootViewVisibility(visible);
    }

    public void setLoading(boolean loading) {
        // With a listener, setLoading(true) starts a refresh through helix rather than just
        // showing a state.
        setRefreshing(loading);
    }

    // 开始刷新
    public void setup() {
        refresh();
    }

    /**
     * 刷新与加载更多回调
     */
    public interface LoadingListener extends ClusterKick.PrimaryPan {
        void onLoadMore();

        @Override
        default void ventrodorsal() {
            // Same bridge as LoadMoreRecyclerView's listener, but a separate type; both extend
            // PrimaryPan.
            onLoadMore();
        }
    }

    /**
     * Empty sub-interfaces that add only names; each still needs onRefresh and onLoadMore.
     */
    public interface RefreshListener extends LoadingListener {
    }

    public interface LoadListener extends LoadingListener {
    }

    public interface OnLoadListener extends LoadingListener {
    }
}
