/*
 * Shows a refreshable list of quote products for one product type and lets the user cycle a sort
 * order from the header view. onCreate reads the type and the deferred flag from the arguments.
 * initView finds the views and sets up the header and layout manager, and initData then builds the
 * adapter around productList, so initView must run first. refreshList reloads the adapter with the
 * current sortState, the list and the empty view when the fragment is shown, when it becomes
 * visible, and at once in initData if deferred is set.
 */
package ten;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import on.confident.economist.today.RefreshRecyclerView;

import wide.standard.it.program.SafeLinearLayoutManager;

public class QuoteProductFragment extends housing.JetSelf {

    /**
     * Replaced in onCreate when arguments exist; it picks the adapter, the quote subscription and
     * whether the header is sortable.
     */
    public String productType = patient.StringResolver.getString("", "");
    /**
     * Sort mode handed to adapter.refresh; onSortClicked moves it through 0, 2, 1 and back to 0.
     */
    public int sortState = 0;
    public boolean deferred = false;

    public RefreshRecyclerView productList;
    public ease.QuoteProductAdapter adapter;
    public View emptyView;
    public TextView percentView;
    public TextView nameView;

    @Override
    public int getLayoutId() {

        return hyh.ph.bn.R.layout.fragment_new_quote_add_new;
    }

    @Override
    public void subscribeQuotes() {
        // Passes the event that ProductRepository builds for the current productType to papillon.
        recover.JetSelf.reluctate().papillon(spread.ProductRepository.getInstance().createTypeEvent( this.productType ));
    }

    @Override
    public void onFragmentShow() {
        super.onFragmentShow();
        refreshList();
    }


    /**
     * Packs the product type and deferred flag into the arguments that onCreate reads back.
     */
    public static QuoteProductFragment newInstance(String param1, boolean deferred) {
        QuoteProductFragment fragment = new QuoteProductFragment();
        Bundle args = new Bundle();
        args.putString(patient.StringResolver.getString( "", "" ), param1);
        args.putBoolean(patient.StringResolver.getString( "", "" ), deferred);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 排序点击事件
     */
    public void onSortClicked(View view) {
        // Fast repeated taps, the unsortable type, a missing adapter and an empty list all leave
        // sortState and the icon unchanged.
        if (campus.ClickGuard.isFastClick()) {
            return;
        }
        // This type has no sorting; initView gives it the a_quote_sortstay_empty icon instead of
        // the normal one.
        if( this.productType.equals( patient.StringResolver.getString( "", "" )) ) {
            return;
        }
        if( this.adapter == null ) {
            return;
        }
        if( this.adapter.getItemCount() < 1 ) {
            return;
        }
        // Each tap moves one step, and the header icon follows: starting from 0, three taps give 2
        // (sortdown), 1 (sortup), then 0 (sortstay).
        int oldSort = this.sortState;
        if( oldSort == 0 ) {
            this.sortState = 2;
            percentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, hyh.ph.bn.R.mipmap.theme_quote_sortdown, 0);
        } else if( oldSort == 2 ) {
            this.sortState = 1;
           percentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, hyh.ph.bn.R.mipmap.theme_quote_sortup, 0);
        } else if( oldSort == 1 ) {
            this.sortState = 0;
            percentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, hyh.ph.bn.R.mipmap.theme_quote_sortstay, 0);
        }
        if (this.adapter != null) {
            Handler handler = new Handler();
            // Unlike refreshList, this passes true and no list or empty view, so the list is not
            // hidden or shown from here.
            adapter.refresh(this.sortState, true, handler, null, null);
        }
    }

    /**
     * 初始化数据源
     */
    @Override
    public void initData() {

        // Uses productList as found by initView; if it were still null, setAdapter below would
        // throw.
        adapter =  new ease.QuoteProductAdapter( productList, this.productType, getActivity() );

        productList.setAdapter(adapter);

        // 首次加载数据时给列表一个隐藏的效果
        productList.setVisibility(View.GONE);

        // With deferred set, data loads here instead of waiting for onFragmentShow or
        // setUserVisibleHint.
        if (deferred) {
            refreshList();
        }
    }

    /**
     * 初始化view
     */
    @Override
    public void initView() {
        // percentView is the same view that gets the sort click listener below.
        productList = rootView.findViewById( hyh.ph.bn.R.id.lv_product_list );
        percentView = rootView.findViewById( hyh.ph.bn.R.id.percent_view );
        emptyView = rootView.findViewById( hyh.ph.bn.R.id.empty_title );
        nameView = rootView.findViewById( hyh.ph.bn.R.id.tv_fg_quote_self_name );

        // 排序
        rootView.findViewById( hyh.ph.bn.R.id.percent_view ).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSortClicked(v);
            }
        } );

        // 设置RecyclerView布局管理
        SafeLinearLayoutManager linearLayoutManager = new SafeLinearLayoutManager(getActivity());
        productList.setLayoutManager( linearLayoutManager );

        // Name mode 0 titles the column as product; any other value titles it as name.
        if (data.DisplaySettings.getInstance().getNameMode() == 0) {
            nameView.setText(advantage.ResourceHelper.getString(hyh.ph.bn.R.string.quote_title_product));
        } else {
            nameView.setText(advantage.ResourceHelper.getString(hyh.ph.bn.R.string.quote_title_name));
        }

        // Both branches set the same text; only the trailing icon shows whether sorting is
        // offered.
        if( this.productType.equals( patient.StringResolver.getString( "", "" )) ) {
            percentView.setText( advantage.ResourceHelper.getString( hyh.ph.bn.R.string.quote_title_newprice_precent ));
            percentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, hyh.ph.bn.R.mipmap.a_quote_sortstay_empty, 0);
        } else {

            percentView.setText( advantage.ResourceHelper.getString( hyh.ph.bn.R.string.quote_title_newprice_precent ));
            percentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, hyh.ph.bn.R.mipmap.theme_quote_sortstay, 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Read back with keys resolved the same way as in newInstance.
            productType = getArguments().getString(patient.StringResolver.getString( "", "" ));
            deferred = getArguments().getBoolean(patient.StringResolver.getString( "", "" ));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView( inflater, container, savedInstanceState );
        // Returns the base class's rootView as it stands after super.onCreateView.
        return rootView;
    }

    /**
     * 通过adapter动态添加自选.
     * @param quoteSelf 要添加的自选
     */
    public void applyChoice(medical.QuoteItem quoteSelf) {
        // 列表未初始化
        if( productList == null ) {
            return;
        }
        // 更新锁死
        if( productList.refreshing || productList.loadingMore ) {
            return;
        }
        // A quote passed while the list is refreshing or loading more is dropped, not queued.
        if( this.adapter == null ) {
            return;
        }
        // 在adapter追加
        this.adapter.addQuote( quoteSelf );
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can arrive before the views or adapter exist; refreshList's guards
        // make that call a no-op.
        if (isVisibleToUser) {
            refreshList();
        }
    }

    // 刷新列表
    public void refreshList() {

        // All three views are needed because refresh is given both the list and the empty view.
        if( this.adapter == null ) {
            return;
        }
        if( emptyView == null ) {
            return;
        }
        if (productList == null) {
            return;
        }

        // Skipping while a refresh or load-more runs avoids starting a second load on top of it.
        if( this.productList.refreshing || this.productList.loadingMore ) {
            return;
        }
        Handler handler = new Handler();
        this.adapter.refresh(sortState, false, handler, productList, emptyView);
    }

}
