/*
 * Shows the outcome of a trade order in a tips dialog whose title, button labels, detail text and
 * profit line depend on a result code read from the order. bindView binds the views and click
 * handlers, applies the cancel flags, and then calls refresh. refresh reloads the order and picks
 * the texts. onClick reports every button id to the listener, but only the close icon, and button1
 * for most result codes, also dismiss the dialog.
 */
package tragedy;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import data.UserManager;

import hyh.ph.bn.R;

public class TradeResultDialog extends join.BaseTipsDialog{

    public TextView button1,button2,button3;

    public ImageView closeIcon;
    public ImageView icon;
    public TextView titleView,contentView, contentView2;

    /**
     * Together with canceledOnTouchOutside, read once in bindView, so a change only takes effect
     * if it is made before the views are bound.
     */
    public boolean cancelable = false;

    public boolean canceledOnTouchOutside = false;

    /**
     * Replaced in refresh by the code read from the order. onClick compares it to decide whether
     * button1 closes the dialog.
     */
    public String  resultCode = patient.Strings.decode("","");
    public TextView profitView;
    public boolean handled = false;
    public medical.DataObject order;
    /**
     * Stays -1 until refresh reads the order's type, and it only matters in the fourth result-code
     * branch.
     */
    public int resultType = -1;
    public TradeResultDialog(Context context, medical.DataObject order, struggle.ButtonClickListener listener) {
        super(context);
        this.order = order;
        this.listener = listener;
    }


    @Override
    public void setupLayout() {
        this.layoutRes = R.layout.dialog_trade_result_tips;
        // Converts 15 density-independent units to pixels for the left and right padding, so at a
        // density of 3 that is 45 px.
        int padding = (int)(15 * stroke.ScreenUtils.getInstance().getDensity(context));
        setContentPadding(padding,0,padding,0);
    }

    /**
     * Reloads the order before reading it, so each call shows the order's current values. The
     * branches are tried in order and the first matching code wins. A code that matches none
     * leaves the texts as the layout defines them.
     */
    public final void refresh(){
        order.load();
        resultCode = order.getString(patient.Strings.decode("", ""));
        resultType = order.getInt(patient.Strings.decode("", ""));
        if (resultCode.equals(patient.Strings.decode("", ""))){
            titleView.setText(advantage.ResUtils.formatString(R.string.order_result_success, advantage.ResUtils.getString(R.string.order_result_open)));
            button1.setText(advantage.ResUtils.getString(R.string.order_result_to_order));
            button2.setText(advantage.ResUtils.getString(R.string.order_result_continue_open));
            contentView.setText(advantage.ResUtils.formatString(R.string.order_result_position_id,"" + order.getInt(patient.Strings.decode("", ""))));
        }else if (resultCode.equals(patient.Strings.decode("", ""))){
            titleView.setText(advantage.ResUtils.formatString(R.string.order_result_success,advantage.ResUtils.getString(R.string.order_type_create_pending)));
            button1.setText(advantage.ResUtils.getString(R.string.order_result_to_pending));
            button2.setText(advantage.ResUtils.getString(R.string.order_result_continue_pending));
            contentView.setText(advantage.ResUtils.formatString(R.string.order_result_pending_id,"" + order.getInt(patient.Strings.decode("", ""))));
        }else if (resultCode.equals(patient.Strings.decode("", ""))){
            titleView.setText(advantage.ResUtils.formatString(R.string.order_result_success,advantage.ResUtils.getString(R.string.order_type_close_market)));
            button1.setText(advantage.ResUtils.getString(R.string.order_result_profit));
            button2.setText(advantage.ResUtils.getString(R.string.order_result_to_close));
            // The profit is the difference of two order fields parsed with Double.valueOf, so a
            // missing or non-numeric field throws here before anything is shown.
            double profit = roll.MathUtils.subtract(Double.valueOf(order.getString(patient.Strings.decode("", ""))), Double.valueOf(order.getString(patient.Strings.decode("", ""))));
            // Only a sign of 1 counts as a gain, so a profit of exactly zero takes the else branch
            // and is shown in the down colour without the profit label.
            boolean isPositive = roll.MathUtils.sign(profit) == 1;
            if (isPositive){
                profitView.setTextColor(shoulder.ColorTheme.getInstance().upColor);
                profitView.setText(advantage.ResUtils.getString(R.string.order_result_title_profit) + send.FormatUtils.withSign(roll.MathUtils.round(profit,2), roll.MathUtils.sign(profit)));
            }else {
                profitView.setText(send.FormatUtils.withSign(roll.MathUtils.round(profit,2), roll.MathUtils.sign(profit)));
                profitView.setTextColor(shoulder.ColorTheme.getInstance().downColor);
            }
            contentView.setVisibility(View.VISIBLE);
            profitView.setVisibility(View.VISIBLE);
            contentView.setText(advantage.ResUtils.formatString(R.string.order_result_position_id,"" + order.getInt(patient.Strings.decode("", ""))));
        }else if (resultCode.equals(patient.Strings.decode("", ""))){
            titleView.setText(advantage.ResUtils.formatString(R.string.order_result_success,advantage.ResUtils.getString(R.string.order_type_create_pending)));
            button1.setText(advantage.ResUtils.getString(R.string.order_result_to_pending));
            button2.setText(advantage.ResUtils.getString(R.string.order_result_continue_pending));
            contentView.setText(advantage.ResUtils.formatString(R.string.order_result_pending_id,"" + order.getInt(patient.Strings.decode("", ""))));
            // A user status other than 1 hides button2 entirely. With status 1, resultType 1 to 3
            // changes button2's label and adds a second line, and any other type keeps the
            // continue-pending label.
            if (UserManager.getInstance().getStatus() == 1){
                if (resultType == 1){
                    button2.setText(advantage.ResUtils.getString(R.string.order_result_to_kyc));

                    String result2 = advantage.ResUtils.getString(R.string.order_result_to_tips7);
                    SpannableString spannableString = new SpannableString(result2);
                    // Colours the two characters just before the final four. For a 30-character
                    // string that is indices 24 and 25. A string shorter than six characters would
                    // give an invalid span range.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(patient.Strings.decode("", ""))), result2.length() - 6, result2.length() - 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    contentView2.setText(spannableString);

                    contentView2.setVisibility(View.VISIBLE);
                }else if (resultType == 2){
                    button2.setText(advantage.ResUtils.getString(R.string.order_result_to_deposite));

                    String result2 = advantage.ResUtils.getString(R.string.order_result_to_tips2);
                    SpannableString spannableString = new SpannableString(result2);
                    // Same idea with a four-character span, from eight before the end up to four
                    // before the end. For a 30-character string that is indices 22 to 25.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(patient.Strings.decode("", ""))), result2.length() - 8, result2.length() - 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    contentView2.setText(spannableString);

                    contentView2.setVisibility(View.VISIBLE);
                }else if (resultType == 3){
                    button2.setText(advantage.ResUtils.getString(R.string.order_result_to_deposite));
                    contentView2.setText(advantage.ResUtils.getString(R.string.order_result_to_pending_tips1));
                    contentView2.setVisibility(View.VISIBLE);
                }
            }else {
                button2.setVisibility(View.GONE);
            }
        }else if (resultCode.equals(patient.Strings.decode("", ""))){
            titleView.setText(advantage.ResUtils.formatString(R.string.order_result_success,advantage.ResUtils.getString(R.string.order_type_modify_market2)));
            contentView.setText(advantage.ResUtils.formatString(R.string.order_result_position_id,"" + order.getInt(patient.Strings.decode("", ""))));
            button1.setText(advantage.ResUtils.getString(R.string.btn_know));
            button2.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View view) {
        // Clicks that come too soon after the previous one are dropped before any listener call.
        if (campus.ClickUtils.isFastClick()) {
            return;
        }

        int id = view.getId();
        if (id == R.id.icon_view_close) {
            if (listener != null) {
                listener.onButtonClick(view.getId());
            }
            dismiss();
        }else if (id == R.id.tv_dialog_btn1) {
            if (listener != null) {
                listener.onButtonClick(view.getId());
            }
            // For one result code button1 only notifies the listener and leaves the dialog open.
            // For every other code it also dismisses.
            if (!resultCode.equals(patient.Strings.decode("", ""))){
                dismiss();
            }
        }else if (id == R.id.tv_dialog_btn2) {
            // Button2 and button3 never dismiss on their own, so closing after these clicks is
            // left to the listener.
            if (listener != null) {
                listener.onButtonClick(view.getId());
            }
        }else if (id == R.id.tv_dialog_btn3) {
            if (listener != null) {
                listener.onButtonClick(view.getId());
            }
        }
    }

    @Override
    public void bindView(View dialogView) {
        // Hides the base dialog's top and bottom areas, so only the layout's own buttons and close
        // icon act on the dialog.
        topView.setVisibility(View.GONE);
        bottomView.setVisibility(View.GONE);
        this.button1 = (TextView)dialogView.findViewById(R.id.tv_dialog_btn1);
        this.button2 = (TextView)dialogView.findViewById(R.id.tv_dialog_btn2);
        this.button3 = (TextView)dialogView.findViewById(R.id.tv_dialog_btn3);

        this.titleView = (TextView)dialogView.findViewById(R.id.title_view);
        this.contentView = (TextView)dialogView.findViewById(R.id.tv_content);
        this.contentView2 = (TextView)dialogView.findViewById(R.id.tv_content2);
        this.profitView = (TextView)dialogView.findViewById(R.id.tv_profit);
        this.closeIcon = (ImageView)dialogView.findViewById(R.id.icon_view_close);
        this.icon = (ImageView)dialogView.findViewById(R.id.icon_view);

        this.closeIcon.setOnClickListener(this);
        this.button1.setOnClickListener(this);
        this.button2.setOnClickListener(this);
        this.button3.setOnClickListener(this);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        // Runs last because refresh writes into every view bound above and needs them to be
        // non-null.
        refresh();
    }
}
