/*
 * Shows an order result dialog with a failure icon, a title chosen by the record's status, and a
 * message and button labels chosen by its code, its state and the account type. initConfig
 * supplies the layout and side margins, and initView binds the views, sets defaults and then calls
 * updateContent. updateContent parses the record and copies status, code and state into fields,
 * and onClick branches on those same fields, so each tap acts on what updateContent last read.
 * Each of the three handled views ends by dismissing the dialog.
 */
package party;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import data.AccountManager;
import data.ErrorCodeTable;

import detail.ContactHelper;

import hyh.ph.bn.R;

import join.BaseDialog;

public class TradeResultDialog extends BaseDialog {

    /**
     * Result data from the caller; updateContent calls parse on it before reading any value.
     */
    public medical.ResultJson record;
    /**
     * Both are applied once in initView, so changing them afterwards does not affect the dialog.
     */
    public boolean cancelable = false;
    public boolean canceledOnTouchOutside = false;
    public String status= patient.StringCipher.decode("", "");
    /**
     * Codes 89 and 39 get their own message handling in updateContent; any other code is looked up
     * in ErrorCodeTable.
     */
    public int code = 0;
    /**
     * Stays -1 until updateContent reads it; with code 39, the values 1, 2 and 3 together with the
     * account type pick the primary button's label and action.
     */
    public int state = -1;
    public ImageView iconView;
    public TextView titleView;
    public TextView contentView;
    public TextView profitView;
    public ImageView closeIcon;
    public TextView primaryButton;
    public TextView secondaryButton;
    public View divider;

    public TradeResultDialog(Context context, medical.ResultJson record, struggle.DialogListener listener) {
        super(context);
        this.record = record;
        // listener is inherited from BaseDialog and may be null; each call in onClick checks it
        // first.
        this.listener = listener;
    }

    @Override
    public void initConfig() {
        layoutId = R.layout.dialog_trade_result_tips;
        // Fifteen density-independent pixels converted to pixels and truncated by the int cast,
        // e.g. density 2.625 gives 39.375, so 39 px on the left and right.
        int margin = (int) (stroke.ScreenHelper.getInstance().getDensity(activity) * 15f);
        setMargins(margin, 0, margin, 0);
    }

    @Override
    public void initView(View rootView) {
        // The layout brings its own title, close icon and buttons, so the base dialog's header and
        // footer are hidden.
        headerView.setVisibility(View.GONE);
        footerView.setVisibility(View.GONE);

        primaryButton = rootView.findViewById(R.id.tv_dialog_btn1);
        secondaryButton = rootView.findViewById(R.id.tv_dialog_btn2);
        divider = rootView.findViewById(R.id.btn_divider_view);
        titleView = rootView.findViewById(R.id.title_view);
        contentView = rootView.findViewById(R.id.tv_content);
        profitView = rootView.findViewById(R.id.tv_profit);
        closeIcon = rootView.findViewById(R.id.icon_view_close);
        iconView = rootView.findViewById(R.id.icon_view);
        iconView.setImageResource(R.mipmap.theme_dialog_fail);

        closeIcon.setOnClickListener(this);
        primaryButton.setOnClickListener(this);
        secondaryButton.setOnClickListener(this);

        divider.setVisibility(View.GONE);
        secondaryButton.setVisibility(View.GONE);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);

        updateContent();
    }

    /**
     * Each matched status formats order_result_failure with a label resource for the title; the
     * first five branches also set the primary label, and only the third shows the second button,
     * without touching the divider. A status that matches no branch leaves the title and buttons
     * with their layout text.
     */
    public final void updateContent() {
        record.parse();
        status = record.getString(patient.StringCipher.decode("", ""));
        code = record.getInt(patient.StringCipher.decode("", ""));
        state = record.getInt(patient.StringCipher.decode("", ""));

        if (status.equals(patient.StringCipher.decode("", ""))) {
            titleView.setText(advantage.ResHelper.formatString(R.string.order_result_failure, advantage.ResHelper.getString(R.string.order_result_open)));
            primaryButton.setText(advantage.ResHelper.getString(R.string.order_result_to_submit));
            divider.setVisibility(View.VISIBLE);
            secondaryButton.setVisibility(View.GONE);
        } else if (status.equals(patient.StringCipher.decode("", ""))) {
            titleView.setText(advantage.ResHelper.formatString(R.string.order_result_failure, advantage.ResHelper.getString(R.string.order_type_create_pending)));
            primaryButton.setText(advantage.ResHelper.getString(R.string.order_result_to_submit));
            divider.setVisibility(View.VISIBLE);
            secondaryButton.setVisibility(View.GONE);
        } else if (status.equals(patient.StringCipher.decode("", ""))) {
            titleView.setText(advantage.ResHelper.formatString(R.string.order_result_failure, advantage.ResHelper.getString(R.string.order_type_close_market)));
            primaryButton.setText(advantage.ResHelper.getString(R.string.order_result_to_submit));
            secondaryButton.setText(advantage.ResHelper.getString(R.string.order_result_to_back));
            secondaryButton.setVisibility(View.VISIBLE);
        } else if (status.equals(patient.StringCipher.decode("", ""))) {
            titleView.setText(advantage.ResHelper.formatString(R.string.order_result_failure, advantage.ResHelper.getString(R.string.order_type_create_pending)));
            primaryButton.setText(advantage.ResHelper.getString(R.string.order_result_to_submit));
            divider.setVisibility(View.VISIBLE);
            secondaryButton.setVisibility(View.GONE);
        } else if (status.equals(patient.StringCipher.decode("", ""))) {
            titleView.setText(advantage.ResHelper.formatString(R.string.order_result_failure, advantage.ResHelper.getString(R.string.order_type_modify_market2)));
            primaryButton.setText(advantage.ResHelper.getString(R.string.order_result_to_submit));
            divider.setVisibility(View.VISIBLE);
            secondaryButton.setVisibility(View.GONE);
        } else if (status.equals(patient.StringCipher.decode("", ""))) {
            titleView.setText(advantage.ResHelper.formatString(R.string.order_result_failure, advantage.ResHelper.getString(R.string.order_result_open)));
        }

        if (code == 89) {
            // The table message for this code goes through a text replacement before it is shown.
            String message = ErrorCodeTable.getInstance().getMessages().optString(code + "").replace(patient.StringCipher.decode("", ""),patient.StringCipher.decode("", ""));
            contentView.setText(message);
        }else if(code == 39){
            // Hides the second button even if a status branch showed it. The message is
            // bzj_fail_to_deposit only for account type 1 with state 2 or 3; type 2 with state 2,
            // or type 1 with state 1, gets bzj_fail.
            secondaryButton.setVisibility(View.GONE);
            String message = AccountManager.getInstance().getAccountType()==1 && state == 2?
                    advantage.ResHelper.getString(R.string.bzj_fail_to_deposit):(AccountManager.getInstance().getAccountType()==1 && state == 3?
                    advantage.ResHelper.getString(R.string.bzj_fail_to_deposit):advantage.ResHelper.getString(R.string.bzj_fail));

            // States outside 1 to 3, such as the initial -1, keep the label the status branch set;
            // onClick follows this same table when the primary button is tapped.
            if(AccountManager.getInstance().getAccountType() ==1) {
                if (state == 1) {
                    primaryButton.setText(advantage.ResHelper.getString(R.string.order_result_to_kyc));
                } else if (state == 2 || state==3) {
                    primaryButton.setText(advantage.ResHelper.getString(R.string.order_result_to_deposite));
                }
            }else {
                if (state == 1 || state == 2) {
                    primaryButton.setText(advantage.ResHelper.getString(R.string.do_task));
                }else if(state == 3){
                    primaryButton.setText(advantage.ResHelper.getString(R.string.dialog_to_btn_contact_2));
                }
            }

            contentView.setText(message);

        }else{
            // Any other code is looked up by its decimal string, e.g. 1001 becomes the key "1001".
            String message = ErrorCodeTable.getInstance().getMessages().optString(code+"");
            contentView.setText(message);
        }
    }

    @Override
    public void show() {
        // A second show while the dialog is already up is ignored instead of reaching BaseDialog.
        if (isShowing()) {
            return;
        }
        super.show();
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped, so routing and dismissal run once per deliberate tap.
        if (campus.ClickGuard.isFastClick()) return;

        int id = v.getId();

        if (id == R.id.icon_view_close) {
            if(listener !=null){
                listener.onAction(v.getId());
            }
            dismiss();

        } else if (id == R.id.tv_dialog_btn2) {

            // State 1 sends the user home and also finishes the host activity unless status
            // matches one value; any other state reports the tap to the listener.
            if(state == 1) {
                data.PageRouter.openHome(activity);
                if (!status.equals(patient.StringCipher.decode("", "")))
                    activity.finish();
            }else{
                if (listener != null) {
                    listener.onAction(v.getId());
                }
            }
            dismiss();

        } else if (id == R.id.tv_dialog_btn1) {
            // For code 39 the tap opens a screen directly instead of notifying the listener; a
            // state outside 1 to 3 does nothing except dismiss.
            if (code == 39) {
                if (AccountManager.getInstance().getAccountType() == 1) {

                    if (state == 1)
                        data.PageRouter.openKyc(activity, 1, 10);
                    else if (state == 2 || state ==3)
                        data.PageRouter.openDeposit(activity, 0.0d);

                } else {
                    if (state == 1 ||state==2) {
                        sell.CustomerServicePan pan = new sell.CustomerServicePan(activity);
                        pan.open(1, patient.StringCipher.decode("", ""));
                    } else if (state == 3) {
                        ContactHelper pan = new ContactHelper();
                        pan.contact(activity);
                    }
                }
            }else {
                if (listener != null) {
                    listener.onAction(v.getId());
                }
            }
            dismiss();

        }
    }
}
