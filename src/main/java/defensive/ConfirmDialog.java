/*
 * Extends the JetSelf dialog with a flag for the positive button and an optional toggle text view.
 * Every factory goes through fill, which sets the texts and wraps the caller's callback as a
 * struggle.PrimaryPan. The flag can change before or after the view is bound: disableButton
 * applies it at once when the button exists, and ventrodorsal applies it again when the view is
 * bound.
 */
package defensive;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import hyh.ph.bn.R;

/**
 * 确认弹框（即 {@link JetSelf}）
 */
public class ConfirmDialog extends JetSelf {

    public boolean buttonEnabled = true;
    public TextView toggleView;

    public ConfirmDialog(Context context) {
        super(context);
    }

    public static ConfirmDialog create(Activity activity, String title, String content, String pbtn, String nbtn,
                                       final struggle.ActionCallback callback) {
        return fill(new ConfirmDialog(activity), title, content, pbtn, nbtn, callback);
    }

    /** 把标题、内容、两个按钮的文字与回调交给这个弹框 */
    static <T extends ConfirmDialog> T fill(T dialog, String title, String content, String pbtn, String nbtn,
                                           final struggle.ActionCallback callback) {
        dialog.title = title;
        dialog.content = content;
        dialog.positiveText = pbtn;
        dialog.negativeText = nbtn;
        dialog.imprudent(new struggle.PrimaryPan() {
            @Override
            public void ventrodorsal(int id) {
                callback.onAction(id);
            }
        });
        return dialog;
    }

    public static ConfirmDialog create(Activity activity, int content, int pbtn, int nbtn, final struggle.DialogListener listener) {
        // The title is "", so the title view stays as the layout declares it.
        return create(activity, "", activity.getString(content), activity.getString(pbtn), activity.getString(nbtn),
                new struggle.ActionCallback() {
                    @Override
                    public void onAction(int id) {
                        listener.onAction(id);
                    }
                });
    }

    public void setCloseVisible(boolean visible) {
        closeVisible = visible;
    }

    // 确定按钮不可点
    public void disableButton() {
        buttonEnabled = false;
        if (positiveButton != null) {
            positiveButton.setEnabled(false);
        }
    }

    /**
     * toggleView is assigned only in ventrodorsal, so call this after the view is bound. Calling
     * it also makes the view visible.
     */
    public TextView getToggleView() {
        toggleView.setVisibility(View.VISIBLE);
        return toggleView;
    }

    @Override
    public void ventrodorsal(View view) {
        super.ventrodorsal(view);
        toggleView = view.findViewById(R.id.tv_action_check);
        positiveButton.setEnabled(buttonEnabled);
    }
}
