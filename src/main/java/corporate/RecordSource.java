/*
 * Reads one array from the app configuration JSON and fills one Entry per JSON object through
 * result.JsonUtils.fill, keeping the array order.
 */
package corporate;

import org.json.JSONArray;
import org.json.JSONObject;

/** 交易页“更多”里的记录类别：取自应用配置，每个对象一条（标题与类别） */
public class RecordSource {

    public comprehensive.EntryList getRecords() {
        comprehensive.EntryList items = new comprehensive.EntryList();
        JSONArray array = data.Config.getInstance().getJson().optJSONArray(patient.JetSelf.ventrodorsal("", ""));
        // A missing array or elements that are not objects just give fewer entries; the returned
        // list is never null.
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                if (object != null) {
                    medical.Entry entry = new medical.Entry();
                    result.JsonUtils.fill(entry, object);
                    items.add(entry);
                }
            }
        }
        return items;
    }
}
