package advantage;


/** The Application's string getter under the name some callers use; hands on to {@link SdkApplication}. */
public class Text {
    public static String get(int resId) {
        return SdkApplication.imprudent(resId);
    }
}
