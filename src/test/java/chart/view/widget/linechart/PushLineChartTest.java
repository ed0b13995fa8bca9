/*
 * Draws a PushLineChart onto a RecordingCanvas and compares the recorded shapes with pixel
 * positions from the chart's own left-axis transformer. The first test builds ten ticks, then
 * appends a pushed tick and a push line. It checks the price path's bounds, the horizontal push
 * line across the content area, and what the price and time markers show after the new tick is
 * highlighted. The second test sets the markers without push-line data and checks that a highlight
 * still draws and leaves the time marker empty. Both tests store the chart in a field so pixel()
 * can use it.
 */
package chart.view.widget.linechart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.View;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import angry.LineDataSet;
import chart.view.widget.TextMarkerView;
import common.chart.marker.info.MarkerInfo;
import custom.chart.marker.value.ValueMarkerView;
import hyh.ph.bn.R;
import kline.RecordingCanvas;
import pushline.PushLineData;

@RunWith(RobolectricTestRunner.class)
public class PushLineChartTest {

    /**
     * Distinct colours let recorded shapes be told apart: paths in LINE are the price line, and
     * lines in PUSH are the push line.
     */
    static final int LINE = 0xFF2266CC;
    static final int PUSH = 0xFFAA7700;

    PushLineChart chart;

    /**
     * Converts one data point to screen pixels in place through the left axis. It is only
     * meaningful after setData and layout, because the transform depends on the data range and the
     * content area.
     */
    float[] pixel(float x, float value) {
        float[] pt = {x, value};
        chart.getTransformer(legacy.YAxis.Dependency.LEFT).pointValuesToPixel(pt);
        return pt;
    }

    @Test
    public void aPushedTickExtendsTheLiveLineAndItsMarkerShowsItsPriceAndTime() {
        Application app = RuntimeEnvironment.getApplication();
        // The push line colour is taken from the shared theme, so it is set before the chart is
        // built; the push line is later found by this colour.
        theme.ChartTheme.getInstance().pushLineColor = PUSH;
        chart = new PushLineChart(app);
        PushLineData push = new PushLineData();
        ValueMarkerView priceMarker = new ValueMarkerView(app, R.layout.mymarkerview, new DecimalFormat("0.00"));
        TextMarkerView timeMarker = new TextMarkerView(app, R.layout.mymarkerview);
        // The four-argument form hands over the push line data that the time marker takes its
        // labels from; the second test leaves it out.
        chart.setMarker(new MarkerInfo(1, 2), priceMarker, timeMarker, push);

        List<String> times = new ArrayList<>();
        List<law.JetSelf> ticks = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            times.add("10:0" + i);
            push.addLabel("10:0" + i);
            // Values cycle 100, 101, 102 through i % 3, so before the push the first tick is 100
            // and the highest value is 102.
            ticks.add(new law.JetSelf(100f + i % 3, i));
        }
        LineDataSet set = new LineDataSet(ticks, "price");
        set.setColors(LINE);
        be.EntryList data = new be.EntryList(times, Collections.<appreciate.EntryDataSet>singletonList(set));
        chart.setData(data);
        // Measure and layout give the view port its content rect, which both pixel() and drawing
        // depend on.
        chart.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 800, 500);

        // 推来一笔 105.5，时间 10:10
        data.addXValue("10:10");
        // Adds 105.5 at x index 10 to data set 0. It is above every earlier value, so it becomes
        // the path's top edge.
        data.addEntry(new law.JetSelf(105.5f, 10), 0);
        push.addLabel("10:10");
        // One price, 103.0, gives exactly one push line.
        chart.setPushLineList(new ArrayList<>(Collections.singletonList(103.0)));
        // Applies the appended x value, entry and push line to the chart before drawing.
        chart.refreshChart();

        RecordingCanvas canvas = new RecordingCanvas();
        chart.draw(canvas);
        List<float[]> lines = canvas.paths(LINE);
        // Exactly one path is drawn in the line colour, so its recorded bounds cover the whole
        // price line.
        assertEquals(1, lines.size());
        // Bounds hold left, top, right and bottom. Left is the x of index 0, right is the x of
        // index 10, and top (the smallest y) is the highest value, 105.5.
        float[] bounds = lines.get(0);
        float[] first = pixel(0, 100f);
        float[] pushed = pixel(10, 105.5f);
        assertEquals(first[0], bounds[0], 0.5f);
        assertEquals(pushed[0], bounds[2], 0.5f);
        assertEquals(pushed[1], bounds[1], 0.5f);
        // 推线画在它的价格上，横贯内容区
        float[] pushLine = null;
        // If several lines matched, the last would win; only one line in PUSH is expected.
        for (RecordingCanvas.Shape s : canvas.shapes) {
            if (s.kind.equals("line") && s.color == PUSH) {
                pushLine = s.at;
            }
        }
        assertNotNull(pushLine);
        // Only the y that pixel() gives for price 103 is compared, so the x passed does not matter
        // here.
        assertEquals(pixel(0, 103f)[1], pushLine[1], 0.5f);
        // The push line runs from contentLeft to contentRight, whatever the data's x range.
        assertEquals(chart.getViewPortHandler().contentLeft(), pushLine[0], 0.5f);
        assertEquals(chart.getViewPortHandler().contentRight(), pushLine[2], 0.5f);

        // 高亮新的一笔：标记显示它的价格与时间
        chart.setHighlightValue(new possibly.Highlight(10, 105.5f, 0, 0));
        chart.draw(new RecordingCanvas());
        assertEquals(10, chart.getHighlighted()[0].getXIndex());
        // The price marker formats with "0.00", so 105.5 shows as "105.50".
        assertEquals("105.50", priceMarker.markerText.getText().toString());
        // The time comes from the label added to push at index 10, "10:10".
        assertEquals("10:10", timeMarker.markerText.getText().toString());
    }

    /** 不带推线数据设置标记（三个参数）时高亮一笔：画图不崩，只是没有时间标签，不画标记 */
    @Test
    public void highlightingWithoutPushLineDataDrawsNoMarker() {
        Application app = RuntimeEnvironment.getApplication();
        chart = new PushLineChart(app);
        ValueMarkerView priceMarker = new ValueMarkerView(app, R.layout.mymarkerview, new DecimalFormat("0.00"));
        TextMarkerView timeMarker = new TextMarkerView(app, R.layout.mymarkerview);
        // The three-argument setMarker gives the chart no push line data, so there is nowhere to
        // take a time label from.
        chart.setMarker(new MarkerInfo(1, 2), priceMarker, timeMarker);
        List<String> times = new ArrayList<>();
        List<law.JetSelf> ticks = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            times.add("10:0" + i);
            ticks.add(new law.JetSelf(100f + i, i));
        }
        chart.setData(new be.EntryList(times, Collections.<appreciate.EntryDataSet>singletonList(new LineDataSet(ticks, "price"))));
        chart.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 800, 500);

        chart.setHighlightValue(new possibly.Highlight(1, 101f, 0, 0));
        // Drawing must complete without throwing, even though the highlight has no time label.
        chart.draw(new RecordingCanvas());
        assertEquals(1, chart.getHighlighted()[0].getXIndex());
        // The time marker's text stays empty because no label reached it.
        assertEquals("", timeMarker.markerText.getText().toString());
    }
}
