/*
 * initPoints passes its six arguments unchanged, in the same order, through hulda to
 * IndicatorView.setup; everything else is inherited.
 */
package script.provision.adventure.rare;

import android.content.Context;
import android.util.AttributeSet;

/** 页码圆点（{@link RoadAdapt}，首页所用之名）。 */
public class ScrollPointsView extends RoadAdapt {

    public ScrollPointsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initPoints(Context context, int count, int selectIndex, int normal, int selected, boolean useAspect) {
        hulda(context, count, selectIndex, normal, selected, useAspect);
    }
}
