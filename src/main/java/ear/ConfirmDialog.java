/*
 * Shows a frameless confirm dialog with an optional title, a message and two buttons, configured
 * through Builder and reporting the choice to a ResultListener. The constructor copies the Builder
 * fields into the dialog, then initView inflates the layout, wires the clicks and calls
 * updateViews to show or hide each part. Clicks are ignored while NuclearGreatest reports a rapid
 * click. Cancel and agree report false or true before dismissing, while the close icon dismisses
 * without a callback. dismiss clears the listener, so a listener has to be set again before any
 * later showing.
 */
package ear;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.selbedor.mktapp.R;

import operating.NuclearGreatest;

public class ConfirmDialog extends Dialog implements View.OnClickListener {

    public String title = "";
    public CharSequence message;
    public TextView titleText;
    public TextView contentText;
    public Button cancelButton;
    public Button agreeButton;
    public String cancelText = "";
    public String agreeText = "";
    public ImageView closeButton;
    public boolean cancelable = true;//默认点击外部能消失
    public ResultListener listener;
    public Context context;

    /**
     * The Builder getters are static and take the builder explicitly. The fields must be copied
     * before initView, because updateViews reads them.
     */
    public ConfirmDialog(Builder builder,Context context) {
        super(context, R.style.hxzt_dialog_no_frame);
        title = builder.getTitle(builder);
        message = builder.getMessage(builder);
        cancelText = builder.getCancelText(builder);
        agreeText = builder.getAgreeText(builder);
        cancelable = builder.isCancelable(builder);
        initView(context);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Dropping the listener after dismissal means no later click can reach it, and the dialog
        // keeps no reference to it.
        listener = null;
    }

    /**
     * 初始化
     */
    public void initView(Context context) {
        this.context = context;

        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.hxzt_confirm_dialog, null);
        cancelButton = (Button) view.findViewById(R.id.btnCancel);
        agreeButton = (Button) view.findViewById(R.id.btAgree);
        titleText = (TextView) view.findViewById(R.id.title_view);
        contentText = view.findViewById(R.id.tv_content);
        closeButton = view.findViewById(R.id.app_close);
        cancelButton.setOnClickListener(this);
        agreeButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        // The Builder's cancelable flag governs both the back press and outside touches.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        updateViews();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(view);
    }

    @Override
    public void onClick(View view) {
        // Rapid repeat taps are dropped so one choice is not reported twice.
        if (NuclearGreatest.isRapidClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.btnCancel) {
            if (listener != null) {
                listener.onResult(false);
            }
            dismiss();
        } else if (id == R.id.btAgree) {
            if (listener != null) {
                listener.onResult(true);
            }
            dismiss();
        } else if (id == R.id.app_close) {
            // The close icon dismisses without calling the listener, so the listener sees neither
            // result.
            dismiss();
        }
    }

    /**
     * The title and message are hidden when null or empty. The button texts only replace the
     * layout's defaults when non-empty, and they never hide a button.
     */
    public final void updateViews() {
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
            titleText.setVisibility(View.VISIBLE);
        } else {
            titleText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(message)) {
            contentText.setText(message);
            contentText.setVisibility(View.VISIBLE);
        } else {
            contentText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
            cancelButton.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(agreeText)) {
            agreeButton.setText(agreeText);
            agreeButton.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Only the message has a setter. Title, cancelText, agreeText and cancelable are set through
     * the public fields, and title stays null unless assigned, which updateViews treats as empty.
     */
    public static class Builder {
        public String title;
        public CharSequence message;
        public String cancelText = "";
        public String agreeText = "";
        public boolean cancelable = true;//默认点击外部能消失

        public static CharSequence getMessage(Builder builder) {
            return builder.message;
        }

        public static String getTitle(Builder builder) {
            return builder.title;
        }

        public static String getAgreeText(Builder builder) {
            return builder.agreeText;
        }

        public static boolean isCancelable(Builder builder) {
            return builder.cancelable;
        }

        public static String getCancelText(Builder builder) {
            return builder.cancelText;
        }


        /**
         * 设置弹窗内容
         *
         * @param message 内容显示
         * @return Builder
         */
        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public ConfirmDialog create(Context context) {
            ConfirmDialog acceptDialog = new ConfirmDialog(this,context);
            return acceptDialog;
        }


    }

    /**
     * 结果回调
     */
    public interface ResultListener {
        void onResult(boolean isAgree);
    }

    /**
     * Set this after create and before the user clicks. A listener set before an earlier dismiss
     * has already been cleared.
     */
    public void setListener(ResultListener listener) {
        this.listener = listener;
    }
}
