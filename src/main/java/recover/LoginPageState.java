/*
 * setState only checks for 0: 0 sets loginPageClosed to true, and any other number, not just 1,
 * sets it to false.
 */
package recover;

/** 登录页开着（1）或已关（0），即 {@link data.AppConfig#loginPageClosed}。 */
public class LoginPageState {

    public static final LoginPageState instance = new LoginPageState();

    public static LoginPageState getInstance() {
        return instance;
    }

    public void setState(int state) {
        data.AppConfig.getInstance().loginPageClosed = state == 0;
    }
}
