/*
 * Base order form for the market, close and modify pages: it wires the confirm button, guards
 * submission and relays request status to a StateListener. A confirm click first passes the campus
 * check, then submit checks the network and the host PrimaryPan's idle flag, marks the host busy,
 * and calls the subclass's isInputValid and sendOrderRequest. Statuses for the request come back
 * through shamoy, matched on requestSeq, and results come through onRequestResult to onBuySell.
 * The host's idle flag, requestSeq and stateListener are the shared state; statuses that arrive
 * while stateListener is null are dropped.
 */
package wire;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import hyh.ph.bn.R;

import org.json.JSONObject;

/**
 * 下单页（市价、平仓、改单）的基础类：{@link BaseInputFragment} 在这些页面所用的名字下。
 * 确认按钮先校验输入 {@link #isInputValid()}，再由子类发出请求 {@link #sendOrderRequest()}，
 * 页面所在的 {@link lip.PrimaryPan} 把结果转来 {@link #onRequestResult(int, int, medical.JetSelf)}。
 */
public abstract class JetSelf extends housing.JetSelf implements View.OnFocusChangeListener, View.OnClickListener {

    /** 请求参数 */
    public JSONObject requestParams;

    /** 页面所在的下单页 */
    public lip.PrimaryPan orderActivity;

    /** 请求类型 */
    public int requestType;

    /** 商品 id */
    public int commodityId;
    /** 方向 */
    public int tradeDirection = 1;

    /** 商品名 */
    public String commodityName = "";

    /** 本次请求的序号 */
    public int requestSeq = 0;

    public int commodityKind;

    public hat.JetSelf tradeParams;

    /** 下单结果 */
    public medical.JetSelf orderResult = new medical.JetSelf();
    /** 当前合约 */
    public medical.JetSelf supercontract = null;
    /** 当前商品行情 */
    public medical.JetSelf currentProduct = null;
    /** 商品的交易设置 */
    public medical.JetSelf tradeSettings = new medical.JetSelf();

    /** 买价、卖价 */
    public TextView buyPriceView = null;
    public TextView sellPriceView = null;
    public counselor.JetSelf peenge = null;

    public View loadingView;
    /** 确认按钮 */
    public TextView confirmButton;

    public String lotsText;
    public JSONObject requestBody = new JSONObject();

    public StateListener stateListener;

    /**
     * Looks up the views in shammy, so it must run once that root exists; showLoading and
     * setConfirmBackground rely on confirmButton found here.
     */
    @Override
    public void imprudent() {
        confirmButton = shammy.findViewById(R.id.btn_custom_confirm);
        loadingView = shammy.findViewById(R.id.loading_in_progress);

        confirmButton.setOnClickListener(this);
        peenge = new counselor.JetSelf(getActivity());
    }

    /** 校验输入，可以下单时返回 true */
    public abstract boolean isInputValid();

    /** 发出请求 */
    public abstract void sendOrderRequest();

    /** 请求结果：序号、结果码、结果 */
    public void onRequestResult(int seq, int code, medical.JetSelf result) {
        onBuySell(seq, code, result);
    }

    public void onBuySell(int seq, int code, medical.JetSelf result) {
    }

    /** 订阅本页数据，子类重写 */
    public void subscribeData() {
    }

    /**
     * Builds one JSON request from direction, product, price, lots and two values derived from
     * price and change, with the result of multiplyScale and subtractFloats each formatted to the
     * contract's digit count. It hands the request to recover.JetSelf's calculate and returns one
     * field of the answer with a text removed. Any exception, a null supercontract included, or an
     * empty answer or one without the field gives an empty string.
     */
    public String calculateChangeProfit(String price, String lots, String priceChange) {
        try {
            float changeValue = roll.NumberUtils.parseFloat(priceChange);
            float priceValue = roll.NumberUtils.parseFloat(price);
            int digits = supercontract.getInt(patient.JetSelf.ventrodorsal("", ""));

            String priceTimesChange = roll.NumberUtils.formatParsed(roll.NumberUtils.multiplyScale(priceValue, changeValue), digits);
            String priceLessChange = roll.JetSelf.reluctate(roll.NumberUtils.subtractFloats(priceValue, changeValue), digits);

            // requestBody is a field, so each call overwrites the same keys of one shared object
            // instead of building a new one.
            requestBody.put(patient.JetSelf.ventrodorsal("", ""), tradeDirection);
            requestBody.put(patient.JetSelf.ventrodorsal("", ""), commodityId);
            requestBody.put(patient.JetSelf.ventrodorsal("", ""), price);
            requestBody.put(patient.JetSelf.ventrodorsal("", ""), lots);
            requestBody.put(patient.JetSelf.ventrodorsal("", ""), priceLessChange);
            requestBody.put(patient.JetSelf.ventrodorsal("", ""), priceTimesChange);

            String pl = recover.JetSelf.reluctate().calculate(requestBody.toString());
            if (!TextUtils.isEmpty(pl)) {
                JSONObject json = new JSONObject(pl);
                if (json.has(patient.JetSelf.ventrodorsal("", ""))) {
                    return json.getString(patient.JetSelf.ventrodorsal("", ""))
                            .replace(patient.JetSelf.ventrodorsal("", ""), "");
                }
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * The order of steps matters: the network check comes first, then the host's idle flag. The
     * flag is set false before validation so that a second click during validation or sending
     * returns early. Here it is set back to true only when validation fails.
     */
    public void submit() {
        if (!terrorist.JetSelf.munich()) {
            reluctate(advantage.ResUtils.getString(R.string.no_network_error2));
            return;
        }
        // 上一单未完成前不再提交
        if (orderActivity != null && !orderActivity.idle) {
            return;
        }
        if (orderActivity != null) {
            orderActivity.idle = false;
        }
        if (isInputValid()) {
            // The listener, the loading view and the blanked button all switch to waiting before
            // the request is sent.
            if (stateListener != null) stateListener.onWaitStart();
            showLoading();
            sendOrderRequest();
        } else {
            if (orderActivity != null) orderActivity.idle = true;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_custom_confirm) {
            onConfirmClick();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestParams = new JSONObject();
        // Only a PrimaryPan host is kept; under any other activity orderActivity stays null, and
        // submit then skips the idle guard.
        if (getActivity() != null && getActivity() instanceof lip.PrimaryPan) orderActivity = (lip.PrimaryPan) getActivity();
    }

    public void showLoading() {
        if (loadingView != null) loadingView.setVisibility(View.VISIBLE);
        // The button text is blanked while loading; subclasses restore it in endWaiting.
        if (confirmButton != null) confirmButton.setText("");
    }

    public void onConfirmClick() {
        // When campus.JetSelf.munich() returns true, the click is dropped before submit.
        if (campus.JetSelf.munich()) {
            return;
        }
        submit();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    /** 刷新买卖价 */
    public void refreshPrices() {
        // Nothing is refreshed unless the contract and both price views exist.
        if (supercontract != null && buyPriceView != null && sellPriceView != null) {
            buyPriceView.setText("" + supercontract.get(patient.JetSelf.ventrodorsal("", "")));
            sellPriceView.setText("" + supercontract.get(patient.JetSelf.ventrodorsal("", "")));
        }
    }

    /** 结束等待：子类在此恢复确认按钮的文字 */
    public void endWaiting() {
        if (loadingView != null) loadingView.setVisibility(View.INVISIBLE);
    }

    /** 下单页转来的请求状态：序号、错误码 */
    @Override
    public void shamoy(int seq, int errorCode) {
        // A status for another request, or one arriving with no listener, is ignored, and
        // errorCode 0 counts as no failure. Code 1 stores a fixed number parsed from a text, and
        // any other code stores itself; for example 7 puts 7 into orderResult. The listener then
        // gets orderResult and waiting ends.
        if (this.requestSeq != seq || stateListener == null) {
            return;
        }
        if (errorCode == 0) {
            return;
        } else if (errorCode == 1) {
            orderResult.putInt(patient.JetSelf.ventrodorsal("", ""), roll.NumberUtils.parseInt(patient.JetSelf.ventrodorsal("", "")));
        } else {
            orderResult.putInt(patient.JetSelf.ventrodorsal("", ""), errorCode);
        }
        stateListener.onFailed(orderResult);
        endWaiting();
    }

    /** 按配色设置确认按钮的底色 */
    public void setConfirmBackground(boolean isActive) {
        // The colour-scheme text decides which colour means active: when it equals the reference
        // text, active is red and inactive green; otherwise the two are swapped.
        String colorExt = data.ChairHand.laparotome().intersexuality();
        if (colorExt.equals(patient.JetSelf.ventrodorsal("", ""))) {
            if (isActive) {
                confirmButton.setBackgroundResource(R.drawable.position_direction_red_bg);
            } else {
                confirmButton.setBackgroundResource(R.drawable.position_direction_green_bg);
            }
        } else {
            if (isActive) {
                confirmButton.setBackgroundResource(R.drawable.position_direction_green_bg);
            } else {
                confirmButton.setBackgroundResource(R.drawable.position_direction_red_bg);
            }
        }
    }

    /** 重新读取商品的交易设置 */
    public void reloadTradeSettings() {
        // Settings are read for commodityId and tradeDirection. The old ones are cleared only
        // after the answer passes result.JetSelf.ventrodorsal and parses as JSON, so a rejected or
        // unparsable answer keeps the previous settings.
        try {
            String str = recover.JetSelf.reluctate().tradeSettings(commodityId, tradeDirection);
            if (result.JetSelf.ventrodorsal(str)) {
                JSONObject json = new JSONObject(str);
                tradeSettings.clear();
                result.JetSelf.imprudent(tradeSettings, json);
            }
        } catch (Exception e) {
        }
    }

    /** 商品行情变化 */
    public void onProductChanged(medical.JetSelf item) {
        // The item is not used here: the settings are reloaded for the current commodityId, so
        // callers must update that id first.
        reloadTradeSettings();
    }

    public void setStateListener(StateListener listener) {
        this.stateListener = listener;
    }

    /** 下单页的回调 */
    public interface StateListener {
        /** 提示文字 */
        void showTip(String text);

        /** 请求失败：带错误码的结果 */
        void onFailed(medical.JetSelf info);

        /** 开始等待 */
        void onWaitStart();

        /** 结束等待（请求未发出） */
        void onWaitEnd();

        /** 请求结果 */
        void onResult(medical.JetSelf info);
    }
}
