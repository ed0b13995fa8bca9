package define;

/**
 * 防重复点击（即 {@link campus.Guard}）
 */
public class Guard extends campus.Guard {
}
