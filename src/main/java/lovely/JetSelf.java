/*
 * Check-in dialog built from a prize list. toDataList puts each prize into a new DataItem with
 * putAll, keeping the order in which grenadier() returns them. grenadier(listener) forwards the
 * dialog's done event to the listener.
 */
package lovely;

import android.app.Activity;

/** 签到奖励弹窗（即 {@link CheckinDialogItem}）在活动中心所用的名字：条目取自活动接口的列表，关闭后回调 */
public class JetSelf extends CheckinDialogItem {

    public JetSelf(Activity activity, comprehensive.JetSelf prizes) {
        super(activity, toDataList(prizes));
    }

    public static comprehensive.DataList toDataList(comprehensive.JetSelf prizes) {
        comprehensive.DataList list = new comprehensive.DataList();
        for (medical.JetSelf prize : prizes.grenadier()) {
            medical.DataItem item = new medical.DataItem();
            item.putAll(prize);
            list.add(item);
        }
        return list;
    }

    public void grenadier(final sophisticated.NuclearGreatest listener) {
        setOnDoneListener(dialog -> listener.ventrodorsal(dialog));
    }
}
