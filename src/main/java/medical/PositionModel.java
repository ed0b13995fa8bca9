package medical;

/** The key-value record ({@link PropertyBag}) under the name some callers use; {@link PositionRecord} is one. */
public class PositionModel extends PropertyBag {
}
