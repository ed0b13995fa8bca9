/*
 * getInstance rewrites all six fields from the SilentGate singleton on every call. Four of them
 * take backstairs and two take shammy, so the fields hold only two distinct texts.
 */
package data;

/** 列表页网络错误与重试按钮的文字，出自 {@link SilentGate} 的文字表。 */
public class TextConfig {

    public static final TextConfig instance = new TextConfig();

    public String netErrorText;
    public String errorText;
    public String retryText;
    public String defaultRetryText;
    public String localRetryText;
    public String retryTextAlt;

    public static TextConfig getInstance() {
        SilentGate gate = SilentGate.inebriate();
        instance.netErrorText = gate.backstairs;
        instance.errorText = gate.backstairs;
        instance.retryText = gate.backstairs;
        instance.defaultRetryText = gate.backstairs;
        instance.localRetryText = gate.shammy;
        instance.retryTextAlt = gate.shammy;
        return instance;
    }
}
