package monitor;

import android.graphics.Paint;

/** A candle data set: its shadow, body gap and rise/fall colours; {@link musical.CandleDataSet} is one. */
public interface DualColorSeries extends twelve.EntrySet<cope.CandleEntry> {

    /** 跌的颜色（图例的第一种颜色） */
    int getFirstColor();

    /** 涨的颜色（图例的第二种颜色） */
    int getSecondColor();

    float getBarSpace();

    float getShadowWidth();

    int getShadowColor();

    boolean getShadowColorSameAsCandle();

    int getIncreasingColor();

    int getDecreasingColor();

    Paint.Style getIncreasingPaintStyle();

    Paint.Style getDecreasingPaintStyle();

    boolean getShowCandleBar();
}
