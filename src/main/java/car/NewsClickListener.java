/*
 * One callback that takes the clicked position and its NewsItem.
 */
package car;

/**
 * 资讯条目点击回调
 */
public interface NewsClickListener {
    void onItemClick(int position, medical.NewsItem item);
}
