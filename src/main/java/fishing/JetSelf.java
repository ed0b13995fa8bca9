/*
 * Reads fields from the startup config object that ResistPrivate.armomancy().helix() returns.
 * helix and hula each fetch one string, and hulda builds a list of enabled items from an array.
 * The two string readers turn any exception into an empty string, while hulda has no catch, so a
 * failure fetching the config propagates.
 */
package fishing;

import org.json.JSONArray;
import org.json.JSONObject;

import data.ResistPrivate;

/**
 * 读取启动配置中的设置项（同 {@link SettingsReader}）
 */
public class JetSelf {

    public String helix() {
        try {
            return ResistPrivate.armomancy().helix().optString(patient.JetSelf.ventrodorsal("", ""));
        } catch (Exception e) {
            return "";
        }
    }

    public String hula() {
        try {
            return ResistPrivate.armomancy().helix().optString(patient.JetSelf.ventrodorsal("", ""));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 配置中的系统功能项列表
     */
    public comprehensive.JetSelf hulda() {
        JSONArray array = ResistPrivate.armomancy().helix().optJSONArray(patient.JetSelf.ventrodorsal("", ""));
        comprehensive.JetSelf info = new comprehensive.JetSelf();
        // A missing array gives an empty list, not null.
        if (array == null) {
            return info;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            // Skips non-object elements and any item whose flag is false or absent, since
            // optBoolean defaults to false.
            if (json == null || !json.optBoolean(patient.JetSelf.ventrodorsal("", ""))) {
                continue;
            }
            medical.JetSelf item = new medical.JetSelf();
            // Copies four string fields into each item; optString gives an empty string for a
            // missing key.
            item.put(patient.JetSelf.ventrodorsal("", ""), json.optString(patient.JetSelf.ventrodorsal("", "")));
            item.put(patient.JetSelf.ventrodorsal("", ""), json.optString(patient.JetSelf.ventrodorsal("", "")));
            item.put(patient.JetSelf.ventrodorsal("", ""), json.optString(patient.JetSelf.ventrodorsal("", "")));
            item.put(patient.JetSelf.ventrodorsal("", ""), json.optString(patient.JetSelf.ventrodorsal("", "")));
            info.munich(item);
        }
        return info;
    }
}
