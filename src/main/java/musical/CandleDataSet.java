/*
 * A candle data set that holds the drawing options: shadow width and colour, the gap on each side
 * of a body, and the rise and fall colours and paint styles. Each entry's low and high give the
 * set's range. getFirstColor and getSecondColor give the fall and rise colours in that order, and
 * imprudent appends an entry through addEntry.
 */
package musical;

import android.graphics.Paint;

import java.util.List;

/**
 * 一组 K 线：影线宽度与颜色、实体间隙、涨跌颜色与填充方式
 */
public class CandleDataSet extends recognition.JetSelf<cope.CandleEntry> implements monitor.JetSelf {

    /**
     * The default is used unconverted, while setShadowWidth stores a dp value converted to pixels.
     */
    public float shadowWidth = 3f;
    public boolean showCandleBar = true;
    /** 实体左右各空出的宽度（0 到 0.45 个序号） */
    public float barSpace = 0.1f;
    public boolean shadowColorSameAsCandle = false;
    public Paint.Style increasingPaintStyle = Paint.Style.STROKE;
    public Paint.Style decreasingPaintStyle = Paint.Style.FILL;
    /**
     * The three colours start from the same value until a setter changes them.
     */
    public int increasingColor = 1122867;
    public int decreasingColor = 1122867;
    public int shadowColor = 1122867;

    public CandleDataSet(List<? extends cope.CandleEntry> yVals, String label) {
        super(yVals, label);
    }

    @Override
    public float entryMin(cope.CandleEntry e) {
        // An entry spans from low to high, so the set's range covers the wicks and not only open
        // and close.
        return e.getLow();
    }

    @Override
    public float entryMax(cope.CandleEntry e) {
        return e.getHigh();
    }

    public void setBarSpace(float space) {
        // Clamped to the range 0 to 0.45: 0.7 is stored as 0.45 and -0.2 as 0.
        if (space < 0f) space = 0f;
        if (space > 0.45f) space = 0.45f;
        barSpace = space;
    }

    @Override
    public float getBarSpace() {
        return barSpace;
    }

    public void setShadowWidth(float width) {
        // Takes dp and stores pixels through DrawUtils.dpToPx, so getShadowWidth returns pixels.
        shadowWidth = late.DrawUtils.dpToPx(width);
    }

    @Override
    public float getShadowWidth() {
        return shadowWidth;
    }

    public void setShowCandleBar(boolean show) {
        showCandleBar = show;
    }

    @Override
    public boolean getShowCandleBar() {
        return showCandleBar;
    }

    public void setIncreasingColor(int color) {
        increasingColor = color;
    }

    @Override
    public int getIncreasingColor() {
        return increasingColor;
    }

    public void setDecreasingColor(int color) {
        decreasingColor = color;
    }

    @Override
    public int getDecreasingColor() {
        return decreasingColor;
    }

    public void setIncreasingPaintStyle(Paint.Style style) {
        increasingPaintStyle = style;
    }

    @Override
    public Paint.Style getIncreasingPaintStyle() {
        return increasingPaintStyle;
    }

    public void setDecreasingPaintStyle(Paint.Style style) {
        decreasingPaintStyle = style;
    }

    @Override
    public Paint.Style getDecreasingPaintStyle() {
        return decreasingPaintStyle;
    }

    public void setShadowColor(int color) {
        shadowColor = color;
    }

    @Override
    public int getShadowColor() {
        return shadowColor;
    }

    public void setShadowColorSameAsCandle(boolean same) {
        shadowColorSameAsCandle = same;
    }

    @Override
    public boolean getShadowColorSameAsCandle() {
        return shadowColorSameAsCandle;
    }

    @Override
    public int getFirstColor() {
        // The first colour is the fall colour and the second is the rise colour, matching the
        // order in DualColorSeries.
        return decreasingColor;
    }

    @Override
    public int getSecondColor() {
        return increasingColor;
    }

    @Override
    public boolean imprudent(cope.CandleEntry e) {
        // Returns addEntry's result unchanged.
        return addEntry(e);
    }
}
