/*
 * Price-warning input that copies its layout's state into public fields as that state changes.
 * side is refreshed from getDirection after setBuy or setSell. direction is copied from priceMode
 * after setPriceUp or setPriceDown.
 */
package block.pair.differ.dirty;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import prime.communication.anniversary.prosecutor.TogetherLayer;

/**
 * 价格预警的输入（即 {@link PriceWarningLayout}），在预警页所用的名字下：
 * side 为买卖方向（布局的 direction），direction 为价格上限 1 / 下限 2（布局的 priceMode）。
 */
public class PriceWarningView extends PriceWarningLayout {

    public String side = "";
    public int direction = 1;
    public TogetherLayer priceInput;
    public TextView hintView;

    public PriceWarningView(Context context) {
        super(context);
    }

    public PriceWarningView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        // pointInput and priceWarnHint are read after super.onFinishInflate, so the aliases take
        // whatever the layout has set by then.
        super.onFinishInflate();
        priceInput = pointInput;
        hintView = priceWarnHint;
    }

    @Override
    public void setBuy() {
        super.setBuy();
        side = getDirection();
    }

    @Override
    public void setSell() {
        super.setSell();
        side = getDirection();
    }

    @Override
    public void setPriceUp() {
        super.setPriceUp();
        direction = priceMode;
    }

    @Override
    public void setPriceDown() {
        super.setPriceDown();
        direction = priceMode;
    }

    /** 页面回到前台：首次时提示预警方式 */
    public void resume() {
        showWarning();
    }

    /**
     * Lets callers supply only afterTextChanged; the default onChange forwards to it.
     */
    public interface AfterTextChangedListener extends ChangeListener {
        void afterTextChanged();

        @Override
        default void onChange() {
            afterTextChanged();
        }
    }
}
