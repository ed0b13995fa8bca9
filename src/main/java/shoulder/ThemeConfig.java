package shoulder;

/** The text colours ({@link Theme}) under the name some callers use. */
public class ThemeConfig extends Theme {
}
