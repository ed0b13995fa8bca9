/*
 * Lets one method serve as SmartRefreshLayout's load-more callback; the default onLoadMore
 * forwards every library call to biedermeier.
 */
package judge;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import incredible.LayoutHandle;

/**
 * 上拉加载更多的监听：列表拉到底时调 biedermeier。
 * 经 SmartRefreshLayout 到达时没有刷新容器（{@link LayoutHandle}），传 null，实现方不读它。
 */
public interface PrimaryPan extends OnLoadMoreListener {

    void biedermeier(LayoutHandle layout);

    @Override
    default void onLoadMore(SmartRefreshLayout refreshLayout) {
        biedermeier(null);
    }
}
