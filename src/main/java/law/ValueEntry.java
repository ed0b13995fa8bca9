package law;

/**
 * 图表上的一个数据点：数值与它在横轴上的序号
 */
public class ValueEntry {

    public float value;

    public int xIndex;

    public ValueEntry(float value, int xIndex) {
        this.value = value;
        this.xIndex = xIndex;
    }

    public float getValue() {
        return value;
    }
}
