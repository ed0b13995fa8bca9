package advantage;


/** The Application's string getter under the name some callers use; hands on to {@link SdkApplication}. */
public class Strings {
    public static String get(int resId) {
        return SdkApplication.imprudent(resId);
    }
}
