/*
 * Screen that moves an amount between a normal wallet and a UT wallet. helix expects imprudent to
 * have bound the views; it then builds the presenter and calls initAmountInput, which wires the
 * input handler and the percentage grid and calls refreshData. applyWalletData stores the fetched
 * prices and balances in fields and renders them through updateWalletUi. A transfer runs from
 * onClick, sometimes through showTransferTip, into startTransfer and validateAmount, then
 * showDialog, then submitTransfer on confirmation, which refreshes the data again on success.
 * walletType, set from the newInstance arguments and flipped by the switch view, picks the
 * balance, price, coin code and labels for every step.
 */
package mom;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.label.text.decode.DecodeTextView;

import data.WishMoral;

import equal.vote.parking.IdeaUtility;

import housing.JetSelf;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import myself.PrimaryPan;

import org.json.JSONObject;

import propose.effort.approach.FundFollow;

import struggle.NuclearGreatest;

public class EvolutionWinner extends JetSelf implements View.OnClickListener {

    public DecodeTextView walletFrom;
    public DecodeTextView walletTo;
    public IdeaUtility amountInput;
    public DecodeTextView goTransfer;
    public PrimaryPan amountAdapter;
    public RecyclerView amountList;
    public TextView inputAll;
    public TextView availableValue;
    public TextView availableUnit;
    public View switchView;
    public View walletAutoSet;

    /**
     * One grid cell per entry; onPercentSelected reads the entry at the clicked position, so the
     * adapter's positions must match this list's order.
     */
    public List<Integer> percentages = new ArrayList<>(Arrays.asList(25, 50, 75, 100));
    public true_.JetSelf presenter;
    /**
     * Prices arrive as strings and are parsed in startTransfer, which falls back to 1 when one is
     * empty or not numeric.
     */
    public String normalPrice = "";
    public String utPrice = "";
    public medical.JetSelf normalWallet = null;
    public medical.JetSelf utWallet = null;
    public double rate = 0;
    public int walletDecimals = 0;
    /**
     * Only checked for emptiness in updateWalletUi; utBalance is the value actually shown.
     */
    public String utBalanceRaw = "";
    public String utBalance = "";
    public String normalBalance = "";
    /**
     * Defaults to NORMAL when the screen is created without arguments, and is overwritten in
     * onCreate otherwise.
     */
    public FundFollow.WalletType walletType = FundFollow.WalletType.NORMAL;


    /**
     * Set by showDialog and cleared on dismissal, so the transfer callbacks must check it for null
     * before use.
     */
    public religious.TransferConfirmDialog dialog = null;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_transfer;
    }

    @Override
    public void counterboy()  {
        // The chain ends by passing the loaded medical.JetSelf to onLoaded, which only calls the
        // empty onLoadComplete.
        munich(gradually.JetSelf.ventrodorsal().imprudent(patient.JetSelf.ventrodorsal("",""),medical.JetSelf.class).biform(previous.JetSelf.ventrodorsal()).procuratorship(EvolutionWinner.this::onLoaded));
    }

    public static EvolutionWinner newInstance(FundFollow.WalletType walletType){
        EvolutionWinner fragment = new EvolutionWinner();
        Bundle arguments = new Bundle();
        // onCreate reads the wallet type back with the same patient.JetSelf.ventrodorsal key, so
        // both calls must stay in step.
        arguments.putSerializable(patient.JetSelf.ventrodorsal("",""),walletType);
        fragment.setArguments(arguments);
        return fragment;
    }

    private void onLoaded(medical.JetSelf data) throws Exception {
        onLoadComplete();
    }

    public final void onLoadComplete() {
    }

    @Override
    public void helix() {
        // amountInput is assigned in imprudent, so this line needs imprudent to have run first.
        amountInput.setDigits(15, 12, 2);
        presenter = new true_.JetSelf(nous);
        // presenter must exist before initAmountInput, because that method ends with refreshData,
        // which calls the presenter.
        presenter.deviation(21);

        initAmountInput();
    }

    @Override
    public void imprudent() {

        walletFrom = shammy.findViewById(R.id.tv_wallet_from);
        walletTo = shammy.findViewById(R.id.tv_wallet_to);
        amountInput = shammy.findViewById(R.id.et_amount_input);
        amountList = shammy.findViewById(R.id.rv_amount);
        inputAll = shammy.findViewById(R.id.tv_input_all);
        availableValue = shammy.findViewById(R.id.tv_available_value);
        availableUnit = shammy.findViewById(R.id.tv_available_unit);
        goTransfer = shammy.findViewById(R.id.tv_go_transfer);
        switchView = shammy.findViewById(R.id.iv_switch);
        walletAutoSet = shammy.findViewById(R.id.tv_wallet_auto_set);


        inputAll.setOnClickListener(this);
        goTransfer.setOnClickListener(this);
        switchView.setOnClickListener(this);
        walletAutoSet.setOnClickListener(this);

    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            walletType = (FundFollow.WalletType) getArguments().getSerializable(patient.JetSelf.ventrodorsal("",""));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    // 提交划转请求
    public void submitTransfer() {
        String from;
        int coin;
        // The coin code is 2 for UT and 1 for NORMAL; the from label uses the matching currency
        // string.
        if(walletType == FundFollow.WalletType.UT){
            coin = 2;
            from = advantage.ResUtils.getString(R.string.deposit_crypto_ut);
        }else{
            coin = 1;
            from = advantage.ResUtils.getString(R.string.deposit_crypto_usd);
        }
        String value = amountInput.getText().toString();
        // The raw input text is sent as is; startTransfer has already validated it against the
        // shown balance.
        presenter.orphrey(nous, coin, from, value, new data.ByMexican() {
            @Override
            public void hula(String code, String msg) {
                reluctate(msg);
                if (dialog != null) {
                    // Returns the still-open confirm dialog to its confirm state so the user can
                    // retry.
                    dialog.resetToConfirm();
                }
            }

            @Override
            public void ventrodorsal(Object object) {
                if (dialog != null) {
                    dialog.showSuccess();
                }
                // On success a flag is stored under the patient.JetSelf.ventrodorsal key before
                // balances are fetched again.
                gradually.JetSelf.ventrodorsal().hula(patient.JetSelf.ventrodorsal("",""),true);
                refreshData();
            }
        });
    }

    /**
     * Parses with Float.parseFloat, so the result has float precision even though it is returned
     * as a double: "0.1" becomes about 0.10000000149. Callers pass String.valueOf of view text, so
     * an empty field reaches the catch and yields the default.
     */
    public final double parseOrDefault(String value, Double defaultValue) {
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException ignored) {
            return defaultValue;
        }
    }

    @SuppressLint({"HandlerLeak", "DefaultLocale"})
    public final void initAmountInput() {
        // 监听清空按钮
        middle.JetSelf.hula(amountInput, R.id.iv_clean_amount, new Handler() {
            @SuppressLint("StringFormatMatches")
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only message 100302 from the handler passed to middle.JetSelf.hula triggers the
                // check; other messages are ignored.
                if (msg.what == 100302) {
                    // 校验输入值
                    if (parseAmount(EvolutionWinner.this, String.valueOf(amountInput.getText()), 0.0) > parseAmount(EvolutionWinner.this, String.valueOf(availableValue.getText()), 0.0)) {
                        // 超过输入上限提醒
                        reluctate(advantage.ResUtils.getString(R.string.transfer_value_error));
                    }
                }
            }
        });

        // 初始化 RecyclerView 和 Adapter
        amountAdapter = new PrimaryPan(getContext(), percentages);
        // Four columns, so the four percentages fill one row.
        amountList.setLayoutManager(new GridLayoutManager(nous, 4, GridLayoutManager.VERTICAL, false));
        amountList.setAdapter(amountAdapter);
        amountAdapter.deviation(EvolutionWinner.this::onPercentSelected);

        // Paired with the NuclearGreatest.hula() call that both refreshData callbacks make.
        NuclearGreatest.shammy(nous);

        refreshData();
    }
    private void onPercentSelected(minister.JetSelf adapter, View view, int position) {
        double baseValue = parseOrDefault(String.valueOf(availableValue.getText()), 0d);
        // For example, an available value of 200 and position 1 (50) give 200 * 50 / 100.0 =
        // 100.0, which is then formatted with the patient.JetSelf.ventrodorsal format string.
        double newValue = baseValue * percentages.get(position) / 100.0;
        amountInput.setText(String.format(patient.JetSelf.ventrodorsal("",""), newValue));
        String inputValue = amountInput.getText().toString();
        // Places the cursor after the inserted text; skipped when the text is empty.
        if (inputValue.length() > 0) {
            amountInput.setSelection(inputValue.length());
        }
        amountInput.setFocusable(true);
        amountInput.requestFocus();
    }

    @Override
    public void onClick(View v) {
        // When campus.JetSelf.munich() returns true, the click is dropped for every button.
        if (campus.JetSelf.munich()) {
            return;
        }
        if (v.getId() == R.id.tv_input_all) {
            // Copies the shown available text verbatim, so the amount equals the balance and
            // passes validateAmount's upper bound.
            amountInput.setText(String.valueOf(availableValue.getText()));
            String inputValue = amountInput.getText().toString();
            if (inputValue.length() > 0) {
                amountInput.setSelection(inputValue.length());
            }
            amountInput.setFocusable(true);
            amountInput.requestFocus();
        } else if (v.getId() == R.id.tv_go_transfer) {
            // Only NORMAL-to-UT transfers can route through the tip dialog, and only while
            // spread.JetSelf.chopinesque().hulda.lanital() is positive; the tip's first button
            // then calls startTransfer.
            if(walletType == FundFollow.WalletType.NORMAL && spread.JetSelf.chopinesque().hulda.lanital() > 0){
                showTransferTip(requireActivity());
            } else {
                startTransfer();
            }
        } else if (v.getId() == R.id.iv_switch) {
            // Flipping the type also clears the typed amount and the grid selection through
            // updateWalletUi.
            walletType = walletType == FundFollow.WalletType.NORMAL ? FundFollow.WalletType.UT : FundFollow.WalletType.NORMAL;
            updateWalletUi();
        } else if (v.getId() == R.id.tv_wallet_auto_set) {
            data.JetSelf.startTellExceed(nous);
        }
    }


    /**
     * 按当前钱包类型刷新界面
     */
    public final void updateWalletUi() {
        // Clearing first keeps an amount typed for one wallet from being submitted against the
        // other.
        amountInput.setText("");
        if(null != amountAdapter){
            // Passing -1 clears the adapter's selected percentage.
            amountAdapter.whiny(-1);
        }
        if (walletType == FundFollow.WalletType.NORMAL) {
            walletFrom.setEncodeText(R.string.wallet_normal_title);
            walletTo.setEncodeText(R.string.wallet_ut_title);
            goTransfer.setEncodeText(R.string.transfer_to_ut);
            amountInput.setEncodeHint(R.string.depo_draw_hint1);
            if(TextUtils.isEmpty(normalBalance)){
                availableValue.setText(patient.JetSelf.ventrodorsal("",""));
            }else {
                availableValue.setText(normalBalance);
            }
            availableUnit.setText(advantage.ResUtils.getString(R.string.deposit_crypto_usd));
        } else {
            walletFrom.setEncodeText(R.string.wallet_ut_title);
            walletTo.setEncodeText(R.string.wallet_normal_title);
            goTransfer.setEncodeText(R.string.transfer_to_normal);
            amountInput.setEncodeHint(R.string.depo_draw_hint2);
            // The UT branch tests utBalanceRaw for emptiness but displays utBalance;
            // applyWalletData sets both from the same object.
            if(TextUtils.isEmpty(utBalanceRaw)){
                availableValue.setText(patient.JetSelf.ventrodorsal("",""));
            }else{
                availableValue.setText(utBalance);
            }
            availableUnit.setText(advantage.ResUtils.getString(R.string.deposit_crypto_ut));
        }
    }

    public void refreshData() {
        presenter.arsonite(nous, new data.ByMexican() {
            @Override
            public void hula(String code, String msg) {
                // Both outcomes call NuclearGreatest.hula() before anything else, balancing the
                // earlier NuclearGreatest.shammy(nous).
                NuclearGreatest.hula();
                reluctate(msg);
            }

            @Override
            public void ventrodorsal(Object object) {
                NuclearGreatest.hula();
                handleWalletResponse(EvolutionWinner.this, object);
            }
        });
    }

    public static void handleWalletResponse(EvolutionWinner fragment, Object object){
        fragment.applyWalletData(object);
    }

    public static double parseAmount(EvolutionWinner fragment, String amount, Double defaultValue){
        return fragment.parseOrDefault(amount, defaultValue);
    }

    // 解析钱包数据并刷新界面
    public final void applyWalletData(Object object){
        // The presenter success callback must supply a JSONObject; any other type makes this cast
        // throw.
        JSONObject data = (JSONObject) object;
        if (data != null) {
            // Prices are overwritten only when the server sends a non-empty string, so an earlier
            // value survives a response without one.
            if (data.optJSONObject(patient.JetSelf.ventrodorsal("","")) != null && !TextUtils.isEmpty(data.optJSONObject(patient.JetSelf.ventrodorsal("","")).optString(advantage.ResUtils.getString(R.string.app_tmp_title7)))) {
                normalPrice = data.optJSONObject(patient.JetSelf.ventrodorsal("","")).optString(advantage.ResUtils.getString(R.string.app_tmp_title7));
            }
            if (data.optJSONObject(patient.JetSelf.ventrodorsal("","")) != null && !TextUtils.isEmpty(data.optJSONObject(patient.JetSelf.ventrodorsal("","")).optString(advantage.ResUtils.getString(R.string.app_tmp_title8)))) {
                utPrice = data.optJSONObject(patient.JetSelf.ventrodorsal("","")).optString(advantage.ResUtils.getString(R.string.app_tmp_title8));
            }
            // org.json's optDouble yields NaN when the key is missing or not numeric.
            rate = data.optDouble(patient.JetSelf.ventrodorsal("",""));
            if (!data.isNull(patient.JetSelf.ventrodorsal("",""))) {
                normalWallet = new medical.JetSelf();
                result.JetSelf.imprudent(normalWallet, data.optJSONObject(patient.JetSelf.ventrodorsal("","")));
                // walletDecimals is taken only from the normal wallet and changes only when that
                // wallet is present.
                walletDecimals = normalWallet.getInt(patient.JetSelf.ventrodorsal("",""));
            }
            if (!data.isNull(patient.JetSelf.ventrodorsal("",""))) {
                utWallet = new medical.JetSelf();
                result.JetSelf.imprudent(utWallet, data.optJSONObject(patient.JetSelf.ventrodorsal("","")));
            }
            if (!data.isNull(patient.JetSelf.ventrodorsal("",""))) {
                JSONObject utObject = data.optJSONObject(patient.JetSelf.ventrodorsal("",""));
                // When the balance key is absent or JSON null, the fallback string is stored, so
                // updateWalletUi falls back on the next render.
                if (!utObject.isNull(patient.JetSelf.ventrodorsal("",""))) {
                    utBalanceRaw = String.valueOf(utObject.optDouble(patient.JetSelf.ventrodorsal("","")));
                } else {
                    utBalanceRaw = patient.JetSelf.ventrodorsal("","");
                }
                if (!utObject.isNull(patient.JetSelf.ventrodorsal("",""))) {
                    utBalance = String.valueOf(utObject.optDouble(patient.JetSelf.ventrodorsal("","")));
                } else {
                    utBalance = patient.JetSelf.ventrodorsal("","");
                }
            }
            if (!data.isNull(patient.JetSelf.ventrodorsal("",""))) {
                JSONObject normalObject = data.optJSONObject(patient.JetSelf.ventrodorsal("","") );
                if (!normalObject.isNull(patient.JetSelf.ventrodorsal("","") )) {
                    normalBalance = String.valueOf(normalObject.optDouble(patient.JetSelf.ventrodorsal("","") ));
                } else {
                    normalBalance = patient.JetSelf.ventrodorsal("","");
                }
            }
            // Runs even when some sections were missing, so fields keep their previous values and
            // the UI shows them again.
            updateWalletUi();
        }
    }

    public final void startTransfer() {
        if (validateAmount()) {
            String amount = amountInput.getText().toString();
            Double price;
            if (walletType == FundFollow.WalletType.UT) {
                // A missing or unparseable price counts as 1, so the displayed value equals the
                // amount.
                price = parseOrDefault(utPrice, 1d);
            } else {
                price = parseOrDefault(normalPrice, 1d);
            }
            // For example, amount "10" with utPrice "0.5" gives 10 * 0.5 = 5.0, which is formatted
            // with 2 and passed to showDialog as its rate argument.
            double value = parseOrDefault(amount, 1d) * price;
            showDialog(requireActivity(), walletType, amount, roll.NumberUtils.formatFixed(2, value));
        }
    }

    public final boolean validateAmount() {
        // The bound check comes first; an empty amount parses to 0, passes it, and is caught by
        // the next branch instead.
        if (parseOrDefault(String.valueOf(amountInput.getText()), 0d)
                > parseOrDefault(String.valueOf(availableValue.getText()), 0d)) {
            reluctate(advantage.ResUtils.getString(R.string.transfer_value_error));
            return false;
        } else if (String.valueOf(amountInput.getText()).isEmpty()
                || (parseOrDefault(String.valueOf(amountInput.getText()), 0d) == 0)) {
            reluctate(advantage.ResUtils.getString(R.string.transfer_value_error2));
            return false;
        }
        return true;
    }

    public final void showDialog(Activity context, FundFollow.WalletType type, String amount, String rate) {
        presenter.deviation(24);
        // The dialog gets the UT wallet whatever the direction, and calls onTransferConfirmed when
        // the user confirms.
        dialog = new religious.TransferConfirmDialog(context, utWallet, type, amount, rate, this::onTransferConfirmed);
        dialog.show();
        // The listener is attached after show(); dismissing nulls the field so later callbacks
        // skip the dialog.
        dialog.setOnDismissListener(EvolutionWinner.this::onDialogDismissed);
    }

    private void onTransferConfirmed(Boolean agreement) {
        presenter.deviation(25);
        // The agreement value is not read; every confirmation submits the current input text.
        submitTransfer();
    }

    private void onDialogDismissed(DialogInterface dialogInterface) {
        if (dialog != null) {
            // cancel() on an already dismissed dialog leaves it closed; the reference is dropped
            // so the callbacks in submitTransfer see null.
            dialog.cancel();
            dialog = null;
        }
    }

    public final void showTransferTip(Activity context) {
        WishMoral.PrimaryPan builder = new WishMoral.PrimaryPan();

        builder.helix(advantage.ResUtils.getString(R.string.transfer_tip));
        builder.hula(advantage.ResUtils.getString(R.string.transfer_continue));
        builder.hulda(advantage.ResUtils.getString(R.string.btn_ok));

        WishMoral dialog = builder.imprudent(context);

        // Click events are routed to onTipButtonClick with the clicked view id.
        dialog.imprudent(viewId -> onTipButtonClick(dialog, viewId));
        dialog.show();
    }

    private void onTipButtonClick(WishMoral dialog, int viewId) {
        // Both buttons close the tip, but only tv_dialog_btn1 continues to startTransfer, which
        // still runs validateAmount.
        if(viewId == R.id.tv_dialog_btn1){
            dialog.dismiss();
            startTransfer();
        }else {
            dialog.dismiss();
        }
    }
}
