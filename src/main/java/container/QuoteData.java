/*
 * A plain mutable holder; the five-argument constructor fills time and the four prices, leaving
 * volume and amount at zero until set.
 */
package container;

/**
 * 一笔推送来的行情：时间（秒，文字）、开高低收、成交量与成交额
 */
public class QuoteData {

    public String time;
    public float open;
    public float high;
    public float low;
    public float close;
    public double volume;
    public float amount;

    public QuoteData() {
    }

    public QuoteData(String time, float open, float high, float low, float close) {
        this.time = time;
        this.open = open;
        this.high = high;
        this.low = low;
        this.close = close;
    }
}
