/*
 * Writes two settings through data.PreferenceStore under keys computed once, by
 * patient.StringDecoder.decode, when the single instance is built: clearSearchHistory removes the
 * history entry, and setAutoSelect stores the flag.
 */
package recover;

/** 本机保存的登录相关设置：搜索记录、是否自动选择账户（{@link data.PreferenceStore}）。 */
public class LocalStore {

    public static final LocalStore instance = new LocalStore();

    public final String historyKey = patient.StringDecoder.decode("", "");
    public final String autoSelectKey = patient.StringDecoder.decode("", "");

    public static LocalStore getInstance() {
        return instance;
    }

    public void clearSearchHistory() {
        data.PreferenceStore.getInstance().remove(historyKey);
    }

    public void setAutoSelect(boolean autoSelect) {
        data.PreferenceStore.getInstance().putBoolean(autoSelectKey, autoSelect);
    }
}
