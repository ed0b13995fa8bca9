/*
 * Returns readString's value through getKey.
 */
package fishing;

/** 启动配置里的广告键（{@link SettingsReader#readString}）。 */
public class KeyProvider extends SettingsReader {

    public String getKey() {
        return readString();
    }
}
