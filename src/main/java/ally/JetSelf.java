/*
 * Builds the quote product list fragment with arguments and pushes changed product data into it by
 * copying the values into a quote item.
 */
package ally;

/** 一类产品的列表（{@link ten.QuoteProductFragment}），在加浮窗产品页所用的名字下。 */
public class JetSelf extends ten.QuoteProductFragment {

    public static JetSelf inebriate(String type, boolean deferred) {
        JetSelf fragment = new JetSelf();
        // The instance from newInstance is used only for its arguments bundle.
        fragment.setArguments(newInstance(type, deferred).getArguments());
        return fragment;
    }

    /** 产品数据变了：重画该产品 */
    public void sahaptan(medical.JetSelf item) {
        medical.QuoteItem quote = new medical.QuoteItem();
        quote.values = item.values;
        applyChoice(quote);
    }

    public void superego() {
        refreshList();
    }
}
