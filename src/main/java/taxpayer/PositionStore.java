/*
 * Gives the position list access to the PrimaryPan cache. It is a singleton that exposes the
 * cached position records, stores each row's place, and looks up an id's index.
 */
package taxpayer;

import java.util.List;

/**
 * 持仓缓存（{@link PrimaryPan}）在持仓列表所用的名字下：持仓单，列表里各单的位置
 */
public class PositionStore {

    public static final PositionStore instance = new PositionStore();

    /** 持仓单（缓存中的同一份） */
    public comprehensive.JetSelf positions;

    public static PositionStore getInstance() {
        // Reassigned on every call, so positions follows whatever object the cache holds now.
        instance.positions = PrimaryPan.imprudent().ventrodorsal;
        return instance;
    }

    /** 记下列表里各单的位置 */
    public void attach(List<? extends medical.PropertyBag> list) {
        // Each row's values are rewrapped as a medical.JetSelf record, in list order, and the
        // whole set is handed to the cache's helix.
        comprehensive.JetSelf records = new comprehensive.JetSelf();
        for (medical.PropertyBag item : list) {
            medical.JetSelf record = new medical.JetSelf();
            record.values = item.values;
            records.munich(record);
        }
        PrimaryPan.imprudent().helix(records);
    }

    /** 单号在列表里的位置，没有时为 -1 */
    public int indexOf(int id) {
        return PrimaryPan.imprudent().hula(id);
    }
}
