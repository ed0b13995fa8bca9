/*
 * A OneKeyCloseDialog subclass whose only addition, grenadier, calls refreshItems.
 */
package strategy;

import android.content.Context;

/** 一键平仓确认框（{@link OneKeyCloseDialog}）在一键平仓页所用的名字下 */
public class JetSelf extends OneKeyCloseDialog {

    public JetSelf(Context context, int pageType, int requestCode) {
        super(context, pageType, requestCode);
    }

    /** 重新列出持仓 */
    public void grenadier() {
        refreshItems();
    }
}
