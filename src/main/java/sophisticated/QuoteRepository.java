/*
 * Builds a new QuoteList from one page of RecordCache records, wrapping each record in a new
 * QuoteItem.
 */
package sophisticated;

/**
 * 悬浮窗的自选品种（{@link RecordCache}）按页取出，以 {@link medical.QuoteItem} 给出（共用键值）
 */
public class QuoteRepository {

    public static final QuoteRepository instance = new QuoteRepository();

    public static QuoteRepository getInstance() {
        return instance;
    }

    /** 第 page 页；未展开时只取一项 */
    public comprehensive.QuoteList getQuotes(int page, boolean openAll) {
        comprehensive.QuoteList quotes = new comprehensive.QuoteList();
        for (medical.Record record : RecordCache.getInstance().page(page, openAll)) {
            medical.QuoteItem quote = new medical.QuoteItem();
            // Assigns the record's values field instead of copying its entries, so the quote and
            // the record share the same values.
            quote.values = record.values;
            quotes.add(quote);
        }
        return quotes;
    }
}
