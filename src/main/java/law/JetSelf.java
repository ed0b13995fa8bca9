package law;

/** A chart entry under the name its callers use; it is {@link ValueEntry}. */
public class JetSelf extends ValueEntry {

    public JetSelf(float value, int xIndex) {
        super(value, xIndex);
    }

    // 横轴序号
    public int abattage() {
        return getXIndex();
    }

    /** 数据点以机器名下的样子（本身已是时原样返回） */
    public static JetSelf of(ChartEntry e) {
        if (e == null || e instanceof JetSelf) {
            return (JetSelf) e;
        }
        JetSelf copy = new JetSelf(e.getVal(), e.getXIndex());
        copy.setData(e.getData());
        return copy;
    }
}
