/*
 * A title bar that adds nothing to TitleBar; both constructors pass their arguments straight to
 * it.
 */
package administrator.plant.rose;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 页面标题栏（即 {@link TitleBar}）
 */
public class TitleBarView extends TitleBar {

    public TitleBarView(Context context) {
        super(context);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
