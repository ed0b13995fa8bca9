/*
 * Shows an existing open market order and lets the user change its stop-loss and take-profit, then
 * sends the change as a trade request. setArguments must run first: it looks up the order, product
 * and product config by id, and closes the screen if any is missing. bindData then fills the views
 * and seeds resultRecord with the order's current positive stop values. Edits in tradeView trigger
 * validation and coalesced refreshes through refreshHandler. buildRequest fills requestBody and
 * resultRecord, sendRequest posts them with cmd 14, and onTradeResult matches the reply by seq
 * before reporting to callback.
 */
package install;

import administrator.decision.efficient.MainActivity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import jalvefen.steal.oiliness.lurch.SeqManager;

import collective.lawn.improve.TradeInputView;

import equal.vote.parking.TextWatcherHelper;

import hyh.ph.bn.R;

public class OrderModifyMarketFragment extends wire.BaseTradeFragment {

    public TextView proNameView;
    public TradeInputView tradeView;
    public TextView expirePriceView;
    public TextView expirePointView;
    public TextView orderIdView;
    /**
     * Created lazily on the first showTradeRangeDialog call and reused afterwards, so its listener
     * keeps writing into this fragment's order fields.
     */
    public celebration.OrderPickDialog rangeDialog;

    public String priceHint;
    public String defaultText = patient.StringDecoder.decode("", "");
    /**
     * Order id taken from the arguments or from a contract picked in rangeDialog; it is shown
     * after the label in orderIdView and copied into resultRecord.
     */
    public int orderCount = 0;

    /**
     * Overwritten from the arguments in setArguments, where a missing key also gives 2; only the
     * value 6 makes orderIdView a clickable picker in bindData.
     */
    public int tradeMode = 2;

    @Override
    public void bindData() {
        // The price hint comes from the order first and falls back to the product only when the
        // order gives null or an empty string.
        productName = spread.ProductStore.getInstance().getProductName(orderRecord);
        priceHint = spread.ProductStore.getInstance().getPriceHint(orderRecord);
        if (TextUtils.isEmpty(priceHint)) {
            priceHint = spread.ProductStore.getInstance().getPriceHint(product);
        }

        // volume and tradePrice come from the order record, and tradePrice is later passed to
        // tradeView both here and on every price refresh.
        volume = orderRecord.getInt(patient.StringDecoder.decode("", ""));
        tradePrice = orderRecord.getString(patient.StringDecoder.decode("", ""));

        proNameView.setText(productName);
        // The label text is joined directly with the int, so an order id of 1234 is shown as the
        // label followed by 1234.
        orderIdView.setText(patient.StringDecoder.decode("", "") + orderCount);

        // 开启单号选择
        if (tradeMode == 6) {
            // Mode 6 adds a trailing arrow icon and makes the view clickable; onClick sends clicks
            // on this view to showTradeRangeDialog.
            orderIdView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.jku_small_developright, 0);
            orderIdView.setClickable(true);
        } else {
            // Any other mode clears the icon and click state, which resets a view that an earlier
            // bindData call had set up for mode 6.
            orderIdView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            orderIdView.setClickable(false);
        }

        // The same call is repeated in onProductUpdate, so rateInfo is refreshed whenever a new
        // quote for this product arrives.
        balance.JetSelf.hulda(product, productConfig, rateInfo,
                orderRecord.getInt(patient.StringDecoder.decode("", "")));

        // The default loss is set before the order's own values, so setLossValue and
        // setProfitValue below can overwrite it.
        tradeView.setDefaultLoss(productId);
        tradeView.setProductInfo(rateInfo, tradePrice, productConfig,
                orderRecord.getString(patient.StringDecoder.decode("", "")));

        // 有大于 0 的默认值时才赋值
        if ((orderRecord.getString(patient.StringDecoder.decode("", ""))) != null &&
                !orderRecord.getString(patient.StringDecoder.decode("", "")).isEmpty()) {
            // The null and empty checks run before toFloat, and a zero or negative value leaves
            // both tradeView and resultRecord untouched, so only a real existing stop is
            // preloaded.
            if (roll.NumberUtils.toFloat(orderRecord.getString(patient.StringDecoder.decode("", ""))) > 0) {
                resultRecord.putString(patient.StringDecoder.decode("", ""),
                        orderRecord.getString(patient.StringDecoder.decode("", "")));
                tradeView.setLossValue(orderRecord.getString(patient.StringDecoder.decode("", "")));
            }
        }
        if ((orderRecord.getString(patient.StringDecoder.decode("", ""))) != null &&
                !orderRecord.getString(patient.StringDecoder.decode("", "")).isEmpty()) {
            // Same check for the take-profit side: a positive stored value is copied into
            // resultRecord and shown in the profit input, and anything else keeps the default.
            if (roll.NumberUtils.toFloat(orderRecord.getString(patient.StringDecoder.decode("", ""))) > 0) {
                resultRecord.putString(patient.StringDecoder.decode("", ""),
                        orderRecord.getString(patient.StringDecoder.decode("", "")));
                tradeView.setProfitValue(orderRecord.getString(patient.StringDecoder.decode("", "")));
            }
        }

        // 触发区间监听
        onRangeChanged(true);
        // Registers the keyboard listener that clamps the focused input to its allowed range;
        // bindData runs again after a contract is picked in rangeDialog, and it calls this each
        // time.
        watchRange();
    }

    @Override
    public boolean buildRequest() {
        suggest.BufferedLogger.getInstance().append(patient.StringDecoder.decode("", ""), false, true);
        // 去除输入框的焦点
        tradeView.clearInputFocus();
        // 输入有误时不下单
        if (validateInput()) {
            // validateInput returns true when an error message exists, so any input error stops
            // the order here, before a sequence number is used.
            return false;
        }

        // The pre-trade check receives two ints from the order, and a false result aborts before
        // requestBody is touched.
        if (!balance.TradeChecker.check(getActivity(),
                orderRecord.getInt(patient.StringDecoder.decode("", "")),
                orderRecord.getInt(patient.StringDecoder.decode("", "")),
                false)) {
            return false;
        }

        try {
            // 构建seq序列
            seq = SeqManager.curSeq++;
            // seq takes the shared counter's current value and then advances it; for example, with
            // curSeq at 41 this request gets 41 and the next gets 42. Registering seq with cmd
            // lets onTradeResult match the reply, because it compares msgcmd with seq.
            SeqManager.instance().addSeqList("" + seq, "" + cmd);

            // 构造数据
            requestBody.put(patient.StringDecoder.decode("", ""),
                    orderRecord.getInt(patient.StringDecoder.decode("", "")));
            requestBody.put(patient.StringDecoder.decode("", ""),
                    orderRecord.getInt(patient.StringDecoder.decode("", "")));
            requestBody.put(patient.StringDecoder.decode("", ""),
                    orderRecord.getInt(patient.StringDecoder.decode("", "")));
            requestBody.put(patient.StringDecoder.decode("", ""), 2);
            requestBody.put(patient.StringDecoder.decode("", ""),
                    orderRecord.getString(patient.StringDecoder.decode("", "")));
            requestBody.put(patient.StringDecoder.decode("", ""),
                    orderRecord.getInt(patient.StringDecoder.decode("", "")));

            // 止损值
            String lossPrice = tradeView.getLossPrice();
            // 止盈值
            String winPrice = tradeView.getWinPrice();
            // 止损点位
            String lossPoint = tradeView.getLossPoint();
            // 止盈点位
            String winPoint = tradeView.getWinPoint();

            // The stop prices go into the body exactly as tradeView returns them, as strings, and
            // seq is also added to the body.
            requestBody.put(patient.StringDecoder.decode("", ""), lossPrice);
            requestBody.put(patient.StringDecoder.decode("", ""), winPrice);
            requestBody.put(patient.StringDecoder.decode("", ""), seq);

            // A body value that converts to zero is stored as an empty string in resultRecord;
            // otherwise the body's string is copied. The same rule is applied to the second value
            // below.
            if (!roll.NumberUtils.isZero(
                    roll.NumberUtils.toFloat(requestBody.optString(patient.StringDecoder.decode("", ""))))) {
                resultRecord.putString(patient.StringDecoder.decode("", ""),
                        requestBody.optString(patient.StringDecoder.decode("", "")));
            } else {
                resultRecord.putString(patient.StringDecoder.decode("", ""), "");
            }

            if (!roll.NumberUtils.isZero(
                    roll.NumberUtils.toFloat(requestBody.optString(patient.StringDecoder.decode("", ""))))) {
                resultRecord.putString(patient.StringDecoder.decode("", ""),
                        requestBody.optString(patient.StringDecoder.decode("", "")));
            } else {
                resultRecord.putString(patient.StringDecoder.decode("", ""), "");
            }

            // 止损止盈都未修改时提示
            if (roll.NumberUtils.equalAtScale(
                    roll.NumberUtils.toFloat(
                            resultRecord.getString(patient.StringDecoder.decode("", ""))),
                    roll.NumberUtils.toFloat(
                            resultRecord.getString(patient.StringDecoder.decode("", ""))),
                    productConfig.getInt(patient.StringDecoder.decode("", "")))
                    && roll.NumberUtils.equalAtScale(
                    roll.NumberUtils.toFloat(
                            resultRecord.getString(patient.StringDecoder.decode("", ""))),
                    roll.NumberUtils.toFloat(
                            resultRecord.getString(patient.StringDecoder.decode("", ""))),
                    productConfig.getInt(patient.StringDecoder.decode("", "")))) {
                // Reached only when both pairs compare equal at the scale read from productConfig,
                // meaning neither stop was changed. The message comes from the config texts, and
                // false blocks sending even though seq was already used and the body filled.
                String msg = data.ConfigStore.getInstance().texts
                        .optString(patient.StringDecoder.decode("", ""));
                if (callback != null) {
                    callback.showError(msg);
                }
                return false;
            }

            // Records whether tradeView is in point mode rather than price mode, the same flag
            // watchRange uses to pick point or price bounds.
            resultRecord.putBoolean(patient.StringDecoder.decode("", ""),
                    tradeView.getPointType());

            // Both values start as the raw point strings. The two checks below append a decoded
            // suffix only to a non-empty point that ends with a decoded marker, so empty points
            // pass through unchanged.
            String resetWin = lossPoint;
            String resetLoss = winPoint;

            // 按格式补全点位
            if (!TextUtils.isEmpty(lossPoint) && lossPoint.endsWith(patient.StringDecoder.decode("", ""))) {
                resetWin = lossPoint.concat(patient.StringDecoder.decode("", ""));
            }
            if (!TextUtils.isEmpty(winPoint) && winPoint.endsWith(patient.StringDecoder.decode("", ""))) {
                resetLoss = winPoint.concat(patient.StringDecoder.decode("", ""));
            }

            resultRecord.putString(
                    patient.StringDecoder.decode("", ""), resetWin);
            resultRecord.putString(
                    patient.StringDecoder.decode("", ""), resetLoss);

            resultRecord.putString(
                    patient.StringDecoder.decode("", ""), lossPrice);
            resultRecord.putString(
                    patient.StringDecoder.decode("", ""), winPrice);

            resultRecord.putString(
                    patient.StringDecoder.decode("", ""),
                    orderRecord.getString(patient.StringDecoder.decode("", "")));
            // The expiry text always comes from a fixed string resource rather than from the
            // order.
            resultRecord.putString(
                    patient.StringDecoder.decode("", ""),
                    advantage.ResUtils.getString(R.string.order_item_trade_expiry_week));
            resultRecord.putString(
                    patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", ""));
            // productId and orderCount reflect any contract picked in rangeDialog, because onPick
            // overwrites both before calling bindData.
            resultRecord.putInt(patient.StringDecoder.decode("", ""), productId);
            resultRecord.putInt(patient.StringDecoder.decode("", ""), orderCount);

            resultRecord.putString(patient.StringDecoder.decode("", ""), productName);
        } catch (Exception e) {
        }
        // Returning true tells the caller that requestBody and resultRecord are ready to be sent.
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        proNameView = rootView.findViewById(R.id.proNameView);
        orderIdView = rootView.findViewById(R.id.trade_order_id);
        tradeView = rootView.findViewById(R.id.bottom_view);
        expirePriceView = rootView.findViewById(R.id.morder_title_expire_price);
        expirePointView = rootView.findViewById(R.id.morder_title_expire_point);
        // Gives tradeView the two title views so that it can switch them when the user toggles
        // between price and point entry.
        tradeView.setPriceTypeView(expirePriceView, expirePointView);
        submitButton.setBackgroundResource(R.drawable.common_big_btn_bg);

        // Account type 1 gets the real-account button label and every other type gets the demo
        // label; updateSubmitButton repeats this after each result or failure.
        if (data.AccountInfo.getInstance().getAccountType() == 1) {
            submitButton.setText(advantage.ResUtils.format(R.string.order_btn_real,
                    advantage.ResUtils.getString(R.string.order_result_confirm)));
        } else {
            submitButton.setText(advantage.ResUtils.format(R.string.order_btn_demo,
                    advantage.ResUtils.getString(R.string.order_result_confirm)));
        }
        // The fragment itself receives focus changes, which is how onFocusChange records
        // focusedField for watchRange.
        tradeView.setFocusChange(this);
        tradeView.setErrorCheckLisenter(new TradeInputView.ErrorCheckListener() {
            @Override
            public void onErrorCheck() {
                validateInput();
            }
        });
        // rateInfo must exist before bindData and onProductUpdate use it. cmd 14 is the command
        // that buildRequest registers with the sequence number and that sendRequest posts.
        rateInfo = new hat.RateInfo();
        cmd = 14;
        tradeView.setFromType(TradeInputView.FromType.MODIFY_MARKET);
    }

    @Override
    public void onProductUpdate(medical.TradeRecord product) {
        super.onProductUpdate(product);
        // Quotes for other products are ignored, and so are quotes that arrive before initView
        // creates rateInfo.
        if (product != null &&
                productId == product.getInt(patient.StringDecoder.decode("", ""))) {
            this.product = product;

            if (rateInfo != null) {
                balance.JetSelf.hulda(product, productConfig, rateInfo,
                        orderRecord.getInt(patient.StringDecoder.decode("", "")));
                if (refreshHandler != null) {
                    // Removing pending 5006 messages before sending a new one collapses a burst of
                    // quote updates into a single refresh.
                    refreshHandler.removeMessages(5006);
                    refreshHandler.sendEmptyMessage(5006);
                }
            }
        }
    }

    /**
     * Message 5002 only reprices the inputs and is used by onRefresh; message 5006 also reruns the
     * range hook and validation and is used by quote updates and text edits. onDestroy sets this
     * field to null, which is why every sender checks for null first.
     */
    @SuppressLint("HandlerLeak")
    public Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 5002:
                    tradeView.updatePrices(rateInfo, tradePrice, productConfig);
                    break;
                case 5006:
                    tradeView.updatePrices(rateInfo, tradePrice, productConfig);
                    onRangeChanged(false);
                    checkInputOf(OrderModifyMarketFragment.this);
                    break;
            }
        }
    };

    // 输入框监听
    public final TextWatcherHelper.AfterTextChanged inputWatcher = new
            TextWatcherHelper.AfterTextChanged() {
                @Override
                public void afterTextChanged(EditText edt, Editable s) {
                    // Each edit queues one coalesced 5006 refresh and also validates right away,
                    // so the error message updates without waiting for the handler.
                    if (refreshHandler != null) {
                        refreshHandler.removeMessages(5006);
                        refreshHandler.sendEmptyMessage(5006);
                    }
                    checkInputOf(OrderModifyMarketFragment.this);
                }
            };

    /**
     * 3：止盈输入框获得焦点，4：止损输入框获得焦点
     */
    public int focusedField = 0;

    public void onRangeChanged(boolean isInit) {

    }

    // 键盘弹出时提示当前输入框的范围
    public final void watchRange() {
        // On keyboard show, the focused field picks its bounds: the shared point range in point
        // mode, or the win or loss price range otherwise, and the input's anchor view is clamped
        // to them. When focusedField is still 0, nothing happens, and hiding the keyboard does
        // nothing.
        likely.KeyboardWatcher.observe(getActivity(), new likely.KeyboardWatcher.OnKeyboardListener() {
            @Override
            public void onShow(int keyboardHeight) {
                switch (focusedField) {
                    case 3:
                        balance.MoneyCalc.clampInput(
                                false,
                                tradeView.getPointType() ? tradeView.getTradeRangeModel().pointLow : tradeView.getTradeRangeModel().winPriceLow,
                                tradeView.getPointType() ? tradeView.getTradeRangeModel().pointHigh : tradeView.getTradeRangeModel().winPriceHigh,
                                tradeView.winAnchorView);
                        break;
                    case 4:
                        balance.MoneyCalc.clampInput(
                                false,
                                tradeView.getPointType() ? tradeView.getTradeRangeModel().pointLow : tradeView.getTradeRangeModel().lossPriceLow,
                                tradeView.getPointType() ? tradeView.getTradeRangeModel().pointHigh : tradeView.getTradeRangeModel().lossPriceHigh,
                                tradeView.lossAnchorView);
                        break;
                }
            }

            @Override
            public void onHide(int keyboardHeight) {

            }
        });
    }

    /**
     * 校验输入，有错误时显示提示并返回 true
     */
    public final boolean validateInput() {
        // The error is shown only while the fragment is visible and a callback is set. The return
        // value does not depend on visibility: an empty message gives false, and any other
        // message, including null, gives true.
        String msg = tradeView.checkInput();
        if (isVisible()) {
            if (callback != null) {
                callback.showError(msg);
            }
        }
        return !"".equals(msg);
    }

    /**
     * Static wrapper used by refreshHandler and inputWatcher; it returns the same flag as
     * validateInput.
     */
    public static boolean checkInputOf(OrderModifyMarketFragment f) {
        return f.validateInput();
    }

    // 显示单号选择框
    public void showTradeRangeDialog() {

        // The first call builds the dialog with productId and an order int and shows it. Later
        // calls show it again only if it is hidden and refresh its list.
        if (rangeDialog == null) {
            rangeDialog = new celebration.OrderPickDialog(getActivity(),
                    productId,
                    orderRecord.getInt(patient.StringDecoder.decode("", "")),
                    new car.OnOrderPickListener() {
                        @Override
                        public void onPick(
                                int selectedId, medical.TradeRecord contract) {
                            rangeDialog.dismiss();
                            // A null contract only closes the dialog. Otherwise the order, id,
                            // product and config are all replaced before bindData, because
                            // bindData reads all of them.
                            if (contract != null) {
                                orderRecord = contract;
                                orderCount = contract.getInt(patient.StringDecoder.decode("", ""));
                                productId = orderRecord.getInt(patient.StringDecoder.decode("", ""));
                                product = spread.ProductStore.getInstance().getProduct(productId);
                                // 刷新视图
                                loadProductConfig();
                                bindData();
                            }
                        }
                    });
            if (!rangeDialog.isShowing()) {
                rangeDialog.show();
            }
        } else {
            if (!rangeDialog.isShowing()) {
                rangeDialog.show();
            }
            rangeDialog.refresh();
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The product config is reloaded before 5002 is queued, so the repricing uses the fresh
        // config.
        loadProductConfig();
        if (refreshHandler != null) {
            refreshHandler.removeMessages(5002);
            refreshHandler.sendEmptyMessage(5002);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        tradeView.onFocusChanged(v, hasFocus);
        // Every focus change revalidates. focusedField changes only for the win and loss inputs
        // and keeps its last value for any other view.
        validateInput();
        // 记录当前获得焦点的输入框
        if (v == tradeView.getWinInput()) {
            focusedField = 3;
        } else if (v == tradeView.getLossInput()) {
            focusedField = 4;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Revalidates each time the fragment becomes visible again, because validateInput shows
        // errors only while visible.
        if (!hidden) {
            validateInput();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending messages are cleared before the handler is set to null, so nothing queued runs
        // after destruction, and the null checks at the send sites skip later posts.
        refreshHandler.removeCallbacksAndMessages(null);
        refreshHandler = null;
        if (tradeView != null) {
            tradeView.release();
        }
    }

    @Override
    public void onTradeResult(int msgcmd, int status, medical.TradeRecord data) {
        // 只处理本次请求的结果
        if (seq == msgcmd && data != null) {
            // Runs only for a reply whose msgcmd equals the seq from the last buildRequest and
            // that carries data; all other replies are ignored.
            resultRecord.putInt(patient.StringDecoder.decode("", ""), status);
            resultRecord.putString(patient.StringDecoder.decode("", ""), productName);
            resultRecord.putString(patient.StringDecoder.decode("", ""), priceHint);
            resultRecord.putString(patient.StringDecoder.decode("", ""),
                    data.getString(patient.StringDecoder.decode("", "")));
            // 单号
            resultRecord.putString(patient.StringDecoder.decode("", ""),
                    blow.TimeFormatter.getInstance().format(data.getInt(patient.StringDecoder.decode("", ""))));

            // A stop value that converts to zero becomes an empty string both in resultRecord and
            // in the value handed to tradeView; otherwise the confirmed value from the reply is
            // used.
            String lossPoint = "";
            if (!roll.NumberUtils.isZero(
                    roll.NumberUtils.toFloat(data.getString(patient.StringDecoder.decode("", ""))))) {
                resultRecord.putString(patient.StringDecoder.decode("", ""),
                        data.getString(patient.StringDecoder.decode("", "")));
                lossPoint = resultRecord.getString(patient.StringDecoder.decode("", ""));
            } else {
                resultRecord.putString(patient.StringDecoder.decode("", ""), "");
            }

            String winPoint = "";
            if (!roll.NumberUtils.isZero(
                    roll.NumberUtils.toFloat(data.getString(patient.StringDecoder.decode("", ""))))) {
                resultRecord.putString(patient.StringDecoder.decode("", ""),
                        data.getString(patient.StringDecoder.decode("", "")));
                winPoint = resultRecord.getString(patient.StringDecoder.decode("", ""));
            } else {
                resultRecord.putString(patient.StringDecoder.decode("", ""), "");
            }

            if (tradeView != null) {
                // Passes the confirmed stop points to tradeView, keyed by productId.
                tradeView.setStopPoints(productId, lossPoint, winPoint);
            }

            if (callback != null) {
                // The callback receives resultRecord, which holds the fields buildRequest wrote
                // plus the reply fields written just above.
                callback.onTradeSuccess(resultRecord);
            }

            // 更新按钮状态
            updateSubmitButton();
        }
    }

    @Override
    public void updateSubmitButton() {
        // After the base update, the label is set again, because the base call may change the
        // button text.
        super.updateSubmitButton();
        if (data.AccountInfo.getInstance().getAccountType() == 1) {
            submitButton.setText(advantage.ResUtils.format(R.string.order_btn_real,
                    advantage.ResUtils.getString(R.string.order_result_confirm)));
        } else {
            submitButton.setText(advantage.ResUtils.format(R.string.order_btn_demo,
                    advantage.ResUtils.getString(R.string.order_result_confirm)));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Only the order id view opens the picker; all other clicks are left to the base class.
        if (id == R.id.trade_order_id) {
            showTradeRangeDialog();
        }
    }

    @Override
    public void sendRequest() {
        // A send result of 0 counts as success, and the reply then arrives through onTradeResult.
        // Any other value reports failure, resets the button, and shows a message from settings;
        // code 97 selects a different message key than all other codes.
        int msgcmd =
                recover.TradeService.getInstance().send(cmd,
                        requestBody.toString());
        if (msgcmd != 0) {
            // 通知失败
            if (callback != null) {
                callback.onTradeFailed();
            }
            updateSubmitButton();
            if (msgcmd == 97) {
                mine.MessageUtil.show(getActivity(),
                        data.ConfigStore.getInstance().settings
                                .optString(patient.StringDecoder.decode("", "")));
            } else {
                mine.MessageUtil.show(getActivity(),
                        data.ConfigStore.getInstance().settings
                                .optString(patient.StringDecoder.decode("", "")));
            }
        }
    }

    @Override
    public void setArguments(Bundle l) {
        super.setArguments(l);
        if (l != null) {
            orderCount = l.getInt(patient.StringDecoder.decode("", ""));
            productId = l.getInt(patient.StringDecoder.decode("", ""));
            tradeMode = l.getInt(patient.StringDecoder.decode("", ""), 2);

            orderRecord = spread.ProductStore.getInstance().getOrder(orderCount);
            product = spread.ProductStore.getInstance().getProduct(productId);

            // 取不到订单或商品时退出
            loadProductConfig();
            if (orderRecord == null || productId == 0
                    || productConfig == null) {
                try {
                    // A fragment that is not yet attached has no activity, so the current top
                    // activity from ActivityStack is finished instead.
                    if (getActivity() != null) {
                        getActivity().finish();
                    } else {
                        struggle.ActivityStack.getInstance().currentActivity().finish();
                    }
                } catch (Exception e) {
                    // If closing throws, the main activity cached under its class name plus
                    // mainNum opens a decoded fragment route, and then the main activity is
                    // finished by name.
                    MainActivity markActivity =
                            (MainActivity) stroke.TokenCache.get(MainActivity.class.getSimpleName() + SeqManager.mainNum);
                    if (markActivity != null) {
                        markActivity.openFragment(patient.StringDecoder.decode("", ""),
                                patient.StringDecoder.decode("", ""));
                    }
                    struggle.ActivityStack.getInstance().finishActivity(MainActivity.class.getSimpleName());
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        // Layout that holds every view id looked up in initView.
        return R.layout.fragment_order_modify_market;
    }
}
