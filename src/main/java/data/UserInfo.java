package data;

/** 登录会话在 LoginManager 所用的名字下；即 {@link AppConfig}。 */
public class UserInfo {
    public static AppConfig getInstance() {
        return AppConfig.getInstance();
    }
}
