/*
 * Fetches repository items for the current CodeUtils ids through QuoteRepository.getItemsByIds.
 */
package so;

/**
 * 关注的产品（{@link CodeUtils} 取得的产品号，loaded 为已取得）在产品列表所用的名字下
 */
public class ProductCatalog extends CodeUtils {

    public static comprehensive.ItemList getExtraProducts() {
        return spread.QuoteRepository.getInstance().getItemsByIds(ids);
    }
}
