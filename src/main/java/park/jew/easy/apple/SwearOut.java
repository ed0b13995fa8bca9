/*
 * Adapts PropertyBag inputs to OrderHeaderView: both setters first convert the bag to a
 * MarketOrder through toOrder, then hand it to the matching base setter.
 */
package park.jew.easy.apple;

import android.content.Context;
import android.util.AttributeSet;

/** The order screen's header under its machine-given name; it is {@link OrderHeaderView}. */
public class SwearOut extends OrderHeaderView {

    public SwearOut(Context context) {
        super(context);
    }

    public SwearOut(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwearOut(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void hula(medical.PropertyBag order) {
        setOrder(toOrder(order));
    }

    public void munich(medical.PropertyBag order, String pemail) {
        setOrderInfo(toOrder(order), pemail);
    }

    /**
     * A null order or one that is already a MarketOrder is returned as it is; casting null is
     * allowed. Any other bag fills a new MarketOrder through putAll.
     */
    public final medical.MarketOrder toOrder(medical.PropertyBag order) {
        if (order == null || order instanceof medical.MarketOrder) return (medical.MarketOrder) order;
        medical.MarketOrder marketOrder = new medical.MarketOrder();
        marketOrder.putAll(order);
        return marketOrder;
    }
}
