/*
 * Adapts TitleScrollView's ScrollListener to the nested JetSelf interface: onAtTop calls
 * ventrodorsal, onInTitle calls hula, and onPastTitle calls munich.
 */
package wide.standard.source.equipment;

import android.content.Context;
import android.util.AttributeSet;

/** 随滑动改变标题栏的滚动布局（即 {@link TitleScrollView}），监听以活动中心所用的名字回调 */
public class WireCow extends TitleScrollView {

    public WireCow(Context context) {
        super(context);
    }

    public WireCow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 回到顶部、在标题高度内、滑过标题 */
    public interface JetSelf {
        void ventrodorsal();

        void hula();

        void munich();
    }

    /**
     * Overloads the inherited setter, wrapping the listener in a new ScrollListener on each call;
     * the listener must be non-null, or the first scroll event throws.
     */
    public void setOnScrollChangeListener(final JetSelf listener) {
        setOnScrollChangeListener(new ScrollListener() {
            @Override
            public void onAtTop() {
                listener.ventrodorsal();
            }

            @Override
            public void onInTitle() {
                listener.hula();
            }

            @Override
            public void onPastTitle() {
                listener.munich();
            }
        });
    }
}
