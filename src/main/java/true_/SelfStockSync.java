/*
 * addStock hands one product id to carpus, and removeStocks passes a list of ids to laparotome
 * unchanged.
 */
package true_;

import android.content.Context;

import java.util.List;

/** 自选的加入与移出（{@link JetSelf}）在自选列表所用的名字下 */
public class SelfStockSync extends JetSelf {

    public SelfStockSync(Context context) {
        super(context);
    }

    public void addStock(int productId) {
        carpus(productId);
    }

    public void removeStocks(List<Integer> productIds) {
        laparotome(productIds);
    }
}
