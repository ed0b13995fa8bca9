/*
 * Adds nothing to ChartEntry; the constructor passes the value and index straight through.
 */
package law;

/**
 * 图表上的一个数据点：数值与它在横轴上的序号（{@link ChartEntry}）
 */
public class ValueEntry extends ChartEntry {

    public ValueEntry(float value, int xIndex) {
        super(value, xIndex);
    }
}
