/*
 * Dialog that shows a title and content; initLayout picks the layout, and initView fills the two
 * text views from the fields and wires the close icon.
 */
package hotel;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import concentrate.BaseDialog;

import hyh.ph.bn.R;

/** 提示文字框：标题与内容，点关闭时告诉监听。 */
public class PromptDialog extends BaseDialog {

    public String title;
    public String content;
    /**
     * Optional; null means nobody is told of the close.
     */
    public OnCloseListener closeListener;

    public interface OnCloseListener {
        void onClose(PromptDialog dialog);
    }

    public PromptDialog(Context context, String title, String content) {
        super(context);
        this.title = title;
        this.content = content;
    }

    public void setOnCloseListener(OnCloseListener listener) {
        this.closeListener = listener;
    }

    @Override
    public void initLayout() {
        layoutId = R.layout.dialog_prompt;
    }

    @Override
    public void initView(View root) {
        ((TextView) root.findViewById(R.id.tv_title)).setText(title);
        ((TextView) root.findViewById(R.id.tv_content)).setText(content);
        root.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs; without a listener, closing
                // only dismisses.
                dismiss();
                if (closeListener != null) {
                    closeListener.onClose(PromptDialog.this);
                }
            }
        });
    }
}
