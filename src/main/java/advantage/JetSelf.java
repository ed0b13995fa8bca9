package advantage;

/** The Application's static face (strings, string arrays and the Context) under its renamed name; hands on to {@link SdkApplication}. */
public class JetSelf {
    public static String imprudent(int resId) {
        return SdkApplication.imprudent(resId);
    }

    public static SdkApplication munich() {
        return SdkApplication.getInstance();
    }

    public static String helix(int resId, Object... args) {
        return SdkApplication.helix(resId, args);
    }

    public static String[] hulda(int resId) {
        return SdkApplication.getStringArray(resId);
    }

    public static String getString(int resId) {
        return SdkApplication.imprudent(resId);
    }
}
