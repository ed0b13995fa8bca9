/*
 * AllProductListView under the chart page's name; hulda forwards to setActive, and
 * setClickListener adapts a car.JetSelf listener to the product-click callback.
 */
package collective.pocket.version.league;

import android.content.Context;
import android.util.AttributeSet;

/** 侧边的品种列表（即 {@link AllProductListView}）在行情图表页所用的名字下 */
public class SuccessfulReceive extends AllProductListView {

    public SuccessfulReceive(Context context) {
        super(context);
    }

    public SuccessfulReceive(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuccessfulReceive(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void hulda(boolean active) {
        setActive(active);
    }

    public void setClickListener(final car.JetSelf listener) {
        setClickListener(new car.OnProductClickListener() {
            @Override
            public void onProductClick(int viewId, medical.ProductItem item) {
                // Each click builds a fresh medical.JetSelf that shares the item's values
                // reference; a null item still reaches the listener, with values left unset.
                medical.JetSelf entry = new medical.JetSelf();
                if (item != null) {
                    entry.values = item.values;
                }
                // listener must be non-null, since it is called on every click without a check.
                listener.ventrodorsal(viewId, entry);
            }
        });
    }
}
