/*
 * Builds and draws a chart legend. prepare collects one color and one optional label per legend
 * entry from the chart's data sets (unless the legend is custom), adds any extra entries, hands
 * both lists to the LegendConfig, and has the config measure itself with the text paint.
 * drawLabels then reads the computed colors, labels, line sizes, label sizes, line breaks and
 * neededWidth/neededHeight back from the config and draws each entry, so prepare must run first.
 * The color value 1122868 marks an entry drawn without a form. A null label marks a form that
 * shares the text of a later entry.
 */
package support;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Renders the forms and labels of the legend.
 */
public class LabelRenderer extends professor.BaseRenderer {

    /**
     * the legend object containing all data about the legend
     */
    public spanish.LegendConfig settings;

    /**
     * paint for drawing the labels
     */
    public Paint textPaint;

    /**
     * paint for drawing the color forms
     */
    public Paint fillPaint;

    public LabelRenderer(against.ChartViewport viewPortHandler, spanish.LegendConfig legend) {
        super(viewPortHandler);

        this.settings = legend;

        // initialize the paints
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A starting size only; prepare and drawLabels both replace it with the config's text
        // size.
        textPaint.setTextSize(late.ChartUtils.dpToPx(9f));
        textPaint.setTextAlign(Paint.Align.LEFT);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        // The stroke width matters only for LINE forms, which are drawn with drawLine.
        fillPaint.setStrokeWidth(3f);

    }

    /**
     * Prepares the LEGEND and calculates all needed forms, labels and colors.
     */
    public void prepare(church.ChartDataModel<?> chart) {

        // A custom legend keeps its preset entries; only the paint setup and the measuring below
        // run for it.
        if (!settings.isCustom()) {
            List<String> labels = new ArrayList<>();
            List<Integer> colors = new ArrayList<>();

            for (int i = 0; i< chart.getDataSetCount(); i++) {

                escape.DataSeries e = chart.getDataSet(i);
                List<Integer> clrs = e.getColors();
                int entryCount = e.getEntryCount();

                // if we have a stacked bar data set
                if (e instanceof bother.BarSeries && ((bother.BarSeries) e).isStacked()) {

                    bother.BarSeries bsds = (bother.BarSeries)e;

                    String[] sLabels = bsds.getStackLabels();

                    // One entry per stack slot, limited by both the color count and the stack
                    // size. Labels cycle by j % sLabels.length, so two stack labels over three
                    // slots give label0, label1, label0.
                    for (int j = 0; j < clrs.size() && j < bsds.getStackSize(); j++) {

                        labels.add(sLabels[j % sLabels.length]);
                        colors.add(clrs.get(j));
                    }

                    if (bsds.getLabel() != null) {

                        // add the data set label if it is set
                        colors.add(1122868);
                        // The data set label becomes its own text-only entry, colored 1122868 so
                        // that no form is drawn for it.
                        labels.add(bsds.getLabel());
                    }
                }

                // if we have a pie chart
                else if (e instanceof bone.PieSeries) {

                    List<String> lbls = chart.getLabels();

                    // One entry per pie slice, using the chart's x labels and limited by the
                    // smallest of the color, entry and label counts.
                    for (int j = 0; j < clrs.size()
                        && j < entryCount
                        && j < lbls.size(); j++) {

                        labels.add(lbls.get(j));
                        colors.add(clrs.get(j));
                    }

                    bone.PieSeries pe = (bone.PieSeries)e;
                    if (pe.getLabel() != null) {

                        // add the data set label if it is set
                        colors.add(1122868);
                        labels.add(pe.getLabel());
                    }
                }

                // for all other LEGEND types
                else {

                    if (e instanceof monitor.DualColorSeries) {

                        monitor.DualColorSeries ls = (monitor.DualColorSeries)e;

                        // a first color other than 1122867 gives one entry per color
                        if (ls.getFirstColor() != 1122867) {
                            // Two forms: the first has a null label so it sits beside the second,
                            // and the second carries the set label. continue skips the per-color
                            // loop.
                            colors.add(ls.getFirstColor());
                            colors.add(ls.getSecondColor());

                            labels.add(null);
                            labels.add(e.getLabel());
                            continue;
                        }
                    }

                    for (int j = 0; j < clrs.size() && j < entryCount; j++) {

                        // Every color but the last gets a null label, so the forms line up before
                        // one shared label. With 3 colors and 5 entries the labels are null, null,
                        // label.
                        if (j < clrs.size() - 1 && j < entryCount -1) {
                            labels.add(null);
                        }
                        else { // add label to the last entry

                            labels.add(chart.getDataSet(i).getLabel());
                        }

                        colors.add(clrs.get(j));
                    }
                }
            }

            //add legend labels / colors
            if (settings.getExtraColors() != null && settings.getExtraLabels() != null)
            {

                // Extra entries are added only when both arrays are set; this code does not
                // compare their lengths.
                int[] clrs = settings.getExtraColors();

                for (int clr : clrs)
                {
                    colors.add(clr);
                }
                Collections.addAll(labels, settings.getExtraLabels());
            }

            // Drawing later reads the colors and labels back from the config, not from these
            // lists.
            settings.setComputedColors(colors);
            settings.setComputedLabels(labels);
        }

        // configure the text-paint
        Typeface tf = settings.getTypeface();
        if (tf != null) {
            textPaint.setTypeface(tf);
        }

        textPaint.setTextSize(settings.getTextSize());
        textPaint.setColor(settings.getTextColor());

        // Measuring after the typeface and size are applied makes the computed widths match what
        // drawLabels draws.
        settings.calculateDimensions(textPaint, viewport);
    }

    /**
     * Draws the Legend forms onto the given canvas at the given position.
     *
     * @param c Canvas to paint
     * @param x X Coordinate position for form
     * @param y Y Coordinate position for form
     * @param colorIndex Color Index of Data Set
     * @param legend the legend settings
     */
    public void drawMarker(Canvas c, float x, float y, int colorIndex, spanish.LegendConfig legend) {
        // entries with this color value have no form
        if (legend.getColors()[colorIndex] == 1122868) {
            return;
        }

        // The form is centered vertically on y and starts at x. With formSize 8 at (10, 20), a
        // circle has center (14, 20) and radius 4, and a square spans x 10..18 and y 16..24.
        fillPaint.setColor(legend.getColors()[colorIndex]);

        float formsize = legend.getFormSize();
        float half = formsize / 2f;

        // Forms other than these three draw nothing.
        switch (legend.getForm()) {
            case CIRCLE:
                c.drawCircle(x + half, y, half, fillPaint);
                break;

            case SQUARE:
                c.drawRect(x, y - half, x  + formsize, y + half, fillPaint);
                break;

            case LINE:
                c.drawLine(x, y, x + formsize, y, fillPaint);
                break;
        }
    }

    /**
     * Draws the LEGEND with all labels and forms on the canvas.
     */
    public void drawLabels(Canvas c) {

        if (!this.settings.isEnabled())
            return;

        // The paint is set up again because the config's typeface, size or color may have changed
        // since prepare.
        Typeface tf = settings.getTypeface();
        if (tf != null) {
            textPaint.setTypeface(tf);
        }

        textPaint.setTextSize(settings.getTextSize());
        textPaint.setColor(settings.getTextColor());

        float labelLineHeight = late.ChartUtils.getLineHeight(textPaint);
        float labelLineSpacing = late.ChartUtils.getLineSpacing(textPaint) + settings.getExtraLineSpacing();
        // The vertical offset of a form's center within a line: the line height minus half the
        // measured height of a sample string.
        float formYOffset = labelLineHeight - late.ChartUtils.measureTextHeight(textPaint, patient.StringCodec.decode("", "")) / 2f;

        String[] labels = settings.getLabels();
        int[] colors = settings.getColors();


        float formToTextSpace = settings.getFormToTextSpace();
        float xEntrySpace = settings.getXEntrySpace();
        spanish.LegendConfig.Orientation orientation = settings.getOrientation();
        spanish.LegendConfig.HorizontalAlignment direction = settings.getHorizontalAlignment();
        spanish.LegendConfig.VerticalAlignment position = settings.getVerticalAlignment();
        spanish.LegendConfig.Direction labelAlignment = settings.getDirection();
        float formSize = settings.getFormSize();
        // Used as the horizontal gap after a form whose label is null.
        float xEntrySpaceRtl = settings.getStackSpace();
        float yEntrySpace = settings.getYOffset();
        float wtfOffsetX;

        //calculate the absolute positioning based on chartstyle
        switch (direction) {

            case LEFT:
                wtfOffsetX = settings.getXOffset();

                if (orientation != spanish.LegendConfig.Orientation.VERTICAL)
                    wtfOffsetX+=viewport.getContentLeft();

                if (labelAlignment == spanish.LegendConfig.Direction.RIGHT_TO_LEFT)
                    wtfOffsetX+=settings.neededWidth;
                break;

            // Anchored at the chart's or the content's right edge, minus xOffset; left-to-right
            // text steps back by neededWidth so that drawing rightward ends at that edge.
            case RIGHT:
                wtfOffsetX = orientation == spanish.LegendConfig.Orientation.VERTICAL
                                ? viewport.getChartWidth()
                                : viewport.getContentRight();
                wtfOffsetX -= settings.getXOffset();

                if (labelAlignment == spanish.LegendConfig.Direction.LEFT_TO_RIGHT)
                    wtfOffsetX -= settings.neededWidth;
                break;

            // Middle of the chart when vertical, or of the content area when horizontal, nudged by
            // xOffset in the reading direction.
            case CENTER:
                wtfOffsetX = orientation == spanish.LegendConfig.Orientation.VERTICAL ?
                        viewport.getChartWidth() / 2f :
                        viewport.getContentLeft() + viewport.getContentWidth() / 2f;

                wtfOffsetX += labelAlignment == spanish.LegendConfig.Direction.LEFT_TO_RIGHT ?
                        settings.getXOffset() :
                        -settings.getXOffset();

                // Vertical legends also shift by half of neededWidth. With left-to-right text,
                // chartWidth 300, neededWidth 100 and xOffset 5: 150 + 5 - 50 + 5 = 110. The
                // double result is cast back to float by +=.
                if (orientation == spanish.LegendConfig.Orientation.VERTICAL)
                    wtfOffsetX += labelAlignment == spanish.LegendConfig.Direction.LEFT_TO_RIGHT
                            ? -settings.neededWidth/2.0 + settings.getXOffset()
                            : settings.neededWidth/2.0 - settings.getXOffset();
                break;

            default:
                wtfOffsetX = 0;
                break;
        }

        switch (orientation) {

            case HORIZONTAL: {

                float originPosX = wtfOffsetX;

                cite.Extent[] lineSizes = settings.getLineSizes();
                cite.Extent[] nudeViewCreator = settings.getLabelSizes();
                Boolean[] wordWrap = settings.getLineBreaks();
                float offsetY;

                // note sure why we need to add move the origin?
                switch (position) {
                    case TOP:
                        offsetY = yEntrySpace;
                        break;
                    case BOTTOM:
                        offsetY = viewport.getChartHeight() - yEntrySpace - settings.neededHeight;
                        break;
                    case CENTER:
                        offsetY = yEntrySpace
                                + (viewport.getChartHeight() - settings.neededHeight) / 2f;
                        break;
                    default:
                        offsetY= 0;
                }

                int nudeViewCreatorIndex = 0;

                float posX = originPosX;
                float posY;

                for (int i = 0, count = labels.length; i < count; i++) {

                    // A line-break flag from the config moves down one line (height plus spacing)
                    // and returns the cursor to the origin.
                    if (i < wordWrap.length && wordWrap[i]) {
                        offsetY += labelLineHeight+labelLineSpacing;
                        posX = originPosX;
                    }

                    // when centered, shift the start of each line by half of the line's width
                    if (posX == originPosX && direction == spanish.LegendConfig.HorizontalAlignment.CENTER
                            && nudeViewCreatorIndex < lineSizes.length) {

                        posX += (labelAlignment == spanish.LegendConfig.Direction.RIGHT_TO_LEFT
                                        ? lineSizes[nudeViewCreatorIndex].width
                                        : -lineSizes[nudeViewCreatorIndex].width) / 2f;
                        nudeViewCreatorIndex++;
                    }

                    // Entries colored 1122868 get neither a form nor the gap between form and
                    // text.
                    boolean drawingForm = colors[i] != 1122868;

                    if (drawingForm) {
                        // Right to left, the cursor moves left before drawing so the form ends at
                        // the old position; left to right, it advances after drawing.
                        if (labelAlignment == spanish.LegendConfig.Direction.RIGHT_TO_LEFT)
                            posX -= formSize;

                        posY = offsetY+formYOffset;
                        drawMarker(c, posX, posY, i, settings);
                        if (labelAlignment == spanish.LegendConfig.Direction.LEFT_TO_RIGHT)
                            posX += formSize;
                    }

                    // A labeled entry ends with xEntrySpace; a form without a label advances by
                    // the stack space instead.
                    if (labels[i] != null) {
                        if (drawingForm) {
                            posX += labelAlignment == spanish.LegendConfig.Direction.RIGHT_TO_LEFT
                                    ? -formToTextSpace
                                    : formToTextSpace;
                        }

                        // nudeViewCreator[i] is the width the config measured for label i, so the
                        // config must hold one size per label.
                        if (labelAlignment == spanish.LegendConfig.Direction.RIGHT_TO_LEFT)
                            posX -= nudeViewCreator[i].width;

                        // The text baseline lies one line height below the top of the line.
                        posY = offsetY+labelLineHeight;
                        drawText(c, posX, posY, labels[i]);

                        if (labelAlignment == spanish.LegendConfig.Direction.LEFT_TO_RIGHT)
                            posX += nudeViewCreator[i].width;

                        posX += labelAlignment == spanish.LegendConfig.Direction.RIGHT_TO_LEFT
                                ? -xEntrySpace
                                : xEntrySpace;
                    }
                    else
                    {
                        posX += labelAlignment == spanish.LegendConfig.Direction.RIGHT_TO_LEFT ? -xEntrySpaceRtl : xEntrySpaceRtl;
                    }
                }

                break;
            }

            // One label per line; forms with null labels are placed side by side before the label
            // that follows them.
            case VERTICAL:
                float posY;

                switch (position) {

                    // Starts at the chart's top when horizontally centered and at the content's
                    // top otherwise, then moves down by yEntrySpace; BOTTOM mirrors this and also
                    // subtracts the whole needed height.
                    case TOP:
                        posY = direction == spanish.LegendConfig.HorizontalAlignment.CENTER ?
                                0.f :
                                viewport.getContentTop();
                        posY+=yEntrySpace;
                        break;

                    case BOTTOM:
                        posY = direction == spanish.LegendConfig.HorizontalAlignment.CENTER ?
                                viewport.getChartHeight() :
                                viewport.getContentBottom();
                        posY-= settings.neededHeight + yEntrySpace;
                        break;

                    case CENTER:

                        posY = viewport.getChartHeight() / 2f - settings.neededHeight  / 2f
                                + settings.getYOffset();
                        break;

                    default:

                        posY = 0;
                }

                int horizFormIndex = 0;

                // How far the forms already placed on the current line extend: each null-label
                // form adds formSize plus the stack space, so with formSize 8 and stack space 3,
                // the third form starts at anchor + 22 left to right.
                float spaceOffset = 0.f;

                for (int i = 0, count = labels.length; i < count;i++) {
                    Boolean drawingForm = colors[i] != 1122868;
                    float posX = wtfOffsetX;

                    if (drawingForm) {
                        if (labelAlignment == spanish.LegendConfig.Direction.LEFT_TO_RIGHT)
                            posX += spaceOffset;
                        else
                            posX -= (formSize - spaceOffset);

                        drawMarker(c, posX, posY + formYOffset, i, settings);

                        if (labelAlignment == spanish.LegendConfig.Direction.LEFT_TO_RIGHT)
                            posX += formSize;
                    }

                    if (labels[i] != null) {
                        if (drawingForm && horizFormIndex == 0)
                            posX += labelAlignment == spanish.LegendConfig.Direction.LEFT_TO_RIGHT
                                    ? formToTextSpace
                                    : -formToTextSpace;
                        else if (horizFormIndex > 0)
                            posX = wtfOffsetX;

                        // Vertical mode measures each label again here instead of using the
                        // config's label sizes, so right-to-left text ends at posX.
                        if (labelAlignment == spanish.LegendConfig.Direction.RIGHT_TO_LEFT)
                            posX -= (float) late.ChartUtils.measureTextWidth(textPaint, labels[i]);

                        if (horizFormIndex == 0) {
                            drawText(c, posX, posY + labelLineHeight, labels[i]);
                        } else {
                            posY += labelLineHeight+labelLineSpacing;
                            drawText(c, posX, posY+labelLineHeight, labels[i]);
                        }
                        // make a step down
                        posY += labelLineHeight+labelLineSpacing;
                        spaceOffset = 0.f;
                    }
                    else {
                        spaceOffset += formSize
                                + xEntrySpaceRtl;
                        horizFormIndex++;
                    }
                }

                break;
        }
    }

    /**
     * Draws the provided label at the given position.
     * @param c canvas
     * @param x x-position
     * @param y y-position
     * @param label label to be drawn
     */
    public void drawText(Canvas c, float x, float y, String label) {
        // y is the baseline, and with LEFT alignment x is the text's left edge.
        c.drawText(label, x, y, textPaint);
    }
}
