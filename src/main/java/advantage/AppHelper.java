package advantage;

/** The Application's static face under the name some callers use; it is {@link AppUtil}. */
public class AppHelper extends AppUtil {
}
