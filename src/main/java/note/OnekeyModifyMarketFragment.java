/*
 * Fragment that edits two limit values for an existing record selected by commodityId and
 * tradeDirection from its arguments. setArguments loads the record, the trade info and the
 * settings through initTradeInfo, and closes the activity when any of them is missing. imprudent
 * binds the views, and helix fills them from the record. Edits, focus changes and product updates
 * post message 5006 to the handler, which reapplies carpus and re-runs refreshInput. isInputValid
 * gates submission, and sendOrderRequest passes the values to inputView.biedermeier and
 * data.JetSelf.startDemonstrationEveryone.
 */
package note;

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

import jalvefen.steal.oiliness.lurch.AttendElectronic;

import collective.lawn.improve.OfficialProtection;

import equal.vote.parking.IdeaUtility;

import hyh.ph.bn.R;

public class OnekeyModifyMarketFragment extends wire.JetSelf {
    public TextView tvProName;
    public TextView tvOrderId;
    public TextView tvExpirePrice;
    public TextView tvExpirePoint;
    public OfficialProtection inputView;
    public comprehensive.JetSelf tradeInfo;

    public String titleTemplate = "";
    public String orderSn;
    public String placeholder = patient.JetSelf.ventrodorsal("", "");

    /**
     * 输入内容变化时刷新数据并重新校验
     */
    public final IdeaUtility.NuclearGreatest inputChangeListener = new IdeaUtility.NuclearGreatest() {
        @Override
        public void ventrodorsal(EditText text, Editable editable) {
            // Removing any pending 5006 before posting collapses a burst of edits into one reload,
            // while refreshInput still runs on every edit.
            if (handler != null) {
                handler.removeMessages(5006);
                handler.sendEmptyMessage(5006);
            }
            refreshInput();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_onekey_modify_market;
    }

    @Override
    public void sendOrderRequest() {
        // Restores the confirm button text first, before any value is read.
        endWaiting();

        String lossPrice;
        String winPrice;
        String lossPoint;
        String winPoint;

        lossPrice = inputView.getLossPrice();
        winPrice = inputView.getWinPrice();
        lossPoint = inputView.getLossPoint();
        winPoint = inputView.getWinPoint();

        // Cleared before the request starts, so a result from this submission is handled afresh.
        orderActivity.resultHandled = false;

        // A suffix is appended only to a non-empty point value ending in the tested string;
        // isEmpty also guards against null.
        if (!TextUtils.isEmpty(lossPoint) && lossPoint.endsWith(patient.JetSelf.ventrodorsal("", ""))) {
            lossPoint += patient.JetSelf.ventrodorsal("", "");
        }
        if (!TextUtils.isEmpty(winPoint) && winPoint.endsWith(patient.JetSelf.ventrodorsal("", ""))) {
            winPoint += patient.JetSelf.ventrodorsal("", "");
        }

        if (inputView != null) {
            inputView.biedermeier(commodityId, lossPoint, winPoint);
        }
        // Receives the price values as read, while the adjusted point values went only to
        // biedermeier.
        data.JetSelf.startDemonstrationEveryone(orderActivity, lossPrice, winPrice, titleTemplate, commodityId, tradeDirection);
    }

    @Override
    public void onRequestResult(int orderNo, int reqType, medical.JetSelf info) {
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);

        // Null arguments skip loading entirely, leaving commodityId and tradeDirection unchanged.
        if (args != null) {

            commodityId = args.getInt(patient.JetSelf.ventrodorsal("", ""));
            tradeDirection = args.getInt(patient.JetSelf.ventrodorsal("", ""));

            initTradeInfo();

            // These are checked after initTradeInfo, which ends with reloadTradeSettings, so a
            // missing record, a zero commodityId or absent settings closes the page.
            if (supercontract == null || commodityId == 0 || tradeSettings == null) {
                try {
                    if (getActivity() != null) {
                        getActivity().finish();
                    } else {
                        // With no attached activity, the activity returned by
                        // struggle.JetSelf.hulda().ventrodorsal() is finished instead.
                        struggle.JetSelf.hulda().ventrodorsal().finish();
                    }
                } catch (Exception e) {
                    // When finishing throws, the main activity is looked up by its simple name
                    // plus AttendElectronic.mainNum, told to navigate, and then
                    // struggle.JetSelf.hulda().helix is called with that name.
                    MainActivity directionFrequentActivity = (MainActivity) stroke.JetSelf
                            .ventrodorsal(MainActivity.class.getSimpleName() + AttendElectronic.mainNum);

                    if (directionFrequentActivity != null) {
                        directionFrequentActivity.navigate(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                    }
                    struggle.JetSelf.hulda().helix(MainActivity.class.getSimpleName());
                }
            }
        }

    }

    public final void initTradeInfo() {
        medical.JetSelf order = taxpayer.PrimaryPan.imprudent().munich(commodityId, tradeDirection);
        // supercontract becomes null when no record exists for this commodityId and direction;
        // helix checks for that.
        supercontract = order == null ? null : order.copyRecord();
        currentProduct = spread.JetSelf.chopinesque().lappish(commodityId);
        tradeInfo = new comprehensive.JetSelf();
        tradeInfo.hulda(spread.JetSelf.chopinesque().polavision(commodityId, tradeDirection));

        // If either value is null, titleTemplate stays "", and the replace chain in helix then
        // yields an empty title.
        if (supercontract != null && tradeInfo.imprudent != null) {
            titleTemplate = tradeInfo.imprudent.get(patient.JetSelf.ventrodorsal("", ""));
            supercontract.put(patient.JetSelf.ventrodorsal("", ""), tradeInfo.imprudent.get(patient.JetSelf.ventrodorsal("", "")));
            supercontract.put(patient.JetSelf.ventrodorsal("", ""), tradeInfo.imprudent.get(patient.JetSelf.ventrodorsal("", "")));
        }
        reloadTradeSettings();
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // 5002 only reapplies carpus; 5006 also calls setInputEnabled(false) and re-runs
            // validation.
            switch (msg.what) {
                case 5002:
                    inputView.carpus(tradeParams, lotsText, tradeSettings);
                    break;
                case 5006:
                    inputView.carpus(tradeParams, lotsText, tradeSettings);
                    setInputEnabled(false);
                    refreshInput();
                    break;
            }
        }

    };

    @Override
    public void imprudent() {
        super.imprudent();

        // All lookups go through shammy, so the root view must exist before this method runs.
        tvProName = (TextView) shammy.findViewById(R.id.proNameView);
        tvOrderId = (TextView) shammy.findViewById(R.id.trade_order_id);
        inputView = (OfficialProtection) shammy.findViewById(R.id.bottom_view);
        tvExpirePrice = (TextView) shammy.findViewById(R.id.morder_title_expire_price);
        tvExpirePoint = (TextView) shammy.findViewById(R.id.morder_title_expire_point);

        inputView.setPriceTypeView(tvExpirePrice, tvExpirePoint);
        confirmButton.setBackgroundResource(R.drawable.common_big_btn_bg);
        // The confirm label depends on whether data.ChairHand.laparotome().hulda() equals 1,
        // choosing order_btn_real or order_btn_demo; endWaiting repeats this choice.
        if (data.ChairHand.laparotome().hulda() == 1) {
            confirmButton.setText(advantage.ResUtils.getString(R.string.order_btn_real, advantage.ResUtils.getString
                    (R.string.order_result_confirm)));
        } else {
            confirmButton.setText(advantage.ResUtils.getString(R.string.order_btn_demo, advantage.ResUtils.getString
                    (R.string.order_result_confirm)));
        }
        inputView.setFocusChange(this);
        inputView.setErrorCheckLisenter(new OfficialProtection.ClassicJacket() {

            @Override
            public void ventrodorsal() {
                refreshInput();
            }
        });

        // tradeParams is created here, so onProductChanged recomputes only after this method has
        // run.
        tradeParams = new hat.JetSelf();
        requestType = 14;
        inputView.setFromType(OfficialProtection.EvolutionWinner.helix);
    }

    @Override
    public void armomancy() {
        super.armomancy();
        // Settings are reloaded before 5002 is posted, so carpus reads the fresh tradeSettings.
        reloadTradeSettings();
        if (handler != null) {
            handler.removeMessages(5002);
            handler.sendEmptyMessage(5002);
        }
    }

    @Override
    public void helix() {
        // 找不到该单时页面已在关闭
        if (supercontract == null) {
            return;
        }
        commodityName = spread.JetSelf.chopinesque().inebriate(supercontract);

        orderSn = spread.JetSelf.chopinesque().comparatively(supercontract);

        // The record's value is used first, and the product's only when that is empty.
        if (TextUtils.isEmpty(orderSn)) {
            orderSn = spread.JetSelf.chopinesque().comparatively(currentProduct);
        }

        lotsText = supercontract.get(patient.JetSelf.ventrodorsal("", ""));

        tvProName.setText(commodityName);
        String orderId = titleTemplate.replace(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""))
                .replace(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""))
                .replace(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
        tvOrderId.setText(orderId);

        tvOrderId.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        tvOrderId.setClickable(false);

        // Fills tradeParams from the product, the settings and a record field before
        // setProductInfo reads tradeParams.
        balance.JetSelf.hulda(currentProduct, tradeSettings, tradeParams,
                supercontract.getInt(patient.JetSelf.ventrodorsal("", "")));

        inputView.setDefaultLoss(commodityId);
        inputView.setProductInfo(tradeParams, lotsText, tradeSettings,
                supercontract.get(patient.JetSelf.ventrodorsal("", "")));

        setInputEnabled(true);

        observeKeyboard();
    }

    @Override
    public void onProductChanged(medical.JetSelf newContract) {
        super.onProductChanged(newContract);

        // Only an update for the same commodityId replaces currentProduct; other ids still reach
        // the superclass.
        if (newContract != null && commodityId == newContract.getInt(patient.JetSelf.ventrodorsal("", ""))) {
            currentProduct = newContract;

            if (tradeParams != null) {
                balance.JetSelf.hulda(currentProduct, tradeSettings, tradeParams,
                        supercontract.getInt(patient.JetSelf.ventrodorsal("", "")));

                if (handler != null) {
                    handler.removeMessages(5006);
                    handler.sendEmptyMessage(5006);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending messages are dropped before the handler is nulled, and the later posts check
        // handler for null.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        if (inputView != null) {
            inputView.grenadier();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        inputView.nous(v, hasFocus);
        refreshInput();

        // 3 marks the win field and 4 the loss field; focus on any other view keeps the previous
        // value.
        if (v == inputView.getWinInput()) {
            focusedField = 3;
        } else if (v == inputView.getLossInput()) {
            focusedField = 4;
        }
    }

    @Override
    public boolean isInputValid() {
        suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("", ""), false, true);

        // inputView.lanital() runs before refreshInput, so validation sees its effect.
        inputView.lanital();

        // A true result means a warning is showing, so submission stops.
        if (refreshInput()) {
            return false;
        }

        // The record is fetched again, so one removed since loading shows the exit dialog instead.
        if (taxpayer.PrimaryPan.imprudent().munich(commodityId, tradeDirection) == null) {
            showExitDialog();
            return false;
        }

        if (!balance.JetSelf.ventrodorsal(getActivity(), supercontract.getInt(patient.JetSelf.ventrodorsal("", "")),
                supercontract.getInt(patient.JetSelf.ventrodorsal("", "")), false)) {
            return false;
        }

        return true;
    }

    /**
     * 提示对话框
     */
    public character.JetSelf dialog;

    /**
     * 显示提示对话框，确认后关闭页面
     */
    public void showExitDialog() {
        // The dialog is built once and cached; when no activity is found, it returns with dialog
        // still null, so the next call tries again.
        if (dialog == null) {
            String dialog_tips_title = advantage.ResUtils.getString(R.string.tips_title_onekey_empty);
            character.JetSelf.Builder dialog_tips_builder = new character.JetSelf.Builder();
            dialog_tips_builder.setTitle(advantage.ResUtils.getString(R.string.dialog_title1));
            dialog_tips_builder.setContent(dialog_tips_title);
            dialog_tips_builder.setButton2Text(advantage.ResUtils.getString(R.string.order_result_to_ok));
            sake.JetSelf sake_tips_activity = (sake.JetSelf) struggle.JetSelf.hulda().ventrodorsal();
            if (sake_tips_activity == null) {
                return;
            }
            dialog = dialog_tips_builder.build(sake_tips_activity);
            dialog.imprudent(new struggle.PrimaryPan() {
                @Override
                public void ventrodorsal(int id) {
                    // Confirming sets result 120 on orderActivity and finishes it.
                    orderActivity.setResult(120);
                    orderActivity.finish();
                }
            });
        }
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            refreshInput();
        }
    }

    /**
     * Returns true when inputView.helix() returns a non-empty warning; for example, "" gives
     * false, meaning valid.
     */
    public final boolean refreshInput() {
        String warnInfo = inputView.helix();

        // The tip is shown only while the fragment is visible and a stateListener is set, but the
        // result is returned either way.
        if (isVisible() && stateListener != null) {
            stateListener.showTip(warnInfo);
        }

        return !"".equals(warnInfo);
    }

    @Override
    public void endWaiting() {
        super.endWaiting();
        if (data.ChairHand.laparotome().hulda() == 1) {
            confirmButton.setText(advantage.ResUtils.getString(R.string.order_btn_real, advantage.ResUtils.getString
                    (R.string.order_result_confirm)));
        } else {
            confirmButton.setText(advantage.ResUtils.getString(R.string.order_btn_demo, advantage.ResUtils.getString
                    (R.string.order_result_confirm)));
        }
    }

    /**
     * Starts at 0, so keyboard events do nothing until a limit field gains focus.
     */
    public int focusedField = 0;

    public final void observeKeyboard() {
        likely.JetSelf.ventrodorsal(getActivity(), new likely.JetSelf.PrimaryPan() {
            @Override
            public void ventrodorsal(int keyboardHeight) {
                // In point mode both cases pass biedermeier and elaboration; otherwise case 3
                // passes shamoy and nombles with inputView.nombles, and case 4 passes interrogator
                // and nous with inputView.shamoy.
                switch (focusedField) {
                    case 3:
                        balance.JetSelf.shammy(false, inputView
                                        .getPointType() ? inputView.getTradeRangeModel().biedermeier : inputView
                                        .getTradeRangeModel().shamoy,
                                inputView.getPointType() ? inputView.getTradeRangeModel().elaboration : inputView
                                        .getTradeRangeModel().nombles, inputView.nombles);
                        break;
                    case 4:
                        balance.JetSelf.shammy(false, inputView
                                        .getPointType() ? inputView.getTradeRangeModel().biedermeier : inputView
                                        .getTradeRangeModel().interrogator,
                                inputView.getPointType() ? inputView.getTradeRangeModel().elaboration : inputView
                                        .getTradeRangeModel().nous, inputView.shamoy);
                        break;
                }
            }

            @Override
            public void hula(int keyboardHeight) {

            }
        });
    }

    public void setInputEnabled(boolean enabled) {
    }
}
