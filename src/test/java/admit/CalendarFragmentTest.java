package admit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalendarFragmentTest {

    private static CalendarFragment show(CalendarFragment calendar) throws InterruptedException {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, calendar).commitNow();
        administrator.Screens.waitFor(() -> calendar.netErrorLayout.getVisibility() == View.VISIBLE);
        return calendar;
    }

    private static critic.CalendarData.Event event(String type, int level) {
        critic.CalendarData.Event event = new critic.CalendarData.Event();
        event.typeName = type;
        event.level = level;
        return event;
    }

    /**
     * The calendar tab (made as MainActivity's calendar page makes it) asks for the day's events at once;
     * the app's client refuses the request (its header names are hidden), so the page shows the network
     * error with its retry button, and an empty list.
     */
    @Test
    public void theCalendarTabAsksForItsEventsAndShowsTheNetworkError() throws Exception {
        CalendarFragment calendar = show(JetSelf.laparotome(true));
        assertEquals(View.VISIBLE, calendar.netErrorLayout.getVisibility());
        assertEquals(View.GONE, calendar.animLayout.getVisibility());
        assertTrue(calendar.items.isEmpty());
        assertEquals(0, calendar.adapter.getItemCount());
    }

    /** A day picked in the week strip becomes the date that the page asks for. */
    @Test
    public void aDayPickedInTheWeekStripIsTheDateAskedFor() throws Exception {
        CalendarFragment calendar = show(JetSelf.laparotome(true));
        calendar.rootView.findViewById(hyh.ph.bn.R.id.ll_date_3).performClick();
        Calendar third = Calendar.getInstance();
        third.add(Calendar.DATE, 2);
        assertEquals(third.get(Calendar.DAY_OF_YEAR), dayOf(calendar.params.date));
        assertTrue(calendar.headerCalendar.dateTabs.monthday3.isChecked());
    }

    /** After a filter that keeps none of the day's events, a day picked in the week strip is asked for. */
    @Test
    public void aDayPickedAfterAFilterThatKeptNothingIsAskedFor() throws Exception {
        CalendarFragment calendar = show(JetSelf.laparotome(true));
        calendar.netErrorLayout.setVisibility(View.GONE); // as when the day's events have come
        calendar.items = Arrays.asList(event("US", 1));
        primary.FilterOptions japan = new primary.FilterOptions();
        japan.addCountry("JP");
        calendar.applyFilterResult(japan);

        calendar.rootView.findViewById(hyh.ph.bn.R.id.ll_date_2).performClick();
        administrator.Screens.waitFor(() -> calendar.netErrorLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, calendar.netErrorLayout.getVisibility());
        assertEquals(View.GONE, calendar.animLayout.getVisibility());
    }

    /** An event whose importance level is unset (0) is shown as a row of the list. */
    @Test
    public void anEventWithNoLevelIsShownInTheList() throws Exception {
        CalendarFragment calendar = show(JetSelf.laparotome(true));
        struggle.ActivityStack.getInstance().push(calendar.getActivity()); // the rows' colours come from the top page
        try {
            calendar.updateList(Arrays.asList(event("US", 0)), false);
            administrator.Screens.idle();
            assertEquals(1, calendar.recyclerView.getChildCount());
        } finally {
            struggle.ActivityStack.getInstance().remove(calendar.getActivity());
        }
    }

    /** Events that come after the network error take the error's place. */
    @Test
    public void eventsThatComeAfterTheNetworkErrorTakeItsPlace() throws Exception {
        CalendarFragment calendar = show(JetSelf.laparotome(true));
        calendar.updateList(Arrays.asList(event("US", 0)), false); // as the request's answer hands them over
        assertEquals(View.GONE, calendar.netErrorLayout.getVisibility());
    }

    private static int dayOf(long seconds) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(seconds * 1000);
        return day.get(Calendar.DAY_OF_YEAR);
    }

    /** A filter keeps the events of the chosen countries and levels. */
    @Test
    public void theFilterKeepsTheChosenCountriesAndLevels() {
        CalendarFragment calendar = CalendarFragment.newInstance(false);
        calendar.items = Arrays.asList(event("US", 3), event("CN", 2), null, event("US", 1));

        primary.FilterOptions us = new primary.FilterOptions();
        us.addCountry("US");
        assertEquals(2, calendar.filterItems(us).size());
        us.addImportance("1");
        assertEquals(1, calendar.filterItems(us).get(0).level);
        primary.FilterOptions japan = new primary.FilterOptions();
        japan.addCountry("JP");
        assertTrue(calendar.filterItems(japan).isEmpty());
    }
}
