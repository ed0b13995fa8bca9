/*
 * Two-button permission dialog built on the base dialog. The constructor stores the four texts and
 * the click listener, and initLayout picks the layout. initView binds the labels and routes both
 * buttons to this dialog's onClick. The base class's header and footer are hidden so only this
 * layout's content shows.
 */
package lip;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import hyh.ph.bn.R;

public class PermissionSettingDialog extends join.BaseDialog{

    public String title;
    public String content;
    public String agreeText;
    public String disagreeText;

    public TextView titleView;
    public TextView contentView;
    public TextView agreeView;
    public TextView disagreeView;

    public struggle.OnDialogClickListener listener;

    public PermissionSettingDialog(Context context,String title,String content,String agreeText,String disagreeText,struggle.OnDialogClickListener tListener){
        super(context);
        this.title = title;
        this.content = content;
        this.agreeText = agreeText;
        this.disagreeText = disagreeText;
        this.listener = tListener;
        currentDialog = this;
    }

    @Override
    public void initLayout() {
        layoutId = R.layout.dialog_permission_setting;
    }

    @Override
    public void initView(View view) {
        headerView.setVisibility(View.GONE);
        footerView.setVisibility(View.GONE);

        titleView = (TextView) view.findViewById(R.id.tv_title);
        contentView = (TextView) view.findViewById(R.id.tv_content);
        agreeView = (TextView) view.findViewById(R.id.tv_agree);
        disagreeView = (TextView) view.findViewById(R.id.tv_disagree);

        titleView.setText(title);
        contentView.setText(content);
        agreeView.setText(agreeText);
        disagreeView.setText(disagreeText);

        // Both buttons share one handler, and these two are the only views that register it here.
        agreeView.setOnClickListener(this);
        disagreeView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        // The clicked view's id tells the listener which button was pressed, and the dialog closes
        // after either one. The listener must be non-null.
        listener.onClick(vid);
        dismiss();
    }
}
