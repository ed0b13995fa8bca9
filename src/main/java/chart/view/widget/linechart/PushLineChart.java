/*
 * Line chart that swaps in custom axis classes and renderers, then overrides marker drawing to add
 * horizontal push lines and a pair of axis markers for each highlight. drawMarkers starts with the
 * push lines. Then, for each highlight inside the animated x range, it turns the entry into a
 * pixel point. It fills the Y marker with the value and the X marker with the label from
 * PushLineData, and places both against the content edges. setMarker must supply the markers
 * before any highlight is drawn, and setHighlightValue calls invalidate to trigger the redraw.
 */
package chart.view.widget.linechart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import chart.view.widget.TextMarkerView;
import chart.view.widget.state.ChartDrawState;

import pushline.PushLineData;

import hyh.ph.bn.R;

import common.chart.marker.info.MarkerInfo;

import java.text.DecimalFormat;
import java.util.ArrayList;

import axis.BaseYAxis;

import custom.chart.marker.value.ValueMarkerView;

import chartlib.charts.line.base.BaseLineChart;

public class PushLineChart extends BaseLineChart {
    /**
     * Kept from the constructor and used to inflate a ValueMarkerView for every push line on each
     * draw.
     */
    public Context context;
    // 标记信息
    public MarkerInfo markerInfo;
    // Y轴标记
    public ValueMarkerView yMarker;
    // X轴标记
    public TextMarkerView xMarker;
    //推线图
    public PushLineData pushLines;

    /**
     * Replaces the base axes and renderers with custom subclasses that share the base
     * viewPortHandler and transformers. The casts in getAxisLeft, getAxisRight and getXAxis depend
     * on these assignments.
     */
    @Override
    public void init() {
        super.init();
        xAxis = new courage.ChartXAxis();
        axisLeft = new later.ChartYAxis(BaseYAxis.Dependency.LEFT);
        xAxisRenderer = new approach.ChartXAxisRenderer(viewPortHandler,(courage.ChartXAxis) xAxis,leftTransformer,this);
        leftAxisRenderer = new ceiling.ChartYAxisRenderer(viewPortHandler,(later.ChartYAxis) axisLeft, leftTransformer);
        // The right axis is built from a typed local so its renderer gets the custom type without
        // a cast, and it uses rightTransformer instead of leftTransformer.
        later.ChartYAxis newRightAxis = new later.ChartYAxis(BaseYAxis.Dependency.RIGHT);
        axisRight = newRightAxis;
        rightAxisRenderer = new ceiling.ChartYAxisRenderer(viewPortHandler,newRightAxis, rightTransformer);
    }

    public PushLineChart(Context context) {
        super(context);
        this.context=  context;
    }
    public PushLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=  context;
    }

    public PushLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context=  context;
    }

    /**
     * Push lines are drawn before the early return, so they appear even when marker views are off
     * or nothing is highlighted.
     */
    @Override
    public void drawMarkers(Canvas c) {
        //画出推线
        drawPushLines(c);

        if (!drawMarkerViews || !hasHighlights())
            return;

        // ChartDrawState.drawingMarker is a static flag shared beyond this class; it is cleared
        // here and set to true inside the loop for each highlight.
        clearDrawingMarkerFlag();
        for (int i=0;i<highlights.length;i++) {
            possibly.Highlight current = highlights[i];
            int xit = highlights[i].getXIndex();
            highlights[i].getDataSetIndex();
            float crit;
            // crit is the last drawable x index: the axis range when an x axis exists, otherwise
            // the x value count minus one. For example, 100 values give 99, and no data gives -1,
            // so no index passes.
            if (xAxis != null)
                crit = xAxis.axisRange;
            else
                crit = (chartData == null ? 0f : ((be.EntryList)chartData).getXValueCount()) - 1f;

            setDrawingMarkerFlag(true);
            boolean inBoundsX = xit <= crit;
            // During the x animation only indices up to crit times the phase pass; with crit 99
            // and phase 0.5, index 60 stays hidden until the phase reaches about 0.61.
            boolean inBoundsXLow = xit <= crit * animator.getPhaseX();

            if (inBoundsX && inBoundsXLow) {
                // A fresh entry is built from the highlight's own value and x index, so the marker
                // position follows the highlight rather than a stored data set entry.
                law.ChartEntry valsAtIndex = new law.ChartEntry(highlights[i].getValue(),
                        highlights[i].getXIndex());
                int chartX = valsAtIndex.getXIndex();
                int chartY = highlights[i].getXIndex();
                if (chartX == chartY) {

                    float[] valcyPoint = getMarkerPosition(valsAtIndex, current);
                    // Markers are drawn only when the pixel point lies inside the content area.
                    if (viewPortHandler.isInBounds(valcyPoint[0], valcyPoint[1])) {
                        //获取Y轴的Marker值
                        float yValue = highlights[i].getValue();
                        // refresh runs before the label lookup; without PushLineData the lookup
                        // below throws and the method returns.
                        if (pushLines != null)
                            pushLines.refresh();
                        //获取X轴的Marker值string
                        String ranValue;
                        // The X marker text is the label at the highlight's x index. If that
                        // lookup throws (no PushLineData, index out of range or an item that is
                        // not an AxisLabel), the whole method returns, so later highlights are not
                        // drawn either.
                        try {
                            ranValue = ((label.AxisLabel) pushLines.getLabels().get(highlights[i].getXIndex())).text;
                        }catch (Exception e){
                            return ;
                        }
                        yMarker.setData(yValue);
                        xMarker.setData(ranValue);
                        yMarker.refreshContent(valsAtIndex,highlights[i]);
                        xMarker.refreshContent(valsAtIndex,highlights[i]);
                        // Both markers are measured unconstrained and laid out at their natural
                        // size, so getWidth and getHeight below return real values for
                        // positioning.
                        yMarker.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        yMarker.layout(0, 0, yMarker.getMeasuredWidth(),
                                yMarker.getMeasuredHeight());
                        xMarker.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        xMarker.layout(0, 0, xMarker.getMeasuredWidth(),
                                xMarker.getMeasuredHeight());

                        //绘制X轴Marker
                        if (getXAxis().isEnabled()) {
                            //绘制X轴的Marker
                            if (valcyPoint[0] < xMarker.getWidth() / 2) {
                                // The X marker sits at the content bottom and is clamped
                                // horizontally: it is centered on the point unless that would
                                // cross 0 or contentRight. For example, with width 60, a point at
                                // x 20 draws at 0.
                                xMarker.draw(c, 0, viewPortHandler.contentBottom());
                            } else if (valcyPoint[0] + xMarker.getWidth() / 2 > viewPortHandler.contentRight()) {
                                xMarker.draw(c, viewPortHandler.contentRight() - xMarker.getWidth(),
                                        viewPortHandler.contentBottom());
                            } else {
                                xMarker.draw(c, valcyPoint[0] - xMarker.getWidth() / 2,
                                        viewPortHandler.contentBottom());
                            }
                        }
                        //绘制Y轴Marker
                        if (valcyPoint[1] < yMarker.getHeight() / 2) {
                            // The Y marker is right-aligned to contentRight and centered
                            // vertically on the point. Near the top, where half its height would
                            // rise above 0, it is pinned at y 0; for example, height 40 and y 15
                            // pins it.
                            yMarker.draw(c, viewPortHandler.contentRight() - yMarker.getWidth(), 0);
                        } else {
                            yMarker.draw(c, viewPortHandler.contentRight() - yMarker.getWidth(), valcyPoint[1] - yMarker.getHeight() / 2);
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears the chart by disabling touch and installing an empty EntryList before refreshing and
     * redrawing.
     */
    public void resetChart() {
        setTouchEnabled(false);
        setData(new be.EntryList());
        refreshChart();
        invalidate();
    }

    /**
     * 画推线及其数值标记
     *
     * @param c
     */
    public void drawPushLines(Canvas c) {
        if (pushLines == null)
            return;
        ArrayList<Double> pushLineList = pushLines.getPushLines();

        if (pushLineList.size() > 0) {
            for (Double pushLineItem : pushLineList) {
                float valsAtIndex = pushLineItem.floatValue();
                // Only the y pixel is used after the transform; each value becomes a horizontal
                // line across the content width in the theme's push line color.
                float[] valcyPoint = {1f,valsAtIndex};
                leftAxisRenderer.getTransformer().pointValuesToPixel(valcyPoint);
                Paint paint = renderer.getRenderPaint();
                paint.setColor(theme.ChartTheme.getInstance().pushLineColor);
                c.drawLine(viewPortHandler.contentLeft(), (float) valcyPoint[1], viewPortHandler.contentRight(), (float) valcyPoint[1], paint);

                // A new marker is created, measured and laid out for every line on every draw, so
                // its width and height are known before placement.
                ValueMarkerView lineMarker = new ValueMarkerView(context, R.layout.push_line_marker_view,new DecimalFormat(cipher.StringCipher.decode("","")));
                lineMarker.setText(valsAtIndex);
                lineMarker.setTextColor(0,theme.ChartTheme.getInstance().pushLineColor);
                lineMarker.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                lineMarker.layout(0, 0, lineMarker.getMeasuredWidth(),
                        lineMarker.getMeasuredHeight());
                //绘制Y轴Marker
                if (valcyPoint[1] < lineMarker.getHeight() / 2 && valcyPoint[1] >= 0) {
                    lineMarker.draw(c, viewPortHandler.contentRight() - lineMarker.getWidth(), 0);
                } else {
                    lineMarker.draw(c, viewPortHandler.contentRight() - lineMarker.getWidth(), valcyPoint[1] - lineMarker.getHeight() / 2);
                }
            }
        }
    }

    public void setHighlightValue(possibly.Highlight chartHighlight) {
        // Without chart data any highlight is discarded; otherwise this one replaces all current
        // highlights, and invalidate leads to drawMarkers.
        if (chartData == null)
            this.highlights = null;
        else {
            this.highlights = new possibly.Highlight[]{chartHighlight};
        }
        invalidate();
    }
    /**
     * 设置点击Marker
     * @param markerInfo
     * @param yMarker
     * @param xMarker
     */
    public void setMarker(MarkerInfo markerInfo,ValueMarkerView yMarker, TextMarkerView xMarker){
        // This variant leaves pushLines as it was, so an earlier PushLineData stays in use.
        this.markerInfo = markerInfo;
        this.yMarker = yMarker;
        this.xMarker = xMarker;

        // Both markers take the theme's marker color as their second argument.
        this.yMarker.setTextColor(0, theme.ChartTheme.getInstance().markerColor);
        this.xMarker.setTextColor(0, theme.ChartTheme.getInstance().markerColor);
        this.yMarker.setTextColor(0,theme.ChartTheme.getInstance().markerColor);
    }

    /**
     * 设置Marker
     * @param markerInfo
     * @param yMarker
     * @param xMarker
     * @param pushLines
     *          推线图
     */
    public void setMarker(MarkerInfo markerInfo,ValueMarkerView yMarker, TextMarkerView xMarker,PushLineData pushLines){
        this.markerInfo = markerInfo;
        this.yMarker = yMarker;
        this.xMarker = xMarker;
        this.pushLines = pushLines;
        this.yMarker.setTextColor(0,theme.ChartTheme.getInstance().markerColor);
        this.xMarker.setTextColor(0, theme.ChartTheme.getInstance().markerColor);
        this.yMarker.setTextColor(0,theme.ChartTheme.getInstance().markerColor);
    }

    /**
     * Only forwards to a PushLineData set through the four-argument setMarker; with none, the list
     * is dropped.
     */
    public void setPushLineList(ArrayList<Double> pushLines){
        if (this.pushLines != null)
        this.pushLines.setPushLines(pushLines);
    }
    /**
     * The casts in these getters hold because init installs the custom axis types.
     */
    @Override
    public later.ChartYAxis getAxisLeft() {
        return (later.ChartYAxis)super.getAxisLeft();
    }

    @Override
    public later.ChartYAxis getAxisRight() {
        return (later.ChartYAxis)super.getAxisRight();
    }

    @Override
    public courage.ChartXAxis getXAxis() {
        return (courage.ChartXAxis)super.getXAxis();
    }

    /**
     * 设置y轴标记
     * @param format  格式位数
     */
    public void setFormat(DecimalFormat format){
        // Requires setMarker to have run first, since yMarker is used without a null check.
        yMarker.setmFormat(format);
    }

    public final void setDrawingMarkerFlag(boolean drawing){
        ChartDrawState.drawingMarker=  true;
    }
    public final void clearDrawingMarkerFlag(){
        ChartDrawState.drawingMarker=  false;
    }
}
