/*
 * Singleton PageTracker that hands product ids to track, either as a given list or gathered from
 * record items.
 */
package recover;

import java.util.ArrayList;
import java.util.List;

/** 本页要看的产品行情（{@link PageTracker}）在“我的”页与资讯页所用的名字下。 */
public class Tracker extends PageTracker {

    public static final Tracker instance = new Tracker();

    public static Tracker getInstance() {
        return instance;
    }

    public void trackPage(ArrayList<Integer> ids) {
        track(ids);
    }

    /** 列表各条记录所带的产品 */
    public void report(List<? extends medical.PropertyBag> items) {
        ArrayList<Integer> ids = new ArrayList<>();
        for (medical.PropertyBag item : items) {
            int id = item.getInt(patient.Texts.join("", ""));
            // Zero means the item has no product, and repeats are skipped, so items 5, 0, 5, 7
            // give [5, 7].
            if (id != 0 && !ids.contains(id)) {
                ids.add(id);
            }
        }
        track(ids);
    }
}
