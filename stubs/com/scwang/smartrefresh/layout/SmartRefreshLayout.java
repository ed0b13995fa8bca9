// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout), which no registry serves.
// Holds one content view; when the content is pulled up at its end and loading more is enabled,
// the load-more listener is told, until the page finishes loading. The setters keep the names the
// code calls (sahaptan, fluvioglacial, hulda, telecon, peenge, orphrey, biedermeier, carpus).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout {

    public boolean enableRefresh = true;
    public boolean enableLoadMore = true;
    public boolean refreshing = false;
    public boolean loading = false;
    public float downY = 0;
    public View footer;
    public OnLoadMoreListener loadMoreListener;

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
        if (!enableRefresh || refreshing) {
            return false;
        }
        refreshing = true;
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && downY - ev.getY() > 0) {
            View content = getChildCount() > 0 ? getChildAt(0) : null;
            if (content != null && !content.canScrollVertically(1) && enableLoadMore && !loading
                    && loadMoreListener != null) {
                loading = true;
                loadMoreListener.onLoadMore(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
