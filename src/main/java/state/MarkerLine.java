/*
 * Holds the settings of one limit line on a chart axis: its value, width, colour, optional dash
 * effect, label text, text style and label corner. All fields are public and the setters only
 * store values, except setLineWidth, which clamps and converts its argument.
 */
package state;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

/**
 * 坐标轴上的一条限制线：在某个数值处横贯内容区，可带文字标签
 */
public class MarkerLine extends occupation.ComponentBase {

    public enum LabelPosition {
        LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM
    }

    /**
     * The axis value the line is drawn at; only the constructors here set it.
     */
    public float limit;

    /**
     * The default 2 is stored as is, while setLineWidth stores a value converted to pixels.
     */
    public float lineWidth = 2f;

    public int lineColor = Color.rgb(237, 91, 91);

    public Paint.Style textStyle = Paint.Style.FILL_AND_STROKE;

    public String label = "";

    /**
     * null means a solid line until enableDashedLine sets an effect.
     */
    public DashPathEffect dashPathEffect = null;

    public LabelPosition labelPosition = LabelPosition.RIGHT_TOP;

    public MarkerLine(float limit) {
        this.limit = limit;
    }

    public MarkerLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    public float getLimit() {
        return limit;
    }

    public void setLineWidth(float width) {
        // The width is clamped to 0.2..12 before conversion, e.g. 20 becomes 12 and 0.1 becomes
        // 0.2.
        if (width < 0.2f) width = 0.2f;
        if (width > 12.0f) width = 12.0f;
        // The stored width is in pixels from DrawUtils.dpToPx, so getLineWidth returns pixels, not
        // the value passed in.
        lineWidth = late.DrawUtils.dpToPx(width);
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineColor(int color) {
        lineColor = color;
    }

    /**
     * Only sets the line colour.
     */
    public void setColor(int color) {
        setLineColor(color);
    }

    public int getLineColor() {
        return lineColor;
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        // Dash and gap lengths alternate; phase shifts where the pattern starts.
        dashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getDashPathEffect() {
        return dashPathEffect;
    }

    public void setTextStyle(Paint.Style style) {
        textStyle = style;
    }

    public Paint.Style getTextStyle() {
        return textStyle;
    }

    public void setLabelPosition(LabelPosition pos) {
        labelPosition = pos;
    }

    public LabelPosition getLabelPosition() {
        return labelPosition;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
