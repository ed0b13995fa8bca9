/*
 * Maps candle prices onto the four generic values of Dimensions: high, low, open and close are
 * first to fourth, and each getter and setter reads or writes one slot.
 */
package cope;

/**
 * K 线的一根：最高（first）、最低（second）、开盘（third）、收盘（fourth），数值为最高最低的中点
 */
public class CandleEntry extends Dimensions {

    public CandleEntry(int xIndex, float high, float low, float open, float close) {
        super(xIndex, high, low, open, close);
    }

    public float getHigh() {
        return first;
    }

    public float getLow() {
        return second;
    }

    public float getOpen() {
        return third;
    }

    public float getClose() {
        return fourth;
    }

    public void setHigh(float high) {
        first = high;
    }

    public void setLow(float low) {
        second = low;
    }

    public void setOpen(float open) {
        third = open;
    }

    public void setClose(float close) {
        fourth = close;
    }

    /** 实体的高度（开收之差的绝对值） */
    public float getBodyRange() {
        // Order does not matter: open 10.5 with close 10.2, or the reverse, both give about 0.3.
        return Math.abs(third - fourth);
    }

    /** 影线的高度（最高最低之差） */
    public float getShadowRange() {
        // Uses abs, so a high set below the low still yields a non-negative height.
        return Math.abs(first - second);
    }
}
