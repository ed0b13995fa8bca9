/*
 * isChartEnabled first calls ConfigStore.getInstance, which refreshes its config, then reads a
 * boolean flag from it; a missing key gives false.
 */
package data;

/** 服务端配置里的功能开关（{@link ConfigStore}）：下单页是否嵌入 K 线。 */
public class FeatureConfig {

    public static final FeatureConfig instance = new FeatureConfig();

    public static FeatureConfig getInstance() {
        return instance;
    }

    public boolean isChartEnabled() {
        return ConfigStore.getInstance().config.optBoolean(patient.JetSelf.ventrodorsal("", ""));
    }
}
