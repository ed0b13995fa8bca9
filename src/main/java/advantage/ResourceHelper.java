package advantage;

/** The Application's static face ({@link ResUtils}) under the name some callers use. */
public class ResourceHelper extends ResUtils {
}
