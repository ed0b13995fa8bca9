/*
 * Shows JetSelf.elaboration's network-error dialog with the given content and returns nothing.
 */
package defensive;

import android.app.Activity;

/**
 * 提示弹框在调用方所用的名字下（即 {@link JetSelf#elaboration}）
 */
public class TipsToast {

    public static void show(Activity activity, String content) {
        JetSelf.elaboration(activity, content);
    }
}
