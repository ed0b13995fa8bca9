/*
 * Reads the quote refresh interval, in seconds, from the server config, and falls back to 10 when
 * the config or the key is missing.
 */
package nearly;

/**
 * 行情刷新间隔（服务端配置，{@link data.AppConfig}）
 */
public final class RefreshSettings {

    private RefreshSettings() {
    }

    /** 刷新间隔（秒），未配置时 10 */
    public static int getInterval() {
        org.json.JSONObject config = data.AppConfig.getInstance().config;
        return config == null ? 10 : config.optInt(patient.JetSelf.ventrodorsal("", ""), 10);
    }
}
