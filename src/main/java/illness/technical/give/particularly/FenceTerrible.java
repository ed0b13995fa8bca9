package illness.technical.give.particularly;

import android.content.Context;
import android.util.AttributeSet;

/** {@link CombinedChartView} of machine-named combined data ({@link greatest.JetSelf}), as the K-line chart extends it. */
public class FenceTerrible extends CombinedChartView<greatest.JetSelf> implements army.start.distribute.identity.ScrollableChart {

    public FenceTerrible(Context context) {
        super(context);
    }

    public FenceTerrible(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FenceTerrible(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
