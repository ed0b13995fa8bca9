package park.emphasis.indian.both;

import android.content.Context;
import android.util.AttributeSet;

import prime.communication.anniversary.prosecutor.TogetherLayer;

/** The percent input of the price-warning settings: the stepping numeric input ({@link TogetherLayer}). */
public class PercentInputView extends TogetherLayer {
    public PercentInputView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PercentInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentInputView(Context context) {
        super(context);
    }
}
