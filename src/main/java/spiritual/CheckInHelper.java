/*
 * Keeps a per-day JSON record in PrefStore and builds check-in, unlock, one-off action and bonus
 * requests on it, each issued through TaskRequester. stampCheckInState sets PrefStore's shared
 * dailyKey, and readString, appendValue, markChecked and isFlagSet all read or rewrite the JSON
 * string stored under it, so the stamp must run before them for a given day. Request callbacks
 * record their outcome either in that daily record, where it holds only while dailyKey names that
 * date, or as persistent PrefStore booleans. The rest fills ItemList models from config arrays or
 * from a Monday-first week calendar, maps level numbers to names, icons and drawables, and formats
 * a countdown text.
 */
package spiritual;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import data.PrefStore;
import data.ConfigStore;

import hyh.ph.bn.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签到/打卡相关的工具方法。
 */
public class CheckInHelper {

    // 存储键
    public static final String checkInDateKey = patient.StringCipher.decode("", "");
    /**
     * Each key is decoded once when the class loads and is then shared by every caller as a
     * constant.
     */
    public static final String weekCacheKey = patient.StringCipher.decode("", "");
    public static final String statusCacheKey = patient.StringCipher.decode("", "");
    public static final String weekKey = patient.StringCipher.decode("", "");
    public static final String dayKey = patient.StringCipher.decode("", "");
    public static final String rewardKey = patient.StringCipher.decode("", "");
    public static final String streakKey = patient.StringCipher.decode("", "");
    public static final String bonusKey = patient.StringCipher.decode("", "");

    /** 生成当天记录的存储键 */
    public static void stampCheckInState() {
        // The key is built from the current time, so a call after midnight points every daily read
        // and write at a new, separate record.
        long ts = System.currentTimeMillis();
        String today = blow.DateFormatter.getInstance().format(ts);
        // dailyKey is a mutable field on the PrefStore singleton, so this assignment changes the
        // record used by every other daily method in this class.
        PrefStore.getInstance().dailyKey =
                today
                        + patient.StringCipher.decode("", "")
                        + PrefStore.getInstance().keySuffix;
        production.Logger.log(patient.StringCipher.decode("", "") + PrefStore.getInstance().dailyKey);
    }

    /** 读取当天记录中某字段（不存在返回空串） */
    public static String readString(String key) {
        // If the stamp has not run yet, this reads whatever dailyKey PrefStore already holds.
        String json = PrefStore.getInstance().getString(PrefStore.getInstance().dailyKey);
        try {
            // Empty, non-JSON or unparsable text all end in the empty-string return below, and
            // optString also gives an empty string for a missing key, so callers cannot tell
            // "absent" from "stored as empty".
            if (!TextUtils.isEmpty(json) && result.JsonHelper.isJson(json)) {
                return new JSONObject(json).optString(key);
            }
        } catch (JSONException e) {
        }
        return "";
    }

    /** 追加写入当天记录中某字段（多值用分隔符拼接） */
    public static String appendValue(String key, String value) {
        // Read, modify and write is not synchronised, so two callbacks appending at the same
        // moment can overwrite each other's change.
        String json = PrefStore.getInstance().getString(PrefStore.getInstance().dailyKey);
        try {
            JSONObject obj;
            // A missing record starts a fresh object holding only this value, with no separator.
            if (TextUtils.isEmpty(json)) {
                obj = new JSONObject();
                obj.put(key, value);
            } else {
                obj = new JSONObject(json);
                // An existing field is joined with the decoded separator, so appending "b" to a
                // field holding "a" stores "a", the separator, then "b"; repeated values are kept,
                // not removed.
                obj.put(key, obj.has(key) ? obj.optString(key) + patient.StringCipher.decode("", "") + value : value);
            }
            // The whole record is rewritten, so other fields in it survive untouched.
            PrefStore.getInstance().putString(PrefStore.getInstance().dailyKey, obj.toString());
            // The full record JSON is returned, not just the updated field, and requestCheckIn
            // inspects that whole string.
            return obj.toString();
        } catch (JSONException e) {
        }
        // Non-empty text that is not valid JSON throws before the write, so nothing is stored and
        // the empty string comes back.
        return "";
    }

    /** 在当天记录中将某字段标记为 true */
    public static void markChecked(String key) {
        String json = PrefStore.getInstance().getString(PrefStore.getInstance().dailyKey);
        try {
            JSONObject obj;
            if (TextUtils.isEmpty(json)) {
                obj = new JSONObject();
            } else {
                obj = new JSONObject(json);
            }
            // Any previous value of the field, even a string built by appendValue, is replaced by
            // boolean true.
            obj.put(key, true);
            PrefStore.getInstance().putString(PrefStore.getInstance().dailyKey, obj.toString());
        } catch (JSONException e) {
        }
    }

    /**
     * 执行签到动作，成功后把 stageAreaId 追加到当天记录的 taskId 字段；
     * actionId 为 52 且满足条件时在当天记录中打标。
     */
    public static void requestCheckIn(final Activity activity, final String taskId,
                                      final int actionId, final String stageAreaId) {
        // A null activity makes the call a silent no-op, with no request and no record change.
        if (activity == null) return;
        new true_.TaskRequester(activity).requestAction(actionId, new data.RequestCallback() {

            @Override
            public void onSuccess(Object response) {
                String respInfo = (String) response;
                production.Logger.log(patient.StringCipher.decode("", "") + actionId
                        + patient.StringCipher.decode("", "") + respInfo);
                // The stage area id is appended under the task id in today's record before any
                // flag check, so every success adds one entry.
                String json = CheckInHelper.appendValue(taskId, stageAreaId);
                // The mark is set only when the returned record contains the decoded marker and
                // splitting on the decoded pattern gives at least three parts, and only for action
                // 52.
                if (json.contains(patient.StringCipher.decode("", ""))
                        && json.split(patient.StringCipher.decode("", "")).length >= 3) {
                    if (actionId == 52) {
                        CheckInHelper.markChecked(patient.StringCipher.decode("", ""));
                    }
                }
            }

            @Override
            public void onFailure(String action, String param) {
                production.Logger.log(patient.StringCipher.decode("", "") + action
                        + patient.StringCipher.decode("", "") + param);
                // A failure marks the day only for action 52 and only when the reported action
                // equals the decoded value; every other failure leaves the record untouched, so a
                // later call retries.
                if (actionId == 52 && action.equals(patient.StringCipher.decode("", ""))) {
                    CheckInHelper.markChecked(patient.StringCipher.decode("", ""));
                }
            }
        });
    }

    /**
     * taskId 尚未保存标记时执行解锁请求，完成后保存标记。
     */
    public static void tryUnlock(final Activity activity, final String taskId,
                                 final int distinguishedActionId) {
        // The unlock flag is a persistent PrefStore boolean keyed by the task id itself, not a
        // daily field, so once set it blocks the request on every later day too.
        if (!TextUtils.isEmpty(taskId) && PrefStore.getInstance().getBoolean(taskId, false)) {
            return;
        }
        // An empty task id never blocks here and is never stored, so such calls request again
        // every time.
        if (activity == null) return;
        new true_.TaskRequester(activity).requestUnlock(distinguishedActionId, new data.RequestCallback() {

            @Override
            public void onSuccess(Object response) {
                String respInfo = (String) response;
                if (!TextUtils.isEmpty(taskId)) {
                    // The flag is written only after the request succeeds, so concurrent calls
                    // before the first reply can each send a request.
                    PrefStore.getInstance().putBoolean(taskId, true);
                }
                production.Logger.log(patient.StringCipher.decode("", "") + distinguishedActionId
                        + patient.StringCipher.decode("", "") + respInfo);
            }

            @Override
            public void onFailure(String action, String param) {
                // One specific failure action is treated like success and stored, so the unlock is
                // not retried after it.
                if (action.equals(patient.StringCipher.decode("", "")) && !TextUtils.isEmpty(taskId)) {
                    PrefStore.getInstance().putBoolean(taskId, true);
                }
            }
        });
    }

    /** taskId 尚未在当天记录中打标时执行动作，完成后打标 */
    public static void requestOnce(final Activity activity, final String taskId,
                                   final int actionId) {
        // Unlike tryUnlock, the guard is the daily record, so the same task runs again once
        // dailyKey names a new date.
        if (!TextUtils.isEmpty(taskId) && isFlagSet(taskId)) {
            return;
        }
        if (activity == null) return;
        new true_.TaskRequester(activity).requestAction(actionId, new data.RequestCallback() {

            @Override
            public void onSuccess(Object response) {
                String respInfo = (String) response;
                if (!TextUtils.isEmpty(taskId)) {
                    // Marking happens after success only, so a failing request other than the
                    // decoded failure action is retried on the next call.
                    CheckInHelper.markChecked(taskId);
                }
                production.Logger.log(patient.StringCipher.decode("", "") + actionId
                        + patient.StringCipher.decode("", "") + respInfo);
            }

            @Override
            public void onFailure(String action, String param) {
                if (action.equals(patient.StringCipher.decode("", "")) && !TextUtils.isEmpty(taskId)) {
                    CheckInHelper.markChecked(taskId);
                }
            }
        });
    }

    /** 状态为 2 且尚未领取时请求奖励，完成后保存标记 */
    public static void checkRewardFlow(Activity activity) {
        // The reward flag is a persistent boolean, while the check-in flag comes from the daily
        // record.
        boolean rewardReceived = PrefStore.getInstance().getBoolean(patient.StringCipher.decode("", ""), false);
        boolean checked = isFlagSet(checkInDateKey);
        // The request is skipped unless PrefStore state is 2, and is also skipped when both flags
        // are already set; with state 2 and either flag missing it is sent again.
        if (PrefStore.getInstance().getState() != 2 || (rewardReceived && checked)) {
            return;
        }
        if (activity == null) return;
        new true_.TaskRequester(activity).requestBonus(new data.RequestCallback() {
            @Override
            public void onSuccess(Object response) {
                String respInfo = (String) response;
                // Success writes a persistent boolean and a daily mark, both under decoded keys.
                PrefStore.getInstance().putBoolean(patient.StringCipher.decode("", ""), true);
                markChecked(patient.StringCipher.decode("", ""));
                production.Logger.log(patient.StringCipher.decode("", "") + respInfo);
            }

            // Failures are ignored, so the next call with state 2 simply tries again.
            @Override
            public void onFailure(String action, String param) {
            }
        });
    }

    /** 当天记录中某字段是否为 true */
    public static boolean isFlagSet(String key) {
        String json = PrefStore.getInstance().getString(PrefStore.getInstance().dailyKey);
        try {
            if (!TextUtils.isEmpty(json) && result.JsonHelper.isJson(json)) {
                // optBoolean gives false for a missing key or a value that is not a boolean.
                return new JSONObject(json).optBoolean(key);
            }
        } catch (JSONException e) {
        }
        return false;
    }

    // ---- 缓存读取与展开 ----

    /** 用配置中的列表填充 */
    public static void applyCachedWeek(comprehensive.ItemList activity) {
        // A missing or empty array leaves the item list unchanged rather than clearing it.
        JSONArray cache = ConfigStore.getInstance().config.optJSONArray(patient.StringCipher.decode("", ""));
        if (cache != null && cache.length() > 0) {
            result.JsonHelper.applyList(activity, cache);
        }
    }

    /** 用配置中的列表填充 */
    public static void applyCachedWeekView(comprehensive.ItemList activity) {
        // Same guard as applyCachedWeek: nothing is applied unless the config array exists and has
        // at least one element.
        JSONArray cache = ConfigStore.getInstance().config.optJSONArray(patient.StringCipher.decode("", ""));
        if (cache != null && cache.length() > 0) {
            result.JsonHelper.applyList(activity, cache);
        }
    }

    /** 用配置中的列表填充 */
    public static void applyCachedStatus(comprehensive.ItemList activity) {
        // The config object is read directly, so ConfigStore must already hold a loaded config
        // here.
        JSONArray cache = ConfigStore.getInstance().config.optJSONArray(patient.StringCipher.decode("", ""));
        if (cache != null && cache.length() > 0) {
            result.JsonHelper.applyList(activity, cache);
        }
    }

    /** 创建默认条目 */
    public static medical.Item newWeekModel() {
        // Returns a new item on each call, filled with three fixed strings and the integer 1 under
        // decoded keys.
        medical.Item m = new medical.Item();
        m.putString(patient.StringCipher.decode("", ""), patient.StringCipher.decode("", ""));
        m.putString(patient.StringCipher.decode("", ""), patient.StringCipher.decode("", ""));
        m.putInt(patient.StringCipher.decode("", ""), 1);
        m.putString(patient.StringCipher.decode("", ""), patient.StringCipher.decode("", ""));
        return m;
    }

    /** 创建默认条目 */
    public static medical.Item newMonthModel() {
        // Same pattern as newWeekModel but with an integer 0 as the first entry.
        medical.Item m = new medical.Item();
        m.putInt(patient.StringCipher.decode("", ""), 0);
        m.putString(patient.StringCipher.decode("", ""), patient.StringCipher.decode("", ""));
        m.putInt(patient.StringCipher.decode("", ""), 1);
        m.putString(patient.StringCipher.decode("", ""), patient.StringCipher.decode("", ""));
        return m;
    }

    // ---- 以签到记录和系统时间为准填充本周日历 ----

    /** 从周一开始填充 7 天，记录中有当天日期的标记为已签到 */
    public static void fillWeek(comprehensive.ItemList model, JSONArray cache) {
        Calendar cal = Calendar.getInstance();
        // Calendar numbers Sunday as 1 and Monday as 2, so Sunday is handled as the last day of
        // the week.
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);//周日第一天
        long now = cal.getTimeInMillis();
        production.Logger.log(patient.StringCipher.decode("", "") + dayOfWeek);
        long nowDate = 0;
        if (dayOfWeek != Calendar.SUNDAY) {
            // On Wednesday (4) this subtracts (4 - 2) days of milliseconds, landing on Monday at
            // the current time of day; all values stay within int range.
            nowDate = now -(dayOfWeek - Calendar.MONDAY) * 1000*60*60*24;
        }else{
            // On Sunday, six days back is the Monday that starts the same week.
            nowDate = now -6 * 1000*60*60*24;
        }
        for (int i = 0; i < 7; i++) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(nowDate+i * 1000*60*60*24);
            int day = c.get(Calendar.DATE);
            medical.Item day1 = new medical.Item();
            day1.putInt(patient.StringCipher.decode("", ""), day);
            // Subtracting 1 gives 0 for Sunday up to 6 for Saturday.
            day1.putInt(patient.StringCipher.decode("", ""), c.get(Calendar.DAY_OF_WEEK)-1);
            day1.putInt(patient.StringCipher.decode("", ""), 0);

            // Only the entry for today's weekday gets a flag from PrefStore state: 0 when state is
            // 0, otherwise 1.
            if (c.get(Calendar.DAY_OF_WEEK) == dayOfWeek) {
                if (PrefStore.getInstance().getState() == 0){
                    day1.putInt(patient.StringCipher.decode("", ""), 0);
                }else {
                    day1.putInt(patient.StringCipher.decode("", ""), 1);
                }
            }else {
                day1.putInt(patient.StringCipher.decode("", ""), 0);
            }

            if (cache != null && cache.length() > 0) {
                for (int j = 0; j < cache.length(); j++) {
                    JSONObject obj = cache.optJSONObject(j);
                    // Entries that are not objects or have the date field null are skipped.
                    if (obj == null || obj.isNull(patient.StringCipher.decode("", ""))) {
                        continue;
                    }
                    String date = different.DateConverter.convert(obj.optString(patient.StringCipher.decode("", "")));
                    production.Logger.log(patient.StringCipher.decode("", "") +date);
                    // A new formatter per entry parses the converted date; an entry that fails to
                    // parse is ignored.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(patient.StringCipher.decode("", ""));
                    try {
                        Date date1 = simpleDateFormat.parse(date);
                        Calendar c1 = Calendar.getInstance();
                        c1.setTime(date1);
                        int lishi = c1.get(Calendar.DATE);
                        // Matching compares only the day of the month, so a cached date from
                        // another month with the same day number also marks this entry.
                        if(day == lishi){
                            day1.putInt(patient.StringCipher.decode("", ""), 1);
                            // The first match ends the search for this day.
                            break;
                        }
                    } catch (ParseException e) {
                    }
                }
            }
            // Seven items are appended in Monday-to-Sunday order; existing items in the model are
            // kept.
            model.add(day1);
        }
    }


    // ---- 等级相关 ----

    /** 等级名称 */
    public static String levelName(int level) {
        switch (level) {
            case 1:
                return advantage.AppContext.getString(R.string.activity_index_level_type1);
            case 2:
                return advantage.AppContext.getString(R.string.activity_index_level_type2);
            case 3:
                return advantage.AppContext.getString(R.string.activity_index_level_type3);
            case 4:
                return advantage.AppContext.getString(R.string.activity_index_level_type4);
            case 5:
                return advantage.AppContext.getString(R.string.activity_index_level_type5);
            default:
                // Any level outside 1 to 5 falls back to the level-one name.
                return advantage.AppContext.getString(R.string.activity_index_level_type1);
        }
    }

    /** 编号对应的图标（未知编号使用空串） */
    public static Bitmap levelIcon(int level) {
        // Numbers with no case, such as 28 to 49 or 63 to 71, leave the key as an empty string,
        // which is still passed to the loader below.
        String key = "";
        switch (level) {
            case 1:  key = anything.IconKeys.icon1; break;
            case 2:  key = anything.IconKeys.icon2; break;
            case 3:  key = anything.IconKeys.icon3; break;
            case 4:  key = anything.IconKeys.icon4; break;
            case 5:  key = anything.IconKeys.icon5; break;
            case 6:  key = anything.IconKeys.icon6; break;
            case 7:  key = anything.IconKeys.icon7; break;
            case 8:  key = anything.IconKeys.icon8; break;
            case 9:  key = anything.IconKeys.icon9; break;
            case 10: key = anything.IconKeys.icon10; break;
            case 11: key = anything.IconKeys.icon11; break;
            case 12: key = anything.IconKeys.icon12; break;
            case 13: key = anything.IconKeys.icon13; break;
            case 14: key = anything.IconKeys.icon14; break;
            case 15: key = anything.IconKeys.icon15; break;
            case 16: key = anything.IconKeys.icon16; break;
            case 17: key = anything.IconKeys.icon17; break;
            case 18: key = anything.IconKeys.icon18; break;
            case 19: key = anything.IconKeys.icon19; break;
            case 20: key = anything.IconKeys.icon20; break;
            case 21: key = anything.IconKeys.icon21; break;
            case 22: key = anything.IconKeys.icon22; break;
            case 23: key = anything.IconKeys.icon23; break;
            case 24: key = anything.IconKeys.icon24; break;
            case 25: key = anything.IconKeys.icon25; break;
            case 26: key = anything.IconKeys.icon26; break;
            case 27: key = anything.IconKeys.icon27; break;
            case 50: key = anything.IconKeys.icon50; break;
            case 51: key = anything.IconKeys.icon51; break;
            case 52: key = anything.IconKeys.icon52; break;
            case 53: key = anything.IconKeys.icon53; break;
            case 54: key = anything.IconKeys.icon54; break;
            case 55: key = anything.IconKeys.icon55; break;
            case 56: key = anything.IconKeys.icon56; break;
            case 57: key = anything.IconKeys.icon57; break;
            case 58: key = anything.IconKeys.icon58; break;
            case 59: key = anything.IconKeys.icon59; break;
            case 60: key = anything.IconKeys.icon60; break;
            case 61: key = anything.IconKeys.icon61; break;
            case 62: key = anything.IconKeys.icon62; break;
            case 72: key = anything.IconKeys.icon72; break;
        }
        return file.BitmapLoader.load(advantage.AppContext.getContext(), key);
    }

    /** 等级图片资源，未知等级返回 0 */
    public static int levelDrawable(int level) {
        int id = 0;
        switch (level) {
            case 1:
                id = R.mipmap.rt_activity_level_1;
                break;
            case 2:
                id = R.mipmap.rt_activity_level_2;
                break;
            case 3:
                id = R.mipmap.rt_activity_level_3;
                break;
            case 4:
                id = R.mipmap.rt_activity_level_4;
                break;
            case 5:
                id = R.mipmap.rt_activity_level_5;
                break;
            default:
                // Levels outside 1 to 5 give 0, so callers must check for 0 before using the id as
                // a resource.
                id = 0;
                break;
        }
        return id;
    }

    /** 距离 deadline 的倒计时文本 */
    public static String formatCountdown(String endTime) {
        // Stays empty if the date cannot be converted or parsed, because the catch below swallows
        // every exception.
        String countdown = "";
        String end = different.DateConverter.convert(endTime);
        SimpleDateFormat sdf = new SimpleDateFormat(patient.StringCipher.decode("", ""));
        try {
            long endMillis = sdf.parse(end).getTime();
            long now = System.currentTimeMillis();
            String dayPart;
            String time;
            // An end time at or before now gives no day part and a decoded fixed text instead of
            // digits.
            if (endMillis <= now) {
                // 已过期
                dayPart = "";
                time = patient.StringCipher.decode("", "");
            } else {
                long diff = endMillis - now;
                // The parts come from whole milliseconds: a gap of 90,061,000 ms gives 1 day, 25 -
                // 24 = 1 hour, 1501 - 1440 - 60 = 1 minute and 90061 - 86400 - 3600 - 60 = 1
                // second.
                long days = diff / (1000 * 60 * 60 * 24);
                long hours = diff / (1000 * 60 * 60) - days * 24;
                long minutes = diff / (1000 * 60) - days * 24 * 60 - hours * 60;
                long seconds = diff / 1000 - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60;
                // The day part is added only when at least one full day remains.
                dayPart = days > 0 ? days + patient.StringCipher.decode("", "") : "";
                // Hours from 0 to 9 get a decoded prefix, while 10 or more are written plainly.
                time = hours > 9 ? "" + hours : patient.StringCipher.decode("", "") + hours;
                time = minutes > 9 ? time + patient.StringCipher.decode("", "") + minutes
                        : time + patient.StringCipher.decode("", "") + minutes;
                time = seconds > 9 ? time + patient.StringCipher.decode("", "") + seconds
                        : time + patient.StringCipher.decode("", "") + seconds;
            }
            // A decoded suffix is added in both the expired and the running case.
            countdown = dayPart + time + patient.StringCipher.decode("", "");
        } catch (Exception e) {
        }
        return countdown;
    }
}
