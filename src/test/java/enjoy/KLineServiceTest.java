/*
 * Feeds the same fixed ticks to KLineService under 1-minute and 5-minute periods and checks the
 * bars it builds in KLineData. Both shared singletons are reset before each test. bucket clears
 * the bar list before each run, so bars from the two periods never mix.
 */
package enjoy;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import infection.KLineData;
import seriously.PrimaryPan;
import weekend.active.though.explode.GarageShut;
import weekend.active.though.explode.PriceBar;

@RunWith(RobolectricTestRunner.class)
public class KLineServiceTest {

    /** 整 5 分钟的一刻 */
    static final int T0 = 1700000100;

    /** 推来的成交：相对 T0 的秒数与价格 */
    static final int[][] TICKS = {{0, 10}, {20, 12}, {50, 9}, {70, 11}, {130, 13}, {290, 8}, {310, 10}};

    @Before
    public void setUp() {
        // Clearing these statics forces fresh instances, so no bars or period carry over from
        // another test.
        loose.JetSelf.sharedInstance = null;
        KLineData.instance = null;
    }

    /** 在给定周期下把同样的成交推给 K 线服务，返回所成的 bar */
    List<PriceBar> bucket(PrimaryPan period) {
        loose.ChartSettings.getInstance().setPeriod(period);
        KLineData.getInstance().clear();
        for (int i = 0; i < TICKS.length; i++) {
            double p = TICKS[i][1];
            // The tick's price fills the four price fields of the GarageShut; the remaining fields
            // are zero.
            KLineService.getInstance().updateBar(new GarageShut(T0 + TICKS[i][0], p, p, p, p, 0, 0f, 0), null);
        }
        return KLineData.getInstance().bars;
    }

    static void assertBar(PriceBar bar, int start, double open, double high, double low, double close) {
        // start is seconds after T0, so each bar's time has to fall on its period's boundary.
        assertEquals(T0 + start, bar.priceTime);
        assertEquals(open, bar.openPrice, 0);
        assertEquals(high, bar.highPrice, 0);
        assertEquals(low, bar.lowPrice, 0);
        assertEquals(close, bar.lastPrice, 0);
    }

    @Test
    public void aPeriodSwitchBucketsTheSameTicksIntoThatPeriodsBars() {
        // Ticks at 0, 20 and 50 s share the first minute bar (open 10, high 12, low 9, close 9).
        // The tick at 70 s starts the 60 s bar, 130 s the 120 s bar, 290 s the 240 s bar and 310 s
        // the 300 s bar, five in all.
        List<PriceBar> minutes = bucket(PrimaryPan.MINUTE_1);
        assertEquals(5, minutes.size());
        assertBar(minutes.get(0), 0, 10, 12, 9, 9);
        assertBar(minutes.get(1), 60, 11, 11, 11, 11);
        assertBar(minutes.get(2), 120, 13, 13, 13, 13);
        assertBar(minutes.get(3), 240, 8, 8, 8, 8);
        assertBar(minutes.get(4), 300, 10, 10, 10, 10);

        // Every tick up to 290 s falls in the first five-minute bar (open 10, high 13, low 8,
        // close 8), and the tick at 310 s opens the 300 s bar.
        List<PriceBar> fives = bucket(PrimaryPan.MINUTE_5);
        assertEquals(2, fives.size());
        assertBar(fives.get(0), 0, 10, 13, 8, 8);
        assertBar(fives.get(1), 300, 10, 10, 10, 10);
        assertEquals(2, KLineData.getInstance().count);

        // 早于最后一根的成交不收
        assertEquals(-1, KLineService.getInstance().updateBar(new GarageShut(T0 + 250, 99, 99, 99, 99, 0, 0f, 0), null));
        assertBar(KLineData.getInstance().bars.get(0), 0, 10, 13, 8, 8);
        assertEquals(2, KLineData.getInstance().bars.size());
    }
}
