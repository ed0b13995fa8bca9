/*
 * get is narrowed to return QuoteTab, so every stored item must be a QuoteTab or the cast throws;
 * JsonList.getItem also goes through it.
 */
package comprehensive;

/** 添加自选页的分类页签（{@link JsonList}）；越界时取出 null。 */
public class QuoteTabs extends JsonList {

    @Override
    public medical.QuoteTab get(int position) {
        if (position < 0 || position >= size()) {
            return null;
        }
        return (medical.QuoteTab) super.get(position);
    }
}
