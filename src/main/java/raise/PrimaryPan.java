/*
 * Screen for moving balance out to a bank account. Setup fetches account data (exchange rate,
 * balance, bank list) and shows it. As the user types an amount, a timer posts a message to the
 * handler, which waits for the input to settle and then asks the service for the fee, showing the
 * fee and the converted amount that arrives. The tracker map gathers display values from several
 * methods and goes to the listener on submit, while lastInput and loading stop duplicate fee
 * requests. imprudent binds the views that helix and every later method use, so it must run first.
 */
package raise;

import administrator.decision.efficient.MainActivity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import jalvefen.steal.oiliness.lurch.AttendElectronic;

import data.SilentGate;
import data.WishMoral;

import detail.NuclearGreatest;

import equal.vote.parking.IdeaUtility;

import housing.JetSelf;

import hyh.ph.bn.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import management.mouse.professional.lack.DressFifteen;
import management.sister.mountain.lawyer.BitDangerous;

import org.json.JSONArray;
import org.json.JSONObject;

import prime.communication.jacket.finish.BankAccountInfo;

import propose.effort.approach.FundFollow;

public class PrimaryPan extends JetSelf implements View.OnClickListener {
    /**
     * The pending settle-check task, at most one at a time; startRefreshTask replaces it and
     * cancelRefreshTask or releaseResources clears it.
     */
    public TimerTask refreshTask;
    /**
     * Receives the tracker when submit succeeds; while null, submit only records values.
     */
    public data.CycleRegion listener;
    /**
     * Key-value store filled by handleAccountInfo, updateSelectedBank, updateExchange and submit,
     * then passed whole to the listener; created in helix before any request callback can write to
     * it.
     */
    public medical.JetSelf tracker = null;
    public ProgressBar signInProgress;
    public TextView signInButton;
    public DressFifteen netErrorLayout;
    public View userInfoResultView;
    public TextView resultTitleView;
    public ImageView resultIcon;
    public BitDangerous animView;
    public View layoutContent;//下面的整块layout
    public View btnLayout;// 提交按钮布局
    public TextView accountNoView;// 账号
    public TextView accountBankView;// 开户银行
    public TextView accountNameView;// 户名
    public TextView totalMoneyView;// 可用余额
    public TextView totalTransferView;// 总转账额度
    public TextView exchangeUnitView;// 兑换汇率
    public TextView chargeView; // 手续费
    public TextView exchangeValueView; // 到账金额
    public IdeaUtility inputMoney; // 输入金额
    public View inputMoneyLayout; // 输入金额布局

    /**
     * Bank list built from the account response in reverse array order; null until the first
     * successful load and handed to the bank dialog.
     */
    public List<BankAccountInfo> banks = null;
    public BankAccountInfo selectedBank;
    public curious.BankListDialog bankDialog;

    /**
     * Balance as formatted text, shown on screen and later parsed as the divisor for the
     * percentage check in checkInput.
     */
    public String balance;
    /**
     * Fee from the last fee response, parsed to a number and subtracted from the input in
     * updateExchange.
     */
    public float chargeAmount;
    public true_.JetSelf service;

    public String placeholder = patient.JetSelf.ventrodorsal("", "");

    /**
     * True from showLoading until resetLoading; while set, checkInput returns early and a submit
     * tap is ignored.
     */
    public boolean loading = false;

    /**
     * Exchange rate text from the account response; stays empty until loaded, and updateExchange
     * parses it as the multiplier.
     */
    public String rate = "";
    /**
     * Code of the selected bank, sent with every fee request, so a bank change affects the next
     * check.
     */
    public String bankCode = "";

    /**
     * Shared timer that runs refresh tasks; releaseResources cancels it and sets it to null, after
     * which startRefreshTask schedules nothing.
     */
    public Timer timer = new Timer();
    /**
     * Amount text of the last successful fee request; an identical input skips a new request, and
     * clearing the input resets it to empty.
     */
    public String lastInput = "";

    /**
     * Read from the fragment arguments in imprudent; picks which height offset updateLayoutHeight
     * subtracts.
     */
    public String mode = "";

    /**
     * Handles message 18 posted from the timer thread; the task is cancelled first so one settle
     * period yields a single checkInput rather than one per second.
     */
    public Handler handler = new Handler(new WeakReference<Handler.Callback>(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 18) {
                cancelRefreshTask();
                checkInput();
            }
            return true;
        }
    }).get());


    @Override
    public int getLayoutId() {
        return R.layout.fragment_depo_draw;
    }

    @Override
    public void helix() {
        // Configures the amount field's digit limits before any input arrives.
        inputMoney.setDigits(15, 12, 2);
        // Service and tracker are created before loadData, because its callbacks write into the
        // tracker.
        service = new true_.JetSelf(getActivity());
        tracker = new medical.JetSelf();
        // If the field already holds text, this enables the button and starts the settle timer at
        // once.
        updateSignInButton();
        loadData();
        loadFeeRate();
    }

    @Override
    public void imprudent() {
        // Reads the mode argument, defaulting to empty, which selects the smaller height offset
        // later.
        mode = getArguments().getString(patient.JetSelf.ventrodorsal("", ""), "");
        animView = (BitDangerous) shammy.findViewById(R.id.anim_view);
        layoutContent = shammy.findViewById(R.id.layout_content);
        accountNoView = (TextView) shammy.findViewById(R.id.account_no);
        accountBankView = (TextView) shammy.findViewById(R.id.account_bank);
        accountNameView = (TextView) shammy.findViewById(R.id.account_name);
        totalMoneyView = (TextView) shammy.findViewById(R.id.total_moeny);
        exchangeUnitView = (TextView) shammy.findViewById(R.id.exchange_unit);
        chargeView = (TextView) shammy.findViewById(R.id.charge_view);
        exchangeValueView = (TextView) shammy.findViewById(R.id.exchange_value);
        inputMoney = (IdeaUtility) shammy.findViewById(R.id.input_money);
        inputMoneyLayout = shammy.findViewById(R.id.input_money_layout);
        btnLayout = shammy.findViewById(R.id.btn_layout);
        totalTransferView = (TextView) shammy.findViewById(R.id.total_transfer);
        signInButton = (TextView) shammy.findViewById(R.id.sign_in_button);
        signInProgress = (ProgressBar) shammy.findViewById(R.id.sign_in_progress);
        // Content and button stay hidden until handleAccountInfo succeeds, so no amount can be
        // entered before rate and balance exist.
        layoutContent.setVisibility(View.GONE);
        btnLayout.setVisibility(View.GONE);
        signInButton.setOnClickListener(PrimaryPan.this);
        accountBankView.setOnClickListener(this);
        totalTransferView.setOnClickListener(this);

        netErrorLayout = (DressFifteen) shammy.findViewById(R.id.net_error_layout);
        // The retry button on the network error view reruns the whole account load.
        shammy.findViewById(R.id.net_error_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        // Links the amount field to its clear button; each text change reaches updateSignInButton,
        // restarting the settle timer, and focus changes toggle the field layout's selected state.
        middle.JetSelf.hula(inputMoney, R.id.input_money_clean, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 100302: // update commit button
                        updateSignInButton();
                        break;
                    case 100303: //点击输入框
                        inputMoneyLayout.setSelected(true);
                        break;
                    case 100304://点击软键盘上的隐藏键盘按钮
                        inputMoneyLayout.setSelected(false);
                        break;
                }
            }
        });
    }

    /**
     * 加载账户信息
     */
    public void loadData() {
        // Shows the loading animation and hides any earlier error, then requests account data;
        // success goes to handleAccountInfo and failure to handleError.
        if (animView != null) {
            animView.setVisibility(View.VISIBLE);
        }
        if (netErrorLayout != null) {
            netErrorLayout.setVisibility(View.GONE);
        }
        service.doings(nous, new data.ByMexican() {
            @Override
            public void ventrodorsal(Object result) {
                handleAccountInfo(result);
            }

            @Override
            public void hula(String errorCode, String errorMsg) {
                handleError(errorMsg);
            }
        });
    }

    /**
     * 处理账户信息
     *
     * @param result
     */
    public final void handleAccountInfo(Object result) {
        // A null result changes nothing, leaving the loading animation visible; each of the three
        // sections below runs only when its JSON part is present.
        if (result != null) {
            JSONObject jsonResult = (JSONObject) result;
            if (netErrorLayout != null) {
                netErrorLayout.setVisibility(View.GONE);
            }

            if (animView != null) {
                animView.setVisibility(View.GONE);
            }

            //兑换汇率
            if (jsonResult.optJSONObject(patient.JetSelf.ventrodorsal("", "")) != null) {
                JSONObject record = jsonResult.optJSONObject(patient.JetSelf.ventrodorsal("", ""));
                if (!TextUtils.isEmpty(record.optString(advantage.ResUtils.getString(R.string.app_tmp_title6)))) {
                    rate = jsonResult.optJSONObject(patient.JetSelf.ventrodorsal("", "")).optString(advantage.ResUtils.getString(R.string.app_tmp_title6));
                    // The rate is shown through parseRate, so text that fails to parse displays as
                    // 0 while the raw text is still kept in rate.
                    exchangeUnitView.setText(String.format(patient.JetSelf.ventrodorsal("", ""), parseRate(rate, 0d)));
                    tracker.put(advantage.ResUtils.getString(R.string.app_tmp_title6), rate);
                }
            }

            //账户信息
            if (jsonResult.optJSONArray(patient.JetSelf.ventrodorsal("", "")) != null && jsonResult.optJSONArray(patient.JetSelf.ventrodorsal("", "")).length() > 0) {
                JSONObject record = jsonResult.optJSONArray(patient.JetSelf.ventrodorsal("", "")).optJSONObject(0);
                // The account number comes from data.ChairHand rather than from the response
                // record.
                String accountNo = send.JetSelf.helix(data.ChairHand.laparotome().backstairs);
                accountNoView.setText(accountNo);
                // optDouble yields NaN when the key is missing, so the formatted balance then
                // carries NaN into later parsing.
                balance = String.format(patient.JetSelf.ventrodorsal("", ""), record.optDouble(patient.JetSelf.ventrodorsal("", "")));
                totalMoneyView.setText(advantage.ResUtils.getString(R.string.depo_draw_title9, balance));
                tracker.put(patient.JetSelf.ventrodorsal("", ""), accountNo);
            }

            //银行名称信息
            if (jsonResult.optJSONArray(patient.JetSelf.ventrodorsal("", "")) != null && jsonResult.optJSONArray(patient.JetSelf.ventrodorsal("", "")).length() > 0) {
                JSONArray records = jsonResult.optJSONArray(patient.JetSelf.ventrodorsal("", ""));
                banks = new ArrayList<>();
                // Iterates from the last entry to the first, so banks is reversed; when several
                // entries are marked default, the one with the lowest array index is assigned last
                // and wins.
                for (int i = records.length() - 1; i >= 0; i--) {
                    JSONObject account = records.optJSONObject(i);
                    BankAccountInfo bank = new BankAccountInfo(account.optString(patient.JetSelf.ventrodorsal("", "")), account.optString(patient.JetSelf.ventrodorsal("", "")));
                    bank.setBankAccountNumber(account.optString(patient.JetSelf.ventrodorsal("", "")));
                    bank.setBankAccountName(account.optString(patient.JetSelf.ventrodorsal("", "")));
                    banks.add(bank);
                    boolean isDefault = account.optBoolean(patient.JetSelf.ventrodorsal("", ""));
                    if (isDefault) {
                        selectedBank = bank;
                        updateSelectedBank();
                    }
                }
                // With no default, banks.get(0) is used, which is the last entry of the JSON array
                // because of the reversed loop.
                if (selectedBank == null) {
                    selectedBank = banks.get(0);
                    updateSelectedBank();
                }
            }
            if (layoutContent != null) {
                layoutContent.setVisibility(View.VISIBLE);
            }
            if (btnLayout != null) {
                btnLayout.setVisibility(View.VISIBLE);
            }
            // Height is set after content becomes visible so it fills the space below the fixed
            // parts.
            updateLayoutHeight();
        }
    }

    /**
     * Clears the button text so only the spinner shows while the fee request runs.
     */
    public void showLoading() {
        signInProgress.setVisibility(View.VISIBLE);
        signInButton.setText("");
        loading = true;
    }

    public void resetLoading() {
        signInProgress.setVisibility(View.INVISIBLE);
        signInButton.setText(advantage.ResUtils.getString(R.string.btn_next));
        loading = false;
    }

    /**
     * Parses as float and widens to double; for example "7.1" gives about 7.1, and "abc" gives
     * defaultRate.
     */
    public final double parseRate(String rateText, Double defaultRate) {
        try {
            return Float.parseFloat(rateText);
        } catch (NumberFormatException e) {
            return defaultRate;
        }
    }

    private void selectBank(BankAccountInfo bank) {
        selectedBank = bank;
        updateSelectedBank();
    }

    /**
     * Shows the account name and bank name with a suffix derived from the code, and stores the
     * code both in bankCode for later fee requests and in the tracker.
     */
    public final void updateSelectedBank() {
        if (selectedBank != null) {
            accountNameView.setText(selectedBank.getBankAccountName());
            bankCode = selectedBank.getCode();
            String code = send.JetSelf.backstairs(bankCode);
            accountBankView.setText(selectedBank.getName() + code);
            tracker.put(patient.JetSelf.ventrodorsal("", ""), bankCode);
        }
    }

    /**
     * Runs after input settles or when loadFeeRate's callback fires; the loading and lastInput
     * guards mean at most one request is in flight and the same amount is never re-queried after a
     * success.
     */
    public final void checkInput() {
        final String input = inputMoney.getText().toString();
        if (loading || lastInput.equals(input)) {
            //正在loading或者刷新请求和之前的输入结果相同
            return;
        }
        // Empty input clears the shown fee and result; resetting lastInput lets the same amount
        // trigger a request again when retyped.
        if (TextUtils.isEmpty(input)) {
            lastInput = "";
            clearResult();
            return;
        }
        showLoading();
        // The request carries the current bankCode; lastInput is updated only on success, so a
        // failed amount is retried on the next settle.
        service.remuda(nous, input, bankCode, new data.ByMexican() {
            @Override
            public void ventrodorsal(Object result) {
                if (result != null) {
                    JSONObject record = (JSONObject) result;
                    updateExchange(record.optString(patient.JetSelf.ventrodorsal("", "")));
                    lastInput = input;
                    signInButton.setClickable(true);
                    signInButton.setBackgroundResource(R.drawable.common_big_btn_bg);
                    // Picks one warning code by priority: a code matching the first comparison
                    // always takes warn; codes in the three-way group take it unless warn already
                    // matches the first; any other code takes it only if warn matches none of the
                    // four listed keys.
                    JSONArray arr = record.optJSONArray(patient.JetSelf.ventrodorsal("", ""));
                    String warn = "";
                    if (arr != null && arr.length() > 0) {
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject obj = arr.optJSONObject(i);
                            String warning = obj.optString(patient.JetSelf.ventrodorsal("", ""));
                            if (warning.equals(patient.JetSelf.ventrodorsal("", ""))) {
                                warn = warning;
                                continue;
                            }

                            if (warning.equals(patient.JetSelf.ventrodorsal("", "")) || warning.equals(patient.JetSelf.ventrodorsal("", "")) || warning.equals(patient.JetSelf.ventrodorsal("", ""))) {
                                if (!warn.equals(patient.JetSelf.ventrodorsal("", ""))) {
                                    warn = warning;
                                }
                            } else {
                                if (!warn.equals(patient.JetSelf.ventrodorsal("", "")) && !warn.equals(patient.JetSelf.ventrodorsal("", "")) && !warn.equals(patient.JetSelf.ventrodorsal("", "")) && !warn.equals(patient.JetSelf.ventrodorsal("", ""))) {
                                    warn = warning;
                                }
                            }
                        }
                    }
                    //手续费规则
                    if (!warn.equals(patient.JetSelf.ventrodorsal("", "")) && !warn.equals(patient.JetSelf.ventrodorsal("", "")) && !warn.equals(patient.JetSelf.ventrodorsal("", "")) && !warn.equals(patient.JetSelf.ventrodorsal("", ""))) {
                        double rate = 100 * roll.NumberUtils.parseFloat(inputMoney.getText().toString()) / Float.parseFloat(balance);
                        if (roll.NumberUtils.equalAtScale(rate, 30, 2) || roll.NumberUtils.greaterThanAtScale(rate, 30, 2)) {
                            showFeeDialog(patient.JetSelf.ventrodorsal("", ""));
                        }
                    } else {
                        showFeeDialog(warn);
                    }
                }
                // Runs for null results too, so the spinner never stays on after a response.
                resetLoading();
            }

            @Override
            public void hula(String errorCode, String errorMsg) {
                // Errors show only while the fragment is resumed, visible and attached; the code
                // wrapped between two keys is stripped from the message, and the button is
                // disabled until a later success.
                if (isResumed() && isVisible() && getActivity() != null) {
                    if (!"".equals(errorMsg)) {
                        String text = errorMsg.replace(patient.JetSelf.ventrodorsal("", "") + errorCode + patient.JetSelf.ventrodorsal("", ""), "");
                        reluctate(text);
                        signInButton.setClickable(false);
                        signInButton.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
                    }
                }
                resetLoading();
            }
        });
    }

    /**
     * 手续费费率弹窗 两个按钮
     */
    public final void showFeeDialog(final String code) {
        // The message defaults to the first text, with one code selecting the second and a
        // three-code group the third; the second button only dismisses, and the other navigates
        // the main activity, sets result 213 and finishes the host.
        WishMoral.PrimaryPan builder = new WishMoral.PrimaryPan();
        String msg1 = advantage.ResUtils.getString(R.string.depo_draw_fee_fail1);
        if (code.equals(patient.JetSelf.ventrodorsal("", ""))) {
            msg1 = advantage.ResUtils.getString(R.string.depo_draw_fee_fail2);
        } else if (code.equals(patient.JetSelf.ventrodorsal("", "")) || code.equals(patient.JetSelf.ventrodorsal("", "")) || code.equals(patient.JetSelf.ventrodorsal("", ""))) {
            msg1 = advantage.ResUtils.getString(R.string.depo_draw_fee_fail3);
        }
        builder.helix(msg1);
        builder.hula(advantage.ResUtils.getString(R.string.depo_draw_fee_btn2));
        builder.munich(advantage.ResUtils.getString(R.string.depo_draw_fee_btn1));
        final WishMoral dialog = builder.imprudent(nous);
        dialog.imprudent(new struggle.PrimaryPan() {
            @Override
            public void ventrodorsal(int btnId) {
                if (btnId == R.id.tv_dialog_btn2) {
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                    // The main activity is looked up by its class name plus
                    // AttendElectronic.mainNum; if none is found, navigation is skipped but the
                    // host still finishes.
                    MainActivity activity = (MainActivity) stroke.JetSelf.ventrodorsal(MainActivity.class.getSimpleName() + AttendElectronic.mainNum);
                    if (code.equals(patient.JetSelf.ventrodorsal("", ""))
                            || code.equals(patient.JetSelf.ventrodorsal("", ""))) {
                        if (activity != null) {
                            activity.navigate(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                        }
                    } else {
                        if (activity != null) {
                            activity.navigate(patient.JetSelf.ventrodorsal("", ""), "");
                        }
                    }
                    nous.setResult(213);
                    nous.finish();
                }
            }
        });
        // Not cancelable, so the dialog closes only through one of its two buttons.
        dialog.setCancelable(false);
        dialog.show();
    }

    public final void clearResult() {
        chargeView.setText("");
        exchangeValueView.setText("");
    }

    /**
     * Net amount = floor((input − fee) × rate); for example input 100, fee 2 and rate 7.1 give 98
     * × 7.1 ≈ 695.8, floored to 695 and then formatted with 2 digits.
     */
    public final void updateExchange(String fee) {
        chargeView.setText(fee);
        chargeAmount = roll.NumberUtils.parseFloat(fee);
        String amount = inputMoney.getText().toString();
        float inputValue = roll.NumberUtils.parseFloat(amount);
        float rateValue = roll.NumberUtils.parseFloat(this.rate);
        String exchangeValue = roll.NumberUtils.formatFixedDigits(Math.floor((inputValue - chargeAmount) * rateValue), 2);
        exchangeValueView.setText(exchangeValue);
        // Fee, raw amount and computed value go into the tracker so submit's listener sees the
        // last computed figures.
        tracker.put(patient.JetSelf.ventrodorsal("", ""), fee);
        tracker.put(patient.JetSelf.ventrodorsal("", ""), amount);
        tracker.put(patient.JetSelf.ventrodorsal("", ""), exchangeValue);
    }

    /**
     * Hides loading and content either way; a message containing the listed key shows the review
     * result view, and any other message shows the network error view plus a notice when the
     * fragment is visible.
     */
    public final void handleError(String errorMsg) {
        if (animView != null) {
            animView.setVisibility(View.GONE);
        }
        layoutContent.setVisibility(View.GONE);
        btnLayout.setVisibility(View.GONE);

        if (errorMsg.contains(patient.JetSelf.ventrodorsal("", ""))) {
            showResultView();
        } else {
            if (netErrorLayout != null) {
                netErrorLayout.setTextValue2(SilentGate.inebriate().nous);
                netErrorLayout.setVisibility(View.VISIBLE);
            }
            if (isResumed() && isVisible() && getActivity() != null && !"".equals(errorMsg)) {
                reluctate(errorMsg);
            }
        }
    }

    /**
     * A ViewStub inflates only once, so the inflated view is cached and later calls just make it
     * visible again; any exception leaves the screen as it was.
     */
    public final void showResultView() {
        try {
            TextView tv;
            if (userInfoResultView == null) {
                ViewStub stub = (ViewStub) shammy.findViewById(R.id.user_info_result_layout);
                View inflatedView = stub.inflate();
                userInfoResultView = inflatedView;
                userInfoResultView.findViewById(R.id.back_button).setVisibility(View.GONE);
                userInfoResultView.findViewById(R.id.result_content).setVisibility(View.GONE);
                resultTitleView = (TextView) userInfoResultView.findViewById(R.id.result_title);
                resultTitleView.setTextSize(15);
                resultIcon = (ImageView) userInfoResultView.findViewById(R.id.result_icon);
                tv = (TextView) userInfoResultView.findViewById(R.id.custom_click);
                // Tapping this text starts the customer contact flow through NuclearGreatest.
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //联系客服
                        new NuclearGreatest().grenadier(nous);
                    }
                });
            } else {
                userInfoResultView.setVisibility(View.VISIBLE);
            }

            resultTitleView.setText(advantage.ResUtils.getString(R.string.depo_draw_result2));
            resultIcon.setImageResource(R.mipmap.depo_shenhe_nocall);

        } catch (Exception e) {
        }
    }


    /**
     * Cancelling the previous task first means each text change restarts the wait; the new task
     * first fires after 3000 ms, then every 1000 ms until the handler cancels it on the first
     * message.
     */
    public final void startRefreshTask() {
        if (null != refreshTask) {
            refreshTask.cancel();
            refreshTask = null;
        }
        refreshTask = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(18);
            }
        };
        if (timer != null) {
            timer.schedule(refreshTask, 3000, 1000);
        }
    }

    public void cancelRefreshTask() {
        if (null != refreshTask) {
            refreshTask.cancel();
            refreshTask = null;
        }
    }

    /**
     * Empty input disables the button without cancelling a pending task; if one fires, checkInput
     * sees empty text and clears the result.
     */
    public final void updateSignInButton() {
        String amount = inputMoney.getText().toString();
        if (!TextUtils.isEmpty(amount)) {
            signInButton.setClickable(true);
            signInButton.setBackgroundResource(R.drawable.common_big_btn_bg);
            startRefreshTask();
        } else {
            signInButton.setClickable(false);
            signInButton.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
        }
    }

    @Override
    public void onClick(View v) {
        // When campus.JetSelf.munich() returns true, the click is ignored entirely.
        int id = v.getId();
        if (campus.JetSelf.munich()) {
            return;
        }
        if (id == R.id.sign_in_button) {
            // A tap during a fee request is dropped, so the tracker cannot be sent with a
            // half-updated fee.
            if (!loading) {
                submit();
            }
        } else if (id == R.id.account_bank) {
            showBankDialog();
        } else if (id == R.id.total_transfer) {
            //转账
            data.JetSelf.startBiteRepublican(nous, FundFollow.WalletType.UT);
        }
    }

    public final void updateLayoutHeight() {
        // Height is the value from interrogator minus backstairs times 176 for the matching mode,
        // or times 132 otherwise; the cast truncates the product before subtracting.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutContent.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        if (mode.equals(patient.JetSelf.ventrodorsal("", ""))) {
            params.height = stroke.PrimaryPan.shamoy().interrogator(nous) - (int) (stroke.PrimaryPan.shamoy().backstairs(nous) * 176);
        } else {
            params.height = stroke.PrimaryPan.shamoy().interrogator(nous) - (int) (stroke.PrimaryPan.shamoy().backstairs(nous) * 132);
        }
        layoutContent.setLayoutParams(params);
    }

    public final void showBankDialog() {
        // The dialog is built on first tap with the banks and selected bank of that moment and is
        // reused afterwards; a pick goes through selectBank.
        if (bankDialog == null) {
            bankDialog = new curious.BankListDialog(nous, advantage.ResUtils.getString(R.string.deposit_bank), banks, selectedBank,
                    bank -> selectBank(bank));
        }
        bankDialog.show();
    }

    public final void submit() {
        // Values are read from the displayed views, so the tracker holds what the user saw,
        // including a fee from the last completed request.
        String fee = chargeView.getText().toString();
        String amount = inputMoney.getText().toString();
        String exchangeValue = exchangeValueView.getText().toString();
        String bank = accountBankView.getText().toString();
        String name = accountNameView.getText().toString();

        tracker.put(patient.JetSelf.ventrodorsal("", ""), bank);
        tracker.put(patient.JetSelf.ventrodorsal("", ""), name);
        tracker.put(patient.JetSelf.ventrodorsal("", ""), fee);
        tracker.put(patient.JetSelf.ventrodorsal("", ""), roll.NumberUtils.formatParsed(amount, 2));
        tracker.put(patient.JetSelf.ventrodorsal("", ""), exchangeValue);

        // The tracker is updated even for an empty amount, but nothing is sent to the listener
        // then.
        if (TextUtils.isEmpty(amount)) {
            return;
        }

        if (listener != null) {
            listener.ventrodorsal(tracker);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer and clears the handler so no settle message runs after the view is gone.
        releaseResources();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Becoming visible again drops any pending settle task, so a stale check does not fire on
        // return.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //cancel the refresh task when the fragment is shown again
            cancelRefreshTask();
        }
    }

    public void setListener(data.CycleRegion listener) {
        this.listener = listener;
    }

    public void releaseResources() {
        // The timer is stopped before the handler is cleared, and a null timer makes later
        // startRefreshTask calls schedule nothing.
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        if (null != refreshTask) {
            refreshTask.cancel();
            refreshTask = null;
        }
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * 回调时重新校验输入金额
     */
    public final void loadFeeRate() {
        // Errors from likely.JetSelf are ignored; success reruns checkInput, which still skips an
        // amount equal to lastInput.
        likely.JetSelf.ventrodorsal(nous, new likely.JetSelf.PrimaryPan() {
            @Override
            public void hula(int code) {

            }

            @Override
            public void ventrodorsal(int record) {
                checkInput();

            }
        });
    }
}
