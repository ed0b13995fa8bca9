/*
 * Binds one row of TradeAdapter, empties the adapter's items, then taps the row's content area and
 * checks that no activity starts. The row view outlives its entry, so the click handler is
 * exercised with a position that no longer exists in items.
 */
package detect;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import collective.RouterScreensTest.Host;
import hyh.ph.bn.R;

@RunWith(RobolectricTestRunner.class)
public class TradeAdapterTest {

    @Test
    public void tappingTheDetailOfARowWhoseOrderIsGoneAfterAReloadDoesNothing() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        TradeAdapter adapter = new TradeAdapter(host, list);
        // One default Entry, only so there is a position 0 to bind.
        adapter.items.add(new medical.Entry());
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(row, 0);

        // Cleared without notifying the adapter, as after a reload, leaving the bound row still on
        // screen.
        adapter.items.clear();
        administrator.Screens.tap(row.itemView.findViewById(R.id.rl_content));
        // Null means the tap started nothing.
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
