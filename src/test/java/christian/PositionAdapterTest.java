/*
 * Checks that PositionAdapter does nothing harmful when a row is tapped whose bound position no
 * longer holds an item after the list was reloaded.
 */
package christian;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PositionAdapterTest {

    /** A page of the app's own kind, as the order list's host is. */
    public static class Host extends sake.JetSelf {
        /**
         * Gives the base page type a layout id through grenadier, so the page can be built as a
         * test host.
         */
        @Override
        public int grenadier() {
            return R.layout.activity_deposit;
        }
    }

    @Test
    public void tappingARowWhoseOrderIsGoneAfterAReloadDoesNothing() {
        Host host = Robolectric.buildActivity(Host.class).create().start().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        PositionAdapter adapter = new PositionAdapter(host, list, 1, 1, 1);
        // hulda wraps the inflated row layout in a row holder. No data is bound, so the row refers
        // to nothing but the position in its tag.
        PositionAdapter.PositionViewHolder row = (PositionAdapter.PositionViewHolder) adapter.hulda(
                LayoutInflater.from(host).inflate(R.layout.list_item_position_sub1, list, false), 0);
        // the row was bound at position 0, then the list was reloaded empty
        row.itemView.setTag(0);
        // This is the precondition: position 0 has no item.
        assertNull(adapter.getItem(0));

        // performClick returns true only when a click listener ran. The listener has to cope with
        // getItem(0) being null without throwing.
        assertTrue(row.contentView.performClick());
    }
}
