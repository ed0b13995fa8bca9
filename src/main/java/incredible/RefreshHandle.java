/*
 * Ends refresh or load-more on the wrapped layout after a delay. Both finish calls share
 * settleAfter, which posts layout.settle() to the layout's view and returns this for chaining.
 */
package incredible;

/** 消息中心的刷新布局（{@link LayoutHandle}）：刷新或加载更多最迟在给出的毫秒后结束 */
public class RefreshHandle {

    public final LayoutHandle layout;

    public RefreshHandle(LayoutHandle layout) {
        this.layout = layout;
    }

    public RefreshHandle finishRefresh(int delayed) {
        return settleAfter(delayed);
    }

    public RefreshHandle finishLoadMore(int delayed) {
        return settleAfter(delayed);
    }

    public final RefreshHandle settleAfter(int delayed) {
        layout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                layout.settle();
            }
        }, Math.max(0, delayed));
        return this;
    }
}
