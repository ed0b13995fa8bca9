/*
 * Shows a modal tip with an optional icon, title, body text, profit line, up to three buttons and
 * a close icon, filled from a Builder. The constructor copies the Builder's values, initLayout
 * picks the layout and side margins, and initViews binds the views, registers this dialog as their
 * click handler and then calls updateViews. Taps on the close icon dismiss the dialog, while
 * button taps pass the tapped view's id to the inherited clickListener. When the body holds a
 * marker string, its last four characters become a link that navigates and then dismisses.
 */
package data;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import hyh.ph.bn.R;

/**
 * 确认提示弹窗
 */
public class ConfirmTipsDialog extends join.BaseDialog
{

    public TextView button1;

    public TextView button2;

    public TextView button3;

    public ImageView closeView;
    public TextView titleView;
    public TextView contentView;
    public TextView profitView;
    public ImageView iconView;

    /**
     * Zero means no icon, so updateViews leaves the icon view's visibility as the layout sets it.
     */
    public int iconRes = 0;
    public String title = "";
    /**
     * The constructor overwrites this default with the Builder's gravity, which is 0 unless
     * Builder.gravity was called.
     */
    public int gravity = Gravity.START;
    public CharSequence content;
    public String profitText = "";
    public String button1Text = "";
    public String button2Text = "";
    public String button3Text = "";
    public boolean showClose = true;


    /**
     * Copies every display value from the Builder; no views exist yet, so nothing is drawn until
     * initViews runs updateViews.
     */
    public ConfirmTipsDialog(Builder builder, Context context)
    {
        super(context);
        iconRes = builder.iconRes;
        title = builder.title;
        content = builder.content;
        gravity = builder.gravity;
        profitText = builder.profitText;
        button1Text = builder.button1Text;
        button2Text = builder.button2Text;
        button3Text = builder.button3Text;
        showClose = builder.showClose;

    }

    @Override
    public void initLayout()
    {
        // The margin is 15 density-independent units converted to pixels, e.g. a density of 2.0
        // gives 30px on both the left and the right, with no top or bottom margin.
        layoutId = R.layout.dialog_comfirm_tips;

        int margin = (int) (stroke.DisplayHelper.getInstance().getDensity(context) * 15f);
        setMargins(margin, 0, margin, 0);
    }
    /**
     * Needs the view fields bound by initViews first, or the first view access throws a
     * NullPointerException. The icon and the three buttons are only ever made visible here and
     * never hidden, while the title, content, profit and close views are explicitly shown or
     * hidden.
     */
    public final void updateViews()
    {

        if (iconRes != 0)
        {
            iconView.setImageResource(iconRes);
            iconView.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(title))
        {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
        else
        {
            titleView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(content))
        {
            // Only when the body contains the marker does the tail become a link; in that branch
            // the configured gravity is not applied.
            if(content.toString().contains(patient.StringDecoder.decode("",""))) {
                // 内容末尾4个字符可点击
                SpannableString spback = new SpannableString(content);
                ClickableSpan clickspan = new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(context.getResources().getColor(R.color.color_k));//设置文字颜色
                        ds.setUnderlineText(false);
                    }
                    @Override
                    public void onClick(View widget) {
                        new detail.LinkNavigator().navigate(context);
                        dismiss();
                    }};
                // The span covers the last four characters, e.g. content of length 20 gives the
                // range 16 to 20, so the content must be at least four characters long for a valid
                // range.
                spback.setSpan(clickspan, content.length() - 4, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                contentView.setText(spback);
                // Without a LinkMovementMethod the TextView does not deliver touches to the
                // ClickableSpan, so the link would not respond.
                contentView.setMovementMethod(LinkMovementMethod.getInstance());

            }else{
                contentView.setText(content);
                contentView.setGravity(gravity);
            }
            contentView.setVisibility(View.VISIBLE);
        }
        else
        {
            contentView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(profitText))
        {
            // A profit text containing the marker gets the highlight colour and replaces the title
            // text set above; the title's visibility is not changed, so an empty title stays
            // hidden.
            if(profitText.contains(patient.StringDecoder.decode("",""))){
                profitView.setTextColor(shoulder.ColorConfig.getInstance().highlightColor);
                titleView.setText(advantage.ResUtils.getString(R.string.order_result_title_profit));
            }else{
                profitView.setTextColor(shoulder.ColorConfig.getInstance().defaultColor);
            }
            profitView.setText(profitText);
            profitView.setVisibility(View.VISIBLE);
        }
        else
        {
            profitView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(button1Text))
        {
            button1.setText(button1Text);
            button1.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(button2Text))
        {
            button2.setText(button2Text);
            button2.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(button3Text))
        {
            button3.setText(button3Text);
            button3.setVisibility(View.VISIBLE);
        }
        // Unlike the buttons, the close icon is hidden as well as shown, according to showClose.
        closeView.setVisibility(showClose ? View.VISIBLE : View.GONE);

    }
    /**
     * The quick-click guard runs first, so a repeated tap is dropped before it can dismiss the
     * dialog or reach the listener.
     */
    @Override
    public void onClick(View view)
    {
        // 防止快速点击
        if (campus.ClickUtils.isFastClick()) {
            return;
        }

        if (view.getId() == R.id.icon_view_close)
        {
            dismiss();
        }
        else if (clickListener != null)
        {
            // The listener tells the buttons apart only by view id, and it stays silent when no
            // listener is set.
            clickListener.onButtonClick(view.getId());
        }
    }

    @Override
    public void initViews(View contentViews)
    {
        // The base dialog's own header and footer are hidden, because this layout draws its own
        // title and buttons.
        headerView.setVisibility(View.GONE);
        footerView.setVisibility(View.GONE);
        button1 = contentViews.findViewById(R.id.tv_dialog_btn1);
        button2 = contentViews.findViewById(R.id.tv_dialog_btn2);
        button3 = contentViews.findViewById(R.id.tv_dialog_btn3);
        titleView = contentViews.findViewById(R.id.title_view);
        contentView = contentViews.findViewById(R.id.tv_content);
        profitView = contentViews.findViewById(R.id.tv_profit);
        closeView = contentViews.findViewById(R.id.icon_view_close);
        iconView = contentViews.findViewById(R.id.icon_view);

        closeView.setOnClickListener(this);
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);

        // Called last, because it reads the views bound just above.
        updateViews();

    }

    /**
     * Collects the display values through chained setters; title and content default to null,
     * which updateViews treats as empty.
     */
    public static class Builder
    {

        public int iconRes;
        public String title;
        public CharSequence content;
        public int gravity;
        public String profitText = "";
        public String button1Text = "";
        public String button2Text = "";
        public String button3Text = "";
        public boolean showClose = true;


        public Builder title(String title)
        {
            this.title = title;
            return this;
        }

        public Builder iconRes(int iconRes)
        {
            this.iconRes = iconRes;
            return this;
        }

        public Builder content(CharSequence content)
        {
            this.content = content;
            return this;
        }

        public Builder button1Text(String button1Text)
        {
            this.button1Text = button1Text;
            return this;
        }

        public Builder button2Text(String button2Text)
        {
            this.button2Text = button2Text;
            return this;
        }

        public Builder button3Text(String button3Text)
        {
            this.button3Text = button3Text;
            return this;
        }

        public Builder gravity(int gravity)
        {
            this.gravity = gravity;
            return this;
        }

        public Builder profitText(String profitText)
        {
            this.profitText = profitText;
            return this;
        }

        public Builder showClose(boolean show)
        {
            this.showClose = show;
            return this;
        }

        /**
         * Only constructs the dialog; the views are created later by the base dialog's lifecycle,
         * which calls initViews.
         */
        public ConfirmTipsDialog build(Context context)
        {
            ConfirmTipsDialog dialog = new ConfirmTipsDialog(this, context);

            return dialog;
        }
    }
}
