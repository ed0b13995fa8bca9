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

    static final int RISE = 0xFF00AA00;
    static final int FALL = 0xFFCC0000;

    Application app;
    KLineChart left;
    KLineChart right;
    KLineChartManager manager;
    KLineData data;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        theme.ChartTheme colors = theme.ChartTheme.getInstance();
        colors.increasingColor = RISE;
        colors.decreasingColor = FALL;
        left = new KLineChart(app);
        right = new KLineChart(app);
        manager = new KLineChartManager(app, left, right);
        layout(left);
        layout(right);

        List<PriceBar> bars = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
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
        float[] pt = new float[]{i, (float) (bar.openPrice + bar.lastPrice) / 2f};
        left.getTransformer(legacy.YAxis.Dependency.RIGHT).pointValuesToPixel(pt);
        return pt;
    }

    @Test
    public void candlesAreDrawnWhereTheViewPortPutsThem() {
        RecordingCanvas canvas = new RecordingCanvas();
        left.draw(canvas);

        List<float[]> rising = canvas.rects(RISE);
        List<float[]> falling = canvas.rects(FALL);
        assertEquals(15, rising.size());
        assertEquals(15, falling.size());

        // 30 根占满内容区：第 i 根的中心在内容区左边起 (i + 0.5) / 30 处
        against.ViewPortHandler vp = left.getViewPortHandler();
        float step = vp.contentWidth() / 30f;
        for (int i = 0; i < 30; i++) {
            float[] body = (i % 2 == 0 ? rising : falling).get(i / 2);
            float[] center = candleCenter(i);
            assertEquals(vp.contentLeft() + (i + 0.5f) * step, (body[0] + body[2]) / 2f, 0.5f);
            assertEquals(center[1], (body[1] + body[3]) / 2f, 0.5f);
            assertTrue(body[1] >= vp.contentTop() && body[3] <= vp.contentBottom());
        }
        // 收盘高于开盘的实体在上方：第 0 根 (100 → 102) 比第 1 根 (101 → 99) 的实体高
        assertTrue(rising.get(0)[1] < falling.get(0)[3]);
    }

    @Test
    public void pressingACandleHighlightsItAndItsMarkersShowItsPricesUntilTheFingerLifts() {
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

        float[] at = candleCenter(12);
        long now = SystemClock.uptimeMillis();
        left.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));

        assertNotNull(left.getHighlighted());
        assertEquals(12, left.getHighlighted()[0].getXIndex());
        // 副图跟着高亮同一根
        assertEquals(12, right.getHighlighted()[0].getXIndex());

        left.draw(new RecordingCanvas());
        assertEquals(data.getBar(12), selected[0]);
        PriceBar bar = data.getBar(12);
        float mid = (float) (bar.openPrice + bar.lastPrice) / 2f;
        assertEquals(manager.valueFormat.format(mid), manager.leftMarker.markerText.getText().toString());
        assertEquals(left.getData().getXVals().get(12), manager.markerView.markerText.getText().toString());

        left.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at[0], at[1], 0));
        assertNull(left.getHighlighted());
    }
}
