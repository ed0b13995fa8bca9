/*
 * Two adapters that differ only in their listener type. Each wraps its listener as a
 * struggle.PrimaryPan and calls JetSelf.orphrey, which leaves the button texts as they are.
 */
package defensive;

import android.app.Activity;

/**
 * 确认弹框（{@link JetSelf#orphrey}）在其调用者所用的名字下：标题、内容，按下的按钮交给监听者
 */
public final class ConfirmDialogs {

    public static JetSelf confirm(Activity activity, String title, String content, final struggle.ButtonListener listener) {
        // A null listener stays null, so carpus attaches no click listener rather than wrapping a
        // null one.
        return JetSelf.orphrey(activity, title, content, listener == null ? null : new struggle.PrimaryPan() {
            @Override
            public void ventrodorsal(int id) {
                listener.onButtonClick(id);
            }
        });
    }

    public static JetSelf create(Activity activity, String title, String content, final struggle.DialogButtonListener listener) {
        return JetSelf.orphrey(activity, title, content, listener == null ? null : new struggle.PrimaryPan() {
            @Override
            public void ventrodorsal(int id) {
                listener.onButtonClick(id);
            }
        });
    }
}
