/*
 * save hands the whole edited list to OptionalManager with true, and remove passes the ids on to
 * laparotome.
 */
package true_;

import android.content.Context;

import java.util.List;

/**
 * 自选编辑页的同步（{@link JetSelf}）：按编辑后的顺序记下并保存自选，删掉的产品从服务端的自选中移出。
 */
public class OptionalSync extends JetSelf {

    public OptionalSync(Context context) {
        super(context);
    }

    public void save(List<medical.Record> list) {
        spread.OptionalManager.getInstance().save(list, true);
    }

    public void remove(List<Integer> productIds) {
        // Skips null or empty lists, so laparotome only ever receives ids.
        if (productIds != null && !productIds.isEmpty()) {
            laparotome(productIds);
        }
    }
}
