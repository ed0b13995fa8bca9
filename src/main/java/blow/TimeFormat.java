/*
 * One shared instance, reachable through getInstance or instance, formats epoch seconds as
 * yyyy-MM-dd HH:mm:ss through blow.JetSelf.
 */
package blow;

/**
 * 秒时间格式化（交给 {@link JetSelf}）
 */
public class TimeFormat {

    public static TimeFormat instance = new TimeFormat();

    public static TimeFormat getInstance() {
        return instance;
    }

    public static TimeFormat instance() {
        return instance;
    }

    public String format(long seconds) {
        return JetSelf.munich().lanital(seconds);
    }
}
