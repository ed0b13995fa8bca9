/*
 * Drives a deposit screen: it loads a wallet's payment channels, lets the user pick a channel and
 * an amount, chooses a coupon, and submits a deposit request. Channel data from loadWalletInfo
 * passes through onDepositData and applyDepositInfo, which set the selected channel's limits,
 * currency and exchange rate. fetchAmountData then fills either the fixed-value list or the
 * recommended-amount list. Every amount change reruns sortCoupons and refreshCouponText, which
 * keeps currentUsdAmount current, and submitDeposit sends that value, so the amount shown and the
 * amount sent come from the same calculation. Busy flags stop overlapping requests of the same
 * kind.
 */
package communication;

import administrator.decision.efficient.DepositResponse;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import block.pair.educate.yellow.CountdownView;

import ui.label.text.decode.DecodeTextView;

import colonial.RecommendAmountAdapter;

import equal.vote.parking.StepEditText;

import moment.DepoRuleDialog;

import housing.BaseFragment;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import park.emphasis.indian.career.CouponResponse;
import park.emphasis.skill.WalletResponse;
import park.everybody.entertainment.industrial.RecommendResponse;

import prime.communication.jacket.finish.PendingResult;
import prime.communication.power.core.NoteResponse;
import prime.twelve.indicate.credit.FeeResponse;
import prime.twelve.indicate.rather.WalletActivity;

import propose.effort.approach.Wallet;

import struggle.Loading;

import wide.deficit.possible.FixedDepositResponse;

/**
 * Deposit screen: pick a payment channel, an amount and a coupon, then submit the deposit.
 */
public class DepositFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Copied from the app-wide limitedMode setting in initView. When true, the update tip leads to
     * an upgrade screen, the countdown is zeroed, and initData skips the verify config.
     */
    public boolean fixedMode = false;
    public RecyclerView amountList;
    public TextView inputError;
    public TextView exchangeText;
    public TextView depositPayment;
    public TextView couponDesc;
    public TextView depositButton;
    public ImageView guideButton;
    public ImageView backButton;
    public TextView noteText;
    public ImageView toPayButton;
    public ConstraintLayout couponLayout;
    public ConstraintLayout noMethodLayout;
    public TextView noMethodText;
    public ImageView customButton;
    public TextView updateTip;
    public TextView payTip;
    public ProgressBar progressBar;
    public RecyclerView channelList;
    public TextView amountDesc;
    public TextView payDesc;
    public DecodeTextView titleBar;
    public CountdownView countdownView;

    public TextView countTips;

    public View inputLayout;

    //金额输入
    public StepEditText amountInput;
    public TextView amountUnit;


    /**
     * Floor applied to every channel minimum in onDepositData: the first-deposit minimum or the
     * current minimum, depending on whether this is the user's first deposit.
     */
    public int minAmountValue = 0;
    /**
     * minAmount and maxAmount hold the selected channel's limits after applyDepositInfo multiplies
     * them by the exchange rate and rounds them. They bound input validation, the input hint and
     * both list filters. maxAmount's starting value applies only until a channel is applied.
     */
    public double minAmount = 0;
    public double maxAmount = 100000000;
    public String exchangeRate = patient.StringDecoder.decode("", "");
    public WalletResponse.Data depositData;
    //当前币种
    public String currency = patient.StringDecoder.decode("", "");

    public RecommendAmountAdapter amountAdapter;
    public String[] channelNames;

    /**
     * All coupons of the accepted type from loadCoupons. sortCoupons reorders this list in place
     * and splits it into usableCoupons and unusableCoupons, which the coupon dialog shows.
     */
    public List<CouponResponse.DataBeanX.DataBean> coupons = new ArrayList<>();
    public List<CouponResponse.DataBeanX.DataBean> usableCoupons = new ArrayList<>();
    public List<CouponResponse.DataBeanX.DataBean> unusableCoupons = new ArrayList<>();

    public String[] splitParts;

    public List<FixedDepositResponse.DataBean.FixedValueDepositListBean> fixedList =
            new ArrayList<>();
    public List<RecommendResponse.DataBean.RecommendAmountsBean> recommendList =
            new ArrayList<>();
    /**
     * Channels with raised minimums, built by onDepositData. onPayMapChosen indexes this list by
     * adapter position, while the adapter may show only its first 12 entries.
     */
    public List<WalletResponse.Data.PayMap> payMaps = new ArrayList<>();
    public goal.AmountAdapter fixedAdapter;
    public shirt.ChannelAdapter channelAdapter;
    public PendingResult pendingResult = null;
    public CouponResponse.DataBeanX.DataBean selectedCoupon = null;
    /**
     * The channel whose limits, currency and rate are applied. onDepositData resets it to the
     * first channel and onPayMapChosen replaces it.
     */
    public WalletResponse.Data.PayMap selectedPayMap = null;
    /**
     * Bonus data from refreshCountdown. It is left null when the bonus list is missing or empty,
     * which makes refreshCouponText skip the countdown title.
     */
    public FeeResponse feeInfo = null;
    /**
     * Result of the last refreshCouponText: the amount after coupon deduction, divided by the rate
     * and formatted to two decimals. submitDeposit sends exactly this string.
     */
    public String currentUsdAmount = "";

    public Wallet.WalletType walletType = Wallet.WalletType.NONE;
    public medical.DataMap payTipInfo = null;

    public medical.DataMap verifyInfo = null;


    public else_.CouponListDialog couponDialog = null;
    public cloud.ListPopup customPopup;
    public DepoRuleDialog ruleDialog = null;
    /**
     * isFetchingAmount and isSubmitting are cleared in both callbacks. isFetchingVerify and
     * isFetchingPayTip are cleared only on failure, so after a success those two loads do not run
     * again for this fragment instance.
     */
    public boolean isFetchingAmount = false;
    public boolean isSubmitting = false;
    public boolean isFetchingVerify = false;
    public boolean isFetchingPayTip = false;

    public overcome.TipsPopup tipDialog;

    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;


    public ancient.ConfirmDialog retreatDialog;

    public true_.WalletApi walletApi;
    public approximately.ContentService noteApi;

    /**
     * Stores the wallet type as a serializable argument. onCreate reads it back with the same key
     * expression, and walletType stays NONE when no arguments are set.
     */
    public static DepositFragment newInstance(Wallet.WalletType
                                                      walletType) {
        DepositFragment fragment = new DepositFragment();
        Bundle args = new Bundle();
        args.putSerializable(patient.StringDecoder.decode("", ""), walletType);
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_deposit2;
    }

    @Override
    public void initData() {
        amountInput.setDigits(15, 12, 2);
        walletApi = new true_.WalletApi(getActivity());
        noteApi = new approximately.ContentService();
        // The loading overlay shown here is dismissed later by updateLoading, once wallet or
        // amount data has arrived or failed.
        showLoading();
        fetchNoteInfo();
        // The note config always loads; the verify config loads only when fixedMode is off at this
        // point.
        if (!fixedMode) {
            fetchVerifyInfo();
        }

    }

    @Override
    public void initView() {
        // Read first, so every later step of this screen sees the current limited-mode setting.
        fixedMode = data.AppSettings.get().limitedMode;
        amountList = (RecyclerView) rootView.findViewById(R.id.rv_amount);
        amountInput = (StepEditText) rootView.findViewById(R.id.et_amount_input);
        amountUnit = (TextView) rootView.findViewById(R.id.et_amount_unit);

        couponLayout =
                (ConstraintLayout) rootView.findViewById(R.id.cl_deposit_coupon);

        noMethodLayout =
                (ConstraintLayout) rootView.findViewById(R.id.cl_deposit_no_method);

        guideButton = (ImageView) rootView.findViewById(R.id.tv_guide);
        backButton = (ImageView) rootView.findViewById(R.id.iv_back);
        couponDesc = (TextView) rootView.findViewById(R.id.tv_coupon_desc);
        exchangeText = (TextView) rootView.findViewById(R.id.tv_exchange);
        depositButton = (TextView) rootView.findViewById(R.id.tv_deposit);
        noteText = (TextView) rootView.findViewById(R.id.tv_note);
        depositPayment = (TextView) rootView.findViewById(R.id.tv_deposit_payment);

        inputError = (TextView) rootView.findViewById(R.id.tv_input_error);
        noMethodText = (TextView) rootView.findViewById(R.id.tv_deposit_no_method);

        countdownView = (CountdownView) rootView.findViewById(R.id.v_count_time);
        updateTip = (TextView) rootView.findViewById(R.id.tv_update_tip);
        payTip = (TextView) rootView.findViewById(R.id.tv_pay_tip);
        progressBar = (ProgressBar) rootView.findViewById(R.id.sign_in_progress);

        channelList = (RecyclerView) rootView.findViewById(R.id.rv_channel);
        amountDesc = (TextView) rootView.findViewById(R.id.tv_amount_desc);

        payDesc = (TextView) rootView.findViewById(R.id.tv_pay_desc);
        titleBar = (DecodeTextView) rootView.findViewById(R.id.app_title);
        countTips = (TextView) rootView.findViewById(R.id.v_count_tips);
        customButton = (ImageView) rootView.findViewById(R.id.tv_custom);
        toPayButton = (ImageView) rootView.findViewById(R.id.tv_topay);

        inputLayout = rootView.findViewById(R.id.input_layout);

        // All of these views route to onClick, which tells them apart by view id.
        couponLayout.setOnClickListener(this);
        noMethodLayout.setOnClickListener(this);


        guideButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        depositButton.setOnClickListener(this);
        noteText.setOnClickListener(this);
        customButton.setOnClickListener(this);
        toPayButton.setOnClickListener(this);
        payTip.setOnClickListener(this);
        updateTip.setOnClickListener(this);


        // Adds the underline flag while keeping the paint flags already set on the view.
        updateTip.setPaintFlags(updateTip.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // setupAmountInput needs titleBar, amountInput and the error views found above, and
        // setupAdapters needs both RecyclerViews. updateCouponVisibility hides the coupon row
        // until coupons are loaded.
        setupAmountInput();
        setupAdapters();
        updateCouponVisibility();

        String u = data.UserProfile.get().getValues();
        splitParts = u.split(patient.StringDecoder.decode("", ""));

        setupLayoutListener();
    }

    public void setupLayoutListener() {

        // Skips the first-run guide tip entirely when the setting checked here is already true.
        if (data.AppSettings.get().getBoolean(patient.StringDecoder.decode("", ""), false)) {
            return;
        }
        // The listener waits for a global layout, so the guide button is laid out before the popup
        // anchors to it. It shows the tip once, records the setting and unregisters itself, so
        // later layout passes do nothing.
        layoutListener = () -> {

            if (tipDialog == null) {
                tipDialog = new overcome.TipsPopup(getActivity());
                tipDialog.attach(guideButton, advantage.AppRes.string(R.string.tips_title_to_learn),
                        overcome.TipsPopup.STYLE_DEFAULT);
                tipDialog.show();
                data.AppSettings.get().putBoolean(patient.StringDecoder.decode("", ""), true);
            }

            guideButton.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        };
        guideButton.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown timer so it does not keep running after the view is gone.
        countdownView.cancelTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the wallet, coupons and bonus countdown each time the fragment resumes while
        // visible. loadWalletInfo and loadCoupons each end in onDepositData on success, so the
        // channel selection returns to the first channel on each of these reloads.
        if (!isHidden()) {
            loadWalletInfo();
            loadCoupons();
            refreshCountdown();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            walletType = (Wallet.WalletType)
                    getArguments().getSerializable(patient.StringDecoder.decode("", ""));
        }
    }

    public final void fetchVerifyInfo() {
        // Returns early while a load is in flight or after one has succeeded, since only onFailure
        // clears the flag.
        if (isFetchingVerify) return;

        try {
            isFetchingVerify = true;
            approximately.ContentService adService = new approximately.ContentService();
            adService.loadConfig(activity, experiment.ConfigKeys.UPDATE_TIP,
                    new data.ResultCallback() {

                        @Override
                        public void onSuccess(Object result) {
                            // hideProgress also restores the deposit button label.
                            hideProgress();
                            try {
                                comprehensive.DataMapList comprehensive =
                                        (comprehensive.DataMapList) result;
                                // Keeps only the first entry of the returned list. A cast or
                                // lookup error is swallowed and leaves verifyInfo unchanged.
                                if (comprehensive != null) {
                                    if (comprehensive.get(0) != null) {
                                        verifyInfo = comprehensive.get(0);
                                    }
                                }

                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onFailure(String errorCode,
                                              String errorMsg) {
                            isFetchingVerify = false;
                        }
                    });
        } catch (Exception e) {
        }
    }

    public final void fetchNoteInfo() {
        // Same guard as fetchVerifyInfo: a successful load leaves the flag set, so
        // applyDepositInfo's later calls return here at once.
        if (isFetchingPayTip) return;

        try {
            isFetchingPayTip = true;
            approximately.ContentService adService = new approximately.ContentService();
            adService.loadConfig(activity, experiment.ConfigKeys.PAY_TIP,
                    new data.ResultCallback() {

                        @Override
                        public void onSuccess(Object result) {
                            hideProgress();
                            try {
                                comprehensive.DataMapList comprehensive =
                                        (comprehensive.DataMapList) result;
                                if (comprehensive != null) {
                                    if (comprehensive.get(0) != null) {
                                        payTipInfo = comprehensive.get(0);
                                        // Showing the tip also depends on the selected channel. A
                                        // tip that arrives before a channel with tip flag 1 is
                                        // selected stays hidden until applyDepositInfo shows it.
                                        String content = payTipInfo.getString(patient.StringDecoder.decode("", ""));
                                        payTip.setText(content);
                                        // 更新支付提示显示
                                        if (selectedPayMap != null && selectedPayMap.getTipFlag() == 1) {
                                            payTip.setVisibility(View.VISIBLE);
                                        } else {
                                            payTip.setVisibility(View.GONE);
                                        }
                                    }
                                }

                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onFailure(String errorCode,
                                              String errorMsg) {
                            isFetchingPayTip = false;
                        }
                    });
        } catch (Exception e) {
        }
    }


    @SuppressLint("HandlerLeak")
    public final void setupAmountInput() {
        titleBar.setEncodeText(R.string.me_top_deposit);

        // InputHelper delivers input events to this handler, and only the message code tested
        // below triggers validation. The parsed text is compared with the converted channel
        // limits. An amount above maxAmount shows the maximum error. An amount below minAmount
        // shows the minimum error, except when the box is empty. Both errors stay hidden while the
        // input layout is hidden.
        middle.InputHelper.bind(amountInput, R.id.iv_clean_amount, new Handler() {
            @Override
            @SuppressLint("StringFormatMatches")
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Example with minAmount 800 and maxAmount 40000: "500" shows the minimum message
                // and "50000" shows the maximum message. "" parses to 0 and falls into the minimum
                // branch, but the error stays hidden because the text is empty.
                if (msg.what == 100302) {
                    String amount = String.valueOf(amountInput.getText());


                    if (toDoubleOr(amount, 0.0) > maxAmount) {
                        // The unit named in the message follows the same currency test as the unit
                        // label set in applyDepositInfo.
                        if (currency.equals(advantage.AppRes.string(R.string.app_tmp_title5))) {
                            inputError.setText(String.format(advantage.AppRes.string(R.string.deposit_tip_max_amount),
                                    advantage.AppRes.string(R.string.app_tmp_title2_1), roll.DecimalHelper.format(0, maxAmount)));

                        } else {
                            inputError.setText(String.format(advantage.AppRes.string(R.string.deposit_tip_max_amount),
                                    advantage.AppRes.string(R.string.app_tmp_title1), roll.DecimalHelper.format(0, maxAmount)));
                        }

                        if (inputLayout.getVisibility() == View.VISIBLE) {
                            inputError.setVisibility(View.VISIBLE);
                        } else {
                            inputError.setVisibility(View.GONE);
                        }

                    } else if (toDoubleOr(amount, 0.0) < minAmount) {
                        if (currency.equals(advantage.AppRes.string(R.string.app_tmp_title5))) {
                            inputError.setText(String.format(advantage.AppRes.string(R.string.deposit_tip_mini_amount),
                                    advantage.AppRes.string(R.string.app_tmp_title2_1), roll.DecimalHelper.format(0, minAmount)));

                        } else {
                            inputError.setText(String.format(advantage.AppRes.string(R.string.deposit_tip_mini_amount),
                                    advantage.AppRes.string(R.string.app_tmp_title1), roll.DecimalHelper.format(0, minAmount)));
                        }

                        if (!TextUtils.isEmpty(amount) && inputLayout.getVisibility() == View.VISIBLE) {
                            inputError.setVisibility(View.VISIBLE);
                        } else {
                            inputError.setVisibility(View.GONE);
                        }

                    } else {
                        inputError.setVisibility(View.GONE);
                    }
                    // After validation, the coupons are resorted and the payable amount is
                    // recomputed for the new text, then both adapters mark the matching item. This
                    // keeps currentUsdAmount in step with every edit.
                    sortCoupons();
                    refreshCouponText();
                    fixedAdapter.setSelectedValue(amount);
                    amountAdapter.updateInput(amount);
                }
            }
        });

        String noMethodStr = String.format(advantage.AppRes.string(R.string.deposit_no_channel_tip));
        // Html.fromHtml renders the markup in the resource text.
        noMethodText.setText(Html.fromHtml(noMethodStr));
    }


    public void setupAdapters() {
        fixedAdapter = new goal.AmountAdapter(getContext(), fixedList);
        amountAdapter = new RecommendAmountAdapter(getContext(), recommendList);
        // Both lists use a four-column vertical grid. amountList starts on the fixed adapter, and
        // showAmountList swaps in the recommended adapter.
        amountList.setLayoutManager(new GridLayoutManager(activity, 4, GridLayoutManager.VERTICAL, false));
        amountList.setAdapter(fixedAdapter);
        fixedAdapter.setOnItemClickListener((owner, view, position) ->
                onFixedSelected(owner, view, position));
        // A tap on a recommended amount goes to onChannelSelected, which copies that amount into
        // the input; channel taps go to onPayMapChosen.
        amountAdapter.setOnItemClickListener((owner, view, position) ->
                onChannelSelected(owner, view, position));

        channelList.setLayoutManager(new GridLayoutManager(activity, 4, GridLayoutManager.VERTICAL, false));
        // Starts from the current payMaps and selection; onDepositData later replaces its data.
        channelAdapter = new shirt.ChannelAdapter(activity, payMaps, selectedPayMap);
        channelList.setAdapter(channelAdapter);
        channelAdapter.setOnItemClickListener((owner, view, position) -> onPayMapChosen(owner, view, position));
    }


    public final void showFixedList() {
        if (selectedPayMap == null ||
                fixedList == null) {
            return;
        }
        // Clears the input so an amount chosen for the previous channel is not kept, then puts the
        // fixed adapter back on the list.
        amountInput.setText("");
        amountList.setLayoutManager(new GridLayoutManager(activity, 4, GridLayoutManager.VERTICAL, false));
        amountList.setAdapter(fixedAdapter);
        fixedAdapter.setValueType(currency);
        production.DebugLog.print(
                patient.StringDecoder.decode("", "") + selectedPayMap.getMinAmount() +
                        selectedPayMap.getMaxAmount());


        // Filters with minAmount and maxAmount already converted, so both sides are in the deposit
        // currency. When nothing fits, the list and input are hidden and the no-channel layout is
        // shown instead, which opens customer service on tap; the coupon row is hidden as well.
        List<FixedDepositResponse.DataBean.FixedValueDepositListBean> filteredFixedList =
                filterFixed(minAmount, maxAmount);
        if (filteredFixedList != null && filteredFixedList.size() > 0) {
            amountList.setVisibility(View.VISIBLE);
            inputLayout.setVisibility(View.VISIBLE);
            noMethodLayout.setVisibility(View.GONE);
            fixedAdapter.setNewData(filteredFixedList);

        } else {
            amountList.setVisibility(View.GONE);
            inputLayout.setVisibility(View.GONE);
            noMethodLayout.setVisibility(View.VISIBLE);
            couponLayout.setVisibility(View.GONE);

        }
    }

    public final void showAmountList() {
        if (selectedPayMap == null ||
                recommendList == null) {
            return;
        }

        amountInput.setText("");
        amountList.setLayoutManager(new GridLayoutManager(activity, 4, GridLayoutManager.VERTICAL, false));
        amountList.setAdapter(amountAdapter);
        // The recommended adapter receives fixedMode so it can change how items appear in limited
        // mode.
        amountAdapter.setLimitedMode(fixedMode);
        production.DebugLog.print(
                patient.StringDecoder.decode("", "") + selectedPayMap.getMinAmount() +
                        selectedPayMap.getMaxAmount());

        List<RecommendResponse.DataBean.RecommendAmountsBean> filteredRecommendList =
                filterRecommended(minAmount, maxAmount);

        //如果没有可用金额 则显示 没有充值渠道
        if (filteredRecommendList != null && filteredRecommendList.size() > 0) {
            amountList.setVisibility(View.VISIBLE);
            inputLayout.setVisibility(View.VISIBLE);
            noMethodLayout.setVisibility(View.GONE);
            amountAdapter.setNewData(filteredRecommendList);

        } else {
            amountList.setVisibility(View.GONE);
            inputLayout.setVisibility(View.GONE);
            noMethodLayout.setVisibility(View.VISIBLE);
            couponLayout.setVisibility(View.GONE);
        }
    }

    public final void loadWalletInfo() {
        walletApi.fetchWalletDetails(walletType, new data.ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                try {
                    // The host activity must be a WalletActivity, because every error path below
                    // casts getActivity() to show its message.
                    WalletResponse walletResponse = layer.JsonHelper.gson.fromJson(result.toString(), WalletResponse.class);
                    depositData = walletResponse.getData();

                    // A wallet with no channels dismisses loading and shows an error. Otherwise
                    // onDepositData builds the channel state, and updateLoading(false) dismisses
                    // loading only if fixed values are already loaded, leaving the rest to
                    // fetchAmountData's callback.
                    if (depositData.getPayMap() == null || depositData.getPayMap().size() == 0) {
                        updateLoading(true);
                        ((WalletActivity) getActivity()).showError(
                                patient.StringDecoder.decode("", ""));

                    } else {
                        onDepositData();
                        updateLoading(false);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    updateLoading(true);
                    ((WalletActivity) getActivity()).showError(patient.StringDecoder.decode("", ""));
                }
            }

            @Override
            public void onFailure(String errorCode,
                                  String errorMsg) {
                updateLoading(true);
                ((WalletActivity) getActivity()).showError(patient.StringDecoder.decode("", "") + errorMsg);
            }
        });
    }

    public final void onDepositData() {
        if (depositData == null)
            return;
        // payMaps is rebuilt and the selection cleared, so a reload never keeps a channel from
        // older data.
        payMaps = new ArrayList<>();
        selectedPayMap = null;
        // Example: a channel minimum of 10 with a first-deposit minimum of 50 becomes 50, while a
        // channel minimum of 100 stays 100. The raise is applied to a new PayMap built from each
        // server entry.
        if (depositData.isFirstDeposit()) {
            minAmountValue = depositData.getMinFirstDepositAmount();
        } else {
            minAmountValue = depositData.getCurrMinAmount();
        }
        for (WalletResponse.Data.PayMap payMap : depositData.getPayMap()) {
            WalletResponse.Data.PayMap p = new WalletResponse.Data.PayMap(payMap);
            if (p.getMinAmount() < minAmountValue) {
                p.setMinAmount(minAmountValue);
            }
            payMaps.add(p);
        }
        // The first channel becomes the selection, and applyDepositInfo then derives limits,
        // currency and rate from it.
        if (payMaps.size() > 0) {
            selectedPayMap = payMaps.get(0);
        }

        applyDepositInfo();

        // Only the first 12 channels reach the adapter, as a subList view of payMaps. Taps still
        // index payMaps, and its first 12 positions line up with the adapter's.
        if (payMaps.size() > 12) {
            List<WalletResponse.Data.PayMap> showPayMaps = payMaps.subList(0, 12);
            channelAdapter.setData(showPayMaps, selectedPayMap);
        } else {
            channelAdapter.setData(payMaps, selectedPayMap);
        }

        // A channel whose recommend source is 0 reuses an already loaded fixed list. Otherwise, or
        // when no fixed list has loaded yet, the amounts are fetched, passing the source as the
        // pay type so fetchAmountData parses the matching response format.
        if ((selectedPayMap.getRecommendAmountSource() == 0) && (fixedList != null) &&
                (fixedList.size() > 0)) {
            showFixedList();
            sortCoupons();
            refreshCouponText();
        } else {
            fetchAmountData(selectedPayMap.getId(),
                    selectedPayMap.getRecommendAmountSource());

        }
    }

    @SuppressLint("StringFormatMatches")
    public final void applyDepositInfo() {
        if (selectedPayMap == null) {
            return;
        }
        // 更新支付提示显示
        if (selectedPayMap.getTipFlag() == 1) {
            if (payTipInfo == null) {
                fetchNoteInfo();
            } else {
                String content = payTipInfo.getString(patient.StringDecoder.decode("", ""));
                payTip.setText(content);
                payTip.setVisibility(View.VISIBLE);
            }
        } else {
            payTip.setVisibility(View.GONE);
        }

        // Limits and currency come from the channel. The rate is looked up in depositData's rate
        // map under the rate prefix plus the currency code and scaled to four decimals; when there
        // is no rate map, exchangeRate keeps its previous value.
        minAmount = selectedPayMap.getMinAmount();
        maxAmount = selectedPayMap.getMaxAmount();
        currency = selectedPayMap.getDepositCurrency();

        if (depositData != null && depositData.getDepositRate() != null) {
            exchangeRate = depositData.getDepositRate()
                    .get(experiment.ConfigKeys.RATE_PREFIX + currency).getAsString();
            exchangeRate = roll.DecimalHelper.scale(exchangeRate, 4);
        }


        //按汇率换算最大最小金额
        minAmount = minAmount * toDoubleOr(exchangeRate, 0.0);
        maxAmount = maxAmount * toDoubleOr(exchangeRate, 0.0);

        // Example: limits 10 to 500 with rate "83.1234" become 831.234 to 41561.7, which are
        // rounded to zero decimals here. A rate that fails to parse makes both limits 0.
        minAmount = roll.DecimalHelper.round(0, minAmount);
        maxAmount = roll.DecimalHelper.round(0, maxAmount);

        exchangeText.setText(String.format(advantage.AppRes.string(R.string.deposit_exchange_ut_to_usd),
                exchangeRate, currency));

        amountDesc.setText(advantage.AppRes.format(R.string.deposit_value_usd2, currency));

        // The unit label is one of two resource strings, chosen by comparing the currency code
        // with another resource string.
        if (currency.equals(advantage.AppRes.string(R.string.app_tmp_title5))) {
            amountUnit.setText(advantage.AppRes.string(R.string.app_tmp_title2_1));
        } else {
            amountUnit.setText(advantage.AppRes.string(R.string.app_tmp_title1));
        }

        amountInput.setHint(String.format(advantage.AppRes.string(R.string.deposit_mini_amount2),
                roll.DecimalHelper.format(0, minAmount), roll.DecimalHelper.format(0, maxAmount), currency));

    }


    private void onChannelSelected(minister.QuickAdapter baseQuickAdapter, View view, int i) {
        amountInput.setText(amountAdapter.getItem(i).getAmount());
        String content = amountInput.getText().toString();
        if (content.length() > 0) {
            amountInput.setSelection(content.length());
        }
        amountInput.setFocusable(true);
        amountInput.requestFocus();
    }

    private void onFixedSelected(minister.QuickAdapter baseQuickAdapter, View view, int i) {

        // Each fixed item holds one value per supported currency, and the value for the current
        // currency is copied into the input. For any other currency the input keeps its current
        // text.
        if (currency.equals(advantage.AppRes.string(R.string.app_tmp_title3))) {
            amountInput.setText(fixedAdapter.getItem(i).getAmount().getTitle3Value());
        } else if (currency.equals(advantage.AppRes.string(R.string.app_tmp_title3_1))) {
            amountInput.setText(fixedAdapter.getItem(i).getAmount().getTitle3_1Value());
        } else if (currency.equals(advantage.AppRes.string(R.string.app_tmp_title5))) {
            amountInput.setText(fixedAdapter.getItem(i).getAmount().getTitle5Value());
        }

        String content = amountInput.getText().toString();
        if (content.length() > 0) {
            amountInput.setSelection(content.length());
        }
        amountInput.setFocusable(true);
        amountInput.requestFocus();
    }

    private void onPayMapChosen(minister.QuickAdapter baseQuickAdapter, View view, int i) {
        // Clearing the input before the switch keeps an amount picked under the old channel's
        // limits from carrying over to the new one.
        amountInput.setText("");
        WalletResponse.Data.PayMap payMap = payMaps.get(i);
        selectedPayMap = payMap;
        applyDepositInfo();

        if ((selectedPayMap.getRecommendAmountSource() == 0) && (fixedList != null) && (fixedList.size() > 0)) {
            showFixedList();
        } else {
            // The sortCoupons and refreshCouponText calls below run at once with the cleared
            // input; fetchAmountData's success reruns them once the amounts arrive. The overlay
            // shown here is dismissed by fetchAmountData's callbacks.
            showLoading();
            fetchAmountData(selectedPayMap.getId(), selectedPayMap.getRecommendAmountSource());
        }
        sortCoupons();
        refreshCouponText();
    }

    public final void fetchAmountData(int channlId, int payType) {
        // While a load is running, further calls return without fetching, so the list shown
        // follows the request already in flight.
        if (isFetchingAmount) return;
        isFetchingAmount = true;
        walletApi.loadAmounts(activity, channlId, payType, new data.ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                try {
                    // payType 0 means the response holds fixed values. Any other value means
                    // recommended amounts. Each kind has its own show method.
                    if (payType == 0) {
                        FixedDepositResponse fixedValueDepositResponse = layer.JsonHelper.gson.fromJson(result.toString(), FixedDepositResponse.class);

                        fixedList = fixedValueDepositResponse.getData().getFixedValueDepositList();
                        showFixedList();
                    } else {
                        RecommendResponse depositRecommendResponse = layer.JsonHelper.gson.fromJson(result.toString(), RecommendResponse.class);
                        recommendList = depositRecommendResponse.getData().getRecommendAmounts();
                        showAmountList();

                    }
                    sortCoupons();
                    refreshCouponText();
                    isFetchingAmount = false;
                    // updateLoading(true) always dismisses the overlay.
                    updateLoading(true);
                } catch (Exception e) {
                    e.printStackTrace();
                    isFetchingAmount = false;
                    updateLoading(true);
                    ((WalletActivity) getActivity()).showError(
                            patient.StringDecoder.decode("", ""));
                }
            }

            @Override
            public void onFailure(String errorCode,
                                  String errorMsg) {
                // On failure, the amount area is replaced by the no-channel layout, matching what
                // the show methods do for an empty filtered list.
                isFetchingAmount = false;
                updateLoading(true);
                amountList.setVisibility(View.GONE);
                inputLayout.setVisibility(View.GONE);
                noMethodLayout.setVisibility(View.VISIBLE);
                inputError.setVisibility(View.GONE);
                couponLayout.setVisibility(View.GONE);
            }
        });
    }

    @SuppressLint("DefaultLocale")
    public final void refreshCouponText() {
        // Needs wallet data; until it loads, neither the tip nor the payable amount changes.
        if (depositData == null) return;
        double amount = toDoubleOr(String.valueOf(amountInput.getText()), 0.0);
        double deduction = 0.0;

        if (selectedCoupon != null) {
            // The deduction is either a fixed amount or a percentage of the typed amount capped by
            // a maximum, chosen by comparing the discount type with one string. Example: percent
            // "10", typed 500, cap "30" gives min(50, 30) = 30. A coupon whose status does not
            // match the one accepted string deducts nothing.
            deduction = selectedCoupon.getDiscountType().equals(
                    patient.StringDecoder.decode("", "")) ?
                    toDoubleOr(selectedCoupon.getDiscountAmount(), 0.0) :
                    Math.min(toDoubleOr(selectedCoupon.getPercentVal(), 0.0) *
                            amount / 100, toDoubleOr(selectedCoupon.getPercentMaxAmount(), 0.0));
            if (!selectedCoupon.getStatus().equals(
                    patient.StringDecoder.decode("", ""))) {
                deduction = 0;
            }
        }
        // In fixedMode the tip always invites an upgrade. Otherwise it shows the note for the
        // amount tier reached, and it is hidden when there is none.
        if (fixedMode) {
            updateTip.setText(advantage.AppRes.string(R.string.deposit_update_tip));
            updateTip.setVisibility(View.VISIBLE);
        } else {
            String note = findNoteFor(amount);
            if (TextUtils.isEmpty(note)) {
                updateTip.setText(advantage.AppRes.format(R.string.deposit_update_tip2, ""));
                updateTip.setVisibility(View.GONE);

            } else {
                updateTip.setText(advantage.AppRes.format(R.string.deposit_update_tip2, note));
                updateTip.setVisibility(View.VISIBLE);
            }
        }


        // Example: typed 830, deduction 30 and rate 80 give 800 / 80 = 10, formatted to two
        // decimals. That value becomes currentUsdAmount and the shown payment. The deduction is
        // subtracted in the units the user typed.
        double afterDeduction = amount - deduction;
        double payment = afterDeduction;
        double exchange = toDoubleOr(exchangeRate, 0.0);

        payDesc.setText(advantage.AppRes.string(R.string.deposit_payment2));

        currentUsdAmount = formatUsd(payment, exchange);

        depositPayment.setText(advantage.AppRes.format(R.string.deposit_us_amount, currentUsdAmount));

        // The bonus title uses the USD amount just computed, so it changes with each edit; it is
        // skipped while feeInfo is null.
        if (feeInfo != null) {
            if (feeInfo.getData().getFirstDepositBonusList() != null) {
                double gasAmount = feeInfo.getData().bonusFor(
                        toDoubleOr(currentUsdAmount, 0.0));

                countdownView.setTitle(String.format(patient.StringDecoder.decode("", ""), feeInfo.getData().getTitle(), gasAmount));

            }
        }
    }


    /**
     * Walks the whole list and keeps the note of the last entry whose threshold is at or below
     * amount. With tiers listed as 100, 500 and 1000, an amount of 600 gets the 500 tier's note.
     * Returns an empty string when there is no channel, no list, or no tier reached.
     */
    public String findNoteFor(double amount) {
        String result = "";

        if (selectedPayMap == null) {
            return result;
        }
        if (selectedPayMap.getRecommendAmountSource() == 0) {
            if (fixedList != null) {
                for (int i = 0; i < fixedList.size(); i++) {
                    double fMin;
                    FixedDepositResponse.DataBean.FixedValueDepositListBean fixed = fixedList.get(i);
                    if (currency.equals(advantage.AppRes.
                            string(R.string.app_tmp_title3))) {
                        fMin = toDoubleOr(fixed.getAmount().getTitle3Value(), 0.0);
                    } else if (currency.equals(advantage.AppRes.
                            string(R.string.app_tmp_title3_1))) {
                        fMin = toDoubleOr(fixed.getAmount().getTitle3_1Value(), 0.0);
                    } else if (currency.equals(advantage.AppRes.
                            string(R.string.app_tmp_title5))) {
                        fMin = toDoubleOr(fixed.getAmount().getTitle5Value(), 0.0);
                    } else {
                        // For a currency that matches none of the three branches, the threshold is
                        // 0, so every entry matches and the last note wins.
                        fMin = 0;
                    }
                    if (amount >= fMin) {
                        result = fixed.getNote();
                    }
                }
            }
        } else {
            if (recommendList != null) {
                for (int i = 0; i < recommendList.size(); i++) {
                    RecommendResponse.DataBean.RecommendAmountsBean recommended = recommendList.get(i);
                    // Entries without an amount are skipped rather than treated as 0.
                    if (recommended != null &&
                            recommended.getAmount() != null) {
                        if (amount >= toDoubleOr(recommended.getAmount(), 0.0)) {
                            result = recommended.getNote();
                        }
                    }
                }
            }

        }
        return result;
    }


    public final void showProgress() {
        progressBar.setVisibility(View.VISIBLE);

        // The spinner replaces the button label, and hideProgress restores it.
        depositButton.setText("");
    }

    public final void hideProgress() {
        progressBar.setVisibility(View.INVISIBLE);
        depositButton.setText(advantage.AppRes.string(R.string.immediate_payment));
    }

    public final void updateCouponVisibility() {
        // The coupon row is shown whenever any coupon exists, even if none is usable. The
        // description falls back to a default text while nothing is selected.
        if (coupons.size() > 0) {
            couponLayout.setVisibility(View.VISIBLE);
            String couponDescStr = selectedCoupon == null ?
                    String.format(advantage.AppRes.string(R.string.deposit_coupon_desc_1)) :
                    selectedCoupon.getDescription();

            couponDesc.setText(Html.fromHtml(couponDescStr));
        } else {
            couponLayout.setVisibility(View.GONE);
        }
    }

    public final void refreshCountdown() {
        // In fixedMode the countdown is zeroed and its tip shown at once, before the fee request
        // answers.
        if (fixedMode) {
            countTips.setVisibility(View.VISIBLE);
            countdownView.setCountdown(0L);
        } else {
            countTips.setVisibility(View.GONE);
        }
        walletApi.loadFeeInfo(new data.ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                try {
                    feeInfo = layer.JsonHelper.gson.fromJson(
                            result.toString(), FeeResponse.class);
                    // No bonus list means no countdown. feeInfo is cleared so that
                    // refreshCouponText stops updating the title.
                    if (feeInfo.getData().getFirstDepositBonusList() == null || feeInfo.getData().getFirstDepositBonusList().isEmpty()) {
                        countdownView.setCountdown(0L);
                        feeInfo = null;
                        return;
                    }

                    // Seconds from the server become milliseconds for the countdown view.
                    countdownView.setCountdown(feeInfo.getData().getCountDownSeconds() * 1000L);
                    double gasAmount = feeInfo.getData().bonusFor(
                            toDoubleOr(currentUsdAmount, 0.0));

                    countdownView.setTitle(String.format(
                            patient.StringDecoder.decode("", ""), feeInfo.getData().getTitle(), gasAmount));
                    // Reprices so that the bonus title also reflects the current input.
                    refreshCouponText();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String errorCode,
                                  String errorMsg) {
            }
        });
    }


    /**
     * Called from the guide button with id 0. A non-null list result goes to
     * handleServiceResponse, and failures are ignored.
     */
    public final void loadServiceInfo(long id) {
        approximately.ContentService adService = new approximately.ContentService();
        adService.loadList(
                getActivity(), experiment.ConfigKeys.SERVICE_LIST, 15, id, "", new data.ResultCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        comprehensive.DataMapList comprehensive = (comprehensive.DataMapList) result;

                        if (comprehensive != null) {
                            handleServiceResponse(comprehensive);
                        }
                    }

                    @Override
                    public void onFailure(String errorCode,
                                          String errorMsg) {

                    }
                });
    }

    public final void handleServiceResponse(comprehensive.DataMapList comprehensive) {
        // One label per returned entry, taken from the same field of each, becomes the popup's
        // item list, so a popup position is also an index into the response.
        channelNames = new String[comprehensive.size()];
        for (int i = 0; i < comprehensive.size(); i++) {
            channelNames[i] = comprehensive.get(i)
                    .getString(patient.StringDecoder.decode("", ""));
        }

        customPopup = new cloud.ListPopup(activity, customButton, "", -1, channelNames, new car.OnItemPickListener() {
            @Override
            public void onItemPicked(int position,
                                     medical.DataMap item) {
                // A new map holding two fields copied from the picked entry is handed to the
                // router.
                medical.DataMap ad = comprehensive.get(position);
                medical.DataMap as = new medical.DataMap();
                as.put(patient.StringDecoder.decode("", ""), ad.getString
                        (patient.StringDecoder.decode("", "")));
                as.put(patient.StringDecoder.decode("", ""), ad.getString
                        (patient.StringDecoder.decode("", "")));
                data.Router.openService(activity, as);
            }
        });
        // Gives the popup window a non-null, empty background drawable before showing it below the
        // custom button.
        customPopup.popupWindow.setBackgroundDrawable(new BitmapDrawable(advantage.AppRes.app().getResources(),
                (Bitmap) null));
        customPopup.showBelow(customButton);
    }

    public final void fetchNoteText(String id) {
        noteApi.loadNote(activity, id, new data.ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                try {
                    NoteResponse note = layer.JsonHelper.gson.fromJson(result.toString(), NoteResponse.class);
                    // The title depends on which of three note ids was requested; an id that
                    // matches none of them leaves the title empty.
                    String title = "";
                    // 按说明类型选择标题：指南 / 须知 / 规则
                    if (id.equals(patient.StringDecoder.decode("", ""))) {
                        title = advantage.AppRes.string(R.string.deposit_guide);
                    } else if (id.equals(patient.StringDecoder.decode("", ""))) {
                        title = advantage.AppRes.string(R.string.deposit_note);
                    } else if (id.equals(patient.StringDecoder.decode("", ""))) {
                        title = advantage.AppRes.string(R.string.deposit_rule);
                    }

                    // An existing dialog is reused as it is, with its earlier title and content.
                    // onRuleDialogClosed clears the field so that the next request builds a fresh
                    // one.
                    if (ruleDialog == null) {
                        ruleDialog = new DepoRuleDialog(activity, title, note.getContent());
                    }
                    ruleDialog.setOnDoneListener(pan -> onRuleDialogClosed(pan));
                    ruleDialog.show();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            private void onRuleDialogClosed(join.BaseDialog dialog) {
                ruleDialog = null;
            }

            @Override
            public void onFailure(String errorCode,
                                  String errorMsg) {
                showToast(errorMsg);
            }
        });
    }

    public final void submitDeposit() {
        // Checks run in this order: a submit already in flight, an empty amount, then a missing
        // channel. The tracking call fires once the amount is present, even if no channel is
        // selected.
        if (isSubmitting) return;
        if (TextUtils.isEmpty(amountInput.getText().toString())) {
            showToast(advantage.AppRes.string(R.string.deposit_no_pay_money));
            return;
        }
        if (walletApi != null)
            walletApi.track(13);

        if (selectedPayMap == null) {
            showToast(advantage.AppRes.string(R.string.deposit_no_pay_method));
            return;
        }

        String channelId = String.valueOf(selectedPayMap.getId());
        // 0 is sent as the coupon id when no coupon is selected.
        Long couponId = selectedCoupon != null ? Long.valueOf(selectedCoupon.getCouponId()) : Long.valueOf(0L);
        isSubmitting = true;
        showProgress();

        // The amount sent is currentUsdAmount, not the input text, so refreshCouponText must have
        // run for the current input.
        walletApi.deposit(walletType,
                channelId, currentUsdAmount, couponId, "", new data.ResultCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        suggest.EventLog.getInstance().write(
                                patient.StringDecoder.decode("", "") + o.toString(), false, true);
                        try {
                            DepositResponse depositResponse = layer.JsonHelper.gson.fromJson(o.toString(), DepositResponse.class);
                            // openType 1 opens the returned pay URL. Any other value opens the
                            // in-app payment screen with the same amount.
                            if (depositResponse.getData().getOpenType() == 1) {
                                data.Router.openUrl(
                                        activity, depositResponse.getData().getPayUrl());
                            } else {
                                data.Router.openPayment(activity,
                                        depositResponse.getData(), currentUsdAmount, "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The busy flag and spinner are cleared one second after success on the
                        // app handler, even if parsing failed; failures clear them at once.
                        advantage.AppRes.app().handler().postDelayed(
                                () -> finishSubmit(), 1000L);
                    }

                    private void finishSubmit() {
                        isSubmitting = false;
                        hideProgress();
                    }

                    @Override
                    public void onFailure(String errorCode,
                                          String errorMsg) {
                        showToast(errorMsg);
                        isSubmitting = false;
                        hideProgress();
                    }
                });
    }

    /**
     * Divides the typed amount by the rate and formats the result to two decimals. Example: 800 at
     * rate 80 gives 10.
     */
    public final String formatUsd(double amount, double rate) {
        return roll.DecimalHelper.format(2, amount / rate);
    }

    /**
     * Parses with Float.parseFloat and widens the result, so values carry float precision: "0.1"
     * becomes about 0.10000000149. Text that does not parse returns the default.
     */
    public final double toDoubleOr(String text, Double defaultValue) {
        double result;
        try {
            result = Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
        return result;
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        // Clicks that ClickGuard reports as fast are ignored entirely.
        if (!campus.ClickGuard.isFastClick()) {

            if (id == R.id.iv_back) {
                showRetreatDialog();
            } else if (id == R.id.cl_deposit_no_method ||
                    id == R.id.tv_custom) {
                // Both the no-channel layout and the custom button open customer service.
                new detail.CustomerService().open(getActivity());

            } else if (id == R.id.tv_guide) {
                loadServiceInfo(0L);
            } else if (id == R.id.tv_topay) {
                data.Router.openTopUp(activity, "");
            } else if (id == R.id.tv_update_tip) {
                if (fixedMode) {
                    data.Router.openUpgrade(activity);
                } else {
                    // Outside fixedMode, the tip opens the verify config text, but only once that
                    // config has loaded.
                    if (verifyInfo != null) {
                        new moment.DepoRuleDialog(activity,
                                "", verifyInfo.getString(patient.StringDecoder.decode("", ""))).show();
                    }
                }
            } else if (id == R.id.tv_pay_tip) {
                if (payTipInfo != null) {
                    new moment.DepoRuleDialog(activity,
                            "", payTipInfo.getString(patient.StringDecoder.decode("", ""))).show();
                }
            } else if (id == R.id.tv_note) {
                fetchNoteText(patient.StringDecoder.decode("", ""));
            } else if (id == R.id.cl_deposit_coupon) {
                // The dialog is built with the coupon lists as they are at that moment and reused
                // until a coupon is chosen. A dialog closed without a choice keeps its old lists.
                if (couponDialog == null) {
                    couponDialog = new else_.CouponListDialog(activity,
                            usableCoupons, unusableCoupons, selectedCoupon, coupon ->
                            onCouponChosen(coupon));


                }

                couponDialog.show();
            } else if (id == R.id.tv_deposit) {
                // A channel with a warm reminder shows it first and submits only from the dialog's
                // done callback. With no channel selected, submitDeposit reports the missing
                // channel.
                if (selectedPayMap == null ||
                        TextUtils.isEmpty(selectedPayMap.getWarmReminder())) {
                    submitDeposit();
                } else {
                    join.BaseDialog dialog = new moment.DepoRuleDialog(activity,
                            "", selectedPayMap.getWarmReminder());
                    dialog.setOnDoneListener(new administrator.justice.OnDoneListener() {
                        @Override
                        public void onDone(join.BaseDialog dialog) {
                            submitDeposit();
                        }
                    });
                    dialog.show();
                }
            }
        }
    }

    /**
     * The user's choice lasts only until the next sortCoupons, which reselects the first usable
     * coupon. Clearing couponDialog makes the next tap rebuild the dialog with fresh lists.
     */
    private void onCouponChosen(CouponResponse.DataBeanX.DataBean coupon) {
        selectedCoupon = coupon;
        updateCouponVisibility();
        refreshCouponText();
        couponDialog = null;
    }

    /**
     * However the retreat dialog is dismissed, it is cancelled and dropped, so showRetreatDialog
     * builds a new one next time.
     */
    private void onDialogDismissed(DialogInterface dialog) {
        if (retreatDialog != null) {
            retreatDialog.cancel();
            retreatDialog = null;
        }
    }


    private void onRetreatAction(int position) {
        // Only the negative button leaves the screen, but any action closes the dialog.
        if (position == R.id.action_btn_neg) {
            activity.finish();
        }
        retreatDialog.dismiss();
        retreatDialog = null;
    }

    public void showRetreatDialog() {
        // In limited mode the screen closes without asking for confirmation.
        if (data.AppSettings.get().limitedMode) {
            activity.finish();
            return;
        }
        if (retreatDialog == null) {
            String title = advantage.AppRes.string(R.string.deposit_index_retrun_title);
            String neg =
                    advantage.AppRes.string(R.string.deposit_index_retrun_btn_1);
            String pos =
                    advantage.AppRes.string(R.string.deposit_index_retrun_btn_2);
            retreatDialog = new ancient.ConfirmDialog(activity, title, neg, pos);

            // The dialog can't be cancelled by the back key or outside taps, so the user must pick
            // a button.
            retreatDialog.setCancelable(false);
            retreatDialog.setCanceledOnTouchOutside(false);
            retreatDialog.setOnActionListener(i -> onRetreatAction(i));
        }

        if (retreatDialog != null) {
            retreatDialog.show();
        }
        // The dismiss listener is set after show, on every call.
        retreatDialog.setOnDismissListener(dialog -> onDialogDismissed(dialog));
    }

    public final void loadCoupons() {
        // Keeps only coupons whose type matches one string, pushes them to the channel adapter,
        // then reruns onDepositData, which rebuilds the channels, resets the selection and reloads
        // amounts.
        walletApi.loadCoupons(1, patient.StringDecoder.decode("", ""), 1000, new data.ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                try {
                    CouponResponse response = layer.JsonHelper.gson.fromJson(o.toString(), CouponResponse.class);
                    coupons = new ArrayList<>();
                    for (CouponResponse.DataBeanX.DataBean coupon : response.getData().getData()) {
                        if (coupon.getCouponType().equals(patient.StringDecoder.decode("", ""))) {
                            coupons.add(coupon);
                        }
                    }
                    if (channelAdapter != null) {
                        channelAdapter.setCouponBeans(coupons);
                    }
                    onDepositData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String errorCode,
                                  String errorMsg) {
            }
        });
    }

    public final void sortCoupons() {
        //如果优惠券不存在
        if (coupons == null || coupons.size() == 0) {
            return;
        }

        if (selectedPayMap == null) {
            return;
        }

        // Converts the typed amount to USD the same way refreshCouponText does, but without the
        // coupon deduction; condition amounts and percentage deductions below use this USD figure.
        // Example: 800 at rate 80 gives 10.
        double amount = toDoubleOr(formatUsd(
                toDoubleOr(String.valueOf(amountInput.getText()), 0.0),
                toDoubleOr(exchangeRate, 0.0)), 0.0);

        // Coupons with the same status are ordered by larger deduction first; otherwise the coupon
        // with the accepted status comes first. Deductions are recomputed on each comparison.
        Collections.sort(coupons, new Comparator<CouponResponse.DataBeanX.DataBean>() {

            @Override
            public int compare(CouponResponse.DataBeanX.DataBean a,
                               CouponResponse.DataBeanX.DataBean b) {
                //状态相同：抵扣金额大的排前
                double deductionA;
                double deductionB;

                // Example: with amount 10, a fixed coupon of "3" and a 20% coupon capped at "5"
                // give 3 and min(2, 5) = 2, so the fixed coupon sorts first.
                if (a.getStatus().equals(b.getStatus())) {
                    deductionA = a.getDiscountType().equals(
                            patient.StringDecoder.decode("", "")) ?
                            toDoubleOr(a.getDiscountAmount(), 0.0) :
                            Math.min(amount * toDoubleOr(
                                    a.getPercentVal(), 0.0) / 100,
                                    toDoubleOr(a.getPercentMaxAmount(), 0.0));

                    deductionB = b.getDiscountType().equals(
                            patient.StringDecoder.decode("", "")) ?
                            toDoubleOr(b.getDiscountAmount(), 0.0) :
                            Math.min(amount * toDoubleOr(
                                    b.getPercentVal(), 0.0) / 100,
                                    toDoubleOr(b.getPercentMaxAmount(), 0.0));

                    return Double.compare(deductionB, deductionA);
                } else if (a.getStatus().equals(
                        patient.StringDecoder.decode("", ""))) {
                    //a可用排前
                    return -1;
                } else {
                    return 1;
                }
            }
        });

        usableCoupons = new ArrayList<>();
        unusableCoupons = new ArrayList<>();

        // A coupon is usable when the amount reaches its condition and it supports the selected
        // channel. Any other coupon gets a tip naming the channel restriction, or failing that the
        // minimum, and goes to the unusable list. Both lists keep the sort order.
        for (CouponResponse.DataBeanX.DataBean c : coupons) {
            double min = toDoubleOr(c.getConditionAmount(), 0.0);
            if (amount >= min &&
                    c.supportsChannel(selectedPayMap.getId())) {
                //使用优惠券满足条件
                usableCoupons.add(c);

            } else if (amount >= min &&
                    !c.supportsChannel(selectedPayMap.getId())) {
                c.setTip(String.format(advantage.AppRes.string(
                        R.string.deposit_coupon_gateway_tip), c.getLimitedPaymentText()));
                unusableCoupons.add(c);
            } else {
                //使用优惠券不满足条件

                c.setTip(String.format(advantage.AppRes.string(
                        R.string.deposit_coupon_amount_tip), min));
                unusableCoupons.add(c);
            }
        }

        // The selection always resets to the best usable coupon, or to null if none is usable,
        // discarding any earlier choice.
        selectedCoupon = null;
        if (usableCoupons.size() != 0) {
            selectedCoupon = usableCoupons.get(0);
        }

        updateCouponVisibility();
    }

    public final void showLoading() {
        Loading.show(activity);
    }

    public final void updateLoading(boolean flag) {
        // The condition reads as (depositData present and fixedList not empty) or flag, so a true
        // flag always dismisses the overlay.
        if (depositData != null && !fixedList.isEmpty() || flag) {
            Loading.dismiss();
        }
    }

    /**
     * Keeps fixed items whose value for the current currency lies within the inclusive bounds; for
     * an unlisted currency every value counts as 0, kept only if minAmount is 0 or less. Example:
     * bounds 800 to 40000 keep 800 and 40000 and drop 500.
     */
    public List<FixedDepositResponse.DataBean.FixedValueDepositListBean> filterFixed(
            double minAmount, double maxAmount) {

        List<FixedDepositResponse.DataBean.FixedValueDepositListBean> filteredList = new ArrayList<>();

        for (FixedDepositResponse.DataBean.FixedValueDepositListBean fixed : fixedList) {
            double valueForCurrency = 0.0;
            if (currency.equals(advantage.AppRes.string(R.string.app_tmp_title3))) {
                valueForCurrency = toDoubleOr(fixed.getAmount().getTitle3Value(), 0.0);
            } else if (currency.equals(advantage.AppRes.string(R.string.app_tmp_title3_1))) {
                valueForCurrency = toDoubleOr(fixed.getAmount().getTitle3_1Value(), 0.0);
            } else if (currency.equals(advantage.AppRes.string(R.string.app_tmp_title5))) {
                valueForCurrency = toDoubleOr(fixed.getAmount().getTitle5Value(), 0.0);
            }

            production.DebugLog.print(
                    patient.StringDecoder.decode("", "") + valueForCurrency);

            if (valueForCurrency >= minAmount && valueForCurrency <= maxAmount) {
                production.DebugLog.print(
                        patient.StringDecoder.decode("", "") + valueForCurrency);
                filteredList.add(fixed);
            }
        }
        return filteredList;
    }


    /**
     * Applies the same inclusive test to each recommended amount, and text that fails to parse
     * counts as 0. The parameters shadow the fields of the same names.
     */
    public List<RecommendResponse.DataBean.RecommendAmountsBean> filterRecommended(
            double minAmount, double maxAmount) {

        List<RecommendResponse.DataBean.RecommendAmountsBean> filteredList = new ArrayList<>();

        for (RecommendResponse.DataBean.RecommendAmountsBean fixed : recommendList) {
            double valueForCurrency = toDoubleOr(fixed.getAmount(), 0.0);
            production.DebugLog.print(
                    patient.StringDecoder.decode("", "") + valueForCurrency);

            if (valueForCurrency >= minAmount && valueForCurrency <= maxAmount) {

                production.DebugLog.print(
                        patient.StringDecoder.decode("", "") + valueForCurrency);
                filteredList.add(fixed);
            }
        }
        return filteredList;
    }

}
