/*
 * Parses a calendar JSON response into PrimaryPan events. hula picks an inner object, or the root
 * when that object is absent, and walks three named arrays in a fixed order. Each element is
 * tagged with its group's kind code and handed to parse, which copies its fields. A non-empty
 * refreshList limits which groups are read.
 */
package critic;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 财经日历的解析：回答里的数据、事件、假期三组各条成为一条日历事件（{@link PrimaryPan}），
 * refreshList 给出时只取其中列出的组。
 */
public class JetSelf {

    public List<PrimaryPan> hula(String rawResult, List<String> refreshList) {
        // Null or empty text returns null, which callers must tell apart from an empty list
        // meaning no events.
        if (TextUtils.isEmpty(rawResult)) {
            return null;
        }
        try {
            JSONObject root = new JSONObject(rawResult);
            JSONObject data = root.optJSONObject(patient.JetSelf.ventrodorsal("", ""));
            if (data == null) {
                data = root;
            }
            List<PrimaryPan> pans = new ArrayList<>();
            // groups and kinds line up by index: the first group yields KIND_DATA, the second
            // KIND_EVENT, and the third KIND_VACATION.
            String[] groups = {patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", "")};
            int[] kinds = {CalendarData.KIND_DATA, CalendarData.KIND_EVENT, CalendarData.KIND_VACATION};
            for (int g = 0; g < groups.length; g++) {
                // A null or empty refreshList reads all three groups. Otherwise only the listed
                // group keys are read, so a list holding just the second key yields only
                // event-kind entries.
                if (refreshList != null && !refreshList.isEmpty() && !refreshList.contains(groups[g])) {
                    continue;
                }
                JSONArray array = data.optJSONArray(groups[g]);
                // A missing group array contributes nothing, because the loop condition checks for
                // null before reading length.
                for (int i = 0; array != null && i < array.length(); i++) {
                    JSONObject item = array.optJSONObject(i);
                    if (item != null) {
                        pans.add(parse(item, kinds[g]));
                    }
                }
            }
            return pans;
        } catch (Exception e) {
            return null;
        }
    }

    public final PrimaryPan parse(JSONObject item, int kind) {
        PrimaryPan pan = new PrimaryPan();
        pan.kind = kind;
        pan.time = item.optString(patient.JetSelf.ventrodorsal("", ""));
        // The chained assignment stores one value in both the inherited field and the alias field,
        // so readers of either name see it.
        pan.level = pan.backstairs = item.optInt(patient.JetSelf.ventrodorsal("", ""));
        pan.name = item.optString(patient.JetSelf.ventrodorsal("", ""));
        pan.country = pan.interrogator = item.optString(patient.JetSelf.ventrodorsal("", ""));
        pan.impact = item.optString(patient.JetSelf.ventrodorsal("", ""));
        pan.content = item.optString(patient.JetSelf.ventrodorsal("", ""));
        pan.previous = item.optString(patient.JetSelf.ventrodorsal("", ""));
        pan.forecast = item.optString(patient.JetSelf.ventrodorsal("", ""));
        pan.actual = pan.grenadier = item.optString(patient.JetSelf.ventrodorsal("", ""));
        return pan;
    }

    /** 一条日历事件，在调用方所用的名字下：国家、公布值、重要程度与三种类别 */
    public static class PrimaryPan extends CalendarData.Event {
        /**
         * These start empty or at 0, and parse fills them with the same values as country, actual
         * and level.
         */
        public String interrogator = "";
        public String grenadier = "";
        public int backstairs;

        /**
         * These aliases forward to the inherited kind predicates.
         */
        public boolean ventrodorsal() {
            return isData();
        }

        public boolean hula() {
            return isEvent();
        }

        public boolean munich() {
            return isVacation();
        }
    }
}
