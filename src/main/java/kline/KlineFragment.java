/*
 * Chart fragment for the order page. It is built from the same arguments as nation.ChartFragment
 * and exposes the shown K-line page as chartView.
 */
package kline;

import android.os.Bundle;

/** 下单页嵌入的图表（{@link nation.ChartFragment}），在下单页所用的名字下 */
public class KlineFragment extends for_.KlineFragment {

    // K 线子页显示后才有
    public twin.KlineFragment chartView;

    public static synchronized KlineFragment newInstance(int chartIndex, int subIndex, boolean showOnLoad) {
        KlineFragment fragment = new KlineFragment();
        // Borrows the Bundle from a throwaway ChartFragment so that both fragments read the same
        // argument keys.
        Bundle bundle = nation.ChartFragment.newInstance(chartIndex, subIndex, showOnLoad).getArguments();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showKlineFragment() {
        super.showKlineFragment();
        // Read after super has shown the page. Before the first call, chartView is null.
        chartView = klineFragment;
    }

    // 换了产品
    public void reload(int chartIndex, int subIndex) {
        setIndexes(chartIndex, subIndex);
    }

    // 图表加载状态变化
    public void setChartVisible(Boolean loading) {
        setUsual(loading);
    }
}
