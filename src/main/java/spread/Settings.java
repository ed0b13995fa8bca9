/*
 * A singleton whose nested Store reads string values by key from AccountManager's accountInfo.
 */
package spread;

/** 账户资料的读取：按键取当前账户信息（{@link AccountManager#accountInfo}）里的值。 */
public class Settings {

    public static final Settings settings = new Settings();

    public final Store store = new Store();

    public static Settings instance() {
        return settings;
    }

    public static class Store {
        public String getConfigString(String key) {
            // Goes through AccountManager.getInstance() on every call rather than keeping its own
            // reference.
            return AccountManager.getInstance().accountInfo.getValue(key);
        }
    }
}
