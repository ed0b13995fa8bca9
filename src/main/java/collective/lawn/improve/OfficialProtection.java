/*
 * Re-exposes TradeInputView under other method names, and each short method forwards to a single
 * parent method. The two inputs are also held as nombles and shamoy, and a ClassicJacket callback
 * is adapted into an ErrorCheckListener. getTradeRangeModel returns a fresh Range copy rather than
 * the live model.
 */
package collective.lawn.improve;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import prime.communication.anniversary.prosecutor.TogetherLayer;

/** 止盈止损输入（{@link TradeInputView}），在挂单与一键改单表单所用的名字下。 */
public class OfficialProtection extends TradeInputView {

    /** 止盈、止损输入框 */
    public TogetherLayer nombles;
    public TogetherLayer shamoy;

    public OfficialProtection(Context context) {
        super(context);
        // These fields are read after super() returns, by which point the parent's initView has
        // built both inputs.
        nombles = winAnchorView;
        shamoy = lossAnchorView;
    }

    public OfficialProtection(Context context, AttributeSet attrs) {
        super(context, attrs);
        nombles = winAnchorView;
        shamoy = lossAnchorView;
    }

    public void carpus(hat.JetSelf params, String lots, medical.JetSelf config) {
        updatePrices(params, lots, config);
    }

    public void biedermeier(int productId, String lossPoint, String winPoint) {
        setStopPoints(productId, lossPoint, winPoint);
    }

    public void grenadier() {
        release();
    }

    public void nous(View v, boolean hasFocus) {
        onFocusChanged(v, hasFocus);
    }

    public void lanital() {
        clearInputFocus();
    }

    public String helix() {
        return checkInput();
    }

    public void setErrorCheckLisenter(final ClassicJacket listener) {
        setErrorCheckLisenter(new ErrorCheckListener() {
            @Override
            public void onErrorCheck() {
                listener.ventrodorsal();
            }
        });
    }

    public void setFromType(EvolutionWinner type) {
        // The argument is not read; the form type becomes MODIFY_MARKET, FromType's only constant.
        setFromType(FromType.MODIFY_MARKET);
    }

    @Override
    public Range getTradeRangeModel() {
        // Each call makes a new snapshot, so later updateRange results do not show in a Range
        // already handed out.
        return new Range(rangeModel);
    }

    /** 可填的范围：点数 biedermeier 至 elaboration，止盈价 shamoy 至 nombles，止损价 interrogator 至 nous */
    public static class Range extends TradeRangeModel {
        public String biedermeier, elaboration, shamoy, nombles, interrogator, nous;

        public Range(TradeRangeModel m) {
            // Each bound is written to both the short-named field and the inherited field, so the
            // copy reads the same either way.
            biedermeier = pointLow = m.pointLow;
            elaboration = pointHigh = m.pointHigh;
            shamoy = winPriceLow = m.winPriceLow;
            nombles = winPriceHigh = m.winPriceHigh;
            interrogator = lossPriceLow = m.lossPriceLow;
            nous = lossPriceHigh = m.lossPriceHigh;
        }
    }

    public interface ClassicJacket {
        void ventrodorsal();
    }

    public enum EvolutionWinner {
        helix
    }
}
