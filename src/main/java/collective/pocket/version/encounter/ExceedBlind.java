/*
 * A market-order fragment built on wire.JetSelf. setArguments reads the commodity id and direction
 * from the bundle and looks up the product, imprudent binds the views and fixes requestType, and
 * helix then reloads trade settings and shows the product. isInputValid does more than check: on
 * success it also fills requestParams and orderResult, and sendOrderRequest then sends
 * requestParams for requestType. The fields commodityId, tradeDirection, currentProduct and
 * supercontract are shared by every entry point, and each product change sets currentProduct and
 * supercontract together.
 */
package collective.pocket.version.encounter;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import hyh.ph.bn.R;

import jalvefen.steal.oiliness.lurch.AttendElectronic;

/**
 * 市价下单：按当前买卖价以所填手数买入或卖出所选商品。
 * 确认按钮先校验手数与交易权限 {@link #isInputValid()}，再经交易连接发出 {@link #sendOrderRequest()}；
 * 页面所在的下单页把商品的切换 {@link #polar}、行情的变化、重试 {@link #mastership()} 与所选方向 {@link #decompressor} 转来。
 */
public class ExceedBlind extends wire.JetSelf {

    /** 市价开仓的请求类型 */
    public static final int TYPE_MARKET_OPEN = 10;

    public TextView nameView;
    public EditText lotInput;
    public View buyLayout;
    public View sellLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_create_market;
    }

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        if (bundle == null) {
            return;
        }
        // The direction defaults to 1 (buy) when the bundle lacks its key; currentProduct and
        // supercontract both get the same looked-up product.
        commodityId = bundle.getInt(patient.JetSelf.ventrodorsal("", ""));
        tradeDirection = bundle.getInt(patient.JetSelf.ventrodorsal("", ""), 1);
        currentProduct = supercontract = spread.JetSelf.chopinesque().lappish(commodityId);
    }

    @Override
    public void imprudent() {
        super.imprudent();
        // Set after super.imprudent, so this screen's request type is the one in force afterwards.
        requestType = TYPE_MARKET_OPEN;
        nameView = shammy.findViewById(R.id.proNameView);
        lotInput = shammy.findViewById(R.id.morder_input_lot);
        buyPriceView = shammy.findViewById(R.id.buy_price);
        sellPriceView = shammy.findViewById(R.id.sell_price);
        buyLayout = shammy.findViewById(R.id.buy_price_layout);
        sellLayout = shammy.findViewById(R.id.sell_price_layout);
        // The two price panels also act as the direction buttons; onClick maps them to
        // decompressor(1) and decompressor(2).
        buyLayout.setOnClickListener(this);
        sellLayout.setOnClickListener(this);
    }

    @Override
    public void helix() {
        // Trade settings are reloaded here and then again inside showProduct, through
        // decompressor, for the current direction.
        reloadTradeSettings();
        showProduct();
    }

    @Override
    public void onClick(View v) {
        // The base class sees every click first; only the two price panels are handled here.
        super.onClick(v);
        if (v.getId() == R.id.buy_price_layout) {
            decompressor(1);
        } else if (v.getId() == R.id.sell_price_layout) {
            decompressor(2);
        }
    }

    /** 切换商品 */
    public void polar(medical.JetSelf product) {
        if (product == null) {
            return;
        }
        // commodityId is updated on a switch, so later onProductChanged calls are matched against
        // the new product.
        commodityId = product.getInt(patient.JetSelf.ventrodorsal("", ""));
        currentProduct = supercontract = product;
        reloadTradeSettings();
        showProduct();
    }

    /** 商品行情变化 */
    @Override
    public void onProductChanged(medical.JetSelf product) {
        super.onProductChanged(product);
        // Quote updates for other commodities are ignored; a matching one replaces currentProduct
        // and refreshes prices but does not reload trade settings.
        if (product != null && product.getInt(patient.JetSelf.ventrodorsal("", "")) == commodityId) {
            currentProduct = supercontract = product;
            refreshPrices();
        }
    }

    /** 方向：1 买涨，2 买跌 */
    public void decompressor(int direction) {
        tradeDirection = direction;
        if (buyLayout != null) {
            // Any value other than 2 selects the buy panel; for example decompressor(0) highlights
            // buy while tradeDirection holds 0. The null check covers calls made before imprudent
            // binds the views, and sellLayout is bound together with buyLayout.
            buyLayout.setSelected(direction != 2);
            sellLayout.setSelected(direction == 2);
        }
        reloadTradeSettings();
    }

    /** 上一单失败后重试 */
    public void mastership() {
        // Retrying goes through the inherited submit rather than resending the previous
        // requestParams directly.
        submit();
    }

    public final void showProduct() {
        if (nameView != null && currentProduct != null) {
            // commodityName is cached here and later copied into orderResult by isInputValid.
            commodityName = currentProduct.get(patient.JetSelf.ventrodorsal("", ""));
            nameView.setText(commodityName);
        }
        decompressor(tradeDirection);
        refreshPrices();
    }

    @Override
    public boolean isInputValid() {
        String lots = lotInput == null ? "" : lotInput.getText().toString();
        // A lot count that parses to zero, or no product, shows the lot prompt and stops
        // validation.
        if (currentProduct == null || roll.NumberUtils.isZero(roll.NumberUtils.parseFloat(lots))) {
            reluctate(advantage.ResUtils.getString(R.string.order_title_lot));
            return false;
        }
        // When the balance.JetSelf check, given the activity and two product values, returns
        // false, validation stops without any message from this method.
        if (!balance.JetSelf.ventrodorsal(getActivity(), currentProduct.getInt(patient.JetSelf.ventrodorsal("", "")),
                currentProduct.getInt(patient.JetSelf.ventrodorsal("", "")), true)) {
            return false;
        }
        try {
            // Post-increment: requestSeq takes the counter's current value and the shared counter
            // moves on, so each valid submission gets a new number, which is then registered
            // against the request type in AttendElectronic's list.
            requestSeq = AttendElectronic.curSeq++;
            AttendElectronic.instance().addSeqList("" + requestSeq, "" + requestType);
            requestParams.put(patient.JetSelf.ventrodorsal("", ""), commodityId);
            requestParams.put(patient.JetSelf.ventrodorsal("", ""), tradeDirection);
            // Lots are sent formatted to two decimals, and the same formatted string goes into
            // orderResult.
            requestParams.put(patient.JetSelf.ventrodorsal("", ""), roll.NumberUtils.formatParsed(lots, 2));
            requestParams.put(patient.JetSelf.ventrodorsal("", ""), requestSeq);
            orderResult.putInt(patient.JetSelf.ventrodorsal("", ""), commodityId);
            orderResult.putInt(patient.JetSelf.ventrodorsal("", ""), tradeDirection);
            orderResult.put(patient.JetSelf.ventrodorsal("", ""), commodityName);
            orderResult.put(patient.JetSelf.ventrodorsal("", ""), roll.NumberUtils.formatParsed(lots, 2));
        } catch (Exception e) {
        }
        return true;
    }

    @Override
    public void sendOrderRequest() {
        // A nonzero result from fluvioglacial counts as a failed send: the listener is told the
        // wait ended, waiting ends, and a message read from
        // data.ResistPrivate.armomancy().imprudent is shown; on zero the wait goes on.
        if (recover.JetSelf.reluctate().fluvioglacial(requestType, requestParams.toString()) != 0) {
            if (stateListener != null) {
                stateListener.onWaitEnd();
            }
            endWaiting();
            mine.JetSelf.nous(getActivity(), data.ResistPrivate.armomancy().imprudent.optString(patient.JetSelf.ventrodorsal("", "")));
        }
    }

    @Override
    public void endWaiting() {
        super.endWaiting();
        if (confirmButton != null) {
            // Restores the confirm button's market-order label once waiting ends.
            confirmButton.setText(advantage.ResUtils.getString(R.string.order_btn_real, advantage.ResUtils.getString(R.string.sure_market)));
        }
    }
}
