/*
 * Lays out a 1000 by 500 time chart, feeds a helper 720 one-minute points from a fixed start with
 * a previous close of 100, then draws onto a recording canvas. It checks that the left axis is
 * centred on the previous close, that exactly one price path and one average path are drawn, and
 * that the price path's ends and extremes land at the pixels the chart's own transformer gives for
 * those points. A final point at minute 720 shows that the x axis spans a whole day rather than
 * only the data.
 */
package period;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import army.start.distribute.folk.TimeChartView;
import hyh.ph.bn.R;
import kline.RecordingCanvas;
import weekend.active.rose.viewer.SignificantActor;

@RunWith(RobolectricTestRunner.class)
public class TimeChartHelperTest {

    @Test
    public void aDaysMinutePointsAreDrawnAcrossTheDayAroundThePreviousClose() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TimeChartView chart = new TimeChartView(activity);
        // An exact measure and layout give the chart a real content area, so the pixel values
        // compared below are computed against a known size.
        chart.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 1000, 500);
        TimeChartHelper helper = new TimeChartHelper(chart, activity);

        int start = 1700000000;
        // 开盘后 720 分钟里每分钟一个点，价格在 99 与 103 之间
        List<SignificantActor> points = new ArrayList<>();
        for (int i = 0; i < 720; i++) {
            SignificantActor p = new SignificantActor();
            // Times are in seconds, one minute apart; the checks below use the minute index i, 0
            // to 719, as the x value.
            p.mTime = start + i * 60L;
            // Minute 300 holds the day's high of 103 and minute 500 its low of 99; every other
            // minute sits at 101.
            p.mPrice = i == 300 ? 103f : i == 500 ? 99f : 101f;
            p.mAvgPrice = 101f;
            points.add(p);
        }
        helper.setStartTime(start);
        // With the previous close at 100 the high 103 is 3 above and the low 99 only 1 below; the
        // test expects the wider gap, 3, on both sides, which gives the 97 to 103 axis checked
        // next.
        helper.setReferenceValues("100", "101", "103", "99");
        helper.setData(points);
        helper.invalidate();

        // 纵轴以昨收 100 为中线，上下各盖住 3
        assertEquals(97f, chart.getAxisLeft().getAxisMinValue(), 0.001f);
        assertEquals(103f, chart.getAxisLeft().getAxisMaxValue(), 0.001f);

        RecordingCanvas canvas = new RecordingCanvas();
        chart.draw(canvas);
        // Paths are picked out by their paint colour, so the price line and the average line are
        // told apart by their colour resources.
        List<float[]> price = canvas.paths(activity.getResources().getColor(R.color.color_time_line));
        assertEquals(1, price.size());
        float[] first = {0, 101f};
        float[] last = {719, 101f};
        float[] top = {300, 103f};
        float[] bottom = {500, 99f};
        // The left-axis transformer is the one the chart draws with, so mapping values through it
        // gives the expected pixels whatever the chart's offsets are.
        million.Transformer t = chart.getTransformer(legacy.YAxis.Dependency.LEFT);
        t.pointValuesToPixel(first);
        t.pointValuesToPixel(last);
        t.pointValuesToPixel(top);
        t.pointValuesToPixel(bottom);
        // The recorded path is read as its bounds, left, top, right, bottom: left must match
        // minute 0, right minute 719, top the high at minute 300 and bottom the low at minute 500,
        // each within half a pixel.
        assertEquals(first[0], price.get(0)[0], 0.5f);
        assertEquals(last[0], price.get(0)[2], 0.5f);
        assertEquals(top[1], price.get(0)[1], 0.5f);
        assertEquals(bottom[1], price.get(0)[3], 0.5f);
        // 一整天 1440 分钟占满横轴：中午 12 点（第 720 分钟）在内容区正中
        float[] noon = {720, 100f};
        t.pointValuesToPixel(noon);
        // Minute 720 of 1440 maps to the middle of the content area; had the axis spanned only the
        // 720 points, it would fall on the right edge instead.
        assertEquals(chart.getViewPortHandler().getContentCenter().x, noon[0], 1f);
        // The average line, a constant 101, is drawn as its own single path.
        assertEquals(1, canvas.paths(activity.getResources().getColor(R.color.color_avg_line)).size());
    }
}
