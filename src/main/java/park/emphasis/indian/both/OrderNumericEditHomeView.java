/*
 * Custom view whose only behaviour is supplying the order_numeric_edit_home layout id to
 * TogetherLayer; its three constructors pass straight through to the matching superclass
 * constructors.
 */
package park.emphasis.indian.both;

import android.content.Context;
import android.util.AttributeSet;

import hyh.ph.bn.R;

import prime.communication.anniversary.prosecutor.TogetherLayer;

public class OrderNumericEditHomeView extends TogetherLayer {
    public OrderNumericEditHomeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public OrderNumericEditHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderNumericEditHomeView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_numeric_edit_home;
    }
}
