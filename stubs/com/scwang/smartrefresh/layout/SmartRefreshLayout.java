// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout), which no registry serves.
// Holds one content view; when the content is pulled up at its end and loading more is enabled,
// the load-more listener is told, until the page finishes loading; an automatic refresh tells the
// refresh listener. The setters keep the names the code calls (sahaptan, fluvioglacial, hulda,
// telecon, peenge, laparotome, orphrey, biedermeier, carpus); it is the app's refresh layout
// (incredible.LayoutHandle) that the listeners are handed.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements incredible.LayoutHandle {

    public boolean enableRefresh = true;
    public boolean enableLoadMore = true;
    public boolean refreshing = false;
    public boolean loading = false;
    public float downY = 0;
    public View footer;
    public OnLoadMoreListener loadMoreListener;
    public judge.RefreshLoadListener refreshLoadListener;
    public float dragRate = 0.5f;
    public int headerHeight;
    public int footerHeight;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 下拉刷新是否可用
    public SmartRefreshLayout sahaptan(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    // 上拉加载是否可用
    public SmartRefreshLayout fluvioglacial(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(View footer) {
        // Only keeps the view; the library adds the footer to the layout, but nothing here puts it
        // on screen.
        this.footer = footer;
        return this;
    }

    public SmartRefreshLayout telecon(View footer) {
        return setRefreshFooter(footer);
    }

    public SmartRefreshLayout peenge(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        return this;
    }

    // 刷新与加载更多的监听
    public SmartRefreshLayout laparotome(judge.RefreshLoadListener listener) {
        this.refreshLoadListener = listener;
        return this;
    }

    // 加载完成（延时）
    public SmartRefreshLayout hulda(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                loading = false;
            }
        }, Math.max(0, delayed));
        return this;
    }

    // 加载完成
    public SmartRefreshLayout orphrey() {
        loading = false;
        return this;
    }

    // 刷新完成
    public SmartRefreshLayout biedermeier() {
        refreshing = false;
        return this;
    }

    // 自动刷新
    public boolean carpus() {
        // Calls the refresh listener at once, with no animation; no pull-down gesture refreshes
        // here, unlike the library, where pulling past the header does.
        if (!enableRefresh || refreshing) {
            return false;
        }
        refreshing = true;
        if (refreshLoadListener != null) {
            refreshLoadListener.onRefresh(this);
        }
        return true;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        return sahaptan(enable);
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enable) {
        return fluvioglacial(enable);
    }

    @Override
    public SmartRefreshLayout setDragRate(float rate) {
        dragRate = rate;
        return this;
    }

    @Override
    public SmartRefreshLayout setHeaderHeight(int height) {
        headerHeight = height;
        return this;
    }

    @Override
    public SmartRefreshLayout setFooterHeight(int height) {
        footerHeight = height;
        return this;
    }

    // 结束刷新与加载
    @Override
    public SmartRefreshLayout settle() {
        refreshing = false;
        loading = false;
        return this;
    }

    @Override
    public android.view.ViewGroup getLayout() {
        return this;
    }

    @Override
    public purpose.LayoutState getState() {
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && downY - ev.getY() > 0) {
            View content = getChildCount() > 0 ? getChildAt(0) : null;
            if (content != null && !content.canScrollVertically(1) && enableLoadMore && !loading
                    && (loadMoreListener != null || refreshLoadListener != null)) {
                loading = true;
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadMore(this);
                }
                if (refreshLoadListener != null) {
                    refreshLoadListener.onLoadMore(this);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
