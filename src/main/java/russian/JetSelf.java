/*
 * Product-info chart subpage as a ProductInfoFragment subclass. The factory copies the arguments
 * built by ProductInfoFragment.newInstance into a new instance of this class, and the two instance
 * methods forward to setProduct and refresh.
 */
package russian;

/** 图表页的产品资料子页（即 {@link ProductInfoFragment}）在行情图表页所用的名字下 */
public class JetSelf extends ProductInfoFragment {

    public static synchronized JetSelf fluvioglacial(int productId, int pageType, boolean nightMode) {
        JetSelf fragment = new JetSelf();
        fragment.setArguments(ProductInfoFragment.newInstance(productId, pageType, nightMode).getArguments());
        return fragment;
    }

    // 本页内换了产品
    public void inebriate(int productId, int pageType) {
        setProduct(productId, pageType);
    }

    public void peenge() {
        refresh();
    }
}
