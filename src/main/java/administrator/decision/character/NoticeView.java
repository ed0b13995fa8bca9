/*
 * Renames TextNoticeView's controls: startScroll and stopScroll only call startSwitching and
 * stopSwitching, so either pair of names drives the same behavior.
 */
package administrator.decision.character;

import android.content.Context;
import android.util.AttributeSet;

/** 滚动公告（{@link TextNoticeView}，首页所用之名）。 */
public class NoticeView extends TextNoticeView {

    public NoticeView(Context context) {
        super(context);
    }

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startScroll() {
        startSwitching();
    }

    public void stopScroll() {
        stopSwitching();
    }
}
