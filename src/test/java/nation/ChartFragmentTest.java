/*
 * Adds the chart page made by JetSelf.peenge to a host activity and drives its tabs and period
 * titles directly. The first test selects the detail tab and checks the visible fragment. It then
 * maps period titles to entries of ChartPeriod.PERIODS kept in the ChartSettings singleton, where
 * the unknown title "?" gives PERIODS[0]. The second test picks a new product while the time tab's
 * view is not yet built and checks that the time page still records the change and the new chart
 * id.
 */
package nation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import collective.RouterScreensTest;
import hyh.ph.bn.R;

/** The chart page's tabs (the page itself is made by the chart detail screen, as here with its own factory). */
@RunWith(RobolectricTestRunner.class)
public class ChartFragmentTest {

    @Test
    public void theDetailTabShowsItsPageAndEachPeriodTitlePicksItsPeriod() {
        RouterScreensTest.Host host = Robolectric.buildActivity(RouterScreensTest.Host.class).setup().get();
        JetSelf chart = JetSelf.peenge(1, 0, true);
        // commitNow attaches the fragment synchronously, so its views exist before the tabs are
        // driven.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, chart).commitNow();

        chart.onTabSelected(host.getString(R.string.chart_type_detail));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(chart.currentFragment instanceof west.DetailFragment);
        assertTrue(chart.currentFragment.isVisible());

        chart.selectPeriod(host.getString(R.string.chart_period_5_mins));
        // ChartSettings is a singleton, so each selected period is read back from the same shared
        // instance.
        assertEquals(chase.ChartPeriod.PERIODS[1], loose.ChartSettings.getInstance().getPeriod());
        chart.selectPeriod(host.getString(R.string.chart_period_4_hours_port));
        assertEquals(chase.ChartPeriod.PERIODS[6], loose.ChartSettings.getInstance().getPeriod());
        chart.selectPeriod(host.getString(R.string.chart_period_month));
        assertEquals(chase.ChartPeriod.PERIODS[9], loose.ChartSettings.getInstance().getPeriod());
        chart.selectPeriod("?");
        assertEquals(chase.ChartPeriod.PERIODS[0], loose.ChartSettings.getInstance().getPeriod());
    }

    @Test
    public void pickingAProductWhoseTickIsNotLoadedYetGoesOnToTheChosenTimePage() {
        RouterScreensTest.Host host = Robolectric.buildActivity(RouterScreensTest.Host.class).setup().get();
        JetSelf chart = JetSelf.peenge(1, 0, true);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, chart).commitNow();
        // 分时页已选，其界面待下一轮消息才建
        chart.onTabSelected(host.getString(R.string.chart_type_time));

        chart.superego(2, 0);
        assertTrue(chart.timeFragment.indexChanged);
        assertEquals(2, chart.timeFragment.chartId);
    }
}
