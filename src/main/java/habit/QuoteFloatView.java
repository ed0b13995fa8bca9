/*
 * Shows a floating, pageable list of product quotes that can be collapsed to a button. initViews
 * binds the views, restores the expanded state, attaches the adapter, subscribes the quote service
 * to the stored products, then registers the bus listeners and computes the page count. Page and
 * expansion state live in static fields, so every instance shares them. Bus events either refresh
 * the adapter, update a single item, or recompute the pages. Every subscription is collected in
 * one group and released in destroy.
 */
package habit;

import administrator.decision.efficient.FloatViewLayout;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import atmosphere.EventConsumer;

import hyh.ph.bn.R;

import pursue.Subscription;
import pursue.SubscriptionGroup;

import stay.BaseFloatView;

import wide.standard.it.program.ProductLayoutManager;

public class QuoteFloatView extends BaseFloatView implements View.OnClickListener {
    /**
     * These are static, so all instances share them. initViews reloads expanded from preferences,
     * and loadTotalPages resets both page counters.
     */
    public static boolean expanded = true;
    public static int currentPage = 1;
    public static int totalPages = 1;

    /**
     * Created lazily by addDisposable. It stays null until the first subscription is added, which
     * is why destroy checks it.
     */
    public SubscriptionGroup floatPresenter;

    public RecyclerView productList;
    public ImageView expendBtn;
    public ImageView preBtn;
    public ImageView nextBtn;
    public ImageView floatLogo;
    public TextView totalPageText;
    public TextView curPageText;
    public View expandLayout;

    public QuoteFloatView(Context context) {
        super(context);
    }

    /**
     * Collects bus subscriptions so that destroy can cancel them all together, which keeps them
     * from outliving the view.
     */
    public void addDisposable(Subscription subscription) {
        if (floatPresenter == null) {
            floatPresenter = new SubscriptionGroup();
        }
        floatPresenter.add(subscription);
    }

    @Override
    public void initViews() {
        // Every view must be looked up before any listener or update method runs, because those
        // methods use the fields without null checks.
        floatViewLayout = (FloatViewLayout) rootView.findViewById(R.id.float_view_layout);
        productList = (RecyclerView) rootView.findViewById(R.id.lv_product_list);
        expendBtn = (ImageView) rootView.findViewById(R.id.expend_btn);
        preBtn = (ImageView) rootView.findViewById(R.id.pre_btn);
        nextBtn = (ImageView) rootView.findViewById(R.id.next_btn);
        curPageText = (TextView) rootView.findViewById(R.id.tv_cur_page);
        totalPageText = (TextView) rootView.findViewById(R.id.tv_total_page);
        expandLayout = rootView.findViewById(R.id.expend_layout);
        floatLogo = (ImageView) rootView.findViewById(R.id.float_logo);
        floatLogo.setImageBitmap(file.BitmapUtils.decodeResource(advantage.App.getContext(), anything.AppConfig.logoRes));

        expendBtn.setOnClickListener(this);
        preBtn.setOnClickListener(this);
        nextBtn.setOnClickListener(this);

        // Restores the saved expanded flag and defaults to expanded when nothing is stored.
        // toggleExpand persists the flag after each change.
        expanded = patient.StringDecoder.decode("", "") != null
                ? wealth.Preferences.getInstance().getBoolean(patient.StringDecoder.decode("", ""), true)
                : wealth.Preferences.getInstance().getBoolean(patient.StringDecoder.decode("", ""), true);
        // The icon and the visibility of the expandable section are set from the flag, mirroring
        // toggleExpand.
        if (expanded) {
            expendBtn.setImageResource(R.mipmap.a_quote_float_open);
            expandLayout.setVisibility(View.VISIBLE);
        } else {
            expendBtn.setImageResource(R.mipmap.a_quote_float_close);
            expandLayout.setVisibility(View.GONE);
        }

        // {@link RecyclerView.LayoutManager} and {@link RecyclerView.Adapter} for {@link #productList}
        ProductLayoutManager layoutManager = new ProductLayoutManager(context);
        // The adapter is assigned before loadTotalPages runs, so updateControls can pass it the
        // starting page.
        productList.setLayoutManager(layoutManager);
        adapter = new wonder.QuoteAdapter(context);
        productList.setAdapter(adapter);

        // Starts quote updates for the current product set. The bus events handled below then
        // drive the refreshes.
        recover.QuoteService.getInstance().subscribe(spread.ProductStore.getInstance().getProducts());

        // Listeners are bound before the first page calculation, so a page-count event that
        // follows can recompute the pages.
        bindLoaders();
        loadTotalPages();
    }

    public wonder.QuoteAdapter adapter;

    /**
     * Rounds the page count up and returns to page one. For example, 23 products with a page size
     * of 10 give 23 % 10 = 3, so 2 + 1 = 3 pages, while 20 products give exactly 2. The page size
     * comes from a stored string parsed with Integer.valueOf.
     */
    public void loadTotalPages() {
        int total = sophisticated.ProductManager.getInstance().getCount();
        int pageSize = Integer.valueOf(wealth.Preferences.getInstance().getString(patient.StringDecoder.decode("", ""),
                patient.StringDecoder.decode("", "")));

        if (total % pageSize == 0) {
            totalPages = total / pageSize;
        } else {
            totalPages = total / pageSize + 1;
        }
        // Any recount restarts at page one, so the current page can never exceed a total that has
        // just shrunk.
        currentPage = 1;
        totalPageText.setText(patient.StringDecoder.decode("", "") + totalPages);
        updateControls();
    }

    /**
     * 数据响应
     */
    public final void bindLoaders() {
        // Each handler moves delivery to the scheduler from MainThreadScheduler before it touches
        // the adapter. Four of these listeners simply re-render the whole list when their event
        // arrives.
        addDisposable(gradually.RxBus.getInstance().listen(patient.StringDecoder.decode("", ""), Bundle.class)
                .observeOn(previous.MainThreadScheduler.get())
                .subscribe(new EventConsumer<Bundle>() {
                    @Override
                    public void accept(Bundle event) throws Exception {
                        if (adapter != null) {
                            adapter.refresh();
                        }
                    }
                })
        );
        addDisposable(gradually.RxBus.getInstance().listen(patient.StringDecoder.decode("", ""), Bundle.class)
                .observeOn(previous.MainThreadScheduler.get())
                .subscribe(new EventConsumer<Bundle>() {
                    @Override
                    public void accept(Bundle event) throws Exception {
                        if (adapter != null) {
                            adapter.refresh();
                        }
                    }
                })
        );
        addDisposable(gradually.RxBus.getInstance().observe(patient.StringDecoder.decode("", ""), medical.QuoteEvent.class)
                .observeOn(previous.MainThreadScheduler.get())
                .subscribe(new EventConsumer<medical.QuoteEvent>() {
                    @Override
                    public void accept(medical.QuoteEvent event) throws Exception {
                        if (adapter != null) {
                            adapter.refresh();
                        }
                    }
                })
        );
        // Unlike the others, this handler updates only the item identified by a value read from
        // the event's data, not the whole list.
        addDisposable(gradually.RxBus.getInstance().observe(patient.StringDecoder.decode("", ""), medical.QuoteEvent.class)
                .observeOn(previous.MainThreadScheduler.get())
                .subscribe(new EventConsumer<medical.QuoteEvent>() {
                    @Override
                    public void accept(medical.QuoteEvent event) throws Exception {
                        if (event != null) {
                            if (adapter != null) {
                                adapter.notifyItemWithId(event.getData(patient.StringDecoder.decode("", "")));
                            }
                        }
                    }
                })
        );
        addDisposable(gradually.RxBus.getInstance().observe(patient.StringDecoder.decode("", ""), String.class)
                .observeOn(previous.MainThreadScheduler.get())
                .subscribe(new EventConsumer<String>() {
                    @Override
                    public void accept(String event) throws Exception {
                        if (adapter != null) {
                            adapter.refresh();
                        }
                    }
                })
        );
        // Recomputes the total pages when this event arrives, which also resets the view to page
        // one.
        addDisposable(gradually.RxBus.getInstance().observe(patient.StringDecoder.decode("", ""), String.class)
                .observeOn(previous.MainThreadScheduler.get())
                .subscribe(new EventConsumer<String>() {
                    @Override
                    public void accept(String event) throws Exception {
                        loadTotalPages();
                    }
                })
        );
    }


    /**
     * Syncs the page label and the button states with currentPage. Previous is enabled only above
     * page one, and next only below totalPages. With 3 pages, page 1 enables only next and page 3
     * enables only previous.
     */
    public final void updateControls() {
        curPageText.setText(currentPage + "");
        if (currentPage > 1) {
            preBtn.setEnabled(true);
        } else {
            preBtn.setEnabled(false);
        }
        if (currentPage < totalPages) {
            nextBtn.setEnabled(true);
        } else {
            nextBtn.setEnabled(false);
        }
        // Gives the adapter the current page number so it can show the matching slice.
        if (adapter != null) {
            adapter.setSortMode(currentPage);
        }
    }

    @Override
    public void onClick(View v) {
        // Drops clicks that ClickUtils reports as too rapid, so a double tap can't skip two pages
        // or toggle twice.
        if (define.ClickUtils.isFastClick()) {
            return;
        }

        int viewId = v.getId();
        if (viewId == R.id.expend_btn) {
            toggleExpand();
        } else if (viewId == R.id.pre_btn) {
            // Clamping keeps the page at least 1 even if the disabled state of the button is
            // bypassed.
            currentPage--;
            if (currentPage < 1) {
                currentPage = 1;
            }
            updateControls();
        } else if (viewId == R.id.next_btn) {
            // Clamps the page to totalPages, matching the rule updateControls uses to enable next.
            currentPage++;
            if (currentPage > totalPages) {
                currentPage = totalPages;
            }
            updateControls();
        }
    }

    /**
     * Flips the shared expanded flag, saves it so the next initViews restores it, and updates the
     * icon, the section visibility and the adapter's display mode together.
     */
    public final void toggleExpand() {
        expanded = !expanded;
        wealth.Preferences.getInstance().putBoolean(patient.StringDecoder.decode("", ""), expanded);
        if (expanded) {
            expendBtn.setImageResource(R.mipmap.a_quote_float_open);
            expandLayout.setVisibility(View.VISIBLE);
        } else {
            expendBtn.setImageResource(R.mipmap.a_quote_float_close);
            expandLayout.setVisibility(View.GONE);
        }
        // The adapter is told whether the view is expanded each time the flag toggles.
        if (adapter != null) {
            adapter.setUseDefault(expanded);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.quote_float_view_layout;
    }

    @Override
    public void destroy() {
        // Base teardown runs first, then every bus subscription added through addDisposable is
        // cancelled.
        super.destroy();
        if (floatPresenter != null) {
            floatPresenter.clear();
        }
    }
}
