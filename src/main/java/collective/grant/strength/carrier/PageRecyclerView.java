/*
 * A subclass that adds nothing to SnapPageRecyclerView; its two constructors only pass the context
 * and attributes through.
 */
package collective.grant.strength.carrier;

import android.content.Context;
import android.util.AttributeSet;

/** 按页滑动的产品列表（{@link SnapPageRecyclerView}，首页所用之名）。 */
public class PageRecyclerView extends SnapPageRecyclerView {

    public PageRecyclerView(Context context) {
        super(context);
    }

    public PageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
