/*
 * Looks up products for the current CodeUtils ids through QuoteRepository.getProductsByIds.
 */
package so;

/**
 * 关注的产品（{@link CodeUtils} 取得的产品号，loaded 为已取得）在自选列表的关注栏所用的名字下
 */
public class ConcernStore extends CodeUtils {

    public static comprehensive.ProductList getList() {
        return spread.QuoteRepository.getInstance().getProductsByIds(ids);
    }
}
