/*
 * Extends ScrollView to tell a ScrollListener whether the vertical offset is at the top, inside
 * the first titleHeight pixels or beyond them. The inTitle and pastTitle flags record the last
 * zone reported, so the two lower zones each notify only on entry.
 */
package wide.standard.source.equipment;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * custom scroll view
 */
public class TitleScrollView extends ScrollView {

    public boolean inTitle = false;
    public boolean pastTitle = false;
    public int titleHeight = 0;
    public ScrollListener listener;

    public TitleScrollView(Context context) {
        super(context);
    }

    /**
     * Nothing is tracked while no listener is set, so the flags keep their old values. With
     * titleHeight 200, scrolling to 50 calls onInTitle once, 120 calls nothing and 250 calls
     * onPastTitle. A titleHeight of 0 sends every nonzero offset to the past-title branch.
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener == null) {
            return;
        }

        if (getScrollY() == 0) {
            // No flag guards this branch, so onAtTop runs on every scroll change that lands at 0.
            listener.onAtTop();
            inTitle = false;
            pastTitle = false;

        } else if (getScrollY() < titleHeight) {
            if (!inTitle) {
                listener.onInTitle();
                inTitle = true;
                pastTitle = false;
            }

        } else {
            if (!pastTitle) {
                listener.onPastTitle();
                pastTitle = true;
                inTitle = false;
            }
        }
    }

    public TitleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnScrollChangeListener(ScrollListener listener) {
        this.listener = listener;
    }

    public void setTitleHeight(int height) {
        this.titleHeight = height;
    }

    public interface ScrollListener {
        void onAtTop();

        void onInTitle();

        void onPastTitle();
    }
}
