/*
 * A TickChart that adds a product-type field, a night-mode toggle, and a tick setter taking a
 * medical.JetSelf, which nation.JetSelf.tick converts before it reaches the inherited setter.
 */
package collective.lawn.gender.longterm;

import android.content.Context;
import android.util.AttributeSet;

/** 图表页的价格栏（即 {@link TickChart}）在行情图表页所用的名字下：行情（{@link medical.JetSelf}）换作价格栏的行情 */
public class DoorHistorian extends TickChart {

    // 产品的类型
    public int toluate;

    public DoorHistorian(Context context) {
        super(context);
    }

    public DoorHistorian(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 夜间模式
    public void munich(boolean night) {
        setNightMode(night);
    }

    public void setTickData(medical.JetSelf item) {
        setTickData(nation.JetSelf.tick(item));
    }
}
