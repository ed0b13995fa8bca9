/*
 * Declares only setVisibility, so adapters can show or hide a list without knowing its class.
 */
package on.confident.economist.today;

/**
 * 行情列表适配器加载后显示或隐藏的列表（{@link InvestmentSlip}、
 * {@link internet.administrator.pale.result.RefreshRecyclerView}）
 */
public interface QuoteListView {
    void setVisibility(int visibility);
}
