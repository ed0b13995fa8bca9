/*
 * Adds two scroll flags on top of InvestmentSlip. It implements ContentLayout through the
 * getVisibility and setVisibility it already inherits from View.
 */
package on.confident.economist.today;

import android.content.Context;
import android.util.AttributeSet;

/** 添加自选页的产品列表（{@link InvestmentSlip}）：滚动、拖动中（refreshing / loadingMore）时不换数据。 */
public class RefreshRecyclerView extends InvestmentSlip implements ContentLayout {

    public boolean refreshing;
    public boolean loadingMore;

    public RefreshRecyclerView(Context context) {
        super(context);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Runs after super, so refreshing takes scrolling and loadingMore takes dragging for the
        // new state.
        refreshing = scrolling;
        loadingMore = dragging;
    }
}
