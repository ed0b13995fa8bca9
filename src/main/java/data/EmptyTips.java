/*
 * getInstance copies SilentGate's backstairs into loggedInTip and shammy into guestTip on every
 * call, overwriting the fields of the single shared instance.
 */
package data;

/** 列表页重试按钮的两种文字（登录前后），出自 {@link SilentGate} 的文字表，同 {@link TextConfig}。 */
public class EmptyTips {

    public static final EmptyTips instance = new EmptyTips();

    public String loggedInTip;
    public String guestTip;

    public static EmptyTips getInstance() {
        SilentGate gate = SilentGate.inebriate();
        instance.loggedInTip = gate.backstairs;
        instance.guestTip = gate.shammy;
        return instance;
    }
}
