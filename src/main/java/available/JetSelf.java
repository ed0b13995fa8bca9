/*
 * CalendarAdapter subclass whose shammy passes a list of events to setEvents.
 */
package available;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** 财经日历列表在首页日历所用的名字下；即 {@link CalendarAdapter}。 */
public class JetSelf extends CalendarAdapter {

    public JetSelf(Context context) {
        super(context);
    }

    public void shammy(List<? extends critic.CalendarData.Event> pans) {
        // The list is copied into a new ArrayList of Event so a list of any Event subtype fits
        // setEvents; null is passed on as null.
        setEvents(pans == null ? null : new ArrayList<critic.CalendarData.Event>(pans));
    }
}
