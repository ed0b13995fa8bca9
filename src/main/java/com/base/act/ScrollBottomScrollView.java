/*
 * A ScrollView that notifies a registered listener whenever a scroll change leaves the viewport's
 * bottom edge at or past the end of the vertical scroll range. The three constructors pass
 * straight through to ScrollView.
 */
package com.base.act;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ScrollBottomScrollView extends ScrollView {
    public OnScrollBottomListener listener;
    public interface OnScrollBottomListener {
        void onScrollBottom();
    }

    public ScrollBottomScrollView(Context context) {
        super(context);
    }

    public ScrollBottomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollBottomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollBottomListener(OnScrollBottomListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // 滚动到底部时通知监听器
        if (t + getHeight() >= computeVerticalScrollRange() && this.listener != null) {
            // Example: range 1000 and height 400 fire at t 600 but not at t 599; every further
            // change at the bottom fires again.
            this.listener.onScrollBottom();
        }
    }
}
