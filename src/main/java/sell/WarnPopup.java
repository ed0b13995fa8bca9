/*
 * Gives the demo notice another entry point: show passes its arguments straight to open.
 */
package sell;

import android.app.Activity;

/** 模拟账户点价格提醒时的提示，在调用方所用的名字下（即 {@link DemoFundsDialog}） */
public class WarnPopup extends DemoFundsDialog {

    public WarnPopup(Activity activity) {
        super(activity);
    }

    public void show(int type, String content) {
        open(type, content);
    }
}
