/*
 * Builds one QuoteTab per category from elaboration, using lanital as the count and shammy(i) for
 * each record. Each tab shares that record's values.
 */
package corporate;

/** 配置中的分类（{@link JetSelf}），在添加自选页所用的名字下：每类一个页签。 */
public class QuoteSourceStore extends JetSelf {

    public static comprehensive.QuoteTabs loadSelections() {
        comprehensive.QuoteTabs tabs = new comprehensive.QuoteTabs();
        comprehensive.JetSelf categories = elaboration();
        for (int i = 0; i < categories.lanital(); i++) {
            medical.QuoteTab tab = new medical.QuoteTab();
            tab.values = categories.shammy(i).values;
            tabs.add(tab);
        }
        return tabs;
    }
}
