package medical;

/** 一条活动（按键取值的记录）。 */
public class EventItem extends PropertyBag {
}
