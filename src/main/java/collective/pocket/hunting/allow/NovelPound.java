/*
 * HighlightLayout under the name the opening prompt uses, adding one more setClickListener
 * overload that takes a PrimaryPan.
 */
package collective.pocket.hunting.allow;

import android.content.Context;
import android.util.AttributeSet;

import struggle.PrimaryPan;

/** 光效背景 {@link RoundClipFrameLayout} 在开启提示里的名字 */
public class NovelPound extends HighlightLayout {

    public NovelPound(Context context) {
        super(context);
    }

    public NovelPound(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NovelPound(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setClickListener(PrimaryPan listener) {
        // Null stays null; otherwise each region click is forwarded to listener.ventrodorsal
        // through the OnRegionClickListener adapter.
        setClickListener(listener == null ? null : (struggle.OnRegionClickListener) listener::ventrodorsal);
    }
}
