/*
 * Confirm dialog showing a text with positive and negative buttons. A click first goes to an
 * optional listener as the view id, then to the base dialog. The callback overload wraps its
 * callback in a listener, so both setters fill the same field and the later call replaces the
 * earlier one.
 */
package ancient;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import hyh.ph.bn.R;

/**
 * 确认弹框：内容、确定与取消按钮，按钮点击回调其 id
 */
public class ConfirmDialog extends join.BaseDialog {

    public String content;
    public struggle.OnButtonClickListener buttonListener;

    public ConfirmDialog(Context context, String content, String positive, String negative) {
        super(context);
        this.content = content;
        setPositiveButton(positive, true);
        setNegativeButton(negative, true);
    }

    @Override
    public void initLayout() {
        layoutId = R.layout.dialog_action_content;
    }

    @Override
    public void bindView(View view) {
        TextView contentView = view.findViewById(R.id.dialog_content_text);
        contentView.setText(content);
    }

    @Override
    public void onClick(View v) {
        if (buttonListener != null) {
            buttonListener.onButtonClick(v.getId());
        }
        // Runs after the listener, so the listener sees every click before the base dialog's own
        // handling, even when no listener is set.
        super.onClick(v);
    }

    public void setOnButtonClickListener(struggle.OnButtonClickListener listener) {
        this.buttonListener = listener;
    }

    public void setOnButtonClickListener(final struggle.ActionCallback callback) {
        this.buttonListener = new struggle.OnButtonClickListener() {
            @Override
            public void onButtonClick(int id) {
                callback.onAction(id);
            }
        };
    }
}
