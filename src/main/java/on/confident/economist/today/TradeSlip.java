package on.confident.economist.today;

import android.content.Context;
import android.util.AttributeSet;

/** The quote list of a quote-type page under the name its container uses; it is {@link InvestmentSlip}. */
public class TradeSlip extends InvestmentSlip {

    public TradeSlip(Context context) {
        super(context);
    }

    public TradeSlip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
