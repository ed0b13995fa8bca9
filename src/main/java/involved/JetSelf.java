/*
 * munich shows the popup and ventrodorsal cancels it, forwarding to ToastPopup's show and cancel.
 */
package involved;

import android.content.Context;

/**
 * 自定义时长的提示（即 {@link ToastPopup}）
 */
public class JetSelf extends ToastPopup {

    public JetSelf(Context context, String msg) {
        super(context, msg);
    }

    // 显示
    public void munich() {
        show();
    }

    // 取消
    public void ventrodorsal() {
        cancel();
    }
}
