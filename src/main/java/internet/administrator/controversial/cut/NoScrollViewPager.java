/*
 * Adds only the two view constructors, so it can be created in code or inflated, keeping
 * WhereSuspect's swipe locking.
 */
package internet.administrator.controversial.cut;

import android.content.Context;
import android.util.AttributeSet;

public class NoScrollViewPager extends WhereSuspect {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
