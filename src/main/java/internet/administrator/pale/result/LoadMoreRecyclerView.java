/*
 * ClusterKick-based list with grouped helpers: resetState clears all loading state, onVisible
 * resumes an interrupted refresh, and LoadingListener maps load-more onto onLoadMore.
 */
package internet.administrator.pale.result;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 下拉刷新上拉加载列表（即 {@link ClusterKick}；同一个列表在各页面中还叫 {@link RefreshRecyclerView}）
 */
public class LoadMoreRecyclerView extends RefreshRecyclerView {

    public LoadMoreRecyclerView(Context context) {
        super(context);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * setNoMore(false) and loadMoreComplete clear noMore and loadingData, then refreshComplete
     * hides the header and ends refreshing.
     */
    public void resetState() {
        setNoMore(false);
        loadMoreComplete();
        refreshComplete();
    }

    public void onVisible() {
        biedermeier();
    }

    public void setFooterVisible(boolean visible) {
        setFootViewVisibility(visible);
    }

    public void setLoadingMoreState(boolean loading) {
        nombles(loading);
    }

    /**
     * 刷新与加载更多回调
     */
    public interface LoadingListener extends ClusterKick.PrimaryPan {
        void onLoadMore();

        /**
         * Bridges ClusterKick's load-more callback to onLoadMore, so implementers write only
         * onRefresh and onLoadMore.
         */
        @Override
        default void ventrodorsal() {
            onLoadMore();
        }
    }
}
