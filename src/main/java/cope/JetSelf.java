package cope;

/** {@link CandleEntry} under its machine-given names. */
public class JetSelf extends CandleEntry {

    public JetSelf(int xIndex, float high, float low, float open, float close) {
        super(xIndex, high, low, open, close);
    }

    // 收盘价
    public float inebriate() {
        return getClose();
    }
}
