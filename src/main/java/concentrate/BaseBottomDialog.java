/*
 * A BaseDialog whose initWindow, called by onCreate after the content view is built, pins the
 * window to the bottom at full width and content height.
 */
package concentrate;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 底部弹出的对话框（{@link BaseDialog}）：子类设置内容布局 layoutId，构造时即建立内容视图
 */
public abstract class BaseBottomDialog extends BaseDialog {

    public BaseBottomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    // 宽度铺满，贴在底部
    @Override
    public void initWindow() {
        Window window = getWindow();
        // When getWindow returns null, nothing is changed.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
