/*
 * Shows the calendar dialog on a date two months ahead and taps the day cell reading "12". It then
 * checks three things: the dialog closed, the listener heard exactly one month change (reported as
 * not the current month), and it received one picked date in the shown month. dayView finds the
 * cell by searching the dialog's view tree depth first for a TextView with that text.
 */
package big;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalendarDialogTest {

    @Test
    public void pickingADayClosesTheDialogAndHandsTheDayOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CalendarDialog dialog = new CalendarDialog(activity);
        List<Calendar> picked = new ArrayList<>();
        List<Boolean> months = new ArrayList<>();
        dialog.setListener(new CalendarDialog.CalendarListener() {
            @Override
            public void onDateSelected(Calendar calendar) {
                picked.add(calendar);
            }

            @Override
            public void onMonthChanged(boolean isCurrentMonth) {
                months.add(isCurrentMonth);
            }
        });
        Calendar otherMonth = Calendar.getInstance();
        // A month other than the current one is needed, or onMonthChanged would report true and
        // this case would not be tested.
        otherMonth.add(Calendar.MONTH, 2);
        dialog.showForDate(otherMonth);
        assertTrue(dialog.isShowing());
        assertEquals(1, months.size());
        assertFalse(months.get(0));

        // The search returns the first TextView whose text is exactly "12", so the cell found is
        // the first such view in tree order.
        dayView(dialog.calendarView, "12").performClick();

        assertFalse(dialog.isShowing());
        assertEquals(1, picked.size());
        // The picked day must belong to the month shown, two months ahead, not to today's month.
        assertEquals(otherMonth.get(Calendar.MONTH), picked.get(0).get(Calendar.MONTH));
        assertEquals(12, picked.get(0).get(Calendar.DAY_OF_MONTH));
    }

    private static TextView dayView(View view, String day) {
        // contentEquals compares the characters of the CharSequence directly, so styled text with
        // the same characters still matches.
        if (view instanceof TextView && day.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = dayView(((ViewGroup) view).getChildAt(i), day);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null means neither this view nor any descendant shows the text; the caller's
        // performClick would then throw.
        return null;
    }
}
