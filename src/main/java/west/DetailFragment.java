/*
 * Turns each medical.TickData into a QuoteItem through row and hands it to one PrimaryPan method
 * per case: scale, new point or snapshot.
 */
package west;

import medical.QuoteItem;

/**
 * 图表页的明细子页（即 {@link PrimaryPan}）在图表页（{@link nation.ChartFragment}）所用的名字下：行情换作明细的一行
 */
public class DetailFragment extends PrimaryPan {

    public void setIndexes(int chartIndex, int subIndex) {
        setParams(chartIndex, subIndex);
    }

    // 产品的行情：取其小数位数
    public void setData(medical.TickData data) {
        setScale(row(data));
    }

    // 新的一笔行情
    public void applyData(medical.TickData data) {
        onNewPoint(row(data));
    }

    // 重新显示已收的明细
    public void reloadData(medical.TickData data) {
        showSnapshot(row(data));
    }

    public void reset() {
        clearLists();
    }

    /**
     * Null in gives null out, so the PrimaryPan methods receive null then; otherwise only values
     * is carried into the new row.
     */
    public static QuoteItem row(medical.TickData data) {
        if (data == null) {
            return null;
        }
        QuoteItem row = new QuoteItem();
        row.values = data.values;
        return row;
    }
}
