/*
 * Base for message dialogs built on join.BaseDialog. When the view is bound, it shows or hides the
 * action bar and the optional close icon according to the two flags, and then calls the
 * bindContentView hook.
 */
package dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import hyh.ph.bn.R;

/**
 * 消息对话框基类（即 {@link join.BaseDialog}）：子类在 initConfig() 里设置 layoutId 与是否显示按钮栏、关闭键，
 * 在 bindContentView(View) 里填充内容；确认键即按钮栏的确定键，setMargins 设定对话框左右边距
 */
public abstract class BaseDialog extends join.BaseDialog {

    // 由父类构造时的 initConfig() 设置，不能有初值
    public boolean showActionBar;
    public boolean showCloseButton;
    public View confirmButton;
    public DialogInterface.OnDismissListener dismissListener;
    public AfterDismissListener afterDismissListener;

    public interface AfterDismissListener {
        void afterDismiss(BaseDialog dialog);
    }

    public BaseDialog(Context context) {
        super(context);
    }

    public void setButtonCallback(action.ButtonCallback callback) {
        // Forwards each action to callback.onClick.
        setOnActionListener(callback::onClick);
    }

    @Override
    public void bindView(View view) {
        // confirmButton is only another reference to the parent's positiveButton.
        confirmButton = positiveButton;
        shamoy.setVisibility(showActionBar ? View.VISIBLE : View.GONE);
        View close = view.findViewById(R.id.icon_view_close);
        // Layouts without the close icon are allowed; in that case showCloseButton has no effect.
        if (close != null) {
            close.setVisibility(showCloseButton ? View.VISIBLE : View.GONE);
            close.setOnClickListener(this);
        }
        bindContentView(view);
    }

    public void bindContentView(View contentView) {
    }
}
