/*
 * A NoScrollListView subclass that only passes its three constructors through, so it can be
 * created in code or inflated from XML with a style.
 */
package prime.communication.tobacco.painting;

import android.content.Context;
import android.util.AttributeSet;

/** 不滚动的列表 {@link NoScrollListView} 在设置页里的名字 */
public class CabinetSexual extends NoScrollListView {

    public CabinetSexual(Context context) {
        super(context);
    }

    public CabinetSexual(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CabinetSexual(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
