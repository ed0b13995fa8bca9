/*
 * Static entry points: showTips builds and shows the JetSelf.elaboration dialog, and showMessage
 * shows TipDialog's message dialog with the given text.
 */
package defensive;

import android.app.Activity;

/**
 * 提示弹框入口
 */
public class DialogUtils {

    /**
     * 网络异常提示：检查网络或联系客服
     */
    public static void showTips(Activity activity, String content) {
        JetSelf.elaboration(activity, content);
    }

    /**
     * 提示信息，可联系客服
     */
    public static void showMessage(Activity activity, String message) {
        TipDialog.showMessage(activity, message);
    }
}
