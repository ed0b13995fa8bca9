/*
 * Builds, shows and dismisses a dialog with an optional title, a message, an optional negative
 * button and an optional confirm callback. Every static factory ends in build(), which skips null
 * or empty texts, sets side margins that leave a 280dp-wide dialog, and stores the dialog in the
 * shared currentDialog field. dismiss() clears that field before running the listeners. initConfig
 * picks the layout, and bindContentView fills it from title and message. showBlocking adds a
 * dialog that cannot be cancelled, whose positive button ends the session and opens the home page.
 */
package mine;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import data.UserSession;

import hyh.ph.bn.R;

public class MessageDialog extends dialog.BaseDialog implements TipDialog {
    public String message;
    public String title = null;
    /**
     * When false, dismiss() still clears currentDialog and runs both listeners, but the window
     * stays open.
     */
    public boolean dismissAllowed = true;
    /**
     * Every factory here passes 0 as gravity, so a non-empty message replaces this CENTER default
     * with 0.
     */
    public int gravity = Gravity.CENTER;

    public MessageDialog(Context context) {
        super(context);
    }
    public static MessageDialog create(Activity context, String title, String message) {
        return newDialog(context, title, message);
    }

    public static MessageDialog newDialog(Activity context, String title, String message) {
        // A null or empty message is replaced by a decoded text. The empty negative text passed on
        // means no negative button is added.
        if (!util.CommonUtils.isNotEmpty(message)) {
            message = crypto.StringCipher.decode("", "");
        }
        return buildSimple(context, title, message, "");
    }

    /**
     * Each text is applied only when it is non-null and non-empty, so title and message otherwise
     * stay null. The confirm callback is set only when given.
     */
    public static MessageDialog build(Activity context, String title, String message, String cancelText, int gravity, action.ButtonCallback confirmCallback) {
        MessageDialog builder;
        builder = new MessageDialog(context);

        if (confirmCallback != null) {
            builder.setButtonCallback(confirmCallback);
        }

        if (title != null && !title.equals("")) {
            builder.title = title;
        }

        if (cancelText != null && !"".equals(cancelText)) {
            builder.setNegativeButton(cancelText, true);
        }

        if (message != null && !message.equals("")) {
            builder.message = message;
            builder.gravity = gravity;
        }

        // Margin is half of what is left of the screen width after 280dp. For example, a 1080px
        // screen at density 3 gives (1080 - 840) / 2 = 120px on each side.
        int margin = (stroke.ScreenUtils.getInstance().getScreenWidth(context) - (int) (stroke.ScreenUtils.getInstance().getDensity(context) * 280)) / 2;
        builder.setMargins(margin, 0, margin, 0);
        // Registered as current before it is shown. Callers that show it later do not have to set
        // the field again.
        currentDialog = builder;
        return builder;
    }

    public static MessageDialog buildWithCallback(Activity context, String title, String message, final action.ButtonCallback confirmCallback) {
        return build(context, title, message, "", 0, confirmCallback);
    }
    
    public static MessageDialog buildSimple(Activity context, String title, String message, String negativeButtonText) {
        return build(context, title, message,negativeButtonText, 0,  null);
    }
    public static MessageDialog buildWithCallbackNoTitle(Activity activity, String message, final action.ButtonCallback callback) {
        return buildWithCallback(activity, "", message, callback);
    }
    /**
     * A resource id of 0 means "not given" and becomes "", which build() then ignores.
     */
    public static MessageDialog newDialogWithIds(Activity context, int title, int message, int cancelText) {
        String titleStr = "";
        if (title != 0) {
            titleStr = advantage.ResUtils.getString(title);
        }

        String msg = "";
        if (message != 0) {
            msg = advantage.ResUtils.getString(message);
        }

        String negativeTxt = "";
        if (cancelText != 0) {
            negativeTxt = advantage.ResUtils.getString(cancelText);
        }

        return buildSimple(context, titleStr, msg, negativeTxt);
    }

    public static void showMessage(Activity context, String message) {
        dialog.BaseDialog messageDialog = MessageDialog.newDialog(context, "", message);
        // Adds a back button as the negative button, because newDialog itself never adds one.
        messageDialog.setNegativeButton(advantage.ResUtils.getString(R.string.btn_back), true);
        currentDialog = messageDialog;
        messageDialog.show();
    }

    public static MessageDialog showBlocking(final Activity activity, String message) {
        MessageDialog builder = buildWithCallbackNoTitle(activity, message, new action.ButtonCallback() {
            @Override
            public void onClick(int id) {
                // Only the positive button logs out. Any other button id just closes the dialog.
                if (id == R.id.action_btn_pos) {
                    layer.BaseModel.clearSession(activity, true);
                    UserSession.getInstance().loggedIn = false;
                    data.PageRouter.openHome(activity, true, 8);
                }
            }
        });
        // Not cancelable, so the back key and touches outside cannot close it. Only the buttons
        // can.
        builder.setCancelable(false);
        builder.show();
        currentDialog = builder;
        return builder;
    }

    @Override
    public void dismiss() {
        // Cleared first, so currentDialog is already null when the dismiss listener runs, even if
        // dismissAllowed keeps the window open.
        currentDialog = null;
        //if set,process it.
        if (dismissListener != null) {
            this.dismissListener.onDismiss(this);
        }
        if (dismissAllowed) {
            super.dismiss();
        }
        if (this.afterDismissListener != null) {
            this.afterDismissListener.afterDismiss(this);
        }
    }

    @Override
    public void initConfig() {
        this.layoutId = R.layout.dialog_action_content;
        this.showActionBar = true;
        this.showCloseButton = false;
    }

    @Override
    public void bindContentView(View contentView) {
        TextView contentTv = (TextView) contentView.findViewById(R.id.dialog_content_text);
        TextView titleTextView = (TextView) contentView.findViewById(R.id.dialog_title);
        View divider = contentView.findViewById(R.id.divider_view);
        if (titleTextView != null) {
            // The title and divider are shown only for a non-empty title.
            if (title != null && title.length() > 0) {
                titleTextView.setText(title);
                titleTextView.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
            } else {
                titleTextView.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
            }
        }
        if (contentTv != null) {
            contentTv.setText(message);
        }
        // This runs after the branch above, so the divider always ends up GONE.
        divider.setVisibility(View.GONE);
        confirmButton.setOnClickListener(this);
    }
}
