package medical;

/** The key-value record ({@link PropertyBag}) under the name some callers use, a {@link JsonItem} (the extra that the event page reads); {@link Product} is one. */
public class ProductData extends JsonItem {
}
