/*
 * Reads the splash page's maximum attempt count from the server config, and falls back to 10 when
 * the config or the key is missing.
 */
package nearly;

/**
 * 启动页的配置项（服务端配置，{@link data.AppConfig}）
 */
public final class Settings {

    private Settings() {
    }

    /** 最多尝试次数，未配置时 10 次 */
    public static int getMaxAttempts() {
        org.json.JSONObject config = data.AppConfig.getInstance().config;
        return config == null ? 10 : config.optInt(patient.JetSelf.ventrodorsal("", ""), 10);
    }
}
