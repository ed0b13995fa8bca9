/*
 * Price button view that adapts other callback and data types to PriceButtonView. A ClickCallback
 * is wrapped in a PriceBtnListener, and a DataMap's values are moved into a TickData.
 */
package management.scholarship.night.permit;

import android.content.Context;
import android.util.AttributeSet;

/** 买卖价按钮（{@link PriceButtonView}，社区详情所用之名）。 */
public class PriceButtonLayout extends PriceButtonView {

    public PriceButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PriceButtonLayout(Context context) {
        super(context);
    }

    public void setBtnClickListener(final struggle.ClickCallback listener) {
        setBtnClickListener(new struggle.PriceBtnListener() {
            @Override
            public void onPriceBtnClick(int id) {
                listener.onClick(id);
            }
        });
    }

    public void setTickData(medical.DataMap product, int index) {
        medical.TickData tick = new medical.TickData();
        if (product != null) {
            // Only the values reference goes into the new TickData; the map itself is not passed
            // on.
            tick.values = product.values;
        }
        // A null product sends null to the parent rather than an empty TickData.
        setTickData(product == null ? null : tick, index);
    }
}
