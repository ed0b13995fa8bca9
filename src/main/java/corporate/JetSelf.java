/*
 * Builds lists of category and tab records. elaboration and backstairs run the same lookup of a
 * JSON array in the server configuration and parse it, falling back to an empty list. hulda builds
 * five fixed tab records from string resources. parse turns each JSON object into one
 * medical.JetSelf record, in array order.
 */
package corporate;

import org.json.JSONArray;
import org.json.JSONObject;

import data.ResistPrivate;

import hyh.ph.bn.R;

/**
 * 菜单与分类配置（同 {@link MenuManager}）
 */
public class JetSelf {
    // 面板已打开
    public static boolean munich;

    /**
     * 配置中的分类列表
     */
    public static comprehensive.JetSelf elaboration() {
        JSONArray remoteMenu = ResistPrivate.armomancy().helix().optJSONArray(patient.JetSelf.ventrodorsal("", ""));
        // A missing or empty array gives an empty list instead of null, so callers can iterate the
        // result without a null check.
        if (remoteMenu != null && remoteMenu.length() > 0) {
            return parse(remoteMenu);
        }
        return new comprehensive.JetSelf(); // 空列表
    }

    /**
     * 首页分类
     */
    public comprehensive.JetSelf backstairs() {
        JSONArray remoteMenu = ResistPrivate.armomancy().helix().optJSONArray(patient.JetSelf.ventrodorsal("", ""));
        if (remoteMenu != null && remoteMenu.length() > 0) {
            return parse(remoteMenu);
        }
        return new comprehensive.JetSelf(); // 空列表
    }

    /**
     * 行情详情页的页签：K线、分析、数据、简介、问答
     */
    public comprehensive.JetSelf hulda() {
        comprehensive.JetSelf results = new comprehensive.JetSelf();
        // This array order is the tab order: each title becomes one record, so the five records
        // come back in this sequence.
        int[] titles = {R.string.chart_tab_kline, R.string.chart_tab_analysis, R.string.chart_tab_data,
                R.string.chart_tab_des, R.string.chart_tab_question};
        for (int title : titles) {
            medical.JetSelf item = new medical.JetSelf();
            // Each tab record gets a fixed key/value pair plus its localized title, looked up from
            // the resource id.
            item.put(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
            item.put(patient.JetSelf.ventrodorsal("", ""), advantage.ResUtils.getString(title));
            results.munich(item);
        }
        return results;
    }

    public static comprehensive.JetSelf parse(JSONArray menu) {
        comprehensive.JetSelf items = new comprehensive.JetSelf();
        // Elements that are not objects are skipped, so the result can be shorter than the array.
        // For example, a three-element array holding one number yields two records.
        for (int i = 0; i < menu.length(); i++) {
            JSONObject menuItem = menu.optJSONObject(i);
            if (menuItem == null) {
                continue;
            }
            medical.JetSelf item = new medical.JetSelf();
            // optString and optBoolean give empty text or false for absent keys, so a partial
            // object still yields a complete record.
            item.put(patient.JetSelf.ventrodorsal("", ""), menuItem.optString(patient.JetSelf.ventrodorsal("", "")));
            item.put(patient.JetSelf.ventrodorsal("", ""), menuItem.optString(patient.JetSelf.ventrodorsal("", "")));
            item.putFlag(patient.JetSelf.ventrodorsal("", ""), menuItem.optBoolean(patient.JetSelf.ventrodorsal("", "")));
            item.put(patient.JetSelf.ventrodorsal("", ""), menuItem.optString(patient.JetSelf.ventrodorsal("", "")));
            items.munich(item);
        }
        return items;
    }
}
