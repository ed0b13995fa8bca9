/*
 * Draws a combined chart by building one sub-renderer per data type, in the chart's draw order and
 * only for types that currently have data. Each drawing step is then forwarded to those renderers
 * in list order. For highlights, the incoming array is split so each sub-renderer gets only the
 * highlights aimed at its own data, matched by that data's position in the combined data list. The
 * chart is held through a weak reference, and once it is gone, highlight drawing does nothing.
 */
package basketball;

import android.graphics.Canvas;

import illness.technical.give.particularly.CombinedChartView;
import illness.technical.loose.cluster.ChartProvider;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CombinedRenderer extends hell.DataRenderer {
    /**
     * references to all sub-renderers
     */
    public List<hell.DataRenderer> renderers;
    /**
     * Held weakly so this renderer does not keep the chart reachable on its own.
     */
    public WeakReference<ChartProvider> chartRef;

    public CombinedRenderer(CombinedChartView combinedChart, wedding.ChartAnimator animator,
                            against.ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        chartRef = new WeakReference<ChartProvider>(combinedChart);
        createRenderers(combinedChart, animator, viewPortHandler);
    }

    /**
     * Creates the renderers needed for this combined-renderer in the required order. Also takes the DrawOrder into
     * consideration.
     */
    public void createRenderers(CombinedChartView combinedChart,
                                wedding.ChartAnimator animator, against.ViewPortHandler viewPortHandler) {

        // The list is replaced on each call, so data added after this call gets no renderer until
        // it is called again.
        renderers = new ArrayList<hell.DataRenderer>();

        // A type listed twice in the draw order gets two renderers.
        for (CombinedChartView.DrawOrder order : combinedChart.getDrawOrder()) {

            switch (order) {

                case BAR:
                    if (combinedChart.getBarData() != null)
                        renderers.add(new legacy.BarRenderer(combinedChart, animator, viewPortHandler));
                    break;

                case LINE:
                    if (combinedChart.getLineData() != null)
                        renderers.add(new diversity.LineRenderer(combinedChart, animator, viewPortHandler));
                    break;

                case CANDLE:
                    if (combinedChart.getCandleData() != null)
                        renderers.add(new analysis.CandleRenderer(combinedChart, animator, viewPortHandler));
                    break;

                case SCATTER:
                    if (combinedChart.getScatterData() != null)
                        renderers.add(new gently.ScatterRenderer(combinedChart, animator, viewPortHandler));
                    break;

                case BUBBLE:
                    if (combinedChart.getBubbleData() != null)
                        renderers.add(new apple.BubbleRenderer(combinedChart, animator, viewPortHandler));
                    break;

                case STICK:
                    if (combinedChart.getStickData() != null)
                        renderers.add(new but.StickRenderer(combinedChart, animator, viewPortHandler));
                    break;
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, possibly.Highlight[] highlights) {
        ChartProvider chart = chartRef.get();
        if (chart == null) {
            return;
        }
        for (hell.DataRenderer r : renderers) {

            authority.ChartData data = null;
            // Each renderer's own chart reference gives back the data object it draws, which is
            // then looked up by position.
            if (r instanceof legacy.BarRenderer)
                data = ((legacy.BarRenderer) r).chart.getBarData();
            else if (r instanceof diversity.LineRenderer)
                data = ((diversity.LineRenderer) r).chart.getLineData();
            else if (r instanceof analysis.CandleRenderer)
                data = ((analysis.CandleRenderer) r).chart.getCandleData();
            else if (r instanceof gently.ScatterRenderer)
                data = ((gently.ScatterRenderer) r).chart.getScatterData();
            else if (r instanceof apple.BubbleRenderer)
                data = ((apple.BubbleRenderer) r).chart.getBubbleData();
            else if (r instanceof but.StickRenderer)
                data = ((but.StickRenderer) r).chart.getStickData();
            // Example: with bar data at position 0 and line data at position 1 of getAllData, the
            // line renderer gets 1. A renderer of an unknown class, or whose data is not in the
            // list, gets -1.
            int dataIndex = data == null ? -1 : ((greatest.CombinedData) chart.getData()).getAllData().indexOf(data);

            ArrayList<possibly.Highlight> dataHighlights = new ArrayList<possibly.Highlight>();
            for (possibly.Highlight h : highlights) {
                // A highlight with data index -1 is not tied to any data and reaches every
                // renderer; a renderer whose own index is -1 receives only those.
                if (h.getDataIndex() == dataIndex || h.getDataIndex() == -1)
                    dataHighlights.add(h);

            }

            // Every renderer is called, even with an empty array.
            r.drawHighlighted(c, dataHighlights.toArray(new possibly.Highlight[dataHighlights.size()]));
        }
    }

    @Override
    public void drawData(Canvas c) {
        // drawData, initBuffers, drawValues, drawExtras and update all forward to each
        // sub-renderer in list order.
        for (hell.DataRenderer r : renderers)
            r.drawData(c);
    }

    @Override
    public void initBuffers() {
        for (hell.DataRenderer r : renderers)
            r.initBuffers();
    }

    @Override
    public void drawValues(Canvas c) {
        for (hell.DataRenderer r : renderers)
            r.drawValues(c);
    }

    @Override
    public void drawExtras(Canvas c) {
        for (hell.DataRenderer r : renderers)
            r.drawExtras(c);
    }

    @Override
    public void update(enterprise.AxisChart chart, int dataSetIndex) {
        for (hell.DataRenderer r : renderers)
            r.update(chart, dataSetIndex);
    }
}
