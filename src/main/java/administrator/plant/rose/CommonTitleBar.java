/*
 * Adds nothing over TitleBar. Both constructors delegate, so the bar's views and alias fields are
 * set up during super construction.
 */
package administrator.plant.rose;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 页面标题栏（即 {@link TitleBar}）
 */
public class CommonTitleBar extends TitleBar {

    public CommonTitleBar(Context context) {
        super(context);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
