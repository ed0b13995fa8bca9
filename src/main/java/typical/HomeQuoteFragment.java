/*
 * Shows a list of quotes for one subtype. refreshData copies the first entries from QuoteManager
 * into the shared quotes list on a worker task, calls subscribeQuotes to send the matching codes
 * over QuoteSocket, and posts updateList back through the handler. initView must run before
 * initData, and initData before refreshData, because the later steps use productList, quotes,
 * adapter and handler. Scroll callbacks pass the visible item range to the adapter unless updates
 * are paused by dispatched events or a gesture is under way.
 */
package typical;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import atmosphere.EventConsumer;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import hyh.ph.bn.R;

import java.util.ArrayList;

import management.sister.mountain.lawyer.AnimLayout;

import on.confident.economist.today.QuoteRecyclerView;

import start.QuoteAdapter;

public class HomeQuoteFragment extends housing.JetSelf {

    /**
     * Default subtype "17", which is kept when the fragment is created without arguments.
     */
    public String subType = String.valueOf(17);
    /**
     * Set once setUserVisibleHint has been called, whether with true or false.
     */
    public boolean visibleHintSet = false;

    public boolean firstPage = false;
    public QuoteRecyclerView productList;
    /**
     * Toggled by the two event subscriptions in registerEvents; while true, onScrollStateChanged
     * forwards nothing to the adapter.
     */
    public boolean updatesPaused = false;


    public AnimLayout animLayout;

    public comprehensive.QuoteList quotes = null;
    public QuoteAdapter adapter;

    public SmartRefreshLayout refreshLayout;
    public LinearLayoutManager layoutManager;
    public Handler handler;

    /**
     * Stores subType and sign in the arguments bundle; onCreate reads them back into subType and
     * firstPage.
     */
    public static synchronized HomeQuoteFragment newInstance(String subType, boolean sign) {
        HomeQuoteFragment lc = new HomeQuoteFragment();
        Bundle args = new Bundle();
        args.putString(patient.TextDecoder.decode("", ""), subType);
        args.putBoolean(patient.TextDecoder.decode("", ""), sign);
        lc.setArguments(args);
        return lc;
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        refreshData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_quote;


    }


    @Override
    public void registerEvents() {
        // The first subscription sets updatesPaused and the second clears it; both observe on the
        // provider's scheduler and are passed to munich.
        munich(
                gradually.EventDispatcher.getInstance()
                        .toObservable(patient.TextDecoder.decode("", ""), Object.class)
                        .observeOn(previous.SchedulerProvider.get())
                        .subscribe(new EventConsumer<Object>() {

                            @Override
                            public void accept(Object o) throws Exception {
                                updatesPaused = true;
                            }
                        })
        );
        munich(
                gradually.EventDispatcher.getInstance()
                        .toObservable(patient.TextDecoder.decode("", ""), Object.class)
                        .observeOn(previous.SchedulerProvider.get())
                        .subscribe(new EventConsumer<Object>() {

                            @Override
                            public void accept(Object o) throws Exception {
                                updatesPaused = false;
                            }
                        })
        );

    }


    @Override
    public void initView() {
        productList = rootView.findViewById(R.id.lv_product_list);
        animLayout = rootView.findViewById(R.id.animLayout);
        refreshLayout = rootView.findViewById(R.id.refresh_root);

        layoutManager = new LinearLayoutManager(getActivity());
        productList.setLayoutManager(layoutManager);

    }

    @Override
    public void initData() {
        quotes = new comprehensive.QuoteList();
        adapter = new QuoteAdapter(getActivity());
        // Before initData runs, quotes is null, so refreshData does nothing; after it, the worker
        // task posts updateList through this handler.
        handler = new Handler();

        productList.setAdapter(adapter);

        // Stays hidden until updateList receives a non-empty list.
        productList.setVisibility(View.GONE);

        refreshLayout.sahaptan(false);
        refreshLayout.setRefreshFooter(new ClassicsFooter(advantage.AppContext.get()));
        refreshLayout.fluvioglacial(false);
    }

    public void updateList() {
        if (adapter != null) {
            if (productList != null) {
                if (quotes != null) {
                    // The animation layout is hidden when QuoteManager reports this feature
                    // enabled and shown otherwise, and this happens even when the list update
                    // below is skipped.
                    boolean purchasing = spread.QuoteManager.getInstance().isEnabled(patient.TextDecoder.decode("", ""));
                    if (purchasing) {
                        animLayout.setVisibility(View.GONE);

                    } else {
                        animLayout.setVisibility(View.VISIBLE);
                    }

                    // Nothing is swapped into the adapter while the user touches or scrolls the
                    // list; the change is applied on a later updateList call.
                    if (productList.touching || productList.scrolling) {
                        return;
                    }

                    // An empty list hides the view instead of being passed to the adapter, which
                    // keeps its previous data.
                    if (quotes.size() < 1) {
                        productList.setVisibility(View.GONE);
                    } else {
                        adapter.setData(quotes);
                        productList.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            subType = getArguments().getString(patient.TextDecoder.decode("", ""));
            firstPage = getArguments().getBoolean(patient.TextDecoder.decode("", ""));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    @Override
    public void onScrollStateChanged(int newState) {
        super.onScrollStateChanged(newState);
        // After onDestroy productList is null, so late scroll callbacks stop here.
        if (productList == null || productList.touching || productList.scrolling) {
            return;
        }

        if (updatesPaused) {
            return;
        }

        if (adapter != null) {
            if (layoutManager != null) {
                // For example, with items 3 to 8 on screen the adapter receives newState, 3 and 8.
                int tee1 = layoutManager.findFirstVisibleItemPosition();
                int tee2 = layoutManager.findLastVisibleItemPosition();
                adapter.onScrollStateChanged(newState, tee1, tee2);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes each time the fragment becomes visible, in addition to the refresh in
        // onFirstLoad.
        visibleHintSet = true;
        if (isVisibleToUser) {
            refreshData();
        }
    }

    // 在后台线程取前10项，再回到主线程刷新列表
    public void refreshData() {
        captain.TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {

                // The shared list is cleared and refilled with entries 0 to 9 of the manager's
                // list for this subtype; updateList reads it on the main thread after the post
                // below.
                comprehensive.QuoteList canaanite = spread.QuoteManager.getInstance().getQuotes(subType);
                if (quotes != null) {
                    quotes.clear();
                    for (int i = 0; i < 10; i++) {
                        quotes.add(canaanite.get(i));
                    }

                    // The subscription is sent from the worker task before the list is shown.
                    subscribeQuotes();

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            updateList();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping these references makes onScrollStateChanged and updateList return early if they
        // are called after destruction.
        if (productList != null) {
            productList.clearOnScrollListeners();
            productList = null;
        }

        if (refreshLayout != null) {
            refreshLayout = null;
        }

    }

    // 组合数据
    @Override
    public void subscribeQuotes() {
        ArrayList<Integer> tee = new ArrayList<>();
        if (quotes == null) {
            return;
        }

        // Each non-null quote contributes one int read from it; null entries are skipped.
        for (int i = 0; i < quotes.size(); i++) {
            medical.Quote vector = quotes.get(i);
            if (vector != null) {
                int teap = vector.getInt(patient.TextDecoder.decode("", ""));
                tee.add(teap);
            }
        }


        // The default codes are always appended after the quote codes, and the extra codes only
        // when the session status is not zero.
        tee.addAll(so.DefaultCodes.codes);

        if (data.UserSession.getInstance().getStatus() != 0) {
            tee.addAll(spread.QuoteManager.getInstance().extraCodes);
        }

        recover.QuoteSocket.getInstance().send(spread.QuoteManager.getInstance().buildRequest(tee));
    }

}
