/*
 * Shows a list of quotes in a RecyclerView backed by loud.QuoteAdapter. It reloads that list when
 * the fragment becomes visible or is unhidden, when certain event-hub notifications arrive, and on
 * refresh. Arguments built by newInstance are read in onCreate. initView binds the views, and
 * initData attaches the adapter before any load can reach it. Tapping the name header cycles the
 * shared AppConfig sortMode and reloads with the new mode. onRefresh redraws only the rows on
 * screen, and skips that while the list is moving, while the fragment is hidden, or while an event
 * has set suppressed.
 */
package tourist;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import atmosphere.EventConsumer;

import hyh.ph.bn.R;

import management.sister.mountain.lawyer.ImageAnimView;

import on.confident.economist.today.QuoteRecyclerView;

import data.AppConfig;

import so.Session;

public class QuoteSelfFragment extends housing.BaseFragment {
    public final String keyText = patient.StringCodec.decode("", "");

    /**
     * Stores the code and the flag in the argument bundle under decoded keys. onCreate reads them
     * back through the same decode calls, so each key pair must be changed together.
     */
    public static QuoteSelfFragment newInstance(String currentDocmediaCode, boolean oneShot) {
        QuoteSelfFragment fragment = new QuoteSelfFragment();
        Bundle args = new Bundle();
        args.putString(patient.StringCodec.decode("", ""), currentDocmediaCode);
        args.putBoolean(patient.StringCodec.decode("", ""), oneShot);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Defaults to "16" until onCreate replaces it with the argument value; Bundle.getString gives
     * null when that key is absent.
     */
    public String sourceId = String.valueOf(16);
    /**
     * When true, initData loads right away instead of waiting for a visibility change.
     */
    public boolean autoRefresh = false;
    /**
     * Set and cleared by the first two event subscriptions; while true, onRefresh does no partial
     * redraws, but loadData still runs.
     */
    public boolean suppressed = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_new_quote_self;
    }

    /**
     * These views are assigned in initView, so loadData, onRefresh and updateSortIcon null-check
     * the ones they use, in case they are called earlier.
     */
    public LinearLayout titleLayout;
    public ImageAnimView quoteAnim;
    public QuoteRecyclerView productList;
    public loud.QuoteAdapter adapter;
    public LinearLayout emptyLayout;
    public TextView emptyIcon;
    public LinearLayoutManager layoutManager;
    public TextView nameView;

    /**
     * Hands the current Session to PageTracker; runs each time the fragment becomes visible and on
     * the reload event in initEvents.
     */
    @Override
    public void subscribeQuotes() {
        recover.PageTracker.getInstance().track(Session.current());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            sourceId = getArguments().getString(patient.StringCodec.decode("", ""));
            autoRefresh = getArguments().getBoolean(patient.StringCodec.decode("", ""));
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        loadData();
    }

    /**
     * Registers six event-hub subscriptions, each delivered on the main scheduler and kept with
     * addDisposable. The first pair sets and clears suppressed. The rest reload, resubscribe and
     * refresh, or apply a value, but only while the fragment is visible to the user.
     */
    @Override
    public void initEvents() {
        //事件监听
        addDisposable(gradually.EventHub.getInstance().register(patient.StringCodec.decode("","")
                        , Object.class).observeOn(previous.MainScheduler.get())
                .subscribe(new EventConsumer<Object>() {
                    @Override
                    public void onEvent(Object o) throws Exception {
                        suppressed = true;
                    }
                }));

        addDisposable(gradually.EventHub.getInstance().register(patient.StringCodec.decode("","")
                        , Object.class).observeOn(previous.MainScheduler.get())
                .subscribe(new EventConsumer<Object>() {
                    @Override
                    public void onEvent(Object o) throws Exception {
                        suppressed = false;
                    }
                }));

        addDisposable(gradually.EventHub.getInstance().observe(patient.StringCodec.decode("",""), Bundle.class)
                .observeOn(previous.MainScheduler.get())
                .subscribe(new EventConsumer<Bundle>() {
                    @Override
                    public void onEvent(Bundle bundle) throws Exception {
                        // getUserVisibleHint keeps pager pages that are not on screen from
                        // reloading on every event.
                        if (getUserVisibleHint()) {
                            loadData();
                        }
                    }
                }));

        addDisposable(gradually.EventHub.getInstance().observe(patient.StringCodec.decode("",""), Bundle.class)
                .observeOn(previous.MainScheduler.get())
                .subscribe(new EventConsumer<Bundle>() {
                    @Override
                    public void onEvent(Bundle bundle) throws Exception {
                        if (getUserVisibleHint()) {
                            subscribeQuotes();
                            refresh();
                        }
                    }
                }));

        addDisposable(gradually.EventHub.getInstance().register(patient.StringCodec.decode("",""), medical.PageEvent.class)
                .observeOn(previous.MainScheduler.get())
                .subscribe(new EventConsumer<medical.PageEvent>() {
                    @Override
                    public void onEvent(medical.PageEvent pageEvent) throws Exception {
                        if (getUserVisibleHint()) {
                            refresh();
                        }
                    }
                }));

        addDisposable(gradually.EventHub.getInstance().register(patient.StringCodec.decode("",""), medical.PageEvent.class)
                .observeOn(previous.MainScheduler.get())
                .subscribe(new EventConsumer<medical.PageEvent>() {
                    @Override
                    public void onEvent(medical.PageEvent pageEvent) throws Exception {
                        // Stricter than the other handlers: the fragment must be both resumed and
                        // visible, and the event non-null, before its decoded entry is passed to
                        // applyValue.
                        if (isResumed() && getUserVisibleHint()) {
                            if (pageEvent != null) {
                                applyValue(pageEvent.get(patient.StringCodec.decode("", "")));
                            }
                        }
                    }
                }));
    }

    @Override
    public void initView() {
        titleLayout = (LinearLayout) rootView.findViewById(R.id.title_layout);
        quoteAnim = (ImageAnimView) rootView.findViewById(R.id.quote_anim);
        productList = (QuoteRecyclerView) rootView.findViewById(R.id.lv_product_list);
        emptyLayout = (LinearLayout) rootView.findViewById(R.id.empty_layout);
        emptyIcon = (TextView) rootView.findViewById(R.id.empty_icon);
        nameView = (TextView) rootView.findViewById(R.id.tv_fg_quote_self_name);
        // Tapping the column name cycles the sort order (see toggleSort).
        nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSort();
            }
        });
        // Kept in a field because onRefresh asks it for the first and last visible positions.
        layoutManager = new LinearLayoutManager(getActivity());
        productList.setLayoutManager(layoutManager);
        // Tapping the empty-state icon opens a page through PageLauncher.
        emptyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data.PageLauncher.open(getActivity());
            }
        });
    }

    @Override
    public void initData() {
        adapter = new loud.QuoteAdapter(getActivity());
        productList.setAdapter(adapter);
        // The list starts hidden; adapter.load is given both emptyLayout and productList along
        // with a Handler.
        productList.setVisibility(View.GONE);
        // Sets the arrow for the current shared sortMode before any data loads.
        updateSortIcon();
        if (autoRefresh) {
            loadData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads whenever a show/hide transaction makes the fragment visible again.
        if (!isHidden()) {
            loadData();
        }
    }

    public void loadData() {
        // Skipped until initView and initData have assigned the adapter and views.
        if (adapter != null && emptyLayout != null && productList != null) {
            // The loading animation shows while Session is not loaded or QuoteStore lacks the
            // decoded key. Otherwise hideQuoteHint schedules it to be hidden.
            if (!Session.loaded || !spread.QuoteStore.getInstance().contains(patient.StringCodec.decode("", ""))) {
                quoteAnim.setVisibility(View.VISIBLE);
            } else {
                hideQuoteHint();
            }

            // No reload while the user is scrolling or dragging, so rows are not rebuilt under the
            // finger. The Handler belongs to the calling thread, which for the event handlers is
            // the main scheduler's.
            if (!productList.scrolling && !productList.dragging) {
                Handler handler = new Handler();
                adapter.load(AppConfig.getInstance().sortMode ,handler, emptyLayout, productList);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // On becoming visible it notifies VisibilityNotifier, resubscribes, resyncs the sort icon
        // with the shared AppConfig mode, then loads.
        if (isVisibleToUser) {
            upper.VisibilityNotifier.getInstance().notifyVisible();
            subscribeQuotes();
            updateSortIcon();
            loadData();
        }
    }

    public void toggleSort() {
        // Ignored while ClickGuard reports a block, and also when there are fewer than two rows,
        // since reordering would change nothing.
        if (campus.ClickGuard.isBlocked()) {
            return;
        }
        if (adapter == null || adapter.getItemCount() < 2) {
            return;
        }
        // The cycle is 0 (sortstay) to 2 (sortdown) to 1 (sortup) and back to 0. For example, mode
        // 2 becomes 1, the up arrow is drawn, and adapter.load runs with 1. Any other value is
        // left unchanged but still reloads.
        if(AppConfig.getInstance().sortMode == 0){
            AppConfig.getInstance().sortMode = 2;
            nameView.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.theme_quote_sortdown,0);
        } else if(AppConfig.getInstance().sortMode == 2){
            AppConfig.getInstance().sortMode = 1;
            nameView.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.theme_quote_sortup,0);
        } else if(AppConfig.getInstance().sortMode == 1){
            AppConfig.getInstance().sortMode = 0;
            nameView.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.theme_quote_sortstay,0);
        }

        if (adapter != null) {
            Handler handler = new Handler();
            adapter.load(AppConfig.getInstance().sortMode ,handler, emptyLayout, productList);
        }
    }

    /**
     * Same mode-to-icon mapping as toggleSort, but it never changes the mode; returns early if
     * initView has not yet run.
     */
    public final void updateSortIcon() {
        if (nameView == null) {
            return;
        }
        if(AppConfig.getInstance().sortMode == 0){
            nameView.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.theme_quote_sortstay,0);
        } else if(AppConfig.getInstance().sortMode == 2){
            nameView.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.theme_quote_sortdown,0);
        } else if(AppConfig.getInstance().sortMode == 1){
            nameView.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.theme_quote_sortup,0);
        }
    }

    @Override
    public void onRefresh(int what) {
        super.onRefresh(what);
        // Partial redraws are skipped while the list moves, while an event has suppressed them, or
        // while hidden.
        if (productList == null || productList.scrolling || productList.dragging
                || suppressed || isHidden()) {
            return;
        }

        if (adapter == null) {
            return;
        }

        if (layoutManager == null) {
            return;
        }

        // Only the visible range is refreshed. For example, rows 3 to 9 on screen pass (what, 3,
        // 9). With no rows, LinearLayoutManager returns -1 for both.
        int startIndex = layoutManager.findFirstVisibleItemPosition();
        int endIndex = layoutManager.findLastVisibleItemPosition();
        adapter.refreshRange(what, startIndex, endIndex);
    }

    /**
     * Posts a check 10 ms later on titleLayout, so titleLayout must be bound. The animation is
     * hidden only if QuoteStore then holds at least one quote and the animation is still visible.
     */
    public final void hideQuoteHint() {
        titleLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (spread.QuoteStore.getInstance().quotes != null
                        && spread.QuoteStore.getInstance().quotes.entrySet().size() > 0
                        && quoteAnim.getVisibility() == View.VISIBLE) {
                    quoteAnim.setVisibility(View.GONE);
                }
            }
        }, 10);
    }
}
