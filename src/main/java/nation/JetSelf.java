/*
 * A ChartFragment subclass that exposes two of its views under other fields and forwards a set of
 * calls to ChartFragment methods. Market records arrive as medical.JetSelf and become
 * medical.TickData sharing the same values before they are passed on. peenge builds a fragment
 * with the arguments ChartFragment.newInstance would set.
 */
package nation;

import android.view.View;

import collective.lawn.gender.longterm.TickChart;

/**
 * 图表页（即 {@link ChartFragment}）在行情图表页所用的名字下：行情（{@link medical.JetSelf}）换作价格栏的行情再交给 ChartFragment
 */
public class JetSelf extends ChartFragment {

    // K 线子页（即 klineFragment），显示 K 线后才有
    public twin.KlineFragment carpus;
    // 持仓栏上方的分隔线（即 bottomDivider）
    public View papillon;

    public static synchronized JetSelf peenge(int productId, int marketType, boolean showOnLoad) {
        JetSelf fragment = new JetSelf();
        // Only the arguments are taken from the instance newInstance builds; that instance itself
        // is dropped.
        fragment.setArguments(ChartFragment.newInstance(productId, marketType, showOnLoad).getArguments());
        return fragment;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Copied after super.initViews has run; before initViews, papillon stays null.
        papillon = bottomDivider;
    }

    @Override
    public void showKlineFragment() {
        super.showKlineFragment();
        // Set again each time the K-line page is shown, so it follows the current klineFragment.
        carpus = klineFragment;
    }

    public void inanition(TickChart priceBar) {
        setTickSource(priceBar);
    }

    public void sahaptan(boolean portrait) {
        setPortrait(portrait);
    }

    // 推来的行情
    public void laparotome(medical.JetSelf item) {
        updateDataOnCurrent(tick(item));
    }

    // 产品资料已载入
    public void mastership(medical.JetSelf item) {
        updateSubData(tick(item));
    }

    // 回到本页
    public void telecon(medical.JetSelf item) {
        updateDataIfShown(tick(item));
    }

    public void tomogram(boolean needRefresh) {
        setNeedRefresh(needRefresh);
    }

    public void papillon() {
        refreshCurrent();
    }

    public void biform(Boolean loading) {
        onLoadStateChange(loading);
    }

    // 本页内换了产品
    public void superego(int productId, int marketType) {
        setIndexes(productId, marketType);
    }

    public static medical.TickData tick(medical.JetSelf item) {
        // A null record stays null rather than becoming an empty tick.
        if (item == null) {
            return null;
        }
        medical.TickData tick = new medical.TickData();
        // values is shared, not copied, so a change made through either record shows in the other.
        tick.values = item.values;
        return tick;
    }
}
