/*
 * Hosts MainTradeFragment in a test activity after seeding the shared configuration with five
 * trade pages. It then checks the demo title, the page count and which tab fragment is current as
 * the pager moves. A second test starts the cash-back countdown from zero.
 */
package famous;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import hyh.ph.bn.R;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import famous.TradeRouterScreensTest.Host;

@RunWith(RobolectricTestRunner.class)
public class MainTradeFragmentTest {

    @Test
    public void theTradeTabShowsTheDemoAccountAndSwitchesBetweenItsTabs() throws Exception {
        // the trade tab's pages as the server's configuration lists them (its key is a hidden text, read as "")
        data.ResistPrivate.armomancy().helix().put("", new JSONArray("[{\"\":\"positions\"},{\"\":\"pending\"},{\"\":\"deals\"},{\"\":\"profit\"},{\"\":\"more\"}]"));
        // the main screen's trade page (MainActivity itself stops on its quotes page: see the report)
        Host main = Robolectric.buildActivity(Host.class).setup().get();
        MainTradeFragment trade = MainTradeFragment.newInstance();
        // commitNow attaches the fragment at once instead of waiting for a later frame.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, trade).commitNow();
        // The short idle runs posted setup, such as creating the first tab, before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));

        assertEquals(main.getString(R.string.main_trade_demo_title), trade.appTitle.getText().toString());
        // The five entries in the seeded array give five pages.
        assertEquals(5, trade.viewPager.getAdapter().getCount());
        assertTrue(trade.currentTab instanceof refugee.TradePositionFragment);
        // currentTab follows the pager only after the looper runs the page change.
        trade.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(trade.currentTab instanceof milk.SecondTabFragment);
    }

    @Test
    public void aZeroCashBackCountsUpWithoutDividingByZero() {
        MainTradeFragment trade = MainTradeFragment.newInstance();
        // Starting from "0" has to complete without an exception; the timer then ticks every 3000
        // ms.
        trade.startCountdown("0");
        assertEquals(3000, trade.countdownTimer.intervalMillis);
    }
}
