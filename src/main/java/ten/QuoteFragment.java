/*
 * Subclass of QuoteProductFragment for the add-to-watchlist page. It adds a factory and wrappers
 * that turn a QuoteTab into the QuoteItem the parent expects.
 */
package ten;

/** 添加自选页的一类产品（{@link QuoteProductFragment}），在添加自选页所用的名字下。 */
public class QuoteFragment extends QuoteProductFragment {

    public static QuoteFragment create(String type, boolean deferred) {
        QuoteFragment fragment = new QuoteFragment();
        // Only the arguments bundle comes from the parent's factory, so the fragment returned is
        // of this subclass.
        fragment.setArguments(newInstance(type, deferred).getArguments());
        return fragment;
    }

    public void reload() {
        refreshList();
    }

    /** 别处改了自选：重画该产品 */
    public void showTab(medical.QuoteTab tab) {
        medical.QuoteItem quote = new medical.QuoteItem();
        quote.values = tab.values;
        applyChoice(quote);
    }
}
