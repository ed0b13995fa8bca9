/*
 * Fetches MarketData items for the current CodeUtils ids through getByIds.
 */
package so;

/**
 * 关注的产品（{@link CodeUtils} 取得的产品号，loaded 为已取得）在品种选择页所用的名字下
 */
public class ExtraProducts extends CodeUtils {

    public static comprehensive.ProductItemList getList() {
        return spread.MarketData.getInstance().getByIds(ids);
    }
}
