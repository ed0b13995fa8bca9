/*
 * IndicatorView subclass whose three instance methods forward to it. hulda calls setup with the
 * same arguments, and both ventrodorsal and onPageSelected call selectIndex, so a page-change
 * callback can call it directly.
 */
package script.provision.adventure.rare;

import android.content.Context;
import android.util.AttributeSet;

/** The page indicator under its machine-given names; it is {@link IndicatorView}. */
public class RoadAdapt extends IndicatorView {

    public RoadAdapt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void hulda(Context context, int count, int selectIndex, int normal, int selected, boolean useAspect) {
        setup(context, count, selectIndex, normal, selected, useAspect);
    }

    public void ventrodorsal(int index) {
        selectIndex(index);
    }

    public void onPageSelected(int index) {
        selectIndex(index);
    }
}
