/*
 * Keeps four highlight settings: the vertical and horizontal flags, the line width in pixels and
 * an optional dash effect. The grid getters and the twelve.DividerStyle getters it overrides
 * return those same four values, so any renderer reading either interface draws with this set's
 * highlight settings. The machine-named setters at the end only forward to the plain setters here
 * or to the parent's.
 */
package recognition;

import android.graphics.DashPathEffect;

import java.util.List;

/**
 * 线、K 线、散点数据集的公共部分：高亮时画的十字线（竖线、横线、线宽、虚线）。
 * 方法另以调用方所用的名字（{@link twelve.Axis}、{@link twelve.DividerStyle} 与机器名）给出。
 */
public abstract class JetSelf<T extends law.ChartEntry> extends thought.ColoredEntrySet<T>
        implements twelve.JetSelf<T>, twelve.DividerStyle<T> {

    public boolean drawVerticalHighlight = true;
    public boolean drawHorizontalHighlight = true;
    public float highlightLineWidth = 0.5f;
    public DashPathEffect highlightDashPathEffect = null;

    public JetSelf(List<? extends T> yVals, String label) {
        // The unchecked cast hands the list on as a List of T; the width then replaces the 0.5f
        // initializer with 0.5 passed through late.DrawUtils.dpToPx.
        super((List<T>) yVals, label);
        highlightLineWidth = late.DrawUtils.dpToPx(0.5f);
    }

    public void setDrawHighlightIndicators(boolean enabled) {
        drawVerticalHighlight = enabled;
        drawHorizontalHighlight = enabled;
    }

    public void setDrawVerticalHighlightIndicator(boolean enabled) {
        drawVerticalHighlight = enabled;
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
        drawHorizontalHighlight = enabled;
    }

    public boolean isVerticalHighlightIndicatorEnabled() {
        return drawVerticalHighlight;
    }

    public boolean isHorizontalHighlightIndicatorEnabled() {
        return drawHorizontalHighlight;
    }

    public void setHighlightLineWidth(float width) {
        // Takes the same unit as the constructor and converts it, while both width getters return
        // the converted value, so reading a width and setting it back converts it twice.
        highlightLineWidth = late.DrawUtils.dpToPx(width);
    }

    public float getHighlightLineWidth() {
        return highlightLineWidth;
    }

    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
        // The dash and gap lengths go into the interval array as given, with no conversion like
        // the width gets.
        highlightDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getDashPathEffectHighlight() {
        return highlightDashPathEffect;
    }

    // twelve.Axis: the highlight lines as the grid-line renderer reads them

    @Override
    public int getGridColor() {
        // The grid colour is the parent's highlight colour, so the cross-hair is drawn in that
        // colour.
        return getHighLightColor();
    }

    @Override
    public float getGridLineWidth() {
        return highlightLineWidth;
    }

    @Override
    public DashPathEffect getGridPathEffect() {
        return highlightDashPathEffect;
    }

    @Override
    public boolean isVerticalGridEnabled() {
        return drawVerticalHighlight;
    }

    @Override
    public boolean isHorizontalGridEnabled() {
        return drawHorizontalHighlight;
    }

    // twelve.DividerStyle

    @Override
    public boolean isVertical() {
        // isVertical reports the vertical flag and isDrawFirst the horizontal one, so turning off
        // the horizontal line also makes isDrawFirst false.
        return drawVerticalHighlight;
    }

    @Override
    public DashPathEffect getDashEffect() {
        return highlightDashPathEffect;
    }

    @Override
    public boolean isDrawFirst() {
        return drawHorizontalHighlight;
    }

    @Override
    public float getWidth() {
        return highlightLineWidth;
    }

    // the setters under the machine-given names

    // 是否画高亮线
    public void dogskin(boolean enabled) {
        setDrawHighlightIndicators(enabled);
    }

    public void armure(boolean enabled) {
        setDrawHorizontalHighlightIndicator(enabled);
    }

    public void disaccord(boolean enabled) {
        setDrawVerticalHighlightIndicator(enabled);
    }

    // 是否可高亮
    public void interrogee(boolean enabled) {
        setHighlightEnabled(enabled);
    }

    // 是否画数值
    public void turkistan(boolean enabled) {
        setDrawValues(enabled);
    }

    // 高亮颜色
    public void arsonite(int color) {
        setColor(color);
    }

    // 依附的纵轴
    public void intort(legacy.PrimaryPan.JetSelf dependency) {
        setAxisDependency(dependency.dependency());
    }

    // 主颜色
    public void unliving(int color) {
        setSingleColor(color);
    }
}
