/*
 * Shows a frameless single-button notice dialog whose content comes from Builder and whose confirm
 * button fires a Trigger. The constructor copies content and subtitle from the builder, then
 * initView inflates the layout and wires the confirm and close buttons. updateContent hides the
 * text view when the content is empty. Rapid clicks are ignored; confirm fires the listener and
 * then dismisses, while close only dismisses.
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

import door.Trigger;
import operating.NuclearGreatest;

public class InfoDialog extends Dialog implements View.OnClickListener {

    public String subtitle = "";
    public CharSequence content;
    public TextView contentView;
    public Button confirmButton;
    public ImageView closeButton;
    public Context context;
    public Trigger listener;


    public InfoDialog(Builder builder, Context context) {
        super(context, R.style.hxzt_dialog_no_frame);
        content = builder.getContent(builder);
        subtitle = builder.getSubtitle(builder);
        initView(context);
    }

    /**
     * 初始化
     */
    public void initView(Context context) {
        // The context is stored before inflating so click handling and later code can reach it.
        this.context = context;

        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.hxzt_info_dialog, null);
        confirmButton = (Button) view.findViewById(R.id.btAgree);
        contentView = view.findViewById(R.id.tv_content);
        closeButton = view.findViewById(R.id.app_close);
        confirmButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        updateContent();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(view);
    }


    @Override
    public void onClick(View view) {
        // Repeated fast taps are dropped so the trigger cannot fire twice for one press.
        if (NuclearGreatest.isRapidClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.btAgree) {
            if (listener != null) {
                listener.fire();
            }
            // Unlike ConfirmDialog, dismiss here keeps the listener, so it can fire again if the
            // same dialog is shown again.
            dismiss();
        } else if (id == R.id.app_close) {
            dismiss();
        }
    }


    public final void updateContent() {
        // Null or empty content hides the text view rather than showing a blank area.
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
            contentView.setVisibility(View.VISIBLE);
        } else {
            contentView.setVisibility(View.GONE);
        }
    }


    /**
     * Only content has a setter; subtitle keeps its empty default unless the public field is
     * assigned.
     */
    public static class Builder {

        public CharSequence content;
        public String subtitle = "";

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public InfoDialog create(Context context) {
            InfoDialog acceptDialog = new InfoDialog(this, context);
            return acceptDialog;
        }

        public static CharSequence getContent(Builder builder) {
            return builder.content;
        }

        public static String getSubtitle(Builder builder) {
            return builder.subtitle;
        }
    }

    /**
     * Set this after create; without a listener, confirm just dismisses.
     */
    public void setListener(Trigger listener) {
        this.listener = listener;
    }
}
