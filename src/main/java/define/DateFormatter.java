package define;

/**
 * 日期格式 yyyy-MM-dd 在调用方所用的名字下（即 {@link DateUtils}）
 */
public class DateFormatter extends DateUtils {
}
