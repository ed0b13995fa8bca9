package medical;

/** The key-value record ({@link PropertyBag}) under the name some callers use: a page event's data. */
public class PageEvent extends PropertyBag {
}
