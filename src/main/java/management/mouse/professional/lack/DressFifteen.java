/*
 * A LinearLayout that inflates the network error layout into itself and exposes its retry button,
 * title and tips text. Each constructor calls init, which finds the views and attaches the click
 * handlers. Retry clicks go to whatever listener setClickListener last stored, while tips clicks
 * go to data.JetSelf.startModernVideo. Both handlers do nothing when campus.JetSelf.munich()
 * returns true.
 */
package management.mouse.professional.lack;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ui.label.text.decode.DecodeTextView;

import hyh.ph.bn.R;

import send.JetSelf;

/**
 * 无网络时显示的错误界面
 */

public class DressFifteen extends LinearLayout {

    public TextView retryButton;
    public DecodeTextView titleView;
    // 错误图标（标题上方的图）
    public TextView icon;
    public TextView tipsView;
    public View.OnClickListener clickListener;
    public Context context;

    public DressFifteen(Context context) {
        super(context);
        init(context);
    }

    public DressFifteen(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DressFifteen(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void init(Context _context) {
        // With this view as root and attachToRoot true, the inflated views are added inside this
        // LinearLayout.
        View convertView = LayoutInflater.from(_context).inflate(R.layout.net_error_view, this, true);
        context = _context;
        retryButton = convertView.findViewById(R.id.net_error_btn);
        tipsView = convertView.findViewById(R.id.errorTips2);
        titleView = convertView.findViewById(R.id.net_error_title);
        // icon points to the same object as titleView, not to a separate view.
        icon = titleView;

        retryButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (campus.JetSelf.munich()) return;
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });

        tipsView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (campus.JetSelf.munich()) return;
                // The stored context is cast to Activity, so this view must be created with an
                // Activity context or the cast throws.
                data.JetSelf.startModernVideo((Activity) context);
            }
        });
    }

    public void setTextValue(String text) {
        if (null != titleView) titleView.setText(text);
    }

    public void setTextValue2(String text) {
        if (null != titleView) {
            String netText = JetSelf.shammy(text);
            // The title becomes the no_network_error3 string, a newline, then the text returned by
            // JetSelf.shammy.
            titleView.setText(advantage.ResUtils.getString(R.string.no_network_error3) + "\n" + netText);
        }
    }

    public void setClickListener(OnClickListener listener) {
        clickListener = listener;
    }

}
