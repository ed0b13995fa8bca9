/*
 * Extends QuoteRecyclerView and copies its scroll flags into two extra fields on every
 * scroll-state change.
 */
package on.confident.economist.today;

import android.content.Context;
import android.util.AttributeSet;

/** The moving-aware list under the name its callers use; it is {@link QuoteRecyclerView}. */
public class InvestmentSlip extends QuoteRecyclerView implements QuoteListView {

    public InvestmentSlip(Context context) {
        super(context);
    }

    public InvestmentSlip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InvestmentSlip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean imprudent;
    public boolean helix;

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // The base class updates scrolling and dragging first, so imprudent and helix copy the
        // fresh values. Touch state is not copied.
        imprudent = scrolling;
        helix = dragging;
    }
}
