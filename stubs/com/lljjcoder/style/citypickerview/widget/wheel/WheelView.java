// Stand-in for the citypicker wheel view (com.lljjcoder.style.citypickerview.widget.wheel.WheelView;
// not served): the members the project's wheel helpers (impose.*) call, its adapter's item count and
// whether it cycles, plus the setters that give them values. WheelScroller is the project's own.
package com.lljjcoder.style.citypickerview.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WheelView extends View {

    /** 滚轮的数据：条目数 */
    public interface WheelViewAdapter {
        int ventrodorsal();
    }

    private WheelViewAdapter viewAdapter;
    private boolean cyclic;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
    }

    /** 是否循环滚动 */
    public boolean armomancy() {
        return cyclic;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }
}
