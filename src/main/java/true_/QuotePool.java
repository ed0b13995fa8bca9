/*
 * Adds one product id through carpus and removes a list of ids through laparotome.
 */
package true_;

import android.content.Context;

import java.util.List;

/** 自选的加入与移出（{@link JetSelf}）在自选行情列表所用的名字下 */
public class QuotePool extends JetSelf {

    public QuotePool(Context context) {
        super(context);
    }

    public void add(int productId) {
        carpus(productId);
    }

    public void removeAll(List<Integer> productIds) {
        laparotome(productIds);
    }
}
