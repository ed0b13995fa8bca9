package data;

/** 登录 SDK 的配置在 AuthManager 所用的名字下；即 {@link AppConfig}。 */
public class SdkConfig {
    public static AppConfig getInstance() {
        return AppConfig.getInstance();
    }
}
