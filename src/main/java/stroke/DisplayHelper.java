package stroke;

/** The screen-size helper under the name some callers use; hands on to {@link ScreenUtils}. */
public class DisplayHelper {
    public static ScreenUtils getInstance() {
        return ScreenUtils.getInstance();
    }
}
