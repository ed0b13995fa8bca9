package production;

/** The debug log under the name one caller uses; hands on to {@link LogUtil}. */
public final class FileUtils {

    public static void writeLog(String tag, Object msg) {
        LogUtil.d(tag, msg);
    }
}
