package medical;

/** The key-value record ({@link PropertyBag}) under the name some callers use; {@link Product} is one. */
public class ProductData extends PropertyBag {
}
