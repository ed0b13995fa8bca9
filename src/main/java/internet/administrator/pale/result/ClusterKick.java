/*
 * RecyclerView that drives pull-to-refresh and load-more through the PrimaryPan listener and a set
 * of boolean state flags. helix starts a refresh, and shamoy ends it, also clearing noMore and
 * loadingData. Load-more fires from onScrollStateChanged when scrolling stops at the last item and
 * no refresh, load, or end-of-data state blocks it. The page must report completion through
 * shamoy, interrogator or setNoMore, or further loads stay blocked.
 */
package internet.administrator.pale.result;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 支持下拉刷新与上拉加载更多的列表：滑到底部时回调加载更多，刷新与加载结束由页面通知
 */
public class ClusterKick extends RecyclerView {

    public boolean pullRefreshEnabled = true;
    public boolean loadingMoreEnabled = true;
    public boolean refreshing = false;
    public boolean loadingData = false;
    public boolean noMore = false;
    public boolean footViewVisible = true;
    /**
     * Without this listener, neither refresh nor load-more ever starts; helix and the scroll check
     * both require it.
     */
    public PrimaryPan loadingListener;
    // 下拉刷新时显示的头部
    public View refreshHeader;

    public ClusterKick(Context context) {
        super(context);
    }

    public ClusterKick(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadingListener(PrimaryPan listener) {
        this.loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        this.pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        this.loadingMoreEnabled = enabled;
        // Turning load-more off also drops any load in progress, so re-enabling it does not leave
        // it stuck as loading.
        if (!enabled) {
            loadingData = false;
        }
    }

    public void setNoMore(boolean noMore) {
        // Clears loadingData too, so reporting the end of data also ends the current load.
        this.loadingData = false;
        this.noMore = noMore;
    }

    // 设为刷新中即开始刷新（有回调时）
    public void setRefreshing(boolean refreshing) {
        // With a listener and pull refresh enabled, true starts a real refresh through helix
        // instead of only setting the flag.
        if (refreshing && pullRefreshEnabled && loadingListener != null) {
            helix();
            return;
        }
        // Covers false, or no listener: true with pull refresh disabled still stores false.
        // Passing false here does not hide refreshHeader.
        this.refreshing = refreshing && pullRefreshEnabled;
    }

    public void setRefreshHeader(View header) {
        this.refreshHeader = header;
    }

    public void setFootViewVisibility(boolean visible) {
        this.footViewVisible = visible;
    }

    // 加载更多状态
    public void nombles(boolean loading) {
        this.loadingData = loading;
    }

    // 开始刷新
    public void helix() {
        if (pullRefreshEnabled && loadingListener != null) {
            refreshing = true;
            // A new refresh clears noMore so load-more can fire again on the fresh data.
            noMore = false;
            if (refreshHeader != null) {
                refreshHeader.setVisibility(VISIBLE);
            }
            // Called after the flags and header are set, so the listener already sees refreshing
            // as true.
            loadingListener.onRefresh();
        }
    }

    // 刷新完成
    public void shamoy() {
        refreshing = false;
        if (refreshHeader != null) {
            refreshHeader.setVisibility(GONE);
        }
        // setNoMore(false) also clears loadingData, so finishing a refresh cancels any pending
        // load-more state.
        setNoMore(false);
    }

    // 加载更多完成
    public void interrogator() {
        loadingData = false;
    }

    // 页面重新可见：中断的刷新重新开始
    public void biedermeier() {
        // Re-runs helix only if a refresh never finished, which calls onRefresh again.
        if (refreshing) {
            helix();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Checks only when scrolling settles to idle, and skips while loading, refreshing, after
        // noMore, or with load-more disabled.
        if (state != SCROLL_STATE_IDLE || loadingListener == null || loadingData || !loadingMoreEnabled
                || noMore || refreshing) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        Adapter<?> adapter = getAdapter();
        if (layoutManager == null || adapter == null) {
            return;
        }
        int lastVisible = lastVisiblePosition(layoutManager);
        // For example, 20 items, 8 children and last visible 19: 19 >= 19 and 20 >= 8, so it
        // loads. An empty adapter never passes, because there are no children.
        if (layoutManager.getChildCount() > 0 && lastVisible >= adapter.getItemCount() - 1
                && adapter.getItemCount() >= layoutManager.getChildCount()) {
            // Set before the callback so repeated idle events cannot trigger a second load until
            // completion is reported.
            loadingData = true;
            loadingListener.ventrodorsal();
        }
    }

    public static int lastVisiblePosition(@NonNull LayoutManager layoutManager) {
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] into = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
            ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(into);
            // Takes the highest position across spans; for example, spans reporting [7, 9] give 9.
            int last = into[0];
            for (int value : into) {
                last = Math.max(last, value);
            }
            return last;
        } else if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        // Other layout managers give -1, which never reaches the last item of a non-empty list, so
        // load-more stays off.
        return -1;
    }

    /**
     * 刷新与加载更多回调
     */
    public interface PrimaryPan {
        void onRefresh();

        // 加载更多
        void ventrodorsal();
    }
}
