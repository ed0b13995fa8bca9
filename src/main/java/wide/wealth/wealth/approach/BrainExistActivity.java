/*
 * Searches products from a text box and shows matches in a list, with a recommendation area filled
 * from ConcernStore as the default content. initViews binds the views and initData wires the
 * adapter, the search box and the recommendations; initData uses productList and searchView, so it
 * needs initViews to have run first. A message from the search box's EditTextHelper handler starts
 * search. Search runs on ThreadPool, replaces products, subscribes quotes for the new ids and
 * posts updateListVisibility back through handler. RxBus events then refresh only the visible
 * rows, and only while results are showing and nothing is loading or being dragged.
 */
package wide.wealth.wealth.approach;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import breath.airport.must.peer.SearchEditText;

import collective.speak.deficit.tend.RecommendView;

import data.ConfigManager;

import hyh.ph.bn.R;

import java.util.ArrayList;

import on.confident.economist.today.ProductListView;

import start.ProductAdapter;

import sake.BaseActivity;
import comprehensive.ProductList;
import medical.Product;
import spread.ProductService;
import so.ConcernStore;
import middle.EditTextHelper;
import mine.Dialogs;
import campus.ClickGuard;
import gradually.RxBus;
import captain.ThreadPool;
import patient.Strings;
import data.Navigator;

/**
 * desc   : activity 行情搜索
 */
public class BrainExistActivity extends BaseActivity {
    public static final String KEY = Strings.resolve("", "");
    public ProductListView productList;
    public ProductAdapter adapter;
    public LinearLayoutManager layoutManager;
    public SearchEditText searchView;            //搜索区域
    public View hotLayout;            //搜索热点区域
    public View emptyLayout;        //空数据时的自定义提示
    public View cancelView;
    public RecommendView recommendLayout; //推荐区域

    /**
     * Set only by search and updateListVisibility; quote events are ignored while it is false.
     */
    public boolean hasResults = false;
    /**
     * Replaced wholesale by each non-empty search on a worker thread, and read on the main thread
     * by updateListVisibility and subscribeQuotes.
     */
    public ProductList products = null;   //当前产品集合
    /**
     * Toggled by two RxBus streams in bindEvents; while true, notifyVisibleRange does nothing.
     */
    public boolean loading = false;
    public ProductList defaultProducts = null;
    public Handler handler;

    @Override
    public int getLayoutId() {
        return R.layout.activity_quote_search_layout;
    }

    @Override
    public void initData() {
        adapter = new ProductAdapter(this);
        productList.setAdapter(adapter);
        products = new ProductList();
        defaultProducts = ConcernStore.getList();
        // Created here so later posts from the search worker run on the thread that called
        // initData.
        handler = new Handler();
        EditTextHelper.bind(searchView, R.id.search_view_clean, new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Message 100302 starts a search, while 100303 and 100304 only toggle the search
                // box's selected state.
                switch (msg.what) {
                    case 100302:
                        BrainExistActivity.startSearch(BrainExistActivity.this);
                        break;
                    case 100303:
                        searchView.setSelected(true);
                        break;
                    case 100304:
                        searchView.setSelected(false);
                        break;
                    default:

                        break;
                }
            }
        });
        recommendLayout.setSonContent(defaultProducts);
        recommendLayout.setOnItemClickListener(new RecommendView.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, String key) {
                // Rapid repeat taps are dropped before any lookup.
                if (ClickGuard.isFastClick()) {
                    return;
                }
                Product model = defaultProducts.get(position);
                // A missing entry shows an alert built from config text instead of opening a
                // detail page.
                if (model == null) {
                    Dialogs.createAlert(BrainExistActivity.this,
                            "",
                            ConfigManager.getInstance().getConfig().optString(Strings.resolve("", ""))
                    ).show();
                    return;
                }
                // Opens the detail page with two integer fields of the tapped product, then 0 and
                // null.
                Navigator.startDetailActivity(BrainExistActivity.this, model.getIntField(Strings.resolve("", "")), model.getIntField(Strings.resolve("", "")), 0, null);
            }
        });
        searchView.setFocusable(true);
        searchView.setFocusableInTouchMode(true);
        searchView.requestFocus();
        getWindow().setSoftInputMode(5);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resubscribes on every resume, so returning from a detail page re-registers the current
        // result ids.
        subscribeQuotes();
    }

    /**
     * 发送当前产品ID事件
     */
    @Override
    public void subscribeQuotes() {
        // Collects one integer field from each non-null product; null entries are skipped. An
        // empty result list still sends an event, built from an empty id list.
        ArrayList<Integer> ids = new ArrayList<>();
        for (int i = 0; i < products.size(); i++) {
            Product model = products.get(i);
            if (model != null) {
                ids.add(model.getIntField(Strings.resolve("", "")));
            }
        }
        recover.JetSelf.reluctate().papillon(ProductService.getInstance().createEvent(ids));
    }

    @Override
    public void bindEvents() {
        // Both product streams feed the same handler: any change refreshes visible rows, but only
        // while results are on screen.
        addDisposable(RxBus.getDefault().toObservable(Strings.resolve("", ""), Product.class)
                .biform(previous.JetSelf.ventrodorsal())
                .procuratorship(new atmosphere.SpinWell<Product>() {
                    @Override
                    public void ventrodorsal(Product model) throws Exception {
                        if (model != null && hasResults) {
                            notifyVisibleRange(model.getIntField(Strings.resolve("", "")));
                        }
                    }
                }));
        addDisposable(RxBus.getDefault().toObservable(Strings.resolve("", ""), Product.class)
                .biform(previous.JetSelf.ventrodorsal())
                .procuratorship(new atmosphere.SpinWell<Product>() {
                    @Override
                    public void ventrodorsal(Product model) throws Exception {
                        if (model != null && hasResults) {
                            notifyVisibleRange(model.getIntField(Strings.resolve("", "")));
                        }
                    }
                }));

        // This stream and the next one bracket a loading period by setting and clearing the
        // loading flag.
        addDisposable(RxBus.getDefault().toObservable(Strings.resolve("", ""), Object.class)
                .biform(previous.JetSelf.ventrodorsal())
                .procuratorship(new atmosphere.SpinWell<Object>() {
                    @Override
                    public void ventrodorsal(Object model) throws Exception {
                        loading = true;
                    }
                }));
        addDisposable(RxBus.getDefault().toObservable(Strings.resolve("", ""), Object.class)
                .biform(previous.JetSelf.ventrodorsal())
                .procuratorship(new atmosphere.SpinWell<Object>() {
                    @Override
                    public void ventrodorsal(Object model) throws Exception {
                        loading = false;
                    }
                }));
    }

    public void notifyVisibleRange(int cmd) {
        // Refreshes only when the list is idle. It is skipped while the list is being dragged,
        // while the list or this activity is loading, or before the adapter and layout manager
        // exist.
        if (productList != null && !productList.isDragging && !productList.isLoading && !loading && adapter != null && layoutManager != null) {
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            // Only the visible range is redrawn. For example, with rows 3 to 9 on screen, the
            // adapter gets cmd, 3 and 9.
            adapter.notifyVisibleRange(cmd, firstVisiblePosition, lastVisiblePosition);
        }
    }

    @Override
    public void initViews() {
        productList = (ProductListView) findViewById(R.id.lv_product_list);
        emptyLayout = findViewById(R.id.empty_layout);
        searchView = (SearchEditText) findViewById(R.id.search_view);
        hotLayout = findViewById(R.id.hot_layout);
        cancelView = findViewById(R.id.cancel_view);
        recommendLayout = (RecommendView) findViewById(R.id.recommend_layout);
        cancelView.setOnClickListener(this);
        productList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        productList.setLayoutManager(layoutManager);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.cancel_view) {
            finish();
        }
    }

    public final void search() {
        final String keyword = searchView.getText().toString();
        // An empty keyword resets to the initial state: results cleared, list and empty hint
        // hidden, and the hot area shown again.
        if (TextUtils.isEmpty(keyword)) {
            products.clear();
            hasResults = false;
            adapter.setData(products);
            productList.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            hotLayout.setVisibility(View.VISIBLE);
        } else {
            ThreadPool.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    // The keyword is upper-cased before searching; "eur", for example, is searched
                    // as "EUR".
                    products = ProductService.getInstance().searchProducts(keyword.toUpperCase());
                    // Runs right after products is replaced, so the subscription covers the new
                    // result ids.
                    subscribeQuotes();
                    // View changes are posted back through handler, because this runnable runs on
                    // a pool thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            BrainExistActivity.refreshResultViews(BrainExistActivity.this);
                        }
                    });
                }
            });
        }
    }

    public final void updateListVisibility() {
        if (adapter != null && emptyLayout != null && productList != null) {
            // A size below 1, meaning no results, shows the empty hint. The adapter is not given
            // the empty list, but the list view is hidden anyway.
            if (products.size() < 1) {
                hasResults = false;
                productList.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                hasResults = true;
                adapter.setData(products);
                productList.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
            }
            // Once a search has completed, the hot area is hidden in both branches.
            hotLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 120 is passed on to this activity's own caller before finishing.
        if (resultCode == 120) {
            setResult(120);
            finish();
        }
    }

    public static void startSearch(BrainExistActivity activity) {
        activity.search();
    }

    public static void refreshResultViews(BrainExistActivity activity) {
        activity.updateListVisibility();
    }

}
