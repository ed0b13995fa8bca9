/*
 * Adds only constructors and its own LoadingListener, which extends LoadMoreRecyclerView's. All of
 * them ultimately extend ClusterKick.PrimaryPan, so any of them fits setLoadingListener.
 */
package internet.administrator.pale.result;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 下拉刷新上拉加载列表在历史记录页中的名字（即 {@link ClusterKick}）；
 * 历史记录的各页共用一个布局，所以它也是其余各页所称的 {@link RefreshRecyclerView}、{@link LoadMoreRecyclerView}
 */
public class PullRecyclerView extends LoadMoreRecyclerView {

    public PullRecyclerView(Context context) {
        super(context);
    }

    public PullRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 刷新与加载更多回调
     */
    public interface LoadingListener extends LoadMoreRecyclerView.LoadingListener {
    }
}
