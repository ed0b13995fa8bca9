package stroke;

/** The screen-size helper under the name some callers use; hands on to {@link ScreenUtils}. */
public class ScreenUtil {
    public static ScreenUtils getInstance() {
        return ScreenUtils.getInstance();
    }

    public static ScreenUtils get() {
        return ScreenUtils.getInstance();
    }
}
