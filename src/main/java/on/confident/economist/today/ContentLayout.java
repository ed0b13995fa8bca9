/*
 * Adds getVisibility to QuoteListView, so callers can both read and set a list's visibility.
 */
package on.confident.economist.today;

/**
 * 添加自选页的列表适配器加载后显示或隐藏的列表（同 {@link QuoteListView}）
 */
public interface ContentLayout extends QuoteListView {
    int getVisibility();
}
