package production;

/** The log helper under its machine-given name; hands on to {@link AppLog}. */
public final class JetSelf {

    public static String hulda = AppLog.TAG;

    public static void imprudent(String tag, Object msg) {
        AppLog.error(tag, String.valueOf(msg));
    }

    public static void hula(String tag, Object msg) {
        AppLog.error(tag, String.valueOf(msg));
    }

    public static void shammy(String tag, Object msg) {
        AppLog.debug(tag, String.valueOf(msg));
    }

    public static void hulda(Object msg) {
        AppLog.debug(String.valueOf(msg));
    }

    public static void grenadier(Object msg) {
        AppLog.debug(String.valueOf(msg));
    }

    public static void ventrodorsal(Object msg) {
        AppLog.info(String.valueOf(msg));
    }
}
