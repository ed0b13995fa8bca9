/*
 * Gives the chart data sub-page short-named entry points. A factory copies the arguments built by
 * ChartDataInfoFragment.newInstance, and three methods forward product data, K-line refresh and
 * product changes to the inherited methods.
 */
package persuade;

/** 图表页的数据子页（即 {@link ChartDataInfoFragment}）在行情图表页所用的名字下 */
public class JetSelf extends ChartDataInfoFragment {

    public static synchronized JetSelf fluvioglacial(int productId, int periodType, boolean async) {
        JetSelf fragment = new JetSelf();
        // Builds a base fragment only to reuse its argument bundle on the new instance.
        fragment.setArguments(ChartDataInfoFragment.newInstance(productId, periodType, async).getArguments());
        return fragment;
    }

    // 产品资料已载入
    public void peenge(medical.JetSelf item) {
        // A null item does nothing; otherwise its values are wrapped in a new Record for
        // updateData.
        if (item == null) {
            return;
        }
        medical.Record record = new medical.Record();
        record.values = item.values;
        updateData(record);
    }

    // K 线刷新
    public void superego() {
        refreshKLine();
    }

    // 本页内换了产品
    public void inebriate(int productId, int periodType) {
        updateProduct(productId, periodType);
    }
}
