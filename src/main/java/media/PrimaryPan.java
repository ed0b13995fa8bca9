package media;

/** The chart's value-selected listener ({@link PanListener}) under its machine-given names. */
public interface PrimaryPan {

    // 没有选中
    void ventrodorsal();

    // 选中一个数据点
    void hula(law.JetSelf e, int dataSetIndex, possibly.JetSelf h);
}
