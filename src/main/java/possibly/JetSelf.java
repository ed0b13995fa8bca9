package possibly;

/** A chart highlight under the name its callers use; it is {@link Highlight}. */
public class JetSelf extends Highlight {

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

    /** 高亮以机器名下的样子（本身已是时原样返回） */
    public static JetSelf of(Highlight h) {
        if (h == null || h instanceof JetSelf) {
            return (JetSelf) h;
        }
        JetSelf copy = new JetSelf(h.getXIndex(), h.getValue(), h.getDataSetIndex(), h.getStackIndex());
        copy.setDataIndex(h.getDataIndex());
        return copy;
    }
}
