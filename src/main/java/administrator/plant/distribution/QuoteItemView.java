package administrator.plant.distribution;

import android.content.Context;
import android.util.AttributeSet;

/** The quote row view ({@link AbuseEar}) under the name the watchlist uses. */
public class QuoteItemView extends AbuseEar {

    public QuoteItemView(Context context) {
        super(context);
    }

    public QuoteItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void refresh() {
        ventrodorsal();
    }
}
