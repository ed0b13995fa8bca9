/*
 * Returns readJsonObjectAlt's JSON object through a create method.
 */
package fishing;

import org.json.JSONObject;

/** 启动配置里账户各状态的文案（{@link SettingsReader#readJsonObjectAlt}）。 */
public class ConfigFactory extends SettingsReader {

    public JSONObject create() {
        return readJsonObjectAlt();
    }
}
