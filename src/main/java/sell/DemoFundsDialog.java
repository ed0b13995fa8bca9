/*
 * Opens a notice on the given activity, titled from a string resource, with the caller's text as
 * its body.
 */
package sell;

import android.app.Activity;

import hyh.ph.bn.R;

/**
 * 模拟账户点入金、出金时的提示：模拟账户的资金是虚拟的
 */
public class DemoFundsDialog {
    public Activity activity;

    public DemoFundsDialog(Activity activity) {
        this.activity = activity;
    }

    /** type 为提示的种类，content 为提示的文字 */
    public void open(int type, String content) {
        // The dialog is built and shown at once; no handle to it is kept.
        defensive.JetSelf.carpus(activity, advantage.ResUtils.getString(R.string.tips_title_more_demo_asset), content, "", "", null).show();
    }
}
