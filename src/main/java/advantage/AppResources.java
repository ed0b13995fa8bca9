package advantage;

/** The Application's static face ({@link AppContext}) under the name some callers use. */
public class AppResources extends AppContext {
}
