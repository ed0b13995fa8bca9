/*
 * Singleton that can prefix a message with the current milliseconds and logs it at LogUtil's error
 * or info level.
 */
package report;

/** 把一条事件记入日志；error 为 true 时记为错误。 */
public class Reporter {

    public static final Reporter instance = new Reporter();

    public static Reporter getInstance() {
        return instance;
    }

    public void report(String message, boolean error, boolean withTime) {
        // Example: at 1700 ms, "hi" becomes "1700 hi".
        String text = withTime ? System.currentTimeMillis() + " " + message : message;
        if (error) {
            production.LogUtil.error(text);
        } else {
            production.LogUtil.info(text);
        }
    }
}
