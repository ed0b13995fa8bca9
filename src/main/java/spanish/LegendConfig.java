/*
 * Holds a chart legend's entries as parallel colors and labels arrays, plus layout settings, and
 * measures how much space they need. A null label marks an entry stacked onto the following one,
 * and a colour of 1122868 gets no form. The measured fields hold the results of the last
 * calculateDimensions call.
 */
package spanish;

import android.graphics.Paint;

import cite.Extent;

import java.util.ArrayList;
import java.util.List;

/**
 * 图例：每项一种颜色（为 1122868 时不画色块，为 1122867 时无颜色）与一段文字，横排（可换行）或竖排，
 * 对齐与书写方向可选；{@link #calculateDimensions} 量出所需宽高与每行、每项的大小
 */
public class LegendConfig extends occupation.ComponentBase {

    public enum Form {
        SQUARE, CIRCLE, LINE
    }

    public enum HorizontalAlignment {
        LEFT, CENTER, RIGHT
    }

    public enum VerticalAlignment {
        TOP, CENTER, BOTTOM
    }

    public enum Orientation {
        HORIZONTAL, VERTICAL
    }

    public enum Direction {
        LEFT_TO_RIGHT, RIGHT_TO_LEFT
    }

    /**
     * calculateDimensions reads colors[i] for every label index, so colors must be at least as
     * long as labels.
     */
    public int[] colors = new int[]{};
    public String[] labels = new String[]{};
    /**
     * The extra entries are only stored and returned here; calculateDimensions does not measure
     * them.
     */
    public int[] extraColors;
    public String[] extraLabels;
    public boolean custom = false;

    public HorizontalAlignment horizontalAlignment = HorizontalAlignment.LEFT;
    public VerticalAlignment verticalAlignment = VerticalAlignment.BOTTOM;
    public Orientation orientation = Orientation.HORIZONTAL;
    public Direction direction = Direction.LEFT_TO_RIGHT;
    public Form form = Form.SQUARE;

    /**
     * The constructor overwrites formSize, xEntrySpace, formToTextSpace and stackSpace with pixel
     * values; yEntrySpace and extraLineSpacing keep these values.
     */
    public float formSize = 8f;
    public float xEntrySpace = 6f;
    public float yEntrySpace = 0f;
    public float formToTextSpace = 5f;
    public float stackSpace = 3f;
    public float extraLineSpacing = 0f;
    /**
     * Fraction of the viewport content width that one horizontal line may use: 0.95 of 400 px
     * allows 380 px.
     */
    public float maxSizePercent = 0.95f;

    public float neededWidth = 0f;
    public float neededHeight = 0f;

    public Extent[] lineSizes = new Extent[]{};
    public Extent[] labelSizes = new Extent[]{};
    /**
     * Per entry, true where a new horizontal line starts; only horizontal mode fills it.
     */
    public Boolean[] lineBreaks = new Boolean[]{};

    /**
     * textSize, xOffset and yOffset come from ComponentBase and are also set here through dpToPx.
     */
    public LegendConfig() {
        formSize = late.DrawUtils.dpToPx(8f);
        xEntrySpace = late.DrawUtils.dpToPx(6f);
        formToTextSpace = late.DrawUtils.dpToPx(5f);
        stackSpace = late.DrawUtils.dpToPx(3f);
        textSize = late.DrawUtils.dpToPx(10f);
        xOffset = late.DrawUtils.dpToPx(5f);
        yOffset = late.DrawUtils.dpToPx(3f);
    }

    /** 图例是否由调用方给定（不随数据计算） */
    public boolean isCustom() {
        return custom;
    }

    /**
     * Keeps the caller's arrays without copying them, so later changes the caller makes to them
     * show up here.
     */
    public void setCustom(int[] colors, String[] labels) {
        this.colors = colors;
        this.labels = labels;
        custom = true;
    }

    public void resetCustom() {
        custom = false;
    }

    public int[] getExtraColors() {
        return extraColors;
    }

    public String[] getExtraLabels() {
        return extraLabels;
    }

    public void setExtra(int[] colors, String[] labels) {
        extraColors = colors;
        extraLabels = labels;
    }

    public void setComputedColors(List<Integer> colors) {
        this.colors = late.DrawUtils.toIntArray(colors);
    }

    public void setComputedLabels(List<String> labels) {
        this.labels = late.DrawUtils.toStringArray(labels);
    }

    public int[] getColors() {
        return colors;
    }

    public String[] getLabels() {
        return labels;
    }

    public Form getForm() {
        return form;
    }

    public void setForm(Form form) {
        this.form = form;
    }

    public float getFormSize() {
        return formSize;
    }

    /**
     * The argument is in dp and is converted through dpToPx, while getFormSize returns the stored
     * pixel value.
     */
    public void setFormSize(float size) {
        formSize = late.DrawUtils.dpToPx(size);
    }

    public float getXEntrySpace() {
        return xEntrySpace;
    }

    public float getYEntrySpace() {
        return yEntrySpace;
    }

    public float getFormToTextSpace() {
        return formToTextSpace;
    }

    public float getStackSpace() {
        return stackSpace;
    }

    public float getExtraLineSpacing() {
        return extraLineSpacing;
    }

    public HorizontalAlignment getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public void setHorizontalAlignment(HorizontalAlignment value) {
        horizontalAlignment = value;
    }

    public VerticalAlignment getVerticalAlignment() {
        return verticalAlignment;
    }

    public void setVerticalAlignment(VerticalAlignment value) {
        verticalAlignment = value;
    }

    public Orientation getOrientation() {
        return orientation;
    }

    public void setOrientation(Orientation value) {
        orientation = value;
    }

    public Direction getDirection() {
        return direction;
    }

    public void setDirection(Direction value) {
        direction = value;
    }

    public Extent[] getLineSizes() {
        return lineSizes;
    }

    public Extent[] getLabelSizes() {
        return labelSizes;
    }

    public Boolean[] getLineBreaks() {
        return lineBreaks;
    }

    /**
     * 量出图例所需的宽高：竖排时逐项往下；横排时按内容区宽度换行，记下每项的文字大小、每行宽度与在哪一项处换行
     */
    public void calculateDimensions(Paint labelPaint, against.ViewPortHandler viewPortHandler) {
        // lineHeight is the text height of one row; lineSpacing, the full line height plus
        // extraLineSpacing, separates horizontal lines.
        float lineHeight = late.DrawUtils.lineHeight(labelPaint);
        float lineSpacing = late.DrawUtils.fullLineHeight(labelPaint) + extraLineSpacing;
        // With no labels, vertical mode gives 0 by 0, and horizontal mode gives no lines and 0 by
        // 0.
        int count = labels.length;

        if (orientation == Orientation.VERTICAL) {
            float maxWidth = 0f;
            float width = 0f;
            float height = 0f;
            // True while a run of null-label entries is being laid out side by side on one row.
            boolean wasStacked = false;
            for (int i = 0; i < count; i++) {
                boolean drawingForm = colors[i] != 1122868;
                if (!wasStacked) {
                    width = 0f;
                }
                if (drawingForm) {
                    if (wasStacked) {
                        width += stackSpace;
                    }
                    width += formSize;
                }
                if (labels[i] != null) {
                    if (drawingForm && !wasStacked) {
                        width += formToTextSpace;
                    } else if (wasStacked) {
                        maxWidth = Math.max(maxWidth, width);
                        height += lineHeight + yEntrySpace;
                        width = 0f;
                        wasStacked = false;
                    }
                    width += late.DrawUtils.measureWidth(labelPaint, labels[i]);
                    // The last labelled entry adds no height, so three rows with lineHeight 12 and
                    // yEntrySpace 0 give 24.
                    if (i < count - 1) {
                        height += lineHeight + yEntrySpace;
                    }
                } else {
                    wasStacked = true;
                    width += formSize;
                    if (i < count - 1) {
                        width += stackSpace;
                    }
                }
                maxWidth = Math.max(maxWidth, width);
            }
            neededWidth = maxWidth;
            neededHeight = height;
            return;
        }

        // A content width of 0 turns wrapping off through the check below.
        float contentWidth = viewPortHandler.contentWidth() * maxSizePercent;
        List<Extent> lines = new ArrayList<>();
        labelSizes = new Extent[count];
        lineBreaks = new Boolean[count];
        float maxLineWidth = 0f;
        float currentLineWidth = 0f;
        float requiredWidth = 0f;
        // Index of the first null-label entry in the current stacked run, or -1 outside a run.
        int stackedStart = -1;
        for (int i = 0; i < count; i++) {
            boolean drawingForm = colors[i] != 1122868;
            lineBreaks[i] = false;
            // Inside a run, requiredWidth keeps growing with stackSpace between members, so the
            // run and its closing labelled entry are placed as one piece.
            if (stackedStart == -1) {
                requiredWidth = 0f;
            } else {
                requiredWidth += stackSpace;
            }
            if (labels[i] != null) {
                cite.Size size = late.DrawUtils.measureSize(labelPaint, labels[i]);
                labelSizes[i] = new Extent(size.width, size.height);
                requiredWidth += drawingForm ? formToTextSpace + formSize : 0f;
                requiredWidth += size.width;
            } else {
                labelSizes[i] = new Extent(0f, 0f);
                requiredWidth += drawingForm ? formSize : 0f;
                if (stackedStart == -1) {
                    stackedStart = i;
                }
            }
            // Placement happens only at a labelled entry or at the last entry, so a stacked run is
            // never split across lines.
            if (labels[i] != null || i == count - 1) {
                float spacing = currentLineWidth == 0f ? 0f : xEntrySpace;
                // The item fits if wrapping is off, the line is empty, or the room left covers the
                // gap plus the item. With contentWidth 380, a line at 300 and xEntrySpace 6, an
                // item of 70 needs 76 of the 80 left and stays; an item of 80 needs 86 and wraps.
                if (contentWidth == 0f || currentLineWidth == 0f || contentWidth - currentLineWidth >= spacing + requiredWidth) {
                    currentLineWidth += spacing + requiredWidth;
                } else {
                    lines.add(new Extent(currentLineWidth, lineHeight));
                    maxLineWidth = Math.max(maxLineWidth, currentLineWidth);
                    // The break is marked at the start of the stacked run when there is one, and
                    // the new line starts with the item's width and no gap.
                    lineBreaks[stackedStart > -1 ? stackedStart : i] = true;
                    currentLineWidth = requiredWidth;
                }
                // The last entry always closes the final line, so a non-empty legend yields at
                // least one line.
                if (i == count - 1) {
                    lines.add(new Extent(currentLineWidth, lineHeight));
                    maxLineWidth = Math.max(maxLineWidth, currentLineWidth);
                }
            }
            stackedStart = labels[i] != null ? -1 : stackedStart;
        }
        lineSizes = lines.toArray(new Extent[0]);
        neededWidth = maxLineWidth;
        // One lineHeight per line plus lineSpacing between lines: 3 lines with lineHeight 12 and
        // lineSpacing 15 give 36 + 30 = 66.
        neededHeight = lineHeight * lineSizes.length + lineSpacing * (lineSizes.length == 0 ? 0 : lineSizes.length - 1);
    }
}
