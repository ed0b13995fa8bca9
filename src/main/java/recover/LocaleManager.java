/*
 * The language is kept only in memory, while the time-zone offset, in whole hours, is kept in
 * data.AppConfig. With nothing stored, the device's raw offset is used and divided down to hours,
 * so 28800000 ms gives 8 and 19800000 ms (5.5 h) truncates to 5.
 */
package recover;

import java.util.TimeZone;

/**
 * 设置页选定的语言与时区（detail.SettingsHelper）：时区以相对格林尼治的小时数记在应用设置里，
 * 未选过时为本机时区。
 */
public class LocaleManager {

    public static final LocaleManager instance = new LocaleManager();

    public String language = "";

    public static LocaleManager getInstance() {
        return instance;
    }

    public void onLanguageChanged(String language) {
        this.language = language;
    }

    public void setTimeZoneOffset(int hours) {
        data.AppConfig.getInstance().putInt(patient.JetSelf.ventrodorsal("", ""), hours);
    }

    public int getTimeZoneOffset() {
        return data.AppConfig.getInstance().getInt(patient.JetSelf.ventrodorsal("", ""),
                TimeZone.getDefault().getRawOffset() / 3600000);
    }
}
