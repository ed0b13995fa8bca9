/*
 * Holds one line-chart series and its drawing options: mode, cubic intensity, circle markers, dash
 * effect and fill formatter, exposed through the implemented interface's getters. Line width and
 * the fill settings live in the StyledList base, and this class forwards to them. Defaults are
 * linear mode, one light-blue circle color, a 4 dp radius and a white hole.
 */
package angry;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * 一条折线：连线方式、线上的圆点、虚线与下方的填充（{@link remaining.StyledList}）
 */
public class LineDataSet extends remaining.StyledList<law.JetSelf> implements appreciate.JetSelf {

    public enum Mode {
        LINEAR, STEPPED, CUBIC_BEZIER
    }

    public Mode mode = Mode.LINEAR;

    public List<Integer> circleColors = new ArrayList<>();
    public int circleHoleColor = Color.WHITE;
    public float circleRadius = 8f;
    public float cubicIntensity = 0.2f;
    public DashPathEffect dashPathEffect = null;
    public discussion.FillLineProvider fillFormatter = new seriously.ZeroLineProvider();
    public boolean drawCircles = true;
    public boolean drawCircleHole = true;

    public LineDataSet(List<? extends law.JetSelf> yVals, String label) {
        // The unchecked cast lets a list of any entry subtype be handed to the base.
        super((List<law.JetSelf>) yVals, label);
        // Replaces the field's initial 8 with 4 dp converted to pixels.
        circleRadius = late.DrawUtils.dpToPx(4f);
        circleColors.add(Color.rgb(140, 234, 255));
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    @Override
    public Mode getMode() {
        return mode;
    }

    public void setDrawCubic(boolean enabled) {
        // Turning cubic off always returns to LINEAR, even if STEPPED had been set.
        mode = enabled ? Mode.CUBIC_BEZIER : Mode.LINEAR;
    }

    public void setCubicIntensity(float intensity) {
        // Clamped to 0.05..1: 1.5 becomes 1 and 0.01 becomes 0.05.
        if (intensity > 1f) intensity = 1f;
        if (intensity < 0.05f) intensity = 0.05f;
        cubicIntensity = intensity;
    }

    @Override
    public float getCubicIntensity() {
        return cubicIntensity;
    }

    public void setLineWidth(float width) {
        setStrokeWidth(width);
    }

    @Override
    public float getLineWidth() {
        return strokeWidth;
    }

    public void setCircleRadius(float radius) {
        // Takes dp and stores pixels, like the constructor default.
        circleRadius = late.DrawUtils.dpToPx(radius);
    }

    @Override
    public float getCircleRadius() {
        return circleRadius;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    @Override
    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public void setCircleColor(int color) {
        // Replaces all earlier colors with the one given, so the list never ends up empty through
        // this setter.
        circleColors.clear();
        circleColors.add(color);
    }

    @Override
    public int getCircleColor(int index) {
        // Colors repeat cyclically; with two colors, index 5 uses color 1.
        return circleColors.get(index % circleColors.size());
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    @Override
    public boolean isDrawCircleHoleEnabled() {
        return drawCircleHole;
    }

    public void setCircleHoleColor(int color) {
        circleHoleColor = color;
    }

    @Override
    public int getCircleHoleColor() {
        return circleHoleColor;
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        // The dash pattern alternates lineLength drawn and spaceLength skipped, offset by phase.
        dashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    @Override
    public DashPathEffect getDashPathEffect() {
        return dashPathEffect;
    }

    public void setDrawFilled(boolean filled) {
        // The fill flag is stored through the base's setHighlighted.
        setHighlighted(filled);
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return peenge();
    }

    @Override
    public int getFillColor() {
        return lanital();
    }

    @Override
    public int getFillAlpha() {
        return grenadier();
    }

    @Override
    public Drawable getFillDrawable() {
        return intersexuality();
    }

    public void setFillFormatter(discussion.FillLineProvider formatter) {
        // Passing null restores a ZeroLineProvider instead of storing null.
        fillFormatter = formatter == null ? new seriously.ZeroLineProvider() : formatter;
    }

    @Override
    public discussion.FillLineProvider getFillFormatter() {
        return fillFormatter;
    }

    @Override
    public float getMaxValue() {
        return getYMax();
    }

    @Override
    public float getMinValue() {
        return getYMin();
    }

    @Override
    public boolean imprudent(law.JetSelf e) {
        // Adds the entry and reports addEntry's result.
        return addEntry(e);
    }
}
