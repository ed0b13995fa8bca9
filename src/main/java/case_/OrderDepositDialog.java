/*
 * Shows a cancelable lot and deposit summary dialog built from one inflated layout. The
 * constructor inflates the layout and stores lot and note. It then calls initView, which wires the
 * close text and fills the header row through setOrderInfo, using string resources and the lot and
 * note. bindDeposit picks four values out of a PropertyGroup and passes them, with a line built
 * from baseBean, to setDepositInfo. setDepositInfo switches between a single currency row and a
 * pair of base and profit rows. Because the views are filled before onCreate attaches contentView,
 * the setters can run before the dialog is shown.
 */
package case_;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import hyh.ph.bn.R;

public class OrderDepositDialog extends Dialog {
    public View contentView;
    public Context context;
    public String lot;
    public String note;

    public OrderDepositDialog(Context context, String d1, String lot, String note) {
        super(context, R.style.dialog_loading_bar_no_frame);
        // Inflated with no parent so setOrderInfo and setDepositInfo can fill it before onCreate
        // hands it to setContentView.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_order_lot, null);
        this.context = context;
        // lot and note must be assigned before initView runs, because initView reads both to build
        // the name text.
        this.lot = lot;
        this.note = note;
        initView(d1);
    }

    public final void setOrderInfo(String orderTitle, String orderName, String orderUnit, String currencyUnit, String pureUnit, String healthUnit, String txt) {
        // contentView is a public field, so it can be cleared from outside; a null value turns
        // this call into a no-op.
        if (contentView == null) {
            return;
        }
        TextView depositTitle = (TextView) contentView.findViewById(R.id.order_deposit_title);
        TextView depositClose = (TextView) contentView.findViewById(R.id.order_deposit_close);
        TextView depositName = (TextView) contentView.findViewById(R.id.order_deposit_name);

        TextView titleOrderUnit = (TextView) contentView.findViewById(R.id.order_deposit_line_title_order_unit);
        TextView titleCurrencyUnit = (TextView) contentView.findViewById(R.id.order_deposit_line_title_currency_unit);
        TextView titlePureUnitUnit = (TextView) contentView.findViewById(R.id.order_deposit_line_title_original_unit);
        TextView titleHealthUnitUnit = (TextView) contentView.findViewById(R.id.order_deposit_line_title_profit_unit);
        TextView titleOrderLot = (TextView) contentView.findViewById(R.id.order_deposit_line_title_order_lot);

        // Each text is null-checked so a layout lacking that view is skipped, and a null or empty
        // argument is written as an empty string.
        if (depositTitle != null) {
            depositTitle.setText(TextUtils.isEmpty(orderTitle) ? "" : orderTitle);
        }
        if (depositName != null) {
            depositName.setText(TextUtils.isEmpty(orderName) ? "" : orderName);
        }
        if (titleOrderUnit != null) {
            titleOrderUnit.setText(TextUtils.isEmpty(orderUnit) ? "" : orderUnit);
        }
        if (titleCurrencyUnit != null) {
            titleCurrencyUnit.setText(TextUtils.isEmpty(currencyUnit) ? "" : currencyUnit);
        }
        if (titlePureUnitUnit != null) {
            titlePureUnitUnit.setText(TextUtils.isEmpty(pureUnit) ? "" : pureUnit);
        }
        if (titleHealthUnitUnit != null) {
            titleHealthUnitUnit.setText(TextUtils.isEmpty(healthUnit) ? "" : healthUnit);
        }
        if (titleOrderLot != null) {
            titleOrderLot.setText(TextUtils.isEmpty(txt) ? "" : txt);
        }

        // Registers a dismiss handler on the close text again, replacing the one initView set, so
        // the close text keeps working after any later call.
        depositClose.setOnClickListener(new wine.SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
            }
        });
    }

    public final void setDepositInfo(String d1, String line1, String line2, String line3, String txt) {
        // Same guard as setOrderInfo: with no inflated view, nothing is filled and no visibility
        // changes.
        if (null == contentView) {
            return;
        }
        TextView depositLine1 = (TextView) contentView.findViewById(R.id.order_deposit_line1);
        LinearLayout depositCurrencyParent = (LinearLayout) contentView.findViewById(R.id.order_deposit_line_currency_unit_parent);
        TextView depositCurrency = (TextView) contentView.findViewById(R.id.order_deposit_line_currency_unit);
        LinearLayout basicParent = (LinearLayout) contentView.findViewById(R.id.order_deposit_line_original_unit_parent);
        TextView basiCurrency = (TextView) contentView.findViewById(R.id.order_deposit_line_original_unit);
        LinearLayout profitParent = (LinearLayout) contentView.findViewById(R.id.order_deposit_line_profit_unit_parent);
        TextView profitCurrency = (TextView) contentView.findViewById(R.id.order_deposit_line_profit_unit);
        TextView depositTxt = (TextView) contentView.findViewById(R.id.order_deposit_line_order_lot);

        // Only line2 and line3 decide the layout. Example: line2 "" and line3 null shows the
        // currency row and hides base and profit. If only line2 is set, the currency row hides and
        // both base and profit rows show, with the profit row left empty.
        if (TextUtils.isEmpty(line2) && TextUtils.isEmpty(line3)) {
            depositCurrencyParent.setVisibility(View.VISIBLE);
            basicParent.setVisibility(View.GONE);
            profitParent.setVisibility(View.GONE);
        } else {
            depositCurrencyParent.setVisibility(View.GONE);
            basicParent.setVisibility(View.VISIBLE);
            profitParent.setVisibility(View.VISIBLE);
        }
        // The texts are set after the visibility switch, including those in hidden rows, so a
        // later call can reveal them without refilling.
        if (depositLine1 != null) {
            depositLine1.setText(TextUtils.isEmpty(d1) ? "" : d1);
        }
        if (depositCurrency != null) {
            depositCurrency.setText(TextUtils.isEmpty(line1) ? "" : line1);
        }
        if (basiCurrency != null) {
            basiCurrency.setText(TextUtils.isEmpty(line2) ? "" : line2);
        }
        if (profitCurrency != null) {
            profitCurrency.setText(TextUtils.isEmpty(line3) ? "" : line3);
        }
        if (depositTxt != null) {
            depositTxt.setText(TextUtils.isEmpty(txt) ? "" : txt);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the view inflated in the constructor, so every value set before show appears
        // when the dialog first draws.
        setContentView(contentView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {
        // Returns early so a second show call on a visible dialog does not reach super.show again.
        if (isShowing()) {
            return;
        }
        super.show();
    }

    /**
     * The close text is null-checked here, unlike in setOrderInfo, which then re-registers the
     * same dismiss action.
     */
    public final void initView(String d1) {
        if (null != contentView) {
            TextView desCancel = (TextView) contentView.findViewById(R.id.order_deposit_close);
            if (null != desCancel) {
                desCancel.setOnClickListener(new wine.SingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        dismiss();
                    }
                });
            }
        }
        // The name is the lot alone when note is null or empty. Otherwise the note is placed
        // between two decoded strings and appended to the lot. The remaining arguments fill the
        // header cells in order: title, contract unit, currency, base currency, profit currency
        // and lot unit.
        setOrderInfo(advantage.ResourceUtils.getString(R.string.order_title_lot), lot + (TextUtils.isEmpty(note) ? "" : (patient.StringDecoder.decode("", "") + note + patient.StringDecoder.decode("", ""))),
                advantage.ResourceUtils.getString(R.string.property_contract_unit2),
                advantage.ResourceUtils.getString(R.string.property_currency_unit),
                advantage.ResourceUtils.getString(R.string.property_base_currency),
                advantage.ResourceUtils.getString(R.string.property_profit_currency),
                advantage.ResourceUtils.getString(R.string.property_lot_unit));
    }

    /**
     * 根据属性列表设置资金信息
     */
    public void bindDeposit(comprehensive.PropertyGroup pd, medical.PropertyBean baseBean) {
        // A null group leaves the dialog unchanged. baseBean is read below without a check.
        if (pd == null) {
            return;
        }
        // Slots with no matching property stay null, and setDepositInfo writes them as empty text.
        String s1 = null;
        String s2 = null;
        String s3 = null;
        String s4 = null;
        // Each property's key value is compared with four localized resource names. The else-if
        // chain puts a property into at most one slot, and a later duplicate name overwrites an
        // earlier match.
        for (medical.PropertyBean p : pd.getProperties()) {
            if (p.getString(patient.StringDecoder.decode("", "")).equals(advantage.ResourceUtils.getString(R.string.property_contract_unit))) {
                s1 = p.getString(patient.StringDecoder.decode("", ""));
            } else if (p.getString(patient.StringDecoder.decode("", "")).equals(advantage.ResourceUtils.getString(R.string.property_currency_unit))) {
                s2 = p.getString(patient.StringDecoder.decode("", ""));
            } else if (p.getString(patient.StringDecoder.decode("", "")).equals(advantage.ResourceUtils.getString(R.string.property_base_currency))) {
                s3 = p.getString(patient.StringDecoder.decode("", ""));
            } else if (p.getString(patient.StringDecoder.decode("", "")).equals(advantage.ResourceUtils.getString(R.string.property_profit_currency))) {
                s4 = p.getString(patient.StringDecoder.decode("", ""));
            }
        }
        // s1 to s4 map to d1, line1, line2 and line3. Whether base or profit currency was found
        // therefore decides which rows setDepositInfo shows. The last text is two baseBean values,
        // each formatted to NumberUtils.defaultScale, joined by a decoded separator and followed
        // by the lot unit resource.
        setDepositInfo(s1, s2, s3, s4,
                roll.NumberUtils.formatParsed(baseBean.getString(patient.StringDecoder.decode("","")), roll.NumberUtils.defaultScale) +
                        patient.StringDecoder.decode("", "") + roll.NumberUtils.formatParsed(baseBean.getString(patient.StringDecoder.decode("","")), roll.NumberUtils.defaultScale)
                        + advantage.ResourceUtils.getString(R.string.order_trade_lot_unit));
    }
}
