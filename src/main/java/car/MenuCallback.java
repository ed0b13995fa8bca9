/*
 * Turns the DataMap selection into a new QuoteItem that carries the same values, then calls the
 * QuoteItem overload.
 */
package car;

/**
 * 行情菜单的选项回调：选中的菜单项以 {@link medical.QuoteItem} 给出（与菜单项共用键值）
 */
public interface MenuCallback extends OnItemSelectedListener {

    void onItemSelected(int position, medical.QuoteItem item);

    @Override
    default void onItemSelected(int position, medical.DataMap item) {
        medical.QuoteItem quote = new medical.QuoteItem();
        quote.values = item.values;
        onItemSelected(position, quote);
    }
}
