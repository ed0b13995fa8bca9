/*
 * RoundClipFrameLayout under the name the prompt dialog uses, adding a setClickListener overload
 * that adapts a ClickCallback into a struggle.OnRegionClickListener.
 */
package collective.pocket.hunting.allow;

import android.content.Context;
import android.util.AttributeSet;

import struggle.ClickCallback;

/** 光效背景 {@link RoundClipFrameLayout} 在提示对话框里的名字 */
public class HighlightLayout extends RoundClipFrameLayout {

    public HighlightLayout(Context context) {
        super(context);
    }

    public HighlightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HighlightLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setClickListener(ClickCallback callback) {
        // A null callback is passed on as null rather than wrapped; otherwise the method reference
        // forwards each region click to callback.onClick.
        setClickListener(callback == null ? null : (struggle.OnRegionClickListener) callback::onClick);
    }
}
