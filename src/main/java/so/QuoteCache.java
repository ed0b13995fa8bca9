/*
 * Reads the current CodeUtils ids from QuoteRepository, either as quotes through getQuotes or as
 * products through snapshot; each call asks the repository again.
 */
package so;

/**
 * 关注的产品（{@link CodeUtils} 取得的产品号，loaded 为已取得）在行情列表所用的名字下
 */
public class QuoteCache extends CodeUtils {

    public static comprehensive.QuoteList getQuotes() {
        return spread.QuoteRepository.getInstance().getQuotesByIds(ids);
    }

    public static comprehensive.ProductList snapshot() {
        return spread.QuoteRepository.getInstance().getProductsByIds(ids);
    }
}
