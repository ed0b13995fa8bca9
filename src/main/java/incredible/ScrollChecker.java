/*
 * Strategy deciding whether a view can still scroll up or down.
 */
package incredible;

import android.view.View;

public abstract interface ScrollChecker
{
    public abstract boolean canScrollUp(View view);

    public abstract boolean canScrollDown(View view);
}
