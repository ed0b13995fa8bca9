/*
 * A ScrollView that, after every scroll change, tells a registered listener whether the view now
 * sits at the top or away from it. The listener is set through setOnScrollChangeListener, and
 * nothing is reported while it is null.
 */
package prime.communication.jacket.worried;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

//滑动监听
public class ObservableScrollView extends ScrollView {
    public ScrollListener scrollListener;
    public boolean wasScrolled = false;
    public boolean isScrolling = false;

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * 设置滑动接口监听
     **/
    public void setOnScrollChangeListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }
    /**
     * Calls super first so the view's own scroll handling runs. The top check uses only
     * getScrollY, so a horizontal change while the vertical offset is zero still reports
     * onScrollToTop.
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            if (getScrollY() == 0){//滚动顶部时
                scrollListener.onScrollToTop();
            }else{//远离顶部
                scrollListener.onScrollAwayFromTop();
            }
        }
    }
    /**
     * 滑动接口
     **/
    public interface ScrollListener {
        void onScrollAwayFromTop();
        void onScrollToTop();
    }
}
