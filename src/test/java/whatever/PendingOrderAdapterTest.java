/*
 * Feeds the trade engine two pending orders and the server's trade tab config, then opens the
 * trade tab in a host and switches to its second page. It checks that the pending list shows both
 * orders and that tapping a row starts LawBenchActivity.
 */
package whatever;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import collective.RouterScreensTest.Host;
import famous.MainTradeFragment;
import hyh.ph.bn.R;
import milk.SecondTabFragment;
import propose.islamic.criticism.sound.LawBenchActivity;

@RunWith(RobolectricTestRunner.class)
public class PendingOrderAdapterTest {

    @Test
    public void theTradeTabsPendingPageListsTheEnginesPendingOrdersAndOpensOne() throws Exception {
        // the trade tab's pages as the server's configuration lists them (its key is a hidden text, read as "")
        data.ResistPrivate.armomancy().helix().put("", new JSONArray("[{\"\":\"positions\"},{\"\":\"pending\"}]"));
        // the trade engine's pending orders (keys hidden, read as "")
        jalvefen.steal.oiliness.lurch.AttendElectronic.instance().onServerResponse(4001, 1, 0, 0, "[{\"\":\"1\"},{\"\":\"2\"}]");
        // The config and the engine's orders are set before the host and the tab are built, so
        // they are already present when the tab creates its pages.
        Host main = Robolectric.buildActivity(Host.class).setup().get();
        MainTradeFragment trade = MainTradeFragment.newInstance();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, trade).commitNow();
        // idleFor moves the main looper's clock on by 10 ms and runs the tasks due within that
        // time, not only those due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        // Item 1 is the second entry in the config array, the pending page.
        trade.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();

        SecondTabFragment pending = (SecondTabFragment) trade.currentTab;
        assertEquals(2, pending.orders.getItemCount());
        assertEquals(View.GONE, pending.emptyText.getVisibility());
        // The list gets no window layout here, so it is measured and laid out by hand; 480 by 1600
        // px leaves room for both rows.
        pending.recyclerView.measure(0, 0);
        pending.recyclerView.layout(0, 0, 480, 1600);
        // lastTime is set to 0 before performClick, so a time stored by an earlier click in the
        // same process has no bearing on whether this one is handled.
        campus.UiHelper.lastTime = 0;
        pending.recyclerView.getChildAt(0).findViewById(R.id.rl_content).performClick();
        assertEquals(LawBenchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
