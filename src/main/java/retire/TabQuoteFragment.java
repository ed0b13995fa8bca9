/*
 * A subclass of the quote list fragment that offers its behavior under the names the tab page uses
 * and keeps the product list cast to TradeSlip. Instances come from newTabInstance, which reuses
 * the arguments built by JetSelf.newInstance.
 */
package retire;

import android.os.Bundle;
import android.view.View;

import on.confident.economist.today.TradeSlip;

/**
 * 报价类型以标签形式显示：即该类型的行情列表 {@link JetSelf}，在报价类型页（{@link way.QuoteTypeFragment}）所用的名字下。
 */
public class TabQuoteFragment extends JetSelf {

    public TradeSlip currentSlip;

    public static TabQuoteFragment newTabInstance(String suffix, boolean showAnimation) {
        TabQuoteFragment fragment = new TabQuoteFragment();
        fragment.setArguments(arguments(suffix, showAnimation));
        return fragment;
    }

    public static Bundle arguments(String suffix, boolean showAnimation) {
        // Creates a spare JetSelf only to read its arguments bundle, so both classes take the same
        // arguments.
        return JetSelf.newInstance(suffix, showAnimation).getArguments();
    }

    @Override
    public void imprudent() {
        super.imprudent();
        // This runs after the parent's imprudent so that productList is already set; a non-null
        // list of another type throws here.
        currentSlip = (TradeSlip) productList;
    }

    public void notifyShown() {
        armomancy();
    }

    public void reload() {
        refreshView();
    }

    public void refreshSelection() {
        updateTabs();
    }

    @Override
    public void refreshType(int type) {
        procuratorship(type);
    }

    public View getTypeView(int type) {
        return getChildView(type);
    }
}
