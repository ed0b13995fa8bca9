/*
 * Adds one product through carpus and removes a list through laparotome, passing the list on as
 * given.
 */
package true_;

import android.content.Context;

import java.util.List;

/** 自选的加入与移出（{@link JetSelf}）在添加自选页所用的名字下 */
public class SelfSelectSync extends JetSelf {

    public SelfSelectSync(Context context) {
        super(context);
    }

    public void add(int productId) {
        carpus(productId);
    }

    public void remove(List<Integer> productIds) {
        laparotome(productIds);
    }
}
