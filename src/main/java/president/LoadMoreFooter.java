package president;

public abstract class LoadMoreFooter {
    public int status = 1;
    public boolean endEnabled = false;

    /**
     * @return 布局资源id
     */
    public abstract int layoutId();

    /**
     * @return 加载更多视图 id
     */
    public abstract int loadingViewId();

    /**
     * @return 加载失败视图 id
     */
    public abstract int failViewId();

    /**
     * @return 加载完成视图 id
     */
    public abstract int endViewId();

    /**
     * set current status
     *
     * @param status 1 default, 2 loading, 3 fail, 4 end
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the current load more status
     *
     * @return the current status
     */
    public int getStatus() {
        return status;
    }

    /**
     * @return true when there is no end view, otherwise the end flag
     */
    public final boolean canLoadMore() {
        return (endViewId() == 0) || endEnabled;
    }

    /**
     * Shows the views that match the current status
     *
     * @param holder item view holder
     */
    public void convert(type.ItemViewHolder holder) {
        switch (status) {
            case 2:
                setLoadingVisible(holder, true);
                setFailVisible(holder, false);
                setEndVisible(holder, false);
                break;
            case 3:
                setLoadingVisible(holder, false);
                setFailVisible(holder, true);
                setEndVisible(holder, false);
                break;
            case 4:
                setLoadingVisible(holder, false);
                setFailVisible(holder, false);
                setEndVisible(holder, true);
                break;
            case 1:
                setLoadingVisible(holder, false);
                setFailVisible(holder, false);
                setEndVisible(holder, false);
                break;
        }
    }

    public final void setLoadingVisible(type.ItemViewHolder holder, boolean visible) {
        int loadingId = loadingViewId();
        holder.setVisible(loadingId, visible);
    }

    public final void setFailVisible(type.ItemViewHolder holder, boolean visible) {
        int failId = failViewId();
        holder.setVisible(failId, visible);
    }

    public final void setEndVisible(type.ItemViewHolder holder, boolean visible) {
        int endId = endViewId();
        if (endId != 0) {
            holder.setVisible(endId, visible);
        }
    }
}
