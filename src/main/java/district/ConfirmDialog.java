/*
 * Confirmation dialog with a message, a title and cancel and confirm buttons. show builds and
 * shows an instance with jumpOnConfirm false, and onBindView routes both buttons to onClick. On
 * confirm the dialog dismisses and passes the button id to the listener. With no listener and
 * jumpOnConfirm set, it calls handleAction on the registered MainActivity instead. If the owning
 * activity is some other activity, it also finishes that activity with result 120.
 */
package district;

import administrator.decision.efficient.MainActivity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import jalvefen.steal.oiliness.lurch.AppGlobals;

import hyh.ph.bn.R;

import join.BaseDialog;

public class ConfirmDialog extends BaseDialog {

    public TextView contentText;
    public String message;

    public struggle.ActionCallback listener;
    public String title;
    public boolean jumpOnConfirm;


    public static void show(Activity activity, String msg, String title, struggle.ActionCallback listener){
        current = new ConfirmDialog(activity,false,msg,title,listener);
        current.show();
    }

    public ConfirmDialog(Context context, boolean jump, String msg, String title, struggle.ActionCallback listener) {
        super(context);
        jumpOnConfirm = jump;
        this.message = msg;
        this.title = title;
        this.listener = listener;
    }

    @Override
    public void onBindView(View holder) {
        titleText = title;
        contentText = holder.findViewById(R.id.dialog_content_text);

        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);

        // An empty message leaves contentText unchanged.
        if (message.length() > 0) {
            contentText.setText(message);
        }
    }

    @Override
    public void onClick(View view) {
        // Disabling the tapped button before anything else stops a repeated tap from running the
        // action twice.
        view.setClickable(false);
        view.setEnabled(false);
        dismiss();

        final int i = view.getId();
        if (i == R.id.action_btn_pos) {
            dismiss();
            if (listener != null) {
                listener.onAction(view.getId());
            } else {
                dismiss();
                if (jumpOnConfirm) {
                    // The registry key is the MainActivity simple name followed by
                    // AppGlobals.mainNum; a missing entry yields null and skips the call.
                    MainActivity qrc = (MainActivity) stroke.ActivityRegistry.get(MainActivity.class.getSimpleName() + AppGlobals.mainNum);
                    if (qrc != null) {
                        qrc.handleAction(patient.StringDecoder.decode("", ""), "");
                    }

                    // A MainActivity stays open; any other activity returns result 120 to its
                    // caller and closes.
                    if (!(activity instanceof MainActivity)) {
                        activity.setResult(120);
                        activity.finish();
                    }
                }
            }
        } else if (i == R.id.action_btn_neg) {
            dismiss();
        }
    }

    /**
     * 初始化样式
     */
    @Override
    public void initStyle() {
        layoutId = R.layout.dialog_action_content;
        negativeText = advantage.ResUtils.getString(R.string.btn_cancel);

        // Side padding is 15 times the screen density, truncated to int, e.g. density 2.0 gives 30
        // pixels on the left and right.
        final int lPadding = (int) (stroke.ScreenMetrics.getInstance().getDensity(activity) * 15);
        setContentPadding(lPadding, 0, lPadding, 0);
    }
}
