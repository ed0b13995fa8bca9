/*
 * A WebProgressBar subclass with the three standard view constructors, so it can be built in code
 * or inflated from XML; startLoading() only calls the inherited start().
 */
package prime.communication.galaxy.district;

import android.content.Context;
import android.util.AttributeSet;

/** The news page's load progress bar; it is {@link WebProgressBar}. */
public class ArabBase extends WebProgressBar {

    public ArabBase(Context context) {
        super(context);
    }

    public ArabBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArabBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startLoading() {
        start();
    }
}
