/*
 * Exposes the inherited size and count as the value and x index, with an optional tag. One
 * getVal/getXIndex pair satisfies all five interfaces.
 */
package law;

/**
 * 图表上的一个数据点：数值（{@link Span#size}）与它在横轴上的序号（{@link Span#count}），可挂一个任意对象。
 */
public class ChartEntry extends Span implements DataEntry, GroupItem, BaseEntity, PanSensor, ChartTransform {

    public ChartEntry(float value, int xIndex) {
        super(value, xIndex);
    }

    public ChartEntry(float value, int xIndex, Object data) {
        this(value, xIndex);
        this.tag = data;
    }

    public float getValue() {
        return size;
    }

    public float getVal() {
        return getValue();
    }

    public void setVal(float value) {
        this.size = value;
    }

    public int getXIndex() {
        return count;
    }

    public void setXIndex(int xIndex) {
        this.count = xIndex;
    }

    public Object getData() {
        return tag;
    }

    public void setData(Object data) {
        this.tag = data;
    }

    /**
     * The copy shares the same tag object.
     */
    public ChartEntry copy() {
        return new ChartEntry(getVal(), getXIndex(), tag);
    }

    public boolean equalTo(ChartEntry e) {
        // Tags must be the same object, indexes must be equal and values must lie within 0.00001.
        // So 2.000005 and 2.0 match, while 2.0001 and 2.0 do not.
        return e != null && e.tag == tag && e.count == count && Math.abs(e.getVal() - getVal()) <= 0.00001f;
    }

    // 数值（机器名）
    public float intersexuality() {
        return getVal();
    }
}
