/*
 * Draws a chart with an x axis and a left and a right value axis over one shared view port. init
 * builds the components. setData or a size change runs notifyDataSetChanged, which recomputes the
 * axis ranges, label sizes, legend and margins, then the value-to-pixel matrices of both
 * transformers. onDraw paints in a fixed order: background, axis and grid lines, then the data,
 * front limit lines and highlights inside a clip to the content area, then labels, values, legend,
 * markers and the description. Touch events go to a BarLineTouchHandler working on the view port's
 * touch matrix. Changes made inside the data object only reach the axes and margins after
 * notifyDataSetChanged.
 */
package fundamental.opposition.today.result;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * 坐标轴图表的视图：横轴与左右纵轴、各自的数值换算、视口（缩放与平移）、数据渲染器、图例与高亮。
 * 量出大小后按坐标轴标签留出四周，数据经 {@link million.Transformer} 换算到内容区里画出；
 * 单击高亮触摸处的数据点，拖动平移、双指缩放由 {@link seriously.BarLineTouchHandler} 处理。
 */
public class BaseChart extends View implements enterprise.ChartDataProvider {

    /**
     * Null means no data: onDraw shows noDataText, and touch, notifyDataSetChanged and highlight
     * lookups do nothing.
     */
    public church.ChartData<?> chartData;

    public perfectly.XAxis xAxis;
    public legacy.YAxis axisLeft;
    public legacy.YAxis axisRight;

    public cite.XAxisRenderer xAxisRenderer;
    public obviously.ValueAxisRenderer leftAxisRenderer;
    public obviously.ValueAxisRenderer rightAxisRenderer;

    /**
     * A single instance holds the chart size, the content rectangle and the touch matrix, and both
     * transformers and all three axis renderers are built on it.
     */
    public against.ViewPortHandler viewPortHandler;
    /**
     * The x axis renderer and the visible-index lookups also use the left transformer, so x
     * positions always follow its matrix.
     */
    public million.Transformer leftTransformer;
    public million.Transformer rightTransformer;

    public wedding.ChartAnimator animator;
    public hell.DataRenderer renderer;

    public spanish.LegendConfig legend;
    public support.LabelRenderer legendRenderer;

    public lot.Highlighter<?> highlighter;
    public seriously.TouchHandler touchListener;
    public but.ChartGestureListener gestureListener;
    public media.PanListener selectionListener;

    /**
     * Nothing is highlighted when this is null, empty, or has a null first element.
     */
    public possibly.Highlight[] highlights;
    public boolean drawMarkerViews = true;
    public weekend.movie.alive.magazine.BaseMarkerView markerView;

    /**
     * setDescription turns null into the empty string, which drawDescription skips.
     */
    public String description = "Description";
    public String noDataText = "No chart data available.";
    public Paint descPaint;
    public Paint infoPaint;
    public Paint gridBackgroundPaint;
    public Paint borderPaint;

    public boolean logEnabled = false;
    public boolean touchEnabled = true;
    public boolean dragEnabled = true;
    public boolean scaleXEnabled = true;
    public boolean scaleYEnabled = true;
    public boolean pinchZoomEnabled = false;
    public boolean doubleTapToZoomEnabled = true;
    public boolean highlightPerTapEnabled = true;
    public boolean highlightPerDragEnabled = true;
    /**
     * When true, onDraw recomputes the y ranges and margins from the visible x range on every
     * frame.
     */
    public boolean autoScaleMinMaxEnabled = false;
    public boolean dragDecelerationEnabled = true;
    public float dragDecelerationFrictionCoef = 0.9f;
    public boolean drawGridBackground = false;
    public boolean drawBorders = false;
    public int maxVisibleCount = 100;

    /**
     * These are in dp. calculateOffsets converts them to pixels, and each side gets at least
     * minOffset.
     */
    public float minOffset = 15f;
    public float extraLeftOffset = 0f;
    public float extraTopOffset = 0f;
    public float extraRightOffset = 0f;
    public float extraBottomOffset = 0f;
    /**
     * Set by setViewPortOffsets and cleared by resetViewPortOffsets. While true, calculateOffsets
     * keeps the given margins and only rebuilds the matrices.
     */
    public boolean customViewPortOffsets = false;

    /**
     * Set by calcXRange in index units. An empty range sets deltaX to 1, so a chart with one label
     * still spans a width of 1.
     */
    public float xChartMin = 0f;
    public float xChartMax = 0f;
    public float deltaX = 1f;

    public BaseChart(Context context) {
        super(context);
        // Each constructor calls init right after the View is set up, so all components exist
        // before the first measure, layout or touch.
        init();
    }

    public BaseChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /** 建好各组件；子类覆写时先调用它，再换上自己的坐标轴与渲染器 */
    public void init() {
        // Clears the will-not-draw flag so that onDraw is called.
        setWillNotDraw(false);
        // Runs before the dpToPx calls further down, which come from the same utility.
        late.DrawUtils.init(getContext());

        viewPortHandler = new against.JetSelf();
        // Each animation frame only posts a redraw. Drawing reads the animator's phases (see
        // drawMarkers and getMarkerPosition).
        animator = new wedding.ChartAnimator(new android.animation.ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(android.animation.ValueAnimator animation) {
                postInvalidate();
            }
        });
        // The create methods are hooks that subclasses can override. They run from the
        // constructor, before any subclass field initializers, so an override must not depend on
        // its own fields.
        legend = createLegend();
        legendRenderer = new support.LabelRenderer(viewPortHandler, legend);

        xAxis = createXAxis();
        axisLeft = createYAxis(legacy.YAxis.Dependency.LEFT);
        axisRight = createYAxis(legacy.YAxis.Dependency.RIGHT);
        // There is one transformer per value axis, both on the same view port. The x axis renderer
        // gets the left one.
        leftTransformer = new million.JetSelf(viewPortHandler);
        rightTransformer = new million.JetSelf(viewPortHandler);
        leftAxisRenderer = new obviously.ValueAxisRenderer(viewPortHandler, axisLeft, leftTransformer);
        rightAxisRenderer = new obviously.ValueAxisRenderer(viewPortHandler, axisRight, rightTransformer);
        xAxisRenderer = new cite.XAxisRenderer(viewPortHandler, xAxis, leftTransformer);

        highlighter = createHighlighter();
        // The handler receives the view port's touch matrix, the same matrix that
        // updateLabelInterval reads the zoom from.
        touchListener = new seriously.BarLineTouchHandler(this, viewPortHandler.getMatrixTouch());

        // The description paint is right-aligned, so the text ends at the x used by
        // drawDescription. The info paint is centered for the no-data text.
        descPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        descPaint.setColor(Color.BLACK);
        descPaint.setTextAlign(Paint.Align.RIGHT);
        descPaint.setTextSize(late.DrawUtils.dpToPx(9f));
        infoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        infoPaint.setColor(Color.rgb(247, 189, 51));
        infoPaint.setTextAlign(Paint.Align.CENTER);
        infoPaint.setTextSize(late.DrawUtils.dpToPx(12f));
        gridBackgroundPaint = new Paint();
        gridBackgroundPaint.setStyle(Paint.Style.FILL);
        gridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.BLACK);
        borderPaint.setStrokeWidth(late.DrawUtils.dpToPx(1f));
    }

    /**
     * Called from init. Override to supply a different legend type.
     */
    public spanish.LegendConfig createLegend() {
        return new spanish.LegendConfig();
    }

    public perfectly.XAxis createXAxis() {
        return new perfectly.XAxis();
    }

    public legacy.YAxis createYAxis(legacy.YAxis.Dependency dependency) {
        return new legacy.YAxis(dependency);
    }

    /**
     * Built on this chart as its data provider.
     */
    public lot.Highlighter<?> createHighlighter() {
        return new lot.Highlighter<>(this);
    }

    // ---------------------------------------------------------------- data

    public void setData(church.ChartData<?> data) {
        chartData = data;
        // Old highlights are dropped because their indices may not exist in the new data.
        highlights = null;
        if (touchListener != null) {
            touchListener.setLastHighlighted(null);
        }
        // With null data, only a redraw is needed, and onDraw then shows noDataText.
        if (data == null) {
            invalidate();
            return;
        }
        notifyDataSetChanged();
    }

    @Override
    public church.ChartData<?> getData() {
        return chartData;
    }

    /**
     * Unlike setData(null), this leaves the touch handler's last highlight as it was.
     */
    public void clear() {
        chartData = null;
        highlights = null;
        invalidate();
    }

    public boolean isEmpty() {
        return chartData == null || chartData.getYValCount() <= 0;
    }

    /** 数据变了：重算最值与坐标轴、标签大小、图例与四周留白 */
    public void notifyDataSetChanged() {
        if (chartData == null) {
            return;
        }
        // Gives the renderer a chance to set up its buffers for the new data before the ranges are
        // computed.
        if (getRenderer() != null) {
            getRenderer().initBuffers();
        }
        // The order matters. computeAxis reads the axis minimum and maximum that calcMinMax sets,
        // and calculateOffsets runs last so the margins use the freshly computed axes.
        calcMinMax();
        leftAxisRenderer.computeAxis(axisLeft.axisMinimum, axisLeft.axisMaximum);
        rightAxisRenderer.computeAxis(axisRight.axisMinimum, axisRight.axisMaximum);
        xAxisRenderer.computeAxis(chartData.getXValMaximumLength(), chartData.getXVals());
        if (legend != null && legend.isEnabled()) {
            legendRenderer.prepare(chartData);
        }
        calculateOffsets();
    }

    /** 横轴范围为 0 到标签数减一；纵轴按左右各自数据的最值（自动缩放时只看可见部分） */
    public void calcMinMax() {
        // hasChartDimens keeps the visible-index lookup from running before the view has a size.
        if (autoScaleMinMaxEnabled && viewPortHandler.hasChartDimens()) {
            chartData.calcMinMax(getLowestVisibleXIndex(), getHighestVisibleXIndex());
        }
        axisLeft.calculate(chartData.getYMin(legacy.YAxis.Dependency.LEFT), chartData.getYMax(legacy.YAxis.Dependency.LEFT));
        axisRight.calculate(chartData.getYMin(legacy.YAxis.Dependency.RIGHT), chartData.getYMax(legacy.YAxis.Dependency.RIGHT));
        // For example, 20 labels give an x range of 0 to 19 with deltaX 19. One label gives 0 to
        // 0, and zero labels give 0 to -1; in both cases deltaX ends up as 1.
        calcXRange(0f, chartData.getXValCount() - 1);
    }

    public void calcXRange(float min, float max) {
        xChartMin = min;
        xChartMax = max;
        deltaX = Math.abs(xChartMax - xChartMin);
        if (deltaX == 0f) {
            deltaX = 1f;
        }
        xAxis.axisMinimum = xChartMin;
        xAxis.axisMaximum = xChartMax;
        xAxis.axisRange = deltaX;
    }

    /** 四周留白：纵轴标签的宽度、横轴标签的高度、额外留白，再不少于最小留白；之后准备换算矩阵 */
    public void calculateOffsets() {
        if (!customViewPortOffsets) {
            float offsetLeft = 0f;
            float offsetRight = 0f;
            float offsetTop = 0f;
            float offsetBottom = 0f;

            // needsOffset decides whether an axis takes horizontal room. The width it needs is
            // measured with its renderer's label paint.
            if (axisLeft.needsOffset()) {
                offsetLeft += axisLeft.getRequiredWidthSpace(leftAxisRenderer.getPaintAxisLabels());
            }
            if (axisRight.needsOffset()) {
                offsetRight += axisRight.getRequiredWidthSpace(rightAxisRenderer.getPaintAxisLabels());
            }
            if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
                // The label height is the rotated label height plus the axis y offset. BOTH_SIDED
                // reserves it at top and bottom, and any other position reserves nothing.
                float xLabelHeight = xAxis.labelRotatedHeight + xAxis.getYOffset();
                perfectly.XAxis.Position position = xAxis.getPosition();
                if (position == perfectly.XAxis.Position.BOTTOM) {
                    offsetBottom += xLabelHeight;
                } else if (position == perfectly.XAxis.Position.TOP) {
                    offsetTop += xLabelHeight;
                } else if (position == perfectly.XAxis.Position.BOTH_SIDED) {
                    offsetBottom += xLabelHeight;
                    offsetTop += xLabelHeight;
                }
            }

            offsetTop += late.DrawUtils.dpToPx(extraTopOffset);
            offsetRight += late.DrawUtils.dpToPx(extraRightOffset);
            offsetBottom += late.DrawUtils.dpToPx(extraBottomOffset);
            offsetLeft += late.DrawUtils.dpToPx(extraLeftOffset);

            // For example, where 15 dp is 30 px, a left label width of 40 px stays 40 and an empty
            // top side becomes 30.
            float min = late.DrawUtils.dpToPx(minOffset);
            viewPortHandler.restrainViewPort(Math.max(min, offsetLeft), Math.max(min, offsetTop),
                    Math.max(min, offsetRight), Math.max(min, offsetBottom));
        }
        // The matrices are rebuilt even with custom offsets, because the axis ranges may have
        // changed since the last call.
        prepareOffsetMatrix();
        prepareValuePxMatrix();
    }

    public void prepareValuePxMatrix() {
        // Maps x from xChartMin over deltaX and y from each axis minimum over its range, so
        // calcMinMax has to run before this.
        rightTransformer.prepareMatrixValuePx(xChartMin, deltaX, axisRight.axisRange, axisRight.axisMinimum);
        leftTransformer.prepareMatrixValuePx(xChartMin, deltaX, axisLeft.axisRange, axisLeft.axisMinimum);
    }

    public void prepareOffsetMatrix() {
        rightTransformer.prepareOffsetMatrix(axisRight.isInverted());
        leftTransformer.prepareOffsetMatrix(axisLeft.isInverted());
    }

    /** 按标签宽度与当前缩放，算出横轴每隔几个序号画一个标签 */
    public void updateLabelInterval() {
        // A custom interval set on the axis is left untouched. This method is called only from
        // onDraw after chartData is known to be non-null, and reads chartData without a check.
        if (xAxis == null || !xAxis.isEnabled() || xAxis.isIntervalCustom()) {
            return;
        }
        // values[MSCALE_X] is the current horizontal zoom of the touch matrix.
        float[] values = new float[9];
        viewPortHandler.getMatrixTouch().getValues(values);
        // Interval = ceil(labels × label width / (content width × zoom)). For example, 100 labels
        // 30 px wide in 600 px give ceil(3000 / 600) = 5 at zoom 1, and ceil(2.5) = 3 at zoom 2.
        int interval = (int) Math.ceil((chartData.getXValCount() * xAxis.labelRotatedWidth)
                / (viewPortHandler.contentWidth() * values[android.graphics.Matrix.MSCALE_X]));
        // A result below 1, such as 0 when there are no labels, becomes 1.
        xAxis.labelInterval = interval < 1 ? 1 : interval;
    }

    // ---------------------------------------------------------------- view

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 50 dp each way. resolveSize returns the spec size for EXACTLY, the smaller of
        // 50 dp and the spec for AT_MOST, and 50 dp when the spec is unspecified.
        int size = (int) late.DrawUtils.dpToPx(50f);
        setMeasuredDimension(
                Math.max(getSuggestedMinimumWidth(), resolveSize(size, widthMeasureSpec)),
                Math.max(getSuggestedMinimumHeight(), resolveSize(size, heightMeasureSpec)));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // A zero size is not passed to the view port, but margins and matrices are still
        // recomputed.
        if (w > 0 && h > 0) {
            viewPortHandler.setChartDimens(w, h);
        }
        notifyDataSetChanged();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (chartData == null) {
            if (noDataText != null && noDataText.length() > 0) {
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, infoPaint);
            }
            return;
        }

        hell.DataRenderer renderer = getRenderer();
        // The label interval must be known first, because the x axis renderer and the data
        // renderer are both given it next.
        updateLabelInterval();
        xAxisRenderer.computeMinMax(this, xAxis.labelInterval);
        if (renderer != null) {
            renderer.update(this, xAxis.labelInterval);
        }

        drawGridBackground(canvas);

        // With auto scale on, the y range follows the visible data every frame, so it changes
        // while panning.
        if (autoScaleMinMaxEnabled) {
            calcMinMax();
            calculateOffsets();
        }
        // Enabled value axes are recomputed every frame, after any auto-scale change, so their
        // labels match the current ranges.
        if (axisLeft.isEnabled()) {
            leftAxisRenderer.computeAxis(axisLeft.axisMinimum, axisLeft.axisMaximum);
        }
        if (axisRight.isEnabled()) {
            rightAxisRenderer.computeAxis(axisRight.axisMinimum, axisRight.axisMaximum);
        }

        xAxisRenderer.renderAxisLine(canvas);
        leftAxisRenderer.renderAxisLine(canvas);
        rightAxisRenderer.renderAxisLine(canvas);

        xAxisRenderer.renderGridLines(canvas);
        leftAxisRenderer.renderGridLines(canvas);
        rightAxisRenderer.renderGridLines(canvas);

        // Each axis's limit lines are drawn exactly once: here behind the data, or after the data
        // inside the clip, depending on that axis's flag.
        if (xAxis.isDrawLimitLinesBehindDataEnabled()) xAxisRenderer.renderLimitLines(canvas);
        if (axisLeft.isDrawLimitLinesBehindDataEnabled()) leftAxisRenderer.renderLimitLines(canvas);
        if (axisRight.isDrawLimitLinesBehindDataEnabled()) rightAxisRenderer.renderLimitLines(canvas);

        // Clips to the content rectangle so data, front limit lines and highlights stay out of the
        // margins. restoreToCount undoes only this clip.
        int clipRestoreCount = canvas.save();
        canvas.clipRect(viewPortHandler.getContentRect());
        if (renderer != null) {
            renderer.drawData(canvas);
        }
        if (!xAxis.isDrawLimitLinesBehindDataEnabled()) xAxisRenderer.renderLimitLines(canvas);
        if (!axisLeft.isDrawLimitLinesBehindDataEnabled()) leftAxisRenderer.renderLimitLines(canvas);
        if (!axisRight.isDrawLimitLinesBehindDataEnabled()) rightAxisRenderer.renderLimitLines(canvas);
        if (renderer != null && hasHighlightValues()) {
            renderer.drawHighlighted(canvas, highlights);
        }
        canvas.restoreToCount(clipRestoreCount);

        // Extras are drawn after the clip is restored, so they may extend into the margins.
        if (renderer != null) {
            renderer.drawExtras(canvas);
        }

        xAxisRenderer.renderAxisLabels(canvas);
        leftAxisRenderer.renderAxisLabels(canvas);
        rightAxisRenderer.renderAxisLabels(canvas);

        // Values are drawn after the axis labels, so they appear on top of them.
        if (renderer != null) {
            renderer.drawValues(canvas);
        }
        legendRenderer.drawLabels(canvas);
        drawMarkers(canvas);
        drawDescription(canvas);
    }

    public void drawGridBackground(Canvas c) {
        // Both use the content rectangle. The border stroke is drawn over the fill.
        if (drawGridBackground) {
            c.drawRect(viewPortHandler.getContentRect(), gridBackgroundPaint);
        }
        if (drawBorders) {
            c.drawRect(viewPortHandler.getContentRect(), borderPaint);
        }
    }

    public void drawDescription(Canvas c) {
        // The text ends 10 px left of, and sits 10 px above, the bottom-right corner of the
        // content area.
        if (description != null && !description.equals("")) {
            c.drawText(description, getWidth() - viewPortHandler.offsetRight() - 10, getHeight() - viewPortHandler.offsetBottom() - 10, descPaint);
        }
    }

    /** 在高亮点处画标记视图 */
    public void drawMarkers(Canvas canvas) {
        if (markerView == null || !drawMarkerViews || !hasHighlightValues()) {
            return;
        }
        for (possibly.Highlight highlight : highlights) {
            int xIndex = highlight.getXIndex();
            // This is the highest index that may get a marker: the x axis range, or the label
            // count minus one when there is no x axis.
            float deltaX = xAxis != null ? xAxis.axisRange : (chartData == null ? 0f : chartData.getXValCount()) - 1f;
            // During an x animation, only points within phaseX of the range get a marker. For
            // example, range 19 at phase 0.5 allows indices 0 to 9.
            if (xIndex <= deltaX && xIndex <= deltaX * animator.getPhaseX()) {
                law.ChartEntry e = chartData.getEntryForHighlight(highlight);
                // Skipped when no entry is found, or the entry's index no longer matches the
                // highlight.
                if (e == null || e.getXIndex() != xIndex) {
                    continue;
                }
                float[] pos = getMarkerPosition(e, highlight);
                // Markers whose point falls outside the content area are skipped.
                if (!viewPortHandler.isInBounds(pos[0], pos[1])) {
                    continue;
                }
                markerView.refreshContent(e, highlight);
                // The marker is measured unspecified and laid out at its natural size each time,
                // since refreshContent may change what it shows.
                markerView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                markerView.layout(0, 0, markerView.getMeasuredWidth(), markerView.getMeasuredHeight());
                markerView.drawAt(canvas, pos[0], pos[1]);
            }
        }
    }

    /** 数据点在屏幕上的位置（纵向取点的数值，乘以动画进度） */
    public float[] getMarkerPosition(law.ChartEntry e, possibly.Highlight highlight) {
        // The left axis is used unless the highlighted data set names another.
        legacy.YAxis.Dependency dependency = legacy.YAxis.Dependency.LEFT;
        escape.DataSet<?> set = chartData == null ? null : chartData.getDataSetByIndex(highlight.getDataSetIndex());
        if (set != null) {
            dependency = set.getAxisDependency();
        }
        // y is scaled by phaseY so markers follow a y animation; for example, value 100 at phase
        // 0.5 is placed at 50. The array is converted to pixels in place.
        float[] pts = new float[]{e.getXIndex(), e.getVal() * animator.getPhaseY()};
        getTransformer(dependency).pointValuesToPixel(pts);
        return pts;
    }

    // ---------------------------------------------------------------- touch and highlight

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super runs first so normal View handling still sees the event, but its result is not
        // used.
        super.onTouchEvent(event);
        // With no data or touch disabled, this returns false. Returning false on ACTION_DOWN means
        // the view receives no further events of that gesture.
        if (touchListener == null || chartData == null || !touchEnabled) {
            return false;
        }
        return touchListener.onTouch(this, event);
    }

    @Override
    public void computeScroll() {
        if (touchListener instanceof seriously.BarLineTouchHandler) {
            ((seriously.BarLineTouchHandler) touchListener).computeScroll();
        }
    }

    public possibly.Highlight getHighlightByTouchPoint(float x, float y) {
        if (chartData == null || highlighter == null) {
            return null;
        }
        return highlighter.getHighlight(x, y);
    }

    public boolean hasHighlightValues() {
        // Only the first element is checked for null.
        return highlights != null && highlights.length > 0 && highlights[0] != null;
    }

    public boolean valuesToHighlight() {
        // Same as hasHighlightValues.
        return hasHighlightValues();
    }

    public boolean hasHighlights() {
        return hasHighlightValues();
    }

    public possibly.Highlight[] getHighlighted() {
        return highlights;
    }

    /** 高亮这些点（不通知选中监听）；为空时取消高亮 */
    public void highlightValues(possibly.Highlight[] highs) {
        // The caller's array is kept as given, so later changes to it show on the next draw.
        highlights = highs;
        // An empty selection also clears the touch handler's last highlight.
        if (highs == null || highs.length <= 0 || highs[0] == null) {
            if (touchListener != null) {
                touchListener.setLastHighlighted(null);
            }
        }
        invalidate();
    }

    /** 高亮横轴序号 xIndex 处第 dataSetIndex 个数据集；序号越界时取消高亮 */
    public void highlightValue(int xIndex, int dataSetIndex) {
        // For example, with 20 labels, xIndex 20 or -1 clears the highlight instead of failing.
        if (chartData == null || xIndex < 0 || dataSetIndex < 0 || xIndex >= chartData.getXValCount()
                || dataSetIndex >= chartData.getDataSetCount()) {
            highlightValues(null);
        } else {
            highlightValues(new possibly.Highlight[]{new possibly.Highlight(xIndex, dataSetIndex)});
        }
    }

    /** 高亮一个点，需要时通知选中监听（点为空或找不到数据时为未选中） */
    public void highlightValue(possibly.Highlight high, boolean callListener) {
        law.ChartEntry e = null;
        if (high == null || chartData == null) {
            highlights = null;
        } else {
            e = chartData.getEntryForHighlight(high);
            // When no entry is found, high is cleared so the listener gets reset rather than
            // onPan.
            if (e == null) {
                highlights = null;
                high = null;
            } else {
                highlights = new possibly.Highlight[]{high};
            }
        }
        if (callListener && selectionListener != null) {
            if (!hasHighlightValues()) {
                selectionListener.reset();
            } else {
                // high is non-null here, because highlights are set only when both high and e were
                // found.
                selectionListener.onPan(e, high.getDataSetIndex(), high);
            }
        }
        invalidate();
    }

    public void setOnChartValueSelectedListener(media.PanListener l) {
        selectionListener = l;
    }

    public void setOnChartGestureListener(but.ChartGestureListener l) {
        gestureListener = l;
    }

    public but.ChartGestureListener getOnChartGestureListener() {
        return gestureListener;
    }

    /** 触摸时不让外层的滚动视图抢走事件 */
    public void disableScroll() {
        ViewParent parent = getParent();
        if (parent != null) {
            // Asks every ancestor not to intercept this gesture's touch events. enableScroll
            // undoes this.
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    public void enableScroll() {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(false);
        }
    }

    // ---------------------------------------------------------------- view port

    /** 在 (x, y) 处按给定比例缩放 */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        android.graphics.Matrix save = viewPortHandler.zoom(scaleX, scaleY, x, -y);
        // The matrix returned by the zoom is passed to refresh together with this chart.
        // calculateOffsets then rebuilds the value-to-pixel matrices, and postInvalidate lets this
        // be called off the UI thread.
        viewPortHandler.refresh(save, this, false);
        calculateOffsets();
        postInvalidate();
    }

    public void fitScreen() {
        android.graphics.Matrix save = viewPortHandler.fitScreen();
        viewPortHandler.refresh(save, this, false);
        calculateOffsets();
        postInvalidate();
    }

    /** 最多可见 maxXRange 个序号（最小横向缩放） */
    public void setVisibleXRangeMaximum(float maxXRange) {
        // Uses the current deltaX, so call this after data is set. For example, deltaX 99 with
        // maxXRange 33 gives a minimum scale of 3. A maxXRange of 0 makes the float division give
        // infinity.
        viewPortHandler.setMinimumScaleX(deltaX / maxXRange);
    }

    /** 最少可见 minXRange 个序号（最大横向缩放） */
    public void setVisibleXRangeMinimum(float minXRange) {
        // For example, deltaX 99 with minXRange 9 gives a maximum x scale of 11.
        viewPortHandler.setMaximumScaleX(deltaX / minXRange);
    }

    /** 平移使横轴序号 xIndex 落在内容区左边 */
    public void moveViewToX(float xIndex) {
        float[] pts = new float[]{xIndex, 0f};
        // The index is turned into pixels with the left transformer before the view port is moved.
        getTransformer(legacy.YAxis.Dependency.LEFT).pointValuesToPixel(pts);
        viewPortHandler.centerViewPort(pts, this);
    }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        // These offsets are in pixels, unlike the dp extra offsets. They stay in force until
        // resetViewPortOffsets.
        customViewPortOffsets = true;
        viewPortHandler.restrainViewPort(left, top, right, bottom);
        prepareOffsetMatrix();
        prepareValuePxMatrix();
    }

    public void resetViewPortOffsets() {
        customViewPortOffsets = false;
        calculateOffsets();
    }

    // ---------------------------------------------------------------- provider

    @Override
    public million.Transformer getTransformer(legacy.YAxis.Dependency which) {
        // Any value other than LEFT, including null, selects the right transformer.
        return which == legacy.YAxis.Dependency.LEFT ? leftTransformer : rightTransformer;
    }

    @Override
    public boolean isInverted(legacy.YAxis.Dependency axis) {
        return getAxis(axis).isInverted();
    }

    public legacy.YAxis getAxis(legacy.YAxis.Dependency axis) {
        // Any value other than LEFT, including null, selects the right axis.
        return axis == legacy.YAxis.Dependency.LEFT ? axisLeft : axisRight;
    }

    /** 内容区左边对应的横轴序号 */
    @Override
    public int getLowestVisibleXIndex() {
        float[] pts = new float[]{viewPortHandler.contentLeft(), viewPortHandler.contentBottom()};
        getTransformer(legacy.YAxis.Dependency.LEFT).pixelsToValue(pts);
        // Rounds up, so a partly shown first index is not counted: 3.2 gives 4, and any value at
        // or below 0 gives 0.
        return pts[0] <= 0 ? 0 : (int) Math.ceil(pts[0]);
    }

    /** 内容区右边对应的横轴序号（不超过最后一个） */
    @Override
    public int getHighestVisibleXIndex() {
        float[] pts = new float[]{viewPortHandler.contentRight(), viewPortHandler.contentBottom()};
        getTransformer(legacy.YAxis.Dependency.LEFT).pixelsToValue(pts);
        int count = chartData == null ? 0 : chartData.getXValCount();
        // Truncates, so 17.8 gives 17. A value at or past the count gives count - 1, which is -1
        // when there is no data.
        return pts[0] >= count ? count - 1 : (int) pts[0];
    }

    @Override
    public float getXChartMax() {
        return xChartMax;
    }

    @Override
    public float getXChartMin() {
        return xChartMin;
    }

    @Override
    public float getYChartMax() {
        // The largest maximum of the two value axes, not of the data itself.
        return Math.max(axisLeft.axisMaximum, axisRight.axisMaximum);
    }

    @Override
    public float getYChartMin() {
        return Math.min(axisLeft.axisMinimum, axisRight.axisMinimum);
    }

    public float getYMax() {
        return chartData == null ? 0f : chartData.getYMax();
    }

    public float getYMin() {
        return chartData == null ? 0f : chartData.getYMin();
    }

    public int getXValCount() {
        return chartData == null ? 0 : chartData.getXValCount();
    }

    @Override
    public int getMaxVisibleCount() {
        return maxVisibleCount;
    }

    public void setMaxVisibleValueCount(int count) {
        maxVisibleCount = count;
    }

    @Override
    public against.ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public RectF getContentRect() {
        return viewPortHandler.getContentRect();
    }

    /** 横向缩放比例（视口的，不是视图的） */
    @Override
    public float getScaleX() {
        // This overrides View's own scale property. Before init runs, viewPortHandler is null and
        // 1 is returned.
        return viewPortHandler == null ? 1f : viewPortHandler.getScaleX();
    }

    @Override
    public float getScaleY() {
        return viewPortHandler == null ? 1f : viewPortHandler.getScaleY();
    }

    public boolean isFullyZoomedOut() {
        return viewPortHandler.isFullyZoomedOut();
    }

    public boolean hasNoDragOffset() {
        return viewPortHandler.hasNoDragOffset();
    }

    // ---------------------------------------------------------------- components

    public perfectly.XAxis getXAxis() {
        return xAxis;
    }

    public legacy.YAxis getAxisLeft() {
        return axisLeft;
    }

    public legacy.YAxis getAxisRight() {
        return axisRight;
    }

    public spanish.LegendConfig getLegend() {
        return legend;
    }

    public support.LabelRenderer getLegendRenderer() {
        return legendRenderer;
    }

    public hell.DataRenderer getRenderer() {
        return renderer;
    }

    public void setRenderer(hell.DataRenderer renderer) {
        // With a null renderer, onDraw still draws axes, labels and the legend, but no data,
        // highlights or values.
        this.renderer = renderer;
    }

    public cite.XAxisRenderer getRendererXAxis() {
        return xAxisRenderer;
    }

    public void setXAxisRenderer(cite.XAxisRenderer r) {
        // The replacement is used as given from the next notifyDataSetChanged or draw on.
        xAxisRenderer = r;
    }

    public obviously.ValueAxisRenderer getRendererLeftYAxis() {
        return leftAxisRenderer;
    }

    public void setRendererLeftYAxis(obviously.ValueAxisRenderer r) {
        leftAxisRenderer = r;
    }

    public obviously.ValueAxisRenderer getRendererRightYAxis() {
        return rightAxisRenderer;
    }

    public void setRendererRightYAxis(obviously.ValueAxisRenderer r) {
        rightAxisRenderer = r;
    }

    public wedding.ChartAnimator getAnimator() {
        return animator;
    }

    public void animateX(int durationMillis) {
        // Each frame redraws through the listener set up in init.
        animator.animateX(durationMillis);
    }

    public void animateY(int durationMillis) {
        animator.animateY(durationMillis);
    }

    public void setMarkerView(weekend.movie.alive.magazine.BaseMarkerView v) {
        markerView = v;
    }

    public void setDrawMarkerViews(boolean enabled) {
        drawMarkerViews = enabled;
    }

    public boolean isDrawMarkerViewsEnabled() {
        return drawMarkerViews;
    }

    public void setHighlighter(lot.Highlighter<?> highlighter) {
        // A null highlighter makes getHighlightByTouchPoint return null.
        this.highlighter = highlighter;
    }

    // ---------------------------------------------------------------- settings

    public void setDescription(String desc) {
        description = desc == null ? "" : desc;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        // Turns zoom on or off for both directions at once.
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return scaleXEnabled;
    }

    public boolean isScaleYEnabled() {
        return scaleYEnabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoomEnabled = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return pinchZoomEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoomEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTapEnabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDragEnabled = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return highlightPerDragEnabled;
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        // Takes effect from the next draw.
        autoScaleMinMaxEnabled = enabled;
    }

    public void setDragDecelerationEnabled(boolean enabled) {
        dragDecelerationEnabled = enabled;
    }

    public boolean isDragDecelerationEnabled() {
        return dragDecelerationEnabled;
    }

    /** 滑行时每帧保留的速度比例（0 到 0.999） */
    public void setDragDecelerationFrictionCoef(float coef) {
        // For example, 1.2 becomes 0.999 and -0.5 becomes 0.
        if (coef < 0f) coef = 0f;
        if (coef >= 1f) coef = 0.999f;
        dragDecelerationFrictionCoef = coef;
    }

    public float getDragDecelerationFrictionCoef() {
        return dragDecelerationFrictionCoef;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        gridBackgroundPaint.setColor(color);
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setBorderWidth(float width) {
        // The width is given in dp and stored in pixels.
        borderPaint.setStrokeWidth(late.DrawUtils.dpToPx(width));
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
    }

    public void setMinOffset(float minOffset) {
        // In dp. It is applied on the next calculateOffsets, for example through
        // notifyDataSetChanged or a size change.
        this.minOffset = minOffset;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        // In dp, and ignored while custom view port offsets are set.
        extraLeftOffset = left;
        extraTopOffset = top;
        extraRightOffset = right;
        extraBottomOffset = bottom;
    }

    public void setExtraLeftOffset(float offset) {
        extraLeftOffset = offset;
    }

    public void setExtraTopOffset(float offset) {
        extraTopOffset = offset;
    }

    public void setExtraRightOffset(float offset) {
        extraRightOffset = offset;
    }

    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
    }
}
