/*
 * Checks KLineChartManager with two KLineChart views, a main chart and a second chart, both laid
 * out at 900 by 600 and fed 30 one-minute bars. setUp resets shared state, fixes the rise and fall
 * colours in ChartTheme and builds bars that alternate rising and falling. Each test draws into a
 * RecordingCanvas and finds candle rectangles and line paths by colour. Expected positions come
 * from the chart's own Transformer, so the checks follow the viewport rather than fixed pixels.
 * The tests cover candle drawing, long-press highlight with markers, indicator lines from
 * enjoy.JetSelf, switching to a line chart and appending a bar.
 */
package kline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.time.Duration;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import army.start.distribute.identity.KLineChart;
import fundamental.opposition.impact.weight.IndicatorSeries;
import infection.KLineData;
import weekend.active.though.explode.PriceBar;

@RunWith(RobolectricTestRunner.class)
public class KLineChartManagerTest {

    /**
     * Fixed colours, written into ChartTheme in setUp, by which the recorded rectangles split into
     * rising and falling candles.
     */
    static final int RISE = 0xFF00AA00;
    static final int FALL = 0xFFCC0000;

    Application app;
    KLineChart left;
    KLineChart right;
    KLineChartManager manager;
    KLineData data;

    @Before
    public void setUp() {
        // Resets loose.JetSelf's shared instance before each test, so state kept there by a
        // previous test does not carry over.
        loose.JetSelf.sharedInstance = null;
        app = RuntimeEnvironment.getApplication();
        theme.ChartTheme colors = theme.ChartTheme.getInstance();
        colors.increasingColor = RISE;
        colors.decreasingColor = FALL;
        left = new KLineChart(app);
        right = new KLineChart(app);
        // The manager gets both charts before layout; layout then gives each a 900 by 600 size, so
        // the viewport has real content bounds.
        manager = new KLineChartManager(app, left, right);
        layout(left);
        layout(right);

        List<PriceBar> bars = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            // Bar i opens at 100 + i; even bars close 2 higher, odd ones 2 lower, giving 15 rising
            // and 15 falling candles, with high and low 1 beyond the body and times 60 seconds
            // apart. Example: bar 0 is 100 to 102, high 103, low 99; bar 1 is 101 to 99, high 102,
            // low 98.
            double open = 100 + i;
            double close = i % 2 == 0 ? open + 2 : open - 2;
            bars.add(new PriceBar(1700000000 + i * 60, open, Math.max(open, close) + 1, Math.min(open, close) - 1, close, 0, 0f, 0));
        }
        data = new KLineData(seriously.PrimaryPan.MINUTE_1.type, bars);
        data.setMainIndicator(new IndicatorSeries());
        data.setSubIndicator(new IndicatorSeries());
        manager.setKLineData(data);
    }

    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 900, 600);
    }

    /** 第 i 根 K 线实体中心在屏幕上的位置（由图表自己的视口与换算算出） */
    float[] candleCenter(int i) {
        PriceBar bar = data.getBar(i);
        // y is the body's middle, the average of open and last price; for bar 0 that is (100 +
        // 102) / 2 = 101.
        float[] pt = new float[]{i, (float) (bar.openPrice + bar.lastPrice) / 2f};
        // pointValuesToPixel converts the pair in place, so pt comes back as screen x and y.
        left.getTransformer(legacy.YAxis.Dependency.RIGHT).pointValuesToPixel(pt);
        return pt;
    }

    @Test
    public void candlesAreDrawnWhereTheViewPortPutsThem() {
        RecordingCanvas canvas = new RecordingCanvas();
        left.draw(canvas);

        // Rectangles are picked by paint colour, which is why setUp fixed RISE and FALL.
        List<float[]> rising = canvas.rects(RISE);
        List<float[]> falling = canvas.rects(FALL);
        assertEquals(15, rising.size());
        assertEquals(15, falling.size());

        // 30 根占满内容区：第 i 根的中心在内容区左边起 (i + 0.5) / 30 处
        against.ViewPortHandler vp = left.getViewPortHandler();
        float step = vp.contentWidth() / 30f;
        for (int i = 0; i < 30; i++) {
            // Even indices rise, so bar i is rectangle i / 2 of its colour's list; for i = 7 that
            // is falling.get(3). This relies on rectangles being recorded left to right.
            float[] body = (i % 2 == 0 ? rising : falling).get(i / 2);
            float[] center = candleCenter(i);
            // body holds left, top, right, bottom. With 30 bars over the content width, bar i is
            // centred at contentLeft + (i + 0.5) * step; bar 0 sits half a step from the left
            // edge.
            assertEquals(vp.contentLeft() + (i + 0.5f) * step, (body[0] + body[2]) / 2f, 0.5f);
            assertEquals(center[1], (body[1] + body[3]) / 2f, 0.5f);
            assertTrue(body[1] >= vp.contentTop() && body[3] <= vp.contentBottom());
        }
        // 收盘高于开盘的实体在上方：第 0 根 (100 → 102) 比第 1 根 (101 → 99) 的实体高
        assertTrue(rising.get(0)[1] < falling.get(0)[3]);
    }

    @Test
    public void pressingACandleHighlightsItAndItsMarkersShowItsPricesUntilTheFingerLifts() {
        // The chart is drawn once before the press, as the drawing test does, so the touch lands
        // on a rendered chart.
        left.draw(new RecordingCanvas());
        final PriceBar[] selected = new PriceBar[1];
        left.setOnChartStateListenner(new contrast.OnChartStateListener() {
            @Override
            public void onTouch(MotionEvent event) {
            }

            @Override
            public void onBarSelected(double openPrice, PriceBar bar) {
                selected[0] = bar;
            }
        });

        // The press goes to the body centre of bar 12 as the main chart's transformer places it.
        float[] at = candleCenter(12);
        long now = SystemClock.uptimeMillis();
        left.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        // Moving the looper clock 100 ms past the long-press timeout lets the long press fire
        // before the highlight is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));

        assertNotNull(left.getHighlighted());
        assertEquals(12, left.getHighlighted()[0].getXIndex());
        // 副图跟着高亮同一根
        assertEquals(12, right.getHighlighted()[0].getXIndex());

        // The listener and marker texts are checked only after this redraw.
        left.draw(new RecordingCanvas());
        assertEquals(data.getBar(12), selected[0]);
        PriceBar bar = data.getBar(12);
        float mid = (float) (bar.openPrice + bar.lastPrice) / 2f;
        // The left marker must show the body's mid price through the manager's valueFormat; bar 12
        // runs 112 to 114, so mid is 113.
        assertEquals(manager.valueFormat.format(mid), manager.leftMarker.markerText.getText().toString());
        assertEquals(left.getData().getXVals().get(12), manager.markerView.markerText.getText().toString());

        // Lifting the finger is expected to clear the highlight at once, without idling.
        left.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at[0], at[1], 0));
        assertNull(left.getHighlighted());
    }

    /** 只给价格、时间标记与 bar（未给现价标记）的图照样接下，按下的 bar 连同前一根的收盘价报出 */
    @Test
    public void markersGivenWithTheBarsAloneAreTakenAndAPressedBarIsReported() {
        KLineChart chart = new KLineChart(app);
        final PriceBar[] selected = new PriceBar[1];
        final double[] open = new double[1];
        chart.setOnChartStateListenner(new contrast.OnChartStateListener() {
            @Override
            public void onTouch(MotionEvent event) {
            }

            @Override
            public void onBarSelected(double openPrice, PriceBar bar) {
                open[0] = openPrice;
                selected[0] = bar;
            }
        });
        // Only the price marker, time marker and data are given; this must be enough for
        // notifyBarSelected.
        chart.setMarker(manager.leftMarker, manager.markerView, data);
        // notifyBarSelected(3) is expected to report bar 3 and, as openPrice, bar 2's lastPrice,
        // which is 104.
        chart.notifyBarSelected(3);
        assertEquals(data.getBar(3), selected[0]);
        assertEquals(data.getBar(2).lastPrice, open[0], 0);
    }

    /** 一条指标线在主图的变换下落在屏幕上的位置 */
    float[] linePoint(float x, float value) {
        float[] pt = new float[]{x, value};
        left.getTransformer(legacy.YAxis.Dependency.RIGHT).pointValuesToPixel(pt);
        return pt;
    }

    @Test
    public void anIndicatorThatEnjoyComputesIsDrawnAsItsLine() {
        // Resets infection.JetSelf's instance, so shamoy() below reads state from this test only.
        infection.JetSelf.instance = null;
        // 引擎算出的 5 日均线：从第 4 根起（收盘价的 5 根平均）
        fundamental.opposition.impact.weight.IndicatorSeries ma = new fundamental.opposition.impact.weight.IndicatorSeries();
        ma.mName = "MA";
        ma.mNumOfLines = 1;
        army.skill.belong.collective.IndicatorLine ma5 = new army.skill.belong.collective.IndicatorLine();
        ma5.mName = "MA5";
        ma5.mLineData = new army.skill.face.running.ChartLineData();
        // max starts at the smallest positive double, which suffices because every average here is
        // above 99.
        double max = Double.MIN_VALUE;
        double min = Double.MAX_VALUE;
        // The first five-bar average is at index 4, so the line has 26 points, indices 4 to 29.
        // Example: bars 0 to 4 close at 102, 99, 104, 101 and 106, averaging 102.4.
        for (int i = 4; i < 30; i++) {
            double sum = 0;
            for (int k = i - 4; k <= i; k++) {
                sum += data.getBar(k).lastPrice;
            }
            ma5.mLineData.mLines.add(sum / 5);
            max = Math.max(max, sum / 5);
            min = Math.min(min, sum / 5);
        }
        ma.mLineList.add(ma5);
        fundamental.opposition.justice.sing.KLineIndicatorData computed = new fundamental.opposition.justice.sing.KLineIndicatorData();
        computed.superIndic = ma;

        // The computed series goes in through enjoy.JetSelf.hula().ventrodorsal, and the series
        // drawn is read back from infection.JetSelf.shamoy().imprudent, so the hand-off between
        // them is covered.
        enjoy.JetSelf.hula().ventrodorsal(computed);
        IndicatorSeries merged = infection.JetSelf.shamoy().imprudent;
        manager.updateIndicator(merged, true);

        RecordingCanvas canvas = new RecordingCanvas();
        left.draw(canvas);
        // Paths are picked by the colour the merged series gave its first line; exactly one is
        // expected.
        List<float[]> lines = canvas.paths(merged.mLineList.get(0).mColor);
        assertEquals(1, lines.size());
        float[] bounds = lines.get(0);
        // bounds holds left, top, right, bottom of the path: x runs from index 4 to 29, and the
        // highest average maps to the top edge, since larger values sit higher on screen.
        assertEquals(linePoint(4, 0)[0], bounds[0], 0.5f);
        assertEquals(linePoint(29, 0)[0], bounds[2], 0.5f);
        assertEquals(linePoint(0, (float) max)[1], bounds[1], 0.5f);
        assertEquals(linePoint(0, (float) min)[1], bounds[3], 0.5f);
        // 蜡烛照旧在
        assertEquals(30, canvas.rects(RISE).size() + canvas.rects(FALL).size());
    }

    @Test
    public void pickingTheLineTypeRedrawsTheMainChartAsAClosePriceLine() {
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        our.ChartTypeDialog picker = new our.ChartTypeDialog(activity, new car.SelectListener() {
            @Override
            public void onSelect(int position, medical.MenuItem item) {
                // The picked position maps to a MainChartType, which is stored in ChartSettings
                // before the main chart is redrawn.
                loose.ChartSettings.getInstance().setMainChartType(type.MainChartType.of(position));
                manager.refreshMainChart();
            }
        });
        picker.show();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView grid = picker.recyclerView;
        // The grid offers three chart types.
        assertEquals(3, grid.getAdapter().getItemCount());
        // 存着的画法（K 线）显示为选中
        assertTrue(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(hyh.ph.bn.R.id.item_title).isSelected());

        // Setting UiHelper.lastTime to 0 before the click keeps its value from earlier tests out
        // of this click's handling.
        campus.UiHelper.lastTime = 0;
        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(hyh.ph.bn.R.id.item_layout).performClick();

        assertEquals(type.MainChartType.LINE, loose.ChartSettings.getInstance().getMainChartType());
        RecordingCanvas canvas = new RecordingCanvas();
        left.draw(canvas);
        // With the line type no candle rectangles are drawn, only one black close-price path,
        // spanning from index 0 to 29.
        assertEquals(0, canvas.rects(RISE).size() + canvas.rects(FALL).size());
        List<float[]> closes = canvas.paths(android.graphics.Color.BLACK);
        assertEquals(1, closes.size());
        assertEquals(linePoint(0, 0)[0], closes.get(0)[0], 0.5f);
        assertEquals(linePoint(29, 0)[0], closes.get(0)[2], 0.5f);
        // 再打开时选中的是折线
        picker.refresh();
        // refresh reads the stored type again, so selectedIndex becomes 2.
        assertEquals(2, picker.selectedIndex);
    }

    @Test
    public void aBarAppendedToTheLineChartPutsTheCloseAndItsIndicatorAtTheSameNewIndex() {
        // This test works on the line chart; the type is stored before setKLineData.
        loose.ChartSettings.getInstance().setMainChartType(type.MainChartType.LINE);
        IndicatorSeries ma = new IndicatorSeries();
        ma.mNumOfLines = 1;
        army.skill.belong.collective.IndicatorLine ma5 = new army.skill.belong.collective.IndicatorLine();
        ma5.mName = "MA5";
        ma5.mLineData = new army.skill.face.running.ChartLineData();
        for (int i = 0; i < 30; i++) {
            // One value per existing bar, 100 to 129, so the indicator lines up index for index
            // with the 30 bars.
            ma5.mLineData.mLines.add(100.0 + i);
        }
        ma.mLineList.add(ma5);
        data.setMainIndicator(ma);
        manager.setKLineData(data);

        // The indicator gets its 31st value before appendBar, so the new bar has a matching value
        // at index 30.
        ma5.mLineData.mLines.add(130.0);
        // The new quote is timestamped one 60-second step after bar 29.
        manager.appendBar(new container.QuoteData(String.valueOf(1700000000 + 30 * 60), 130, 131, 129, 130.5f), ma, new IndicatorSeries());

        greatest.JetSelf all = left.getData();
        // Both the combined data and its line data must grow to 31 x values.
        assertEquals(31, all.getXValCount());
        assertEquals(31, all.getLineData().getXValCount());
        // 收盘线与均线的新点都在第 30 根
        for (appreciate.EntryDataSet set : all.getLineData().getDataSets()) {
            // Every line data set must end at x index 30, the same index as the appended bar.
            assertEquals(30, set.getYVals().get(set.getYVals().size() - 1).getXIndex());
        }
    }
}
