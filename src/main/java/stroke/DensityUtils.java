package stroke;

/** The screen-size helper under the name some callers use; it is {@link ScreenUtils}. */
public class DensityUtils {
    public static ScreenUtils getInstance() {
        return ScreenUtils.getInstance();
    }
}
