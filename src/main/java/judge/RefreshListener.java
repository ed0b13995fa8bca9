package judge;

/** {@link RefreshLoadListener} under the name the message centre uses: it is handed an {@link incredible.RefreshHandle}. */
public interface RefreshListener extends RefreshLoadListener {

    void onRefresh(incredible.RefreshHandle layout);

    void onLoadMore(incredible.RefreshHandle layout);

    @Override
    default void onRefresh(incredible.LayoutHandle layout) {
        onRefresh(new incredible.RefreshHandle(layout));
    }

    @Override
    default void onLoadMore(incredible.LayoutHandle layout) {
        onLoadMore(new incredible.RefreshHandle(layout));
    }
}
