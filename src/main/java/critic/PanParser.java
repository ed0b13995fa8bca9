/*
 * Turns a JSON result string into a sorted list of Pan records, or null when the input is empty,
 * unparseable or dated other than today. parse checks staleness with isStale, then reads up to
 * three arrays, each through its own per-entry parser, filtered by refreshList, and sorts the
 * combined list with PanComparator. Entries handled by parseLabeled are added first, then
 * parseCoded, then parseKeyed; Collections.sort is stable, so entries that compare equal keep that
 * order. Pan and PanComparator are inner classes, so creating them needs a PanParser instance.
 */
package critic;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Pan 数据解析与排序。
 */
public class PanParser {

    /**
     * 解析外层 JSON，若带日期且非今日则返回 null（视为过期）。
     */
    public List<Pan> parse(String rawResult, List<String> refreshList) {
        // Empty input gives the same null as stale or malformed data, so callers cannot tell these
        // cases apart.
        if (TextUtils.isEmpty(rawResult)) return null;
        try {
            JSONObject jsonObject = new JSONObject(rawResult);
            if (isStale(jsonObject)) {
                return null;
            }
            List<Pan> pans = new ArrayList<>();
            // A missing array gives null from optJSONArray, and the guards below then skip it
            // instead of failing.
            JSONArray sPans = jsonObject.optJSONArray(patient.StringCodec.decode("", ""));
            JSONArray dPans = jsonObject.optJSONArray(patient.StringCodec.decode("", ""));
            JSONArray kPans = jsonObject.optJSONArray(patient.StringCodec.decode("", ""));
            boolean isRefreshS = true;
            boolean isRefreshD = true;
            boolean isRefreshK = true;
            // A null or empty refreshList parses all three arrays; otherwise only arrays whose key
            // appears in the list are read, e.g. a list naming one key yields entries from that
            // array alone.
            if (refreshList != null && !refreshList.isEmpty()) {
                isRefreshS = refreshList.contains(patient.StringCodec.decode("", ""));
                isRefreshD = refreshList.contains(patient.StringCodec.decode("", ""));
                isRefreshK = refreshList.contains(patient.StringCodec.decode("", ""));
            }
            if (isRefreshK && kPans != null && kPans.length() > 0) {
                for (int i = 0; i < kPans.length(); i++) {
                    // optJSONObject gives null for an element that is not an object, and the
                    // parser then returns null, so such elements are dropped.
                    Pan pan = parseLabeled(kPans.optJSONObject(i));
                    if (pan != null) pans.add(pan);
                }
            }
            if (isRefreshS && sPans != null && sPans.length() > 0) {
                for (int i = 0; i < sPans.length(); i++) {
                    Pan pan = parseCoded(sPans.optJSONObject(i));
                    if (pan != null) pans.add(pan);
                }
            }
            if (isRefreshD && dPans != null && dPans.length() > 0) {
                for (int i = 0; i < dPans.length(); i++) {
                    Pan pan = parseKeyed(dPans.optJSONObject(i));
                    if (pan != null) pans.add(pan);
                }
            }
            // Only parseLabeled sets code, so its entries with a non-empty code lead the result.
            Collections.sort(pans, new PanComparator());
            return pans;
        } catch (Exception e) {
        }
        // Any exception while parsing, including malformed JSON, ends here and yields null.
        return null;
    }

    /**
     * 判断数据是否过期：日期字段与当前日期比对；缺失时视为不过期。
     */
    public final boolean isStale(JSONObject jsonObject) {
        // An absent key gives an empty string, which counts as not stale.
        String date = jsonObject.optString(patient.StringCodec.decode("", ""));
        if (!TextUtils.isEmpty(date)) {
            // Fresh only when the stored text equals today formatted by blow.DateFormatter, so
            // both must use the same format; any other value, even a later day, is stale.
            return !date.equals(blow.DateFormatter.getInstance().format(Calendar.getInstance().getTime()));
        }
        return false;
    }

    /**
     * Fills key plus the shared ordering and descriptive fields; absent strings become empty and
     * an absent priority becomes 0. A null object returns null.
     */
    public final Pan parseKeyed(JSONObject jsonObject) {
        if(jsonObject != null) {
            Pan pan = new Pan();
            pan.key = jsonObject.optString(patient.StringCodec.decode("", ""));
            pan.sortKey = jsonObject.optString(patient.StringCodec.decode("", ""));
            pan.priority = jsonObject.optInt(patient.StringCodec.decode("", ""));
            pan.type = jsonObject.optString(patient.StringCodec.decode("", ""));
            pan.summary = jsonObject.optString(patient.StringCodec.decode("", ""));
            pan.expiry = jsonObject.optString(patient.StringCodec.decode("", ""));
            pan.name = jsonObject.optString(patient.StringCodec.decode("", ""));
            return pan;
        }
        return null;
    }

    /**
     * Same shape as parseKeyed but stores the identifier in code, which makes these entries sort
     * ahead of all others.
     */
    public final Pan parseLabeled(JSONObject jsonObject) {
        if(jsonObject != null) {
            Pan pan = new Pan();
            pan.code = jsonObject.optString(patient.StringCodec.decode("", ""));
            pan.sortKey = jsonObject.optString(patient.StringCodec.decode("", ""));
            pan.priority = jsonObject.optInt(patient.StringCodec.decode("", ""));
            pan.type = jsonObject.optString(patient.StringCodec.decode("", ""));
            pan.summary = jsonObject.optString(patient.StringCodec.decode("", ""));
            pan.expiry = jsonObject.optString(patient.StringCodec.decode("", ""));
            pan.name = jsonObject.optString(patient.StringCodec.decode("", ""));
            return pan;
        }
        return null;
    }

    /**
     * Sets neither code nor key, so these entries are ordered only by sortKey.
     */
    public final Pan parseCoded(JSONObject jsonObject) {
        if(jsonObject != null) {
            Pan pan = new Pan();
            pan.date = jsonObject.optString(patient.StringCodec.decode("", ""));
            pan.title = jsonObject.optString(patient.StringCodec.decode("", ""));
            pan.sortKey = jsonObject.optString(patient.StringCodec.decode("", ""));
            pan.label = jsonObject.optString(patient.StringCodec.decode("", ""));
            pan.url = jsonObject.optString(patient.StringCodec.decode("", ""));
            pan.image = jsonObject.optString(patient.StringCodec.decode("", ""));
            pan.priority = jsonObject.optInt(patient.StringCodec.decode("", ""));
            pan.type = jsonObject.optString(patient.StringCodec.decode("", ""));
            pan.expiry = jsonObject.optString(patient.StringCodec.decode("", ""));
            pan.extra = jsonObject.optString(patient.StringCodec.decode("", ""));
            return pan;
        }
        return null;
    }

    /** 带 code 的排在前面，其余按 sortKey 排序 */
    public class PanComparator implements Comparator<Pan> {

        /**
         * A non-empty code sorts first and two coded entries tie; otherwise an empty sortKey sorts
         * before a non-empty one, and two non-empty keys compare lexicographically. For example,
         * coded against uncoded gives -1, and sortKeys "a" and "b" give a negative value. A null
         * argument ties with anything.
         */
        @Override
        public int compare(Pan o1, Pan o2) {
            if (o1 == null || o2 == null) {
                return 0;
            }
            if (!TextUtils.isEmpty(o1.code)) {
                if (!TextUtils.isEmpty(o2.code)) {
                    return 0;
                }
                return -1;
            } else {
                if (!TextUtils.isEmpty(o2.code)) {
                    return 1;
                }
            }
            if (TextUtils.isEmpty(o1.sortKey)) {
                if (TextUtils.isEmpty(o2.sortKey)) {
                    return 0;
                } else {
                    return -1;
                }
            }
            if (TextUtils.isEmpty(o2.sortKey)) {
                return 1;
            }
            return o1.sortKey.compareTo(o2.sortKey);
        }

    }

    /**
     * One record for all three entry shapes; each parser fills only its own subset and leaves the
     * rest null, which the has* checks treat as absent.
     */
    public class Pan {

        public String date;
        public String title;
        public String label;
        public String url;
        public String image;
        public String extra;

        public String name;

        public String sortKey;
        public String expiry;
        public int priority;
        public String type;

        public String summary;

        public String code;

        public String key;

        public boolean hasKey() {
            return !TextUtils.isEmpty(key);
        }

        public boolean hasCode() {
            return !TextUtils.isEmpty(code);
        }

        public boolean hasDate() {
            return !TextUtils.isEmpty(date);
        }
    }
}
