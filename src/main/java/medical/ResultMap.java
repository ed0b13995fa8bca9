package medical;

/** The key-value record ({@link PropertyBag}) under the name some callers use; {@link ResultData} is one. */
public class ResultMap extends PropertyBag {
}
