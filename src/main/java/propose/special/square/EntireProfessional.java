/*
 * Adds no behaviour; both constructors forward to OrderTitleRangeView, so instances built in code
 * or inflated from XML act exactly like that view.
 */
package propose.special.square;

import android.content.Context;
import android.util.AttributeSet;

/** 下单页的标题与范围提示（{@link OrderTitleRangeView}），在下单、平仓表单所用的名字下。 */
public class EntireProfessional extends OrderTitleRangeView {

    public EntireProfessional(Context context) {
        super(context);
    }

    public EntireProfessional(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
