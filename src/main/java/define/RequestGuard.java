/*
 * A false result also starts JetSelf's one-second window, which every caller shares.
 */
package define;

/**
 * 防重复提交（即 {@link JetSelf#imprudent()}）：两次提交间隔太短时为忙
 */
public class RequestGuard {

    public static boolean isBusy() {
        return JetSelf.imprudent();
    }
}
