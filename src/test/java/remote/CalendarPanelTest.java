/*
 * Builds by hand the views CalendarPanel looks up: a calendar label, a filter area and four date
 * tabs, each holding weekday and month-day text. It then drives the filter dialog. Clicking the
 * filter area shows the dialog, and ticking the data box and confirming reports one non-empty
 * FilterOptions through the listener. refresh then drops the dialog.
 */
package remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import hyh.ph.bn.R;
import primary.FilterOptions;

@RunWith(RobolectricTestRunner.class)
public class CalendarPanelTest {

    @Test
    public void confirmedFilterReachesThePageAndRefreshRebuildsTheFilterBox() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        root.addView(withId(new TextView(activity), R.id.tv_ib_calendar));
        root.addView(withId(new RelativeLayout(activity), R.id.ll_filter));
        LinearLayout tabs = withId(new LinearLayout(activity), R.id.view_date_tab_new);
        for (int i = 1; i <= 4; i++) {
            // The ll_date_N and ctv_* ids are resolved by name at run time, so ids 1 to 4 must
            // exist in the app's resources; a missing name yields id 0.
            LinearLayout day = withId(new LinearLayout(activity), id("ll_date_" + i));
            day.addView(withId(new CheckedTextView(activity), id("ctv_weekday_" + i)));
            day.addView(withId(new CheckedTextView(activity), id("ctv_monthday_" + i)));
            tabs.addView(day);
        }
        root.addView(tabs);
        activity.setContentView(root);

        CalendarPanel panel = new CalendarPanel(root, null, activity);
        List<FilterOptions> changed = new ArrayList<>();
        panel.setListener(new CalendarPanel.PanelListener() {
            @Override public void onDateChanged(Calendar cld) {
            }

            // getFilter offers a filter holding country CN; the test only checks that the
            // confirmed filter is non-empty, not which entries it holds.
            @Override public FilterOptions getFilter() {
                FilterOptions offered = new FilterOptions();
                offered.addCountry("CN");
                return offered;
            }

            @Override public void onFilterChanged(FilterOptions filter) {
                changed.add(filter);
            }
        });

        root.findViewById(R.id.ll_filter).performClick();
        assertTrue(panel.filterDialog.isShowing());
        ((CheckBox) panel.filterDialog.getContentView().findViewById(R.id.cb_data)).setChecked(true);
        panel.filterDialog.getContentView().findViewById(R.id.tv_confirm).performClick();
        assertEquals(1, changed.size());
        assertFalse(changed.get(0).isEmpty());

        panel.refresh();
        // refresh clears the field that holds the dialog; the assertion checks only that field,
        // not whether the old dialog is still on screen.
        assertNull(panel.filterDialog);
    }

    private static <T extends android.view.View> T withId(T view, int id) {
        view.setId(id);
        return view;
    }

    /**
     * getIdentifier looks the name up among id resources of the app package and returns 0 when no
     * such name exists.
     */
    private static int id(String name) {
        return org.robolectric.RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, "id", org.robolectric.RuntimeEnvironment.getApplication().getPackageName());
    }
}
