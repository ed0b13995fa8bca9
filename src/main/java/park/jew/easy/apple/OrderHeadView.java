/*
 * Gives the order header the update call its callers use; it passes the summary and email to
 * munich, which turns the bag into a MarketOrder first.
 */
package park.jew.easy.apple;

import android.content.Context;
import android.util.AttributeSet;

/** 平仓页头部的汇总（即 {@link SwearOut}），在一键平仓页所用的名字下。 */
public class OrderHeadView extends SwearOut {

    public OrderHeadView(Context context) {
        super(context);
    }

    public OrderHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void update(medical.PropertyBag summary, String pemail) {
        munich(summary, pemail);
    }
}
