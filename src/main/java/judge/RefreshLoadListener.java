package judge;

/** Told when the list is pulled to refresh or to load more, with the refresh layout. */
public interface RefreshLoadListener {
    void onRefresh(incredible.LayoutHandle layout);

    void onLoadMore(incredible.LayoutHandle layout);
}
