/*
 * Adds only stop to WakeFuture, and stop just cancels the pending per-second refresh, so the bar
 * stays visible with its last text.
 */
package propose.islamic.criticism.nor;

import android.content.Context;
import android.util.AttributeSet;

/** The web page's count-down bar; it is {@link WakeFuture}. */
public class CountDownLayout extends WakeFuture {

    public CountDownLayout(Context context) {
        super(context);
    }

    public CountDownLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void stop() {
        stopCountDown();
    }
}
