package define;

/**
 * 日期与点击工具在历史记录页所用的名字下（即 {@link CommonUtils}）
 */
public class BaseUtils extends CommonUtils {
}
