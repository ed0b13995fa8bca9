/*
 * The first argument is a view id, not a list position.
 */
package car;

/**
 * 品种列表条目点击回调
 */
public interface OnProductClickListener {
    void onProductClick(int viewId, medical.ProductItem item);
}
