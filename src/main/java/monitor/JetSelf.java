package monitor;

/** A candle data set ({@link DualColorSeries}) under its machine-given names. */
public interface JetSelf extends DualColorSeries {

    // 追加一根 K 线
    boolean imprudent(cope.CandleEntry e);
}
