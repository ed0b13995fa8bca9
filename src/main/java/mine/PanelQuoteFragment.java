/*
 * A TabQuoteFragment subclass whose public methods each call one inherited method, and which keeps
 * the base's currentSlip in slip after view setup.
 */
package mine;

/**
 * 报价类型以面板形式显示（该类型的行情列表，同 {@link retire.TabQuoteFragment}）
 */
public class PanelQuoteFragment extends retire.TabQuoteFragment {

    public on.confident.economist.today.TradeSlip slip;

    public static PanelQuoteFragment newPanelInstance(String suffix, boolean showProgress) {
        PanelQuoteFragment fragment = new PanelQuoteFragment();
        fragment.setArguments(arguments(suffix, showProgress));
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();
        // Read after super.initView(), so slip gets the value set there; this class does not
        // update it later.
        slip = currentSlip;
    }

    public void reloadCurrent() {
        notifyShown();
    }

    public void reloadData() {
        reload();
    }

    public void updateSelection() {
        refreshSelection();
    }

    public android.view.View getPanelView(int type) {
        return getTypeView(type);
    }
}
