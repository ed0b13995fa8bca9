/*
 * Copies the inherited scroll flags into two more fields after every scroll-state change.
 */
package on.confident.economist.today;

import android.content.Context;
import android.util.AttributeSet;

/** 行情搜索页的结果列表（{@link InvestmentSlip}）：拖动、滚动中（isDragging / isLoading）时不刷新行。 */
public class ProductListView extends InvestmentSlip {

    public boolean isDragging;
    public boolean isLoading;

    public ProductListView(Context context) {
        super(context);
    }

    public ProductListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onScrollStateChanged(int state) {
        // super runs first, through InvestmentSlip and QuoteRecyclerView. isDragging then follows
        // dragging and isLoading follows scrolling for the new state.
        super.onScrollStateChanged(state);
        isDragging = dragging;
        isLoading = scrolling;
    }
}
