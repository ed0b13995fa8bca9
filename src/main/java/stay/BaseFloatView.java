/*
 * An abstract FloatingWindow whose subclasses supply a layout id and bind their views. layoutId
 * returns getLayoutId, and onViewInflated stores the inflated view as rootView before calling
 * initViews, so subclasses can read rootView there.
 */
package stay;

import administrator.decision.efficient.FloatViewLayout;

import android.content.Context;
import android.view.View;

/**
 * 悬浮窗（{@link FloatingWindow}）在行情悬浮窗所用的名字下：子类由 getLayoutId() 给出布局，
 * 在 initViews() 中绑定 rootView 里的控件。
 */
public abstract class BaseFloatView extends FloatingWindow {

    public View rootView;
    public FloatViewLayout floatViewLayout;

    public BaseFloatView(Context context) {
        super(context);
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    @Override
    public int layoutId() {
        return getLayoutId();
    }

    @Override
    public void onViewInflated() {
        // Must come before initViews, which reads rootView in subclasses.
        rootView = view;
        initViews();
    }

    /**
     * Only dismisses the window.
     */
    public void destroy() {
        dismiss();
    }
}
