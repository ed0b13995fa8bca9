/*
 * Drives FilterPopup inside a Robolectric activity. Checking a status box and one importance box
 * and then pressing confirm must hand the popup's own filter object to the listener exactly once.
 * Pressing reset must then empty that filter again.
 */
package administrator.decision.efficient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import hyh.ph.bn.R;

@RunWith(RobolectricTestRunner.class)
public class FilterPopupTest {

    @Test
    public void confirmHandsThePickedFilterOnAndResetClearsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Only countries are offered; the popup builds its choices from these options.
        primary.FilterOptions offered = new primary.FilterOptions();
        offered.countries = new ArrayList<>(Arrays.asList("CN", "US"));
        FilterPopup popup = new FilterPopup(activity, offered);
        List<primary.FilterOptions> confirmed = new ArrayList<>();
        // The listener appends every filter it is handed, so the list size also counts confirm
        // calls.
        popup.setListener(confirmed::add);

        assertTrue(popup.filter.isEmpty());
        ((CheckBox) popup.getContentView().findViewById(R.id.cb_status_public)).setChecked(true);
        ((CheckBox) popup.getContentView().findViewById(R.id.cb_importance_2)).setChecked(true);
        // With these two boxes checked, the vacation option must still be disabled.
        assertFalse(popup.vacationCheck.isEnabled());
        popup.getContentView().findViewById(R.id.tv_confirm).performClick();

        assertEquals(1, confirmed.size());
        // The listener receives popup.filter itself, not a copy, so the later reset also changes
        // what was confirmed.
        assertSame(popup.filter, confirmed.get(0));
        assertFalse(confirmed.get(0).isEmpty());
        // One importance box checked gives exactly one entry.
        assertEquals(1, confirmed.get(0).importances.size());

        popup.getContentView().findViewById(R.id.tv_reset).performClick();
        // Reset sets status to null rather than to an empty value.
        assertNull(popup.filter.status);
        assertTrue(popup.filter.isEmpty());
    }
}
