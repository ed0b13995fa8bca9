/*
 * Chart view that replaces the default X and Y axes and their renderers at init, and draws a date
 * marker for each highlighted entry. drawMarkers finds the entry for each highlight, reads the
 * date from the dataSource item at the same x index, and places markerView centered on the entry
 * at the top of the content area. setMarker must supply the data source and marker view before any
 * highlight is drawn.
 */
package fundamental.career.lose.foreign;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import army.start.distribute.DateMarkerView;

import fundamental.opposition.today.result.BaseChart;

import hole.ChartDataSource;

import illness.technical.often.nine.ChartLink;

import legacy.YAxisBase;

import shape.fighter.demonstrate.pound.DrawListener;

public class MarkerChart extends BaseChart {
    public ChartDataSource dataSource;
    public ChartLink chartLink;
    public DrawListener drawListener;
    public DateMarkerView markerView;

    public MarkerChart(Context context) {
        super(context);
    }

    public MarkerChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarkerChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void init() {
        super.init();

        // The X axis must exist before its renderer at the next step, which takes it cast to
        // ChartXAxis; all renderers share viewPortHandler, and each Y renderer is paired with the
        // transformer for its own side.
        xAxis = new courage.ChartXAxis();

        // Y轴左侧线对象
        later.ChartYAxis left = new later.ChartYAxis(YAxisBase.Dependency.LEFT);
        axisLeft = left;

        leftAxisRenderer = new ceiling.ChartYAxisRenderer(viewPortHandler, left, leftTransformer);

        xAxisRenderer = new approach.ChartXAxisRenderer(viewPortHandler, (courage.ChartXAxis) xAxis, leftTransformer, this);

        // Y轴右侧线对象
        later.ChartYAxis right = new later.ChartYAxis(YAxisBase.Dependency.RIGHT);
        axisRight = right;

        rightAxisRenderer = new ceiling.ChartYAxisRenderer(viewPortHandler, right, rightTransformer);
    }


    /**
     * Replaces any existing highlights with this single one, so only one marker is drawn
     * afterwards.
     */
    public void setHighlightValue(possibly.ChartHighlight highlight) {
        highlights = new possibly.ChartHighlight[]{ highlight };
    }

    /**
     * 获得Y轴左侧线对象
     */
    @Override
    public later.ChartYAxis getAxisLeft() {
        return (later.ChartYAxis) super.getAxisLeft();
    }

    /**
     * 获得Y轴右侧线对象
     */
    @Override
    public later.ChartYAxis getAxisRight() {
        return (later.ChartYAxis) super.getAxisRight();
    }

    /**
     * 获得X轴
     */
    @Override
    public courage.ChartXAxis getXAxis() {
        return (courage.ChartXAxis) super.getXAxis();
    }


    @Override
    public void drawMarkers(Canvas canvas) {
        // Nothing is drawn when markers are turned off or no highlight exists.
        if (! drawMarkerViews || ! hasHighlightValues()) return;

        for (int i = 0; i < highlights.length; i++) {
            possibly.Highlight highlight = highlights[i];

            int xIndex = highlight.getXIndex();

            highlights[i].getDataSetIndex();

            // range of x-indices on the axis
            float x;

            // x is the largest index that may show: the axis range, or else the value count minus
            // one, e.g. 100 x-values give 99. The check below also scales it by the animation
            // phase, so with phaseX 0.5 only indices up to 49.5 pass.
            if (xAxis != null) {
                x = xAxis.axisRange;
            } else {
                church.BaseChartData dataRef = chartData;
                x = (dataRef == null ? 0.0f : ((doubt.XValueChartData) dataRef)
                        .getXValueCount()) - 1;
            }

            // if x-value is in the visible range
            if (xIndex <= x && xIndex <= x * animator.getPhaseX()) {
                // 获取k线实体在画布中的坐标
                law.ChartEntry entry = chartData.getEntryForHighlight(highlights[i]);
                // A highlight with no matching entry is skipped.
                if (entry == null) continue;
                int index = entry.getXIndex();
                // The marker is drawn only when the entry sits at the highlighted index, because
                // that index also selects the date item.
                if (index == highlights[i].getXIndex()) {
                    float[] edge = getMarkerPosition(entry, highlights[i]);

                    // 防止突出
                    if (viewPortHandler.isInBounds(edge[0], edge[1])) {
                        // Needs setMarker to have set dataSource and markerView, and needs the
                        // item list to reach index; the item is cast to ChartItem to read its
                        // date.
                        String date = ((ready.ChartItem) dataSource.getItems().get(index)).date;
                        markerView.setData(date);
                        markerView.refreshContent(entry, highlights[i]);
                        // Measuring with UNSPECIFIED lets the marker take its preferred size, and
                        // layout fixes that size so getWidth below returns it.
                        markerView.measure(
                                View.MeasureSpec.makeMeasureSpec(0,
                                        View.MeasureSpec.UNSPECIFIED),
                                View.MeasureSpec.makeMeasureSpec(0,
                                        View.MeasureSpec.UNSPECIFIED));
                        markerView.layout(0, 0, markerView.getMeasuredWidth(),
                                markerView.getMeasuredHeight());
                        // Centers the marker on the entry's x; integer division means a width of
                        // 81 shifts it left by 40. Its top is the content top, not the entry's y.
                        markerView.drawAt(canvas, edge[0] - markerView.getWidth() / 2, viewPortHandler.contentTop());
                    }
                }
            }
        }
    }

    @Override
    public void updateLabelInterval() {
        // Forces a label interval of 1 in place of the base chart's computed value.
        xAxis.labelInterval = 1;
    }

    /**
     * Stores the collaborators that drawMarkers uses; chartLink and drawListener are not read in
     * this class.
     */
    public void setMarker(ChartLink chartLink,
                          DrawListener drawListener,
                          DateMarkerView markView, ChartDataSource dataSource) {
        this.chartLink = chartLink;
        this.drawListener = drawListener;
        this.markerView = markView;
        this.dataSource = dataSource;
    }
}
