/*
 * Renames FundingDetailsDialog's listener hookup. An OnFilterListener is an ItemSelectListener
 * whose default onSelected passes both strings on to onFilter, so callers implement only onFilter.
 */
package venture;

import android.content.Context;

/** 资金明细的筛选框在调用方所用的名字下（即 {@link FundingDetailsDialog}） */
public class FilterDialog extends FundingDetailsDialog {

    public FilterDialog(Context context) {
        super(context);
    }

    public void setOnFilterListener(OnFilterListener listener) {
        setListener(listener);
    }

    public interface OnFilterListener extends ItemSelectListener {
        void onFilter(String key, String value);

        @Override
        default void onSelected(String entrustNo, String bin) {
            onFilter(entrustNo, bin);
        }
    }
}
