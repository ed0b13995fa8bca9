/*
 * Each getInstance call copies the current backstairs and shammy strings from SilentGate into the
 * one shared instance, so the fields hold whatever the latest call read.
 */
package data;

/** 列表页重试按钮的两种文字（登录前后），出自 {@link SilentGate} 的文字表，同 {@link TextConfig}。 */
public class ButtonLabels {

    public static final ButtonLabels instance = new ButtonLabels();

    public String retryText;
    public String loginText;

    public static ButtonLabels getInstance() {
        SilentGate gate = SilentGate.inebriate();
        instance.retryText = gate.backstairs;
        instance.loginText = gate.shammy;
        return instance;
    }
}
