/*
 * Quote category page under the quote hall's name. newInstance reuses the arguments that a fresh
 * MainSelfTabFragment gets, and the type methods forward to tab selection and page-change
 * listening.
 */
package wood;

/**
 * 报价大厅的行情分类页（{@link MainSelfTabFragment}）在报价大厅所用的名字下；sortState 为涨跌排序（0 不排序, 1 升序, 2 降序）。
 */
public class QuoteListFragment extends MainSelfTabFragment {

    public int sortState = 0;

    public static QuoteListFragment newInstance() {
        QuoteListFragment fragment = new QuoteListFragment();
        fragment.setArguments(MainSelfTabFragment.newInstance().getArguments());
        return fragment;
    }

    public void selectType(int index) {
        selectTab(index);
    }

    /**
     * This only stores the state; nothing here re-sorts the list, and this method cannot set the
     * state back to 0.
     */
    public void setAscending(boolean ascending) {
        sortState = ascending ? 1 : 2;
    }

    public void setOnTypeChangeListener(OnTypeChangeListener listener) {
        setPageChangeListener(listener);
    }

    /**
     * The default onPageSelected turns each page selection into onTypeChanged, so listeners only
     * implement that method.
     */
    public interface OnTypeChangeListener extends OnPageSelectedListener {
        void onTypeChanged(int index);

        @Override
        default void onPageSelected(int position) {
            onTypeChanged(position);
        }
    }
}
