/*
 * newInstance builds a ChartFragment only to copy its arguments onto a KlineFragment, so both read
 * the same chart index, sub index and show-on-load flag. setUsual forwards to onLoadStateChange.
 */
package for_;

import android.os.Bundle;

/** 下单页嵌入的 K 线（{@link nation.ChartFragment}），在平仓页所用的名字下。 */
public class KlineFragment extends nation.ChartFragment {

    public static synchronized KlineFragment newInstance(int chartIndex, int subIndex, boolean showOnLoad) {
        KlineFragment fragment = new KlineFragment();
        Bundle bundle = nation.ChartFragment.newInstance(chartIndex, subIndex, showOnLoad).getArguments();
        fragment.setArguments(bundle);
        return fragment;
    }

    /** 图表加载状态变化：加载中时显示动画并让各图重新载入 */
    public void setUsual(Boolean loading) {
        onLoadStateChange(loading);
    }
}
