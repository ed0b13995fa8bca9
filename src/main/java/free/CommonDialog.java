/*
 * A centred, full-width dialog with an optional icon, title, content text and one button. The
 * layout is inflated from a caller-supplied id or from a fixed one. The constructors only store
 * values. onCreate applies the cancel flags and window size, then binds the views, so fields
 * changed after onCreate are not shown. A button click goes to the listener with the button's id,
 * or closes the dialog when no listener is set.
 */
package free;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import hyh.ph.bn.R;

import struggle.OnButtonClickListener;

public class CommonDialog extends Dialog {
    public final String tag = patient.StringDecoder.decode("", "");
    public Context context;
    public View contentLayout;
    /**
     * Both flags default to false and are read only in onCreate, so they must be set before the
     * dialog is first shown.
     */
    public boolean cancelable = false;
    public boolean canceledOnTouchOutside = false;

    /**
     * A non-zero value takes precedence over iconPath in bindViews.
     */
    public int iconResId = 0;

    public String iconPath = "";

    public String titleText = "";
    public String contentText = "";

    public String buttonText = "";

    public TextView titleView;
    public TextView contentView;
    public ImageView iconView;

    public TextView positiveButton;
    public OnButtonClickListener listener = null;

    /**
     * The inflated layout must contain the view ids that bindViews looks up. Otherwise
     * findViewById returns null and binding fails with an exception.
     */
    public CommonDialog(Context context, String imagePath, String title, String content,
            int itemId) {
        super(context, R.style.MyDialog);
        contentLayout = LayoutInflater.from(context).inflate(itemId, null);
        this.context = context;
        this.iconPath = imagePath;
        this.titleText = title;
        this.contentText = content;

    }

    /**
     * iconId 图标 title 标题 content 内容
     */
    public CommonDialog(Context context, int iconId, String title, String content) {
        super(context, R.style.MyDialog);
        contentLayout = LayoutInflater.from(context).inflate(R.layout.dialog_common_fix, null);

        this.context = context;
        this.iconResId = iconId;
        this.titleText = title;
        this.contentText = content;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before the window attributes are changed and before the views
        // are bound, because bindViews searches contentLayout for its views.
        setContentView(this.contentLayout);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);
        this.bindViews();
        // buttonText is empty by default, so the layout's own button label is kept unless the text
        // is set before onCreate.
        if (!this.buttonText.equals("")) {
            this.positiveButton.setText("" + buttonText);
        }
    }

    @Override
    public void show() {
        // Calling show on an already visible dialog returns without doing anything.
        if (isShowing()) {
            return;
        }

        super.show();
    }

    public void setListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    public final void bindViews() {
        titleView = (TextView) this.contentLayout.findViewById(R.id.res_status_title);
        contentView = (TextView) this.contentLayout.findViewById(R.id.res_status_content_one);
        positiveButton = (TextView) this.contentLayout.findViewById(R.id.action_btn_pos);
        iconView = (ImageView) this.contentLayout.findViewById(R.id.icon_view);

        // A resource icon wins, then a decoded bitmap from the path. When neither is set, the
        // icon's visibility is left as the layout defines it.
        if (iconResId != 0) {
            iconView.setImageResource(iconResId);
            iconView.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(iconPath)) {
            iconView.setImageBitmap(file.BitmapUtil.decode(advantage.AppResources.getContext(), iconPath));
            iconView.setVisibility(View.VISIBLE);
        }
        // An empty title leaves the title view as the layout defines it, while empty content hides
        // the content view explicitly.
        if (!"".equals(titleText)) {
            titleView.setText(titleText);
            titleView.setVisibility(View.VISIBLE);

        }
        if (!"".equals(contentText)) {
            contentView.setText(contentText);
            contentView.setVisibility(View.VISIBLE);

        } else {
            contentView.setVisibility(View.GONE);
        }

        // When a listener is set, the dialog stays open and the listener must dismiss it itself.
        positiveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onButtonClick(v.getId());
                } else
                    dismiss();
            }
        });

    }
}
