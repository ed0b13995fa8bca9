/*
 * Shows a one-button confirm dialog made by defensive.JetSelf.carpus and reports the id that was
 * clicked. show builds the dialog, shows it and returns it so the caller can dismiss it later.
 * Each other method wraps its own callback type in a PrimaryPan that passes the id on unchanged.
 */
package district;

import android.app.Activity;

/**
 * 确认弹框（交给 {@link defensive.JetSelf}）：内容与确定按钮，按钮点击回调其 id
 */
public class DialogHelper {

    public static defensive.JetSelf show(Activity activity, String content, String button, struggle.PrimaryPan listener) {
        // The second and fifth text arguments are empty strings; only content and button come from
        // the caller.
        defensive.JetSelf dialog = defensive.JetSelf.carpus(activity, "", content, button, "", listener);
        dialog.show();
        return dialog;
    }

    /**
     * The overloads differ only in callback type, so a bare null callback argument must be cast or
     * the call will not compile.
     */
    public static void showConfirmDialog(Activity activity, String content, String button, final struggle.ActionCallback callback) {
        show(activity, content, button, new struggle.PrimaryPan() {
            @Override
            public void ventrodorsal(int id) {
                // The callback runs when the dialog reports a click, not when show returns, so a
                // null callback fails only at that point.
                callback.onAction(id);
            }
        });
    }

    public static void showConfirmDialog(Activity activity, String content, String button, final struggle.DialogCallback callback) {
        show(activity, content, button, new struggle.PrimaryPan() {
            @Override
            public void ventrodorsal(int id) {
                callback.onClick(id);
            }
        });
    }

    public static void showConfirmDialog(Activity activity, String content, String button, final struggle.ClickCallback callback) {
        show(activity, content, button, new struggle.PrimaryPan() {
            @Override
            public void ventrodorsal(int id) {
                callback.onClick(id);
            }
        });
    }

    public static void showDialog(Activity activity, String content, String button, final struggle.OnDialogButtonListener listener) {
        show(activity, content, button, new struggle.PrimaryPan() {
            @Override
            public void ventrodorsal(int id) {
                listener.onButtonClick(id);
            }
        });
    }

    /**
     * showConfirm and showDialog work the same way as showConfirmDialog; only the listener type
     * differs.
     */
    public static void showConfirm(Activity activity, String content, String button, final struggle.OnButtonClickListener listener) {
        show(activity, content, button, new struggle.PrimaryPan() {
            @Override
            public void ventrodorsal(int id) {
                listener.onButtonClick(id);
            }
        });
    }

    public static void showConfirm(Activity activity, String content, String button, final struggle.DialogListener listener) {
        show(activity, content, button, new struggle.PrimaryPan() {
            @Override
            public void ventrodorsal(int id) {
                listener.onAction(id);
            }
        });
    }
}
