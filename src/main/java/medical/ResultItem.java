package medical;

/** The key-value record ({@link PropertyBag}) under the name the action and query lists use. */
public class ResultItem extends PropertyBag {
}
