/*
 * Registration verification step; setOnResultListener just installs the listener through
 * setCallback.
 */
package fiber;

/** 注册的验证步骤（手机、验证码、密码；即 {@link LoginRegisterFragment}）：验证通过的账户交给结果监听 */
public class VerifyFragment extends LoginRegisterFragment {

    public void setOnResultListener(data.DataCallback listener) {
        setCallback(listener);
    }
}
