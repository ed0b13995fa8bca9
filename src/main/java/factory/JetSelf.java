/*
 * Fills the week sign-in list from an activity response: hulda copies each day's values into a new
 * Record, replaces the adapter data with that list and refreshes the view.
 */
package factory;

import android.app.Activity;

/** 一周签到列表（即 {@link WeekAdapter}）在活动中心所用的名字：条目取自活动接口的列表 */
public class JetSelf extends WeekAdapter {

    public JetSelf(Activity context) {
        super(context);
    }

    public void hulda(comprehensive.JetSelf days) {
        comprehensive.RecordList records = new comprehensive.RecordList();
        for (medical.JetSelf day : days.grenadier()) {
            medical.Record record = new medical.Record();
            record.putAll(day);
            records.add(record);
        }
        setData(records);
        notifyDataSetChanged();
    }
}
