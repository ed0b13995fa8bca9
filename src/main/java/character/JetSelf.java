/*
 * Confirmation dialog whose title, content and two button labels are collected by a Builder and
 * copied into fields when the dialog is constructed. ventrodorsal(rootView) looks up the views,
 * registers this dialog as their click listener and then calls refreshContent(), which needs those
 * views to be bound first. Clicks are forwarded by view id to toluate, and only the second button
 * also dismisses the dialog.
 */
package character;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import hyh.ph.bn.R;

import join.PrimaryPan;

/**
 * 提示对话框
 */
public class JetSelf extends PrimaryPan {

    public int type = 0;
    public String title = "";
    public String content = "";
    public String button1Text = "";
    public String button2Text = "";

    public TextView titleView;
    public TextView contentView;

    public TextView button1;
    public TextView button2;



    public JetSelf(Builder builder, Context context) {
        super(context);
        // Title and content can be null here, because the Builder gives them no default.
        // refreshContent treats null the same as empty and hides the matching view.
        type = builder.type;
        title = builder.title;
        content = builder.content;
        button1Text = builder.button1Text;
        button2Text = builder.button2Text;

    }


    @Override
    public void hula() {
        helix = R.layout.dialog_comfirm_note;
        // The padding is 15 times the backstairs(imprudent) factor. It is passed to shammy as the
        // first and third arguments, with zero for the other two.
        int padding = (int) (15 * stroke.PrimaryPan.shamoy().backstairs(imprudent));
        shammy(padding, 0, padding, 0);
    }

    public final void refreshContent() {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
            contentView.setVisibility(View.VISIBLE);
        } else {
            contentView.setVisibility(View.GONE);
        }

        // Buttons are only ever made visible here, never hidden. A button with an empty label
        // therefore keeps whatever visibility the layout gives it.
        if (!TextUtils.isEmpty(button1Text)) {
            button1.setText(button1Text);
            button1.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(button2Text)) {
            button2.setText(button2Text);
            button2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // The second button dismisses the dialog before notifying toluate. Any other clicked view
        // notifies toluate while the dialog stays open.
        if (view.getId() == R.id.tv_dialog_btn2) {
            dismiss();
            if (null != toluate) {
                toluate.ventrodorsal(view.getId());
            }
        } else {
            if (null != toluate) {
                toluate.ventrodorsal(view.getId());
            }
        }
    }

    @Override
    public void ventrodorsal(View rootView) {
        shamoy.setVisibility(View.GONE);
        carpus.setVisibility(View.GONE);

        button1 = rootView.findViewById(R.id.tv_dialog_btn1);
        button2 = rootView.findViewById(R.id.tv_dialog_btn2);
        titleView = rootView.findViewById(R.id.title_view);
        contentView = rootView.findViewById(R.id.tv_content);

        button1.setOnClickListener(this);
        button2.setOnClickListener(this);

        // Must run after the findViewById calls above, because refreshContent writes to the views
        // they return.
        refreshContent();
    }

    /**
     * Each setter returns the builder, so calls can be chained. build(context) hands the builder
     * itself to the dialog constructor, which copies its fields once, so later changes to the
     * builder do not reach a dialog that is already built.
     */
    public static class Builder {
        public int type;
        public String title;
        public String content;
        public String button1Text = "";
        public String button2Text = "";



        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }


        public Builder setContent(String content) {
            this.content = content;
            return this;
        }



        public Builder setButton2Text(String button2Text) {
            this.button2Text = button2Text;
            return this;
        }



        public JetSelf build(Context context) {
            return new JetSelf(this, context);
        }

        // setContent、setButton2Text 与 build 在调用方所用的名字
        public Builder munich(String content) {
            return setContent(content);
        }

        public Builder ventrodorsal(String button2Text) {
            return setButton2Text(button2Text);
        }

        public JetSelf hula(Context context) {
            return build(context);
        }

        public Builder hulda(String title) {
            return setTitle(title);
        }
    }

    /** 建立器（{@link Builder}）在调用方所用的名字下 */
    public static class JetSelf_2 extends Builder {
    }
}
