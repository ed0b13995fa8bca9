/*
 * Adapts IndicatorDialog so that a chosen indicator reaches two receivers in order. The second,
 * menuClickListener, may be assigned at any time after construction and is skipped while it is
 * null.
 */
package achievement;

import android.app.Activity;

/**
 * K 线页的指标菜单：{@link IndicatorDialog}，选了副图指标时先告诉选择回调，再告诉菜单回调（由它重新请求指标线）
 */
public class IndicatorPopup extends IndicatorDialog implements join.OptionMenu {

    public administrator.justice.OnMenuClickListener menuClickListener;

    public IndicatorPopup(Activity activity, final car.OnIndicatorSelectedListener selectedListener) {
        // The superclass gets null, and the inherited listener field is filled right after.
        super(activity, null);
        listener = (position, stockInfo) -> {
            selectedListener.onIndicatorSelected(position, stockInfo);
            if (menuClickListener != null) {
                menuClickListener.onMenuClick(this);
            }
        };
    }

    public void setOnMenuClickListener(administrator.justice.OnMenuClickListener listener) {
        menuClickListener = listener;
    }
}
