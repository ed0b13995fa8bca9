package res;

/** Resource texts under the name its callers use; hands on to {@link advantage.ResUtils}. */
public final class ResUtil {

    public static String getString(int resId) {
        return advantage.ResUtils.getString(resId);
    }
}
