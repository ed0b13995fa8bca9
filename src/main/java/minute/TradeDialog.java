/*
 * A Dialog with a fixed style and layout whose two buttons share one handler passing the dialog
 * and the clicked view's id to the caller's listener; setContent fills title and body.
 */
package minute;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import hyh.ph.bn.R;

/** 交易券兑换成功的对话框：券面值与券种，两个按钮（关闭 btn_cancel、去使用 btn_sure）按 id 交给监听。 */
public class TradeDialog extends Dialog {

    public TextView titleView;
    public TextView contentView;

    public TradeDialog(Context context, final DialogInterface.OnClickListener listener) {
        super(context, R.style.dialog_loading_bar_no_frame);
        setContentView(R.layout.dialog_coupon_trade);
        titleView = findViewById(R.id.dialog_title);
        contentView = findViewById(R.id.dialog_content_text);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The which argument is a view id, not a DialogInterface button constant, so the
                // listener compares it with R.id.btn_cancel or R.id.btn_sure; nothing here
                // dismisses the dialog.
                listener.onClick(TradeDialog.this, v.getId());
            }
        };
        findViewById(R.id.btn_cancel).setOnClickListener(click);
        findViewById(R.id.btn_sure).setOnClickListener(click);
    }

    public void setContent(String title, String content) {
        titleView.setText(title);
        contentView.setText(content);
    }
}
