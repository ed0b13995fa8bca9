package data;

/** 登录状态在 AuthManager 所用的名字下；即 {@link AppConfig}。 */
public class LoginState {
    public static AppConfig getInstance() {
        return AppConfig.getInstance();
    }

    public static AppConfig instance() {
        return AppConfig.getInstance();
    }
}
