package fantasy;

/**
 * {@link BarBuffer} under the names the horizontal bar buffer uses: phases as entryScale and valueScale, the group width as
 * groupSpace, the inset as barSpace, the group offset as dataSetIndex, reversing as inverted
 */
public abstract class RectBuffer extends BarBuffer {

    public float entryScale = 1f;
    public float valueScale = 1f;
    public int dataSetCount;
    public float barSpace = 0f;
    public float groupSpace;
    public int dataSetIndex = 0;
    public boolean inverted = false;

    public RectBuffer(int size, float groupSpace, int dataSetCount, boolean stacked) {
        super(size, groupSpace, dataSetCount, stacked);
        this.groupSpace = groupSpace;
        this.dataSetCount = dataSetCount;
    }

    @Override
    public void setScale(float scaleX, float scaleY) {
        super.setScale(scaleX, scaleY);
        entryScale = scaleX;
        valueScale = scaleY;
    }

    @Override
    public void setInset(float inset) {
        super.setInset(inset);
        barSpace = inset;
    }

    @Override
    public void setGroupOffset(int groupOffset) {
        super.setGroupOffset(groupOffset);
        dataSetIndex = groupOffset;
    }

    @Override
    public void setReverse(boolean reverse) {
        super.setReverse(reverse);
        inverted = reverse;
    }

    public void addRect(float left, float top, float right, float bottom) {
        addLine(left, top, right, bottom);
    }

    /** 把数据集的柱换算为矩形存入缓冲 */
    public abstract void fill(bother.EntrySet entries);

    @Override
    public void computeBars(bother.BarDataSet dataset) {
        fill(dataset);
    }
}
