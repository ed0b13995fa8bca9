/*
 * Modal dialog that shows HTML-formatted rule text with a confirm button and a close icon, and
 * either one dismisses it. initConfig sets the layout and a 15dp side margin. initView hides the
 * base dialog's header and footer, wires both controls to onClick and renders content through
 * Html.fromHtml.
 */
package expectation;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import hyh.ph.bn.R;

import join.BaseDialog;
import stroke.DisplayHelper;

public class RuleDialog extends BaseDialog {

    public TextView confirmButton;
    public ImageView closeIcon;
    public TextView contentView;
    public String content;

    public RuleDialog(Context context, String content) {
        super(context);
        this.content = content;
    }

    @Override
    public void initConfig() {
        layoutId = R.layout.dialog_activity_rule;
        // Density times 15 turns 15dp into pixels, for example 45 px at density 3.
        int margin = (int) (DisplayHelper.getInstance().getDensity(context) * 15);
        setMargins(margin, 0, margin, 0);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_dialog_btn1 || v.getId() == R.id.icon_view_close) {
            dismiss();
        }
    }

    @Override
    public void initView(View view) {
        headerView.setVisibility(View.GONE);
        footerView.setVisibility(View.GONE);
        confirmButton = view.findViewById(R.id.tv_dialog_btn1);
        closeIcon = view.findViewById(R.id.icon_view_close);
        contentView = view.findViewById(R.id.tv_content);
        confirmButton.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
        contentView.setText(Html.fromHtml(content));
    }
}
