package medical;

/** The key-value record ({@link PropertyBag}) under the name some callers use. */
public class ParamBundle extends PropertyBag {
}
