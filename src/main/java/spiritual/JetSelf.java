/*
 * Forwards daily-task calls to CheckInHelper and converts its items into medical.JetSelf records
 * that share the same values. The list-filling methods each let CheckInHelper fill a new ItemList,
 * then pass every item, converted by record, to the caller's list through munich.
 */
package spiritual;

import android.app.Activity;

import org.json.JSONArray;

/** {@link CheckInHelper}'s daily-task steps under their machine-given names. */
public final class JetSelf {

    /** 执行签到动作（{@link CheckInHelper#requestCheckIn}） */
    public static void hula(Activity activity, String taskId, int actionId, String stageAreaId) {
        CheckInHelper.requestCheckIn(activity, taskId, actionId, stageAreaId);
    }

    /** 当天未做过时执行动作（{@link CheckInHelper#requestOnce}） */
    public static void hulda(Activity activity, String taskId, int actionId) {
        CheckInHelper.requestOnce(activity, taskId, actionId);
    }

    /** 未解锁时执行解锁请求（{@link CheckInHelper#tryUnlock}） */
    public static void munich(Activity activity, String taskId, int actionId) {
        CheckInHelper.tryUnlock(activity, taskId, actionId);
    }

    public static boolean helix(String key) {
        return CheckInHelper.isFlagSet(key);
    }

    /** 当天记录中某字段（{@link CheckInHelper#readString}） */
    public static String lanital(String key) {
        return CheckInHelper.readString(key);
    }

    /** 当天记录中某字段标记为 true（{@link CheckInHelper#markChecked}） */
    public static void carpus(String key) {
        CheckInHelper.markChecked(key);
    }

    public static String nombles(int level) {
        return CheckInHelper.levelName(level);
    }

    public static int shamoy(int level) {
        return CheckInHelper.levelDrawable(level);
    }

    public static String ventrodorsal(String endTime) {
        return CheckInHelper.formatCountdown(endTime);
    }

    /** 本周默认条目（{@link CheckInHelper#newWeekModel}） */
    public static medical.JetSelf biedermeier() {
        // record turns a null model into null, so this returns null whenever newWeekModel does.
        return record(CheckInHelper.newWeekModel());
    }

    /** 本月默认条目（{@link CheckInHelper#newMonthModel}） */
    public static medical.JetSelf grenadier() {
        return record(CheckInHelper.newMonthModel());
    }

    /** 填充本周日历（{@link CheckInHelper#fillWeek}） */
    public static void elaboration(comprehensive.JetSelf list, JSONArray cache) {
        // CheckInHelper only sees this temporary list; the caller's list receives the converted
        // items afterwards.
        comprehensive.ItemList items = new comprehensive.ItemList();
        CheckInHelper.fillWeek(items, cache);
        addAll(list, items);
    }

    /** 用配置中的列表填充（{@link CheckInHelper#applyCachedWeek}） */
    public static void backstairs(comprehensive.JetSelf list) {
        comprehensive.ItemList items = new comprehensive.ItemList();
        CheckInHelper.applyCachedWeek(items);
        addAll(list, items);
    }

    /** 用配置中的列表填充（{@link CheckInHelper#applyCachedWeekView}） */
    public static void interrogator(comprehensive.JetSelf list) {
        comprehensive.ItemList items = new comprehensive.ItemList();
        CheckInHelper.applyCachedWeekView(items);
        addAll(list, items);
    }

    /** 用配置中的列表填充（{@link CheckInHelper#applyCachedStatus}） */
    public static void shammy(comprehensive.JetSelf list) {
        comprehensive.ItemList items = new comprehensive.ItemList();
        CheckInHelper.applyCachedStatus(items);
        addAll(list, items);
    }

    /** 条目以 {@link medical.JetSelf} 给出，共用同一组键值 */
    public static medical.JetSelf record(medical.PropertyBag item) {
        // A null item gives null instead of an empty record.
        if (item == null) {
            return null;
        }
        medical.JetSelf record = new medical.JetSelf();
        // The record takes the item's values field as it is, so the record and the item share one
        // set of values.
        record.values = item.values;
        return record;
    }

    public static void addAll(comprehensive.JetSelf list, comprehensive.ItemList items) {
        // Each item goes through record before reaching munich, one call per item, in the list's
        // iteration order.
        for (medical.PropertyBag item : items) {
            list.munich(record(item));
        }
    }
}
