/*
 * Wraps a cancel/confirm AlertDialog. show() builds and displays it, and pressing the positive
 * button passes this wrapper and the pressed button to the listener. The listener is read at click
 * time, so it can also be set after show().
 */
package switch_;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import hyh.ph.bn.R;

/** 确认框（图片预览页删除前）：按下确定时把自己和所按的按钮交给监听。 */
public class Builder {

    public interface OnConfirmListener {
        void onConfirm(Builder dialog, View view);
    }

    public final Context context;
    public OnConfirmListener listener;
    public AlertDialog dialog;

    public Builder(Context context) {
        this.context = context;
    }

    public Builder setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public Builder show() {
        dialog = new AlertDialog.Builder(context)
                .setNegativeButton(R.string.btn_cancel, null)
                .setPositiveButton(R.string.btn_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            // The dialog field is assigned when show() returns, before any tap can
                            // happen, so getButton(which) finds the pressed positive button here.
                            listener.onConfirm(Builder.this, dialog.getButton(which));
                        }
                    }
                })
                .show();
        return this;
    }
}
