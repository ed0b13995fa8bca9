/*
 * Loan list fragment whose factory gives it an empty argument bundle, and whose showFilter opens
 * the inherited dialog.
 */
package loan;

import android.os.Bundle;

/** 充值记录（{@link LoanListFragment}），在入金列表页第二个页签所用的名字下：标题栏右钮打开时间筛选。 */
public class FilterTabFragment extends LoanListFragment {

    public static synchronized FilterTabFragment newInstance() {
        FilterTabFragment fragment = new FilterTabFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public void showFilter() {
        // No dialog has been created yet, so calling showFilter at this point does nothing.
        if (dialog != null) {
            dialog.show();
        }
    }
}
