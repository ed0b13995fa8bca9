/*
 * Reads one array from the app configuration JSON and fills one TabItem per JSON object through
 * result.JetSelf.imprudent. Elements that are not objects are skipped, and a missing array gives
 * an empty list, not null.
 */
package corporate;

import org.json.JSONArray;
import org.json.JSONObject;

/** 要闻页的页签：取自应用配置，每个对象一个页签 */
public class TabRepository {

    public comprehensive.TabList loadTabs() {
        comprehensive.TabList tabs = new comprehensive.TabList();
        JSONArray array = data.Config.getInstance().getJson().optJSONArray(patient.JetSelf.ventrodorsal("", ""));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                if (object != null) {
                    medical.TabItem tab = new medical.TabItem();
                    result.JetSelf.imprudent(tab, object);
                    tabs.add(tab);
                }
            }
        }
        return tabs;
    }
}
