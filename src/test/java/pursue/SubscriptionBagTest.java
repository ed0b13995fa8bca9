/*
 * Attaches a fragment whose registerEvents hands one subscription on the quote channel to track,
 * then publishes a value, removes the fragment and publishes another. The test passes only if the
 * subscription delivered while the fragment was attached and was dropped from its tracker once the
 * fragment was removed.
 */
package pursue;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionBagTest {

    /**
     * The field is static so the method reference inside QuotePage can reach it, and static values
     * outlive a single test, so the test clears it first.
     */
    public static List<String> received = new ArrayList<>();

    public static class QuotePage extends housing.BaseFragment {
        @Override
        public int getLayoutId() {
            return hyh.ph.bn.R.layout.view_toast_popwindow;
        }

        @Override
        public void registerEvents() {
            track(gradually.JetSelf.ventrodorsal().imprudent("quote", String.class).procuratorship(received::add));
        }
    }

    /** 页面登记的订阅随页面销毁一起取消：之后发出的行情不再到达 */
    @Test
    public void aPagesSubscriptionsEndWhenThePageIsDestroyed() {
        received.clear();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        QuotePage page = new QuotePage();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Runs any work posted to the main looper, so lifecycle steps set off by the commit have
        // finished before the first publish.
        shadowOf(Looper.getMainLooper()).idle();

        gradually.JetSelf.ventrodorsal().hula("quote", "tick-1");
        assertEquals(1, page.tracker.items.size());

        host.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        gradually.JetSelf.ventrodorsal().hula("quote", "tick-2");
        assertEquals(List.of("tick-1"), received);
        // commitNow performs the removal synchronously, so by this point the fragment's tracker is
        // expected to hold no subscriptions.
        assertEquals(0, page.tracker.items.size());
    }
}
