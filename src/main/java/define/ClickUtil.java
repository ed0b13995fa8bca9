package define;

/**
 * 防重复点击（即 {@link campus.ClickUtil}）
 */
public class ClickUtil extends campus.ClickUtil {
}
