/*
 * Resolves the content and both button texts from resource ids with advantage.ResUtils, builds the
 * dialog through JetSelf.carpus with an empty title, and returns it without showing it.
 */
package defensive;

import android.app.Activity;

/**
 * 确认弹框（{@link JetSelf}，调用方所用之名）：内容与确定、取消按钮的文字，按钮点击回调其 id
 */
public class DialogHelper {

    public static JetSelf createConfirmDialog(Activity activity, int content, int positive, int negative, final struggle.OnDialogClickListener listener) {
        return JetSelf.carpus(activity, "", advantage.ResUtils.getString(content), advantage.ResUtils.getString(positive),
                advantage.ResUtils.getString(negative), new struggle.PrimaryPan() {
                    @Override
                    public void ventrodorsal(int id) {
                        // Receives the clicked view id; listener must be non-null because it is
                        // called without a check.
                        listener.onClick(id);
                    }
                });
    }
}
