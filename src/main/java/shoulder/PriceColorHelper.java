package shoulder;

/** The price colours under the name some callers use; it is {@link ThemeColors}. */
public class PriceColorHelper {

    public static ThemeColors getInstance() {
        return ThemeColors.getInstance();
    }
}
