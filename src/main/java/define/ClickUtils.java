package define;

/**
 * 防重复点击（即 {@link campus.ClickUtils}）
 */
public class ClickUtils extends campus.ClickUtils {
}
