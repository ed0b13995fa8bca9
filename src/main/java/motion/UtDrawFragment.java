/*
 * Runs a draw form: it loads draw limits, payee types and saved accounts through WalletManager,
 * pre-fills the account type and address, and lets the user pick or add accounts through dialogs
 * and launched screens. Changes to the amount restart a timer, and when it fires queryFee fetches
 * the fee, shows the fee and the converted amount, and may open a TipDialog based on tip codes or
 * the share of the single-draw maximum. Submitting validates the fields, copies them into the
 * shared params Record and opens a VerifyDialog with it. The fields isQuerying, lastQueriedAmount,
 * maxAmount and params are shared between these paths, so the order of load, query and submit
 * matters.
 */
package motion;

import administrator.decision.efficient.MainActivity;

import advantage.Res;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import jalvefen.steal.oiliness.lurch.AppConfig;

import atmosphere.EventConsumer;

import breath.airport.must.peer.InputEditText;

import campus.ClickUtils;

import comprehensive.RecordList;

import data.IdentityLauncher;
import data.ResultCallback;
import data.TipDialog;

import detail.CustomerService;

import equal.vote.parking.IdeaUtility;

import gradually.Requests;

import housing.BaseFragment;

import hyh.ph.bn.R;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import likely.Checker;

import management.mouse.professional.lack.NetErrorLayout;
import management.sister.mountain.lawyer.LoadingAnimView;

import medical.Record;

import middle.InputCleaner;

import org.json.JSONArray;
import org.json.JSONObject;

import patient.Strings;

import previous.AppSchedulers;

import propose.effort.approach.FundFollow;

import result.ResponseParser;

import roll.Money;

import segment.VerifyDialog;

import stroke.ActivityStack;
import stroke.ScreenUtil;

import struggle.DialogButtonListener;

import tragedy.SelectionDialog;

import true_.WalletManager;

public class UtDrawFragment extends BaseFragment implements View.OnClickListener{
    public LoadingAnimView animView;
    public View layoutContent;
    public TextView accountType,accountAdd,total_moeny;
    public InputEditText inputAddress;
    public TextView exchangeUnit;
    public TextView exchangeValue;
    public IdeaUtility amountInput;
    public View inputMoneyLayout;
    public View btnLayout;
    public TextView signInButton;
    public ProgressBar signInProgress;
    public TextView moneyAllBtn;
    public TextView totalTransfer;
    public String functionType = Strings.decode("", "");
    // 是否正在查询手续费
    public boolean isQuerying = false;
    // 汇率
    public String exchangeRate = Strings.decode("", "");
    /**
     * Shown by handleLoadError on a non-result failure; tapping it calls loadPayeeData again.
     */
    public NetErrorLayout netErrorLayout;
    public WalletManager walletManager;
    /**
     * Shared key/value Record that onDetailLoaded, showChargeAndTotal and onSignIn each write
     * into; VerifyDialog receives this same instance, so the last writer before submit wins.
     */
    public Record params = null;

    public View resultLayout;
    public TextView resultTitle;
    public ImageView resultIcon;

    /**
     * Replaced only when the response holds a non-empty array; otherwise the list from an earlier
     * load (or null) stays.
     */
    public RecordList payeeList = null;
    public RecordList accountList = null;
    /**
     * Rebuilt from accountList on every openPayeeSelector call, holding only accounts whose type
     * equals the tapped type.
     */
    public RecordList matchedAccounts = null;
    /**
     * payeeDialog is built on first use and reused; matchedDialog is rebuilt each time the
     * selector opens.
     */
    public SelectionDialog payeeDialog, matchedDialog;

    //  手续费率
    public String feeRate = "";
    //  单笔最大
    public String maxAmount = "";

    public VerifyDialog verifyDialog;
    public TextView chargeView;
    /**
     * Fee parsed from the fee text in showChargeAndTotal; used to derive the converted amount.
     */
    public float chargeAmount ;

    /**
     * Single timer for the fragment; releaseTimers cancels it and sets it to null, after which
     * startPolling schedules nothing.
     */
    public Timer timer = new Timer();
    /**
     * At most one poll task exists at a time; startPolling cancels the previous one before
     * creating another.
     */
    public TimerTask pollTask;
    /**
     * Receives message 18 from the timer thread. Handling it first cancels the repeating task, so
     * each startPolling yields one fee query. Extra 18 messages that arrive before the cancel are
     * absorbed by the isQuerying and lastQueriedAmount guards in queryFee.
     */
    public Handler handler = new Handler(new WeakReference<>(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 18:
                    stopPolling();
                    queryFee();
                    break;
            }
            return true;
        }
    }).get());

    /**
     * Last record picked in the payee type dialog, set even when it is null.
     */
    public Record selectedAccount;
    /**
     * Amount text of the last successful fee query; queryFee skips a repeat of the same text, and
     * it is reset to empty when the input is cleared so that the same amount can be queried again.
     */
    public String lastQueriedAmount = "";
    /**
     * Read from the fragment arguments; only adjustLayoutHeight uses it, to pick the height
     * offset.
     */
    public String drawType = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_depo_ut_draw;
    }

    @Override
    public void initViews() {
        drawType = getArguments().getString(Strings.decode("", ""), "");
        animView = rootView.findViewById(R.id.anim_view);
        layoutContent = rootView.findViewById(R.id.layout_content);
        accountType = rootView.findViewById(R.id.account_type);
        accountAdd  = rootView.findViewById(R.id.account_add);
        inputAddress = rootView.findViewById(R.id.input_address);
        total_moeny = rootView.findViewById(R.id.total_moeny);
        exchangeUnit = rootView.findViewById(R.id.exchange_unit);
        chargeView = rootView.findViewById(R.id.charge_view);
        exchangeValue = rootView.findViewById(R.id.exchange_value);
        amountInput = rootView.findViewById(R.id.input_money);
        inputMoneyLayout = rootView.findViewById(R.id.input_money_layout);
        btnLayout = rootView.findViewById(R.id.btn_layout);
        moneyAllBtn = rootView.findViewById(R.id.money_all_btn);
        totalTransfer = rootView.findViewById(R.id.total_transfer);
        signInButton = rootView.findViewById(R.id.sign_in_button);
        signInProgress = rootView.findViewById(R.id.sign_in_progress);


        layoutContent.setVisibility(View.GONE);
        btnLayout.setVisibility(View.GONE);
        signInButton.setOnClickListener(this);
        accountType.setOnClickListener(this);
        accountAdd.setOnClickListener(this);
        moneyAllBtn.setOnClickListener(this);
        inputAddress.setOnClickListener(this);
        totalTransfer.setOnClickListener(this);
        netErrorLayout = (NetErrorLayout) rootView.findViewById(R.id.net_error_layout);
        netErrorLayout.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPayeeData();
            }
        });

        // The cleaner binding reports through this handler: 100302 re-runs updateSignInState,
        // which restarts the poll timer, and 100303/100304 toggle the selected look of the amount
        // row.
        InputCleaner.bind(amountInput, R.id.input_money_clean, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // 更新按钮状态
                    case 100302:
                        updateSignInState();
                        break;
                    case 100303:
                        inputMoneyLayout.setSelected(true);
                        break;
                    case 100304:
                        inputMoneyLayout.setSelected(false);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        inputAddress.setLongClickable(false) ;
        inputAddress.setKeyListener(null);
        amountInput.setDigits(15, 12, 2);
        walletManager = new WalletManager(getActivity());
        params = new Record();
        // Runs with the empty input, so the submit button starts disabled and the fee views are
        // cleared.
        updateSignInState();
        loadPayeeData();
        verifyAccess();
    }

    @Override
    public void registerEvents() {
        addDisposable(Requests.instance()
                .request(
                        Strings.decode("", ""),
                        Bundle.class
                )
                .subscribeOn(AppSchedulers.io())
                .subscribe(new EventConsumer<Bundle>() {
                    @Override
                    public void accept(Bundle bundle) throws Exception {
                        loadPayeeData();
                    }
                }));
    }

    /**
     * Shows the loading animation and hides any error view, then routes the result to
     * onDetailLoaded or handleLoadError. Reached from initData, the retry view and the event
     * subscription.
     */
    public void loadPayeeData() {
        if (animView != null) {
            animView.setVisibility(View.VISIBLE);
        }
        if (netErrorLayout != null) {
            netErrorLayout.setVisibility(View.GONE);
        }
        walletManager.loadDrawInfo(activity, new ResultCallback() {
            @Override
            public void onSuccess(Object repData) {
                onDetailLoaded(repData);
            }

            @Override
            public void onFailure(String messageCode, String errorMsg) {
                handleLoadError(errorMsg);
            }
        });
    }

    /**
     * A null response does nothing, so the loading animation stays visible. exchangeRate is not
     * read from the response here; the label and params use the field's current value.
     */
    public final void onDetailLoaded(Object repData) {
        if (repData != null) {
            JSONObject jBody = (JSONObject) repData;
            if (netErrorLayout != null) {
                netErrorLayout.setVisibility(View.GONE);
            }
            if (animView != null) {
                animView.setVisibility(View.GONE);
            }
            exchangeUnit.setText(String.format(Strings.decode("", ""), Strings.decode("", ""), exchangeRate));
            params.put(Res.getString(R.string.app_tmp_title7), exchangeRate);

            // When the amount object is missing, feeRate and maxAmount keep their earlier values;
            // when only a key inside it is null, a fixed default from Strings.decode is used
            // instead.
            if (!jBody.isNull(Strings.decode("", ""))) {
                JSONObject jbodyAmount = jBody.optJSONObject(Strings.decode(
                        "", ""));
                if(!jbodyAmount.isNull(Strings.decode("", ""))){
                    feeRate = String.valueOf(jbodyAmount.optDouble(Strings.decode("", "")));
                }else{
                    feeRate = Strings.decode("", "");
                }
                if(!jbodyAmount.isNull(Strings.decode("", ""))) {
                    maxAmount = String.valueOf(jbodyAmount.optDouble(Strings.decode("", "")));
                }else{
                    maxAmount = Strings.decode("", "");
                }
            }

            // maxAmount also feeds the "all" button and the ratio check in queryFee.
            total_moeny.setText( Res.getFormattedString(R.string.depo_ut_draw_title9_1, maxAmount));

            if(jBody.optJSONArray(Strings.decode("", ""))!= null){
                JSONArray payeeObj = jBody.optJSONArray(Strings.decode("", ""));
                if(payeeObj.length() > 0 ) {
                    payeeList = new RecordList();
                    ResponseParser.fillList(payeeList, payeeObj);
                }
            }

            // Type and address are cleared first, then filled from the first account in list order
            // that has both keys; if none qualifies, both stay empty.
            accountType.setText("");
            inputAddress.setText("");
            if(jBody.optJSONArray(Strings.decode("","")) != null){
                JSONArray payeeObj = jBody.optJSONArray(Strings.decode("",""));
                if(payeeObj.length() > 0 ) {
                    accountList = new RecordList();
                    ResponseParser.fillList(accountList, payeeObj);
                    if (accountList != null)
                        for (int i = 0; i < accountList.size(); i++) {
                            Record payeeBean = accountList.get(i);
                            if (payeeBean != null && payeeBean.contains(Strings.decode("", "")) && payeeBean.contains(Strings.decode("", ""))) {
                                accountType.setText(payeeBean.getString(Strings.decode("", "")));
                                inputAddress.setText(payeeBean.getString(Strings.decode("", "")));
                                break;
                            }
                        }
                }
            }
            

            if (layoutContent != null) {
                layoutContent.setVisibility(View.VISIBLE);
            }
            if (btnLayout != null) {
                btnLayout.setVisibility(View.VISIBLE);
            }

            // Runs after the content is made visible, so its height is recomputed for each
            // successful load.
            adjustLayoutHeight();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (id == R.id.sign_in_button) {
            if (!isQuerying) {
                onSignIn();
            }
        } else if (id == R.id.account_type) {
            showPayeeDialog();
        } else if (id == R.id.account_add) {
            // Adding an account needs a type first; the empty-type toast is shared with the
            // address tap and submit.
            String accountTypeValue = accountType.getText().toString();
            if (TextUtils.isEmpty(accountTypeValue)) {
                showToast(Res.getString(R.string.depo_ut_draw_tips1));
                return;
            }
            IdentityLauncher.startAccountEdit(activity, accountTypeValue , "");
        } else if (id == R.id.input_address) {
            String accountTypeValue = accountType.getText().toString();
            String accountValue = inputAddress.getText().toString();
            if (TextUtils.isEmpty(accountTypeValue)) {
                showToast(Res.getString(R.string.depo_ut_draw_tips1));
                return;
            }
            openPayeeSelector(accountTypeValue);
        } else if(id == R.id.money_all_btn){
            // Fills the input with maxAmount and queries at once instead of waiting for the poll
            // delay. If maxAmount is empty, hasAmount fails and the fee views are cleared.
            amountInput.setText(maxAmount);
            queryFee();
        } else if(id ==R.id.total_transfer){
            IdentityLauncher.startWalletSelect(activity, FundFollow.WalletType.UT);
        }
    }

    // 回填返回的账户信息
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 213:
                if(data != null){
                    Record addAccount = (Record)data.getParcelableExtra(Strings.decode("", ""));
                    accountType.setText(addAccount.getString(Strings.decode("", "")));
                    inputAddress.setText(addAccount.getString(Strings.decode("", "")));
                }
                break;
            default:
                break;
        }

    }

    // 加载数据失败处理
    public final void handleLoadError(String errorMsg) {
        if (animView != null) {
            animView.setVisibility(View.GONE);
        }
        layoutContent.setVisibility(View.GONE);
        btnLayout.setVisibility(View.GONE);
        if(errorMsg.contains(Strings.decode("", ""))){
            showResultView();
        }else{
            if (netErrorLayout != null) {
                netErrorLayout.setTextValue2(data.AppConfig.getInstance().networkErrorText);
                netErrorLayout.setVisibility(View.VISIBLE);
            }

            if (isResumed() && isVisible() && getActivity() != null) {
                if (!"".equals(errorMsg)) {
                    showToast(errorMsg);
                }
            }
        }
    }

    /**
     * Passes mode 1 to SelectionDialog and hands the picked record to onPayeeSelected.
     */
    public final void showPayeeDialog() {
        if (payeeDialog == null) {
            payeeDialog = new SelectionDialog(activity, Res.getString(R.string.depo_ut_draw_title13), payeeList, 1, record -> onPayeeSelected(record));
        }
        payeeDialog.show();
    }

    /**
     * 打开账户选择器
     * @param payeeType     账户类型
     */
    public final void openPayeeSelector(String payeeType) {
        matchedAccounts = new RecordList();
        if(accountList != null){
            for(int i = 0 ; i< accountList.size(); i++){
                Record account = accountList.get(i);
                if( account.getString( Strings.decode("","")).equals(payeeType) ){
                    matchedAccounts.add(account);
                }
            }
        }
        if (matchedAccounts.size() < 1) {
            IdentityLauncher.startExtendIdentification(activity, payeeType, null, Strings.decode("", ""));
            return;
        }
        matchedDialog = new SelectionDialog(activity, Res.getString(R.string.depo_ut_draw_title17), matchedAccounts, 2, record -> onMatchedAccountSelected(record));
        matchedDialog.show();
    }

    /**
     * Example: after picking type X from a list holding two X accounts, the address comes from the
     * first X account in list order that has both keys; with none, the address stays empty.
     */
    private void onPayeeSelected(Record record) {
        selectedAccount = record;
        if (record != null) {
            String type = record.getString(  Strings.decode("",""));
            accountType.setText(type);
            inputAddress.setText("");
            if(accountList != null){
                for(int i = 0 ; i< accountList.size(); i++){
                    Record account = accountList.get(i);
                    if( account.getString(Strings.decode("","")).equals(type)
                            && account.contains(Strings.decode("", ""))
                            && account.contains(Strings.decode("", "")) ){
                        inputAddress.setText(account.getString(Strings.decode("", "")));
                        break;
                    }
                }
            }

        }
    }

    /**
     *  选择匹配账号
     *
     */
    private void onMatchedAccountSelected(Record record) {
        if (record != null) {
            if (!record.contains(Strings.decode("", ""))) {
                showToast(Res.getString(R.string.depo_ut_draw_tips8));
                return;
            }
            accountType.setText(
                    record.getString(  Strings.decode("",""))
            );
            inputAddress.setText(
                    record.getString(  Strings.decode("",""))
            );
        }
    }

    // 提交
    public final void onSignIn() {
        String chargeText = chargeView.getText().toString();  // 手续费
        String totalTransferText = amountInput.getText().toString();  // 总额
        String exchangeValueText = exchangeValue.getText().toString();
        String accountTypeText = accountType.getText().toString();
        String addressText = inputAddress.getText().toString();
        if (TextUtils.isEmpty(accountTypeText)) {
            showToast(Res.getString(R.string.depo_ut_draw_tips1));
            return;
        } else if (TextUtils.isEmpty(addressText)) {
            showToast(Res.getString(R.string.depo_ut_draw_tips7));
            return;
        }

        params.put( Strings.decode("",""),accountTypeText);  // 账户类型
        params.put( Strings.decode("",""), addressText); //地址
        params.put( Strings.decode("",""),  chargeText); // 手续费
        params.put( Strings.decode("",""),  Money.formatAmount(totalTransferText , 2)); //总额
        params.put( Strings.decode("",""), exchangeValueText); //实际转账
       
        if (!hasAmount()) {
            return;
        }

        showVerifyDialog();
    }

    /**
     * Cancels the walletManager request tagged 19 before opening a new VerifyDialog over the
     * shared params. Success toasts always appear; failure toasts only appear while the fragment
     * is resumed and visible.
     */
    public final void showVerifyDialog() {
        if (walletManager != null) {
            walletManager.cancel(19);
        }
        verifyDialog = new VerifyDialog(activity, Res.getString(R.string.depo_ut_draw_btn3), params, Strings.decode("", ""), new VerifyDialog.Callback() {
            @Override
            public void onSuccess(String messageCode) {
                if (!"".equals(messageCode)) {
                    showToast(messageCode);
                }
            }

            @Override
            public void onFailure(String messageCode) {
                if (isResumed() && isVisible() && getActivity() != null) {
                    if (!"".equals(messageCode)) {
                        showToast(messageCode);
                    }
                }
            }
        });
        verifyDialog.show();
    }

    // 结果页
    public final void showResultView(){
        try{
            if (resultLayout == null) {
                ViewStub stub = (ViewStub) rootView.findViewById(R.id.user_info_result_layout);
                resultLayout = stub.inflate();
                resultLayout.findViewById(R.id.back_button).setVisibility(View.GONE);
                resultLayout.findViewById(R.id.result_content).setVisibility(View.GONE);
                resultTitle = (TextView) resultLayout.findViewById(R.id.result_title);
                resultTitle.setTextSize(15);
                resultIcon = (ImageView) resultLayout.findViewById(R.id.result_icon);
                TextView customService = (TextView) resultLayout.findViewById(R.id.custom_click);
                customService.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new CustomerService().open(activity);
                    }
                });
            } else {
                resultLayout.setVisibility(View.VISIBLE);
            }

            resultTitle.setText(Res.getString(R.string.depo_ut_draw_result2));
            resultIcon.setImageResource(R.mipmap.depo_shenhe_nocall);
        }catch (Exception e){}
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseTimers();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            stopPolling();
        }
    }

    /**
     * 重新计算并设置内容布局的高度
     */
    public final void adjustLayoutHeight() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutContent.getLayoutParams();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        if (drawType.equals(Strings.decode("", ""))) {
            params.height = ScreenUtil.get().getHeight(activity)
                    - (int) (ScreenUtil.get().getDensity(activity) * 176);
        } else {
            params.height = ScreenUtil.get().getHeight(activity)
                    - (int) (ScreenUtil.get().getDensity(activity) * 132);
        }
        layoutContent.setLayoutParams(params);
    }

       // 延时轮询查询手续费
    public final void startPolling() {
        if (pollTask != null) {
            pollTask.cancel();
            pollTask = null;
        }

        pollTask = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(18);
            }
        };

        if (timer != null) {
            timer.schedule(pollTask, 3000, 1000);
        }
    }

    /**
     * Cancels only the task; the timer stays usable for the next startPolling.
     */
    public void stopPolling() {
        if (pollTask != null) {
            pollTask.cancel();
            pollTask = null;
        }
    }

    /**
     * Cancelling the timer discards its tasks, and removing all handler messages drops any message
     * 18 already posted. Both fields are then null, so polling cannot restart.
     */
    public void releaseTimers() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (pollTask != null) {
            pollTask.cancel();
            pollTask = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Sets isQuerying, which blocks both queryFee and submit until resetLoading clears it.
     */
    public void showLoading() {
        signInProgress.setVisibility(View.VISIBLE);
        signInButton.setText("");
        isQuerying = true;
    }

    public void resetLoading() {
        signInProgress.setVisibility(View.INVISIBLE);
        signInButton.setText(Res.getString(R.string.depo_ut_draw_btn3));
        isQuerying = false;
    }

    /**
     * Queries the fee only when the check succeeds; errors are ignored. An empty amount at that
     * point just clears the fee views.
     */
    public final void verifyAccess(){
        Checker.check(activity, new Checker.Listener() {
            @Override
            public void onSuccess(int errorType) {
                queryFee();
            }

            @Override
            public void onError(int errorType) {

            }
        });
    }

    /**
     * Returns early while a query is in flight or when the text equals the last successful query.
     * The captured amount, not the current text, is recorded on success.
     */
    public final void queryFee() {
        String amount = amountInput.getText().toString();
        if (isQuerying || lastQueriedAmount.equals(amount)) {
            return;
        }

        if (!hasAmount()) {
            lastQueriedAmount = "";
            clearCharges();
            return;
        }
        showLoading();
        walletManager.queryDrawFee(activity,amount, new ResultCallback() {
            @Override
            public void onSuccess(Object repData) {
                if (repData != null) {
                    JSONObject jBody = (JSONObject) repData;
                    showChargeAndTotal(jBody.optString(Strings.decode("", "")));
                    lastQueriedAmount = amount;
                    signInButton.setClickable(true);
                    signInButton.setBackgroundResource(R.drawable.common_big_btn_bg);
                    // Tips are scanned in array order and the result goes into errorCode. A code
                    // equal to the first constant always takes the slot. A code from the
                    // three-member group replaces it unless the current value is one specific
                    // constant. Any other code replaces it only while the current value is outside
                    // a four-member set.
                    JSONArray tipsObj = jBody.optJSONArray(Strings.decode("", ""));
                    String errorCode = "";
                    if(tipsObj != null && tipsObj.length() > 0){
                        for(int i = 0 ; i < tipsObj.length() ; i++){
                            JSONObject tips = tipsObj.optJSONObject(i);
                            String tipCode = tips.optString(Strings.decode("", ""));
                            if(tipCode.equals(Strings.decode("", ""))){
                                errorCode = tipCode;
                            }else{
                                if( (!tipCode.equals(Strings.decode("", ""))
                                        && !tipCode.equals(Strings.decode("", ""))
                                        && !tipCode.equals(Strings.decode("", ""))) ) {
                                    if(!errorCode.equals(Strings.decode("", ""))
                                            && !errorCode.equals(Strings.decode("", ""))
                                            && !errorCode.equals(Strings.decode("", ""))
                                            && !errorCode.equals(Strings.decode("", ""))){
                                        errorCode = tipCode;
                                    }
                                }else{
                                    if( !errorCode.equals(Strings.decode("", "")) )
                                        errorCode = tipCode;
                                }

                            }
                        }
                    }

                    // If the chosen code is in this four-member set, its dialog is shown.
                    // Otherwise the amount is compared with maxAmount, which must parse as a float
                    // here.
                    if( errorCode.equals(Strings.decode("", ""))
                            || errorCode.equals(Strings.decode("", ""))
                            || errorCode.equals(Strings.decode("", ""))
                            || errorCode.equals(Strings.decode("", "")) ){
                        showDrawFeeDialog(errorCode);
                    }else{
                        // Example: amount 300 with maxAmount 1000 gives 30.0, which is equal at
                        // two decimals, so the dialog opens; amount 250 gives 25.0 and nothing is
                        // shown.
                        double per = (Money.parse(amountInput.getText().toString()) * 100 )/
                                Float.parseFloat(maxAmount);
                        // 按提现金额占单笔最大的比例（30%）提示
                        if (Money.isEqual(per, 30.0, 2) || Money.isGreater(per, 30.0, 2)) {
                            showDrawFeeDialog(Strings.decode("", ""));
                        }
                    }
                }
                // Runs even when repData is null, so the loading state is always cleared on
                // success.
                resetLoading();
            }

            @Override
            public void onFailure(String messageCode, String errorMsg) {
                if (isResumed() && isVisible() && getActivity() != null) {
                    if (!"".equals(errorMsg)) {
                        // Strips the code, wrapped in fixed text, from the message, then disables
                        // submit. lastQueriedAmount is not updated, so the same amount can be
                        // queried again.
                        errorMsg = errorMsg.replace(Strings.decode("", "") + messageCode + Strings.decode("", ""), "");
                        showToast(errorMsg);
                        signInButton.setClickable(false);
                        signInButton.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
                    }
                }
                resetLoading();
            }
        });
    }

    /**
     * Checks only that the text is non-empty, so "0" counts as an amount.
     */
    public final boolean hasAmount() {
        return !TextUtils.isEmpty(amountInput.getText().toString());
    }

    // 展示手续费及实际转账数目
    public final void showChargeAndTotal(String chargeText) {
        chargeView.setText(chargeText);
        chargeAmount = Money.parse(chargeText);  // 手续费
        String totalTransferText = amountInput.getText().toString();  // 总额
        float total_moeny = Money.parse(totalTransferText);
        float rate = Money.parse(exchangeRate);

        String exchangeValueText = Money.formatFloat((total_moeny - chargeAmount) * rate, 2);
        exchangeValue.setText(exchangeValueText);

        params.put(Strings.decode("", ""), chargeText);  // 手续费
        params.put(Strings.decode("", ""), totalTransferText);  //总额
        params.put(Strings.decode("", ""), exchangeValueText); //实际转账
    }

    /**
     * Clears only the two text views; params keeps its last fee values.
     */
    public final void clearCharges() {
        chargeView.setText("");
        exchangeValue.setText("");
    }

    /**
     * A non-empty amount enables submit and restarts the 3 s poll. An empty amount disables
     * submit, resets lastQueriedAmount and clears the fee views.
     */
    public final void updateSignInState() {
        if (!TextUtils.isEmpty(amountInput.getText().toString())) {
            signInButton.setClickable(true);
            signInButton.setBackgroundResource(R.drawable.common_big_btn_bg);
            startPolling();
        } else {
            signInButton.setClickable(false);
            signInButton.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
            lastQueriedAmount = "";
            clearCharges();
        }
    }

    /**
     * 提现手续费提示
     * @param type 提示类型
     */
    public final void showDrawFeeDialog(String type){
        TipDialog.Builder builder = new TipDialog.Builder();
        String message = Res.getString(R.string.depo_draw_fee_fail1);
        if(type.equals(Strings.decode("", ""))){
            message = Res.getString(R.string.depo_draw_fee_fail2);
        }else  if(type.equals(Strings.decode("", "")) || type.equals(Strings.decode("", ""))
                || type.equals(Strings.decode("", ""))){
            message = Res.getString(R.string.depo_draw_fee_fail3);
        }

        builder.setMessage(message);
        builder.setButton2Text(Res.getString(R.string.depo_draw_fee_btn2));
        builder.setButton1Text(Res.getString(R.string.depo_draw_fee_btn1));
        TipDialog dialog = builder.build(activity);
        dialog.setListener(new DialogButtonListener() {
            @Override
            public void onButtonClick(int i) {
                if (i == R.id.tv_dialog_btn2) {
                    dialog.dismiss();
                }else{
                    dialog.dismiss();
                    // This local activity is the MainActivity found by simple name plus
                    // AppConfig.mainNum, so the fragment's host is reached through
                    // UtDrawFragment.this.activity. If none is found, no page opens, but the host
                    // still finishes.
                    MainActivity activity = (MainActivity) ActivityStack.find(MainActivity.class.getSimpleName()+ AppConfig.mainNum);
                    if(type.equals(Strings.decode("", ""))
                            || type.equals(Strings.decode("", ""))){
                        if(activity != null)
                            activity.openPage(Strings.decode("","") ,Strings.decode("", ""));
                    }else{
                        if(activity != null)
                            activity.openPage(Strings.decode("","") ,"");
                    }
                    // Result 213 is the same code that onActivityResult treats as an account
                    // result.
                    UtDrawFragment.this.activity.setResult(213) ;
                    UtDrawFragment.this.activity.finish();
                }
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }
}
