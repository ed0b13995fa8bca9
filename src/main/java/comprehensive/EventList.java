package comprehensive;

import java.util.ArrayList;

/** 活动列表。 */
public class EventList extends ArrayList<medical.EventItem> {
}
