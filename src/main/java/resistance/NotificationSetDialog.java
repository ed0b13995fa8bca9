/*
 * Shows a prompt to turn on notifications, using a custom layout in place of the base dialog's
 * content area. The open button calls sudden.NotificationSettings.openSettings and then closes the
 * dialog.
 */
package resistance;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import hyh.ph.bn.R;

import join.BaseDialog;

/**
 * 开启通知弹窗
 */
public class NotificationSetDialog extends BaseDialog {

    public TextView openButton;

    public NotificationSetDialog(Context context) {
        super(context);
        currentDialog = this;
    }

    @Override
    public void initLayout() {
        layoutId = R.layout.dialog_notification_set;
        // The 15 is scaled by screen density to pixels. At density 2.0 this gives 30 px of left
        // and right padding.
        int padding = (int) (stroke.ScreenHelper.getInstance().getDensity(context) * 15f);
        setContentPadding(padding, 0, padding, 0);
    }

    @Override
    public void initView(View view) {
        contentLayout.setVisibility(View.GONE);
        customLayout.setVisibility(View.VISIBLE);

        openButton = view.findViewById(R.id.tv_open);
        openButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Clicks are dropped while campus.ClickGuard.isFastClick() returns true. Every branch
        // below ends by dismissing.
        if (campus.ClickGuard.isFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.close_btn) {
            dismiss();
        } else if (id == R.id.tv_open) {
            sudden.NotificationSettings.openSettings(context);
            dismiss();
        }
    }

}
