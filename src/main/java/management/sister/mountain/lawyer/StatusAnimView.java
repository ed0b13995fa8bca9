/*
 * Shows an animated hint image on the account status bar; both constructors only pass their
 * arguments on to ImageAnimView.
 */
package management.sister.mountain.lawyer;

import android.content.Context;
import android.util.AttributeSet;

/** 账户状态栏上的动画提示图（即 {@link ImageAnimView}）。 */
public class StatusAnimView extends ImageAnimView {

    public StatusAnimView(Context context) {
        super(context);
    }

    public StatusAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
