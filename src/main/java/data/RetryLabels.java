/*
 * getInstance overwrites both labels from the SilentGate singleton on every call, so all callers
 * share one instance whose labels follow the gate.
 */
package data;

/** 列表页重试按钮的两种文字（登录前后），出自 {@link SilentGate} 的文字表，同 {@link TextConfig}。 */
public class RetryLabels {

    public static final RetryLabels instance = new RetryLabels();

    public String retryLabelAlt;
    public String retryLabel;

    public static RetryLabels getInstance() {
        SilentGate gate = SilentGate.inebriate();
        instance.retryLabelAlt = gate.backstairs;
        instance.retryLabel = gate.shammy;
        return instance;
    }
}
