package container;

/** A pushed bar ({@link QuoteData}) as the K-line tab builds it: with its change and change range. */
public class KLineItem extends QuoteData {

    public double change;
    public float range;

    /** 交给 K 线图时：涨跌与涨跌幅在 {@link #volume}、{@link #amount} 的位置 */
    public QuoteData toQuote() {
        QuoteData q = new QuoteData(time, open, high, low, close);
        q.volume = change;
        q.amount = range;
        return q;
    }
}
