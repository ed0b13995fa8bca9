/*
 * Fetches quotes for the current CodeUtils ids through QuoteRepository.getQuotesByIds.
 */
package so;

/**
 * 关注的产品（{@link CodeUtils} 取得的产品号，loaded 为已取得）在自选列表所用的名字下
 */
public class ExtraQuotes extends CodeUtils {

    public static comprehensive.QuoteList getList() {
        return spread.QuoteRepository.getInstance().getQuotesByIds(ids);
    }
}
