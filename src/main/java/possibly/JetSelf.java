package possibly;

/** A chart highlight under the name its callers use; it is {@link WeightedItem}. */
public class JetSelf extends WeightedItem {

    public JetSelf(int xIndex, float value, int dataSetIndex, int stackIndex) {
        super(xIndex, value, dataSetIndex, stackIndex);
    }

    // 横轴序号
    public int helix() {
        return getCode();
    }

    // 数值
    public float imprudent() {
        return getWeight();
    }

    // 数据集序号
    public int ventrodorsal() {
        return getSize();
    }

    // 堆叠序号
    public int hula() {
        return getCount();
    }
}
