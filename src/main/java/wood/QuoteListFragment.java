package wood;

import hyh.ph.bn.R;

/**
 * 报价大厅的行情列表：按所选分类显示该分类的产品列表（{@link ten.QuoteProductFragment}），可按涨跌排序。
 */
public class QuoteListFragment extends housing.BaseFragment {

    public comprehensive.JsonList typeList;
    public int typeIndex = 0;
    // 0 不排序, 1 升序, 2 降序
    public int sortState = 0;
    public ten.QuoteProductFragment productFragment;
    public OnTypeChangeListener typeChangeListener;

    public static QuoteListFragment newInstance() {
        return new QuoteListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_quote_list;
    }

    @Override
    public void initData() {
        typeList = corporate.QuoteConfig.getTypes();
        selectType(typeIndex);
    }

    /** 切换到第 index 个分类 */
    public void selectType(int index) {
        typeIndex = index;
        if (typeList == null || rootView == null) {
            return;
        }
        medical.JsonItem node = typeList.getItem(index);
        if (node == null) {
            return;
        }
        productFragment = ten.QuoteProductFragment.newInstance(node.getString(patient.Strings.decode("", "")), true);
        productFragment.sortState = sortState;
        childManager.beginTransaction().replace(R.id.contentFragment, productFragment).commitAllowingStateLoss();
        if (typeChangeListener != null) {
            typeChangeListener.onTypeChanged(index);
        }
    }

    /** 按涨跌升序或降序排列 */
    public void setAscending(boolean ascending) {
        sortState = ascending ? 1 : 2;
        if (productFragment != null) {
            productFragment.sortState = sortState;
            productFragment.refreshList();
        }
    }

    public void setOnTypeChangeListener(OnTypeChangeListener listener) {
        this.typeChangeListener = listener;
    }

    public interface OnTypeChangeListener {
        void onTypeChanged(int index);
    }
}
