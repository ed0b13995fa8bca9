/*
 * Holds the horizontal axis's settings for a chart: one label string per x index in values, the
 * measured label sizes, the rotation, the spacing, and which side of the chart the axis sits on.
 * setLabelsToSkip fixes labelInterval and marks it custom. resetLabelsToSkip clears only that flag
 * and leaves labelInterval as it was. getLongestLabel gives the base axis the label with the most
 * characters.
 */
package perfectly;

import java.util.ArrayList;
import java.util.List;

/**
 * 横轴：每个横轴序号一个标签（values），按标签宽度每隔 labelInterval 个画一个
 */
public class XAxis extends extremely.ChartAxis {

    /** 横轴的位置；横向柱状图里横轴竖着放，同一位置称作 RIGHT、LEFT */
    public enum Position {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE;

        /**
         * These aliases are the existing constants, not new values, so RIGHT == TOP and a switch
         * on position treats them alike.
         */
        public static final Position RIGHT = TOP;
        public static final Position RIGHT_INSIDE = TOP_INSIDE;
        public static final Position LEFT = BOTTOM;
        public static final Position LEFT_INSIDE = BOTTOM_INSIDE;
    }

    public List<String> values = new ArrayList<>();

    /**
     * The label sizes start at 1, not 0. This class has no setter for them, so they change only
     * through these public fields.
     */
    public int labelWidth = 1;
    public int labelHeight = 1;
    public int labelRotatedWidth = 1;
    public int labelRotatedHeight = 1;

    public float labelRotationAngle = 0f;

    /** 相邻两个标签之间至少空出的字符数 */
    public int spaceBetweenLabels = 4;

    /** 每隔几个序号画一个标签 */
    public int labelInterval = 1;

    /**
     * Set by setLabelsToSkip; while it is true, labelInterval holds the caller's fixed value.
     */
    public boolean intervalCustom = false;

    public boolean avoidFirstLastClipping = false;

    public Position position = Position.TOP;

    public XAxis() {
        super();
        // The default vertical offset is 4 dp, converted to pixels for the current screen.
        yOffset = late.DrawUtils.dpToPx(4.f);
    }

    public Position getPosition() {
        return position;
    }

    public void setPosition(Position pos) {
        position = pos;
    }

    public float getLabelRotationAngle() {
        return labelRotationAngle;
    }

    public void setLabelRotationAngle(float angle) {
        labelRotationAngle = angle;
    }

    public void setSpaceBetweenLabels(int spaceCharacters) {
        spaceBetweenLabels = spaceCharacters;
    }

    public int getSpaceBetweenLabels() {
        return spaceBetweenLabels;
    }

    /** 固定每隔 count 个序号跳过的标签数 */
    public void setLabelsToSkip(int count) {
        // A negative count is clamped to 0, so the interval is at least 1. For example, count 2
        // gives labelInterval 3, which is a label on every third index.
        if (count < 0) count = 0;
        intervalCustom = true;
        labelInterval = count + 1;
    }

    public void resetLabelsToSkip() {
        // labelInterval is left unchanged; only the flag records that it is no longer fixed.
        intervalCustom = false;
    }

    public boolean isIntervalCustom() {
        return intervalCustom;
    }

    public void setAvoidFirstLastClipping(boolean enabled) {
        avoidFirstLastClipping = enabled;
    }

    public boolean isAvoidFirstLastClippingEnabled() {
        return avoidFirstLastClipping;
    }

    /**
     * Reads the same flag as isAvoidFirstLastClippingEnabled.
     */
    public boolean isAvoidEdgeClipping() {
        return avoidFirstLastClipping;
    }

    public void setValues(List<String> values) {
        // Stores the caller's list itself, so later changes to that list show on the axis.
        this.values = values;
    }

    public List<String> getValues() {
        return values;
    }

    public List<String> getLabels() {
        return values;
    }

    public float getLabelTextHeight() {
        // Returns the rotated height, an int widened to float.
        return labelRotatedHeight;
    }

    @Override
    public String getLongestLabel() {
        String longest = "";
        // Null entries are skipped. On a tie the first longest label wins, because the test is
        // strict. An empty list returns the empty string.
        for (int i = 0; i < values.size(); i++) {
            String text = values.get(i);
            if (text != null && longest.length() < text.length()) {
                longest = text;
            }
        }
        return longest;
    }
}
