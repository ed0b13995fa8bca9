/*
 * A floating-window quote edit list adapter in which munich is a short name for reloading the
 * selected items through reload.
 */
package practice;

import android.app.Activity;

/** 悬浮窗品种编辑列表 {@link QuoteEditAdapter} 在设置页里的名字 */
public class PrimaryPan extends QuoteEditAdapter {

    public PrimaryPan(Activity activity) {
        super(activity);
    }

    // 重新载入已选品种
    public void munich() {
        reload();
    }
}
