/*
 * Reads one stored int from the shared app config instance.
 */
package config;

/** 启动相关的本地配置。 */
public class LaunchConfig {

    /** 启动次数（未存时为 10） */
    public static int getCount() {
        return data.AppConfig.getInstance().getInt(patient.JetSelf.ventrodorsal("", ""), 10);
    }
}
