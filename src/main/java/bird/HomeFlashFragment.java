/*
 * A fragment showing a paged timeline list in a RecyclerView, with pull-up loading of more pages.
 * refresh requests the first page (lastId 0, loadMode 1), and loadMore requests the page after the
 * adapter's last timestamp (loadMode 2). Both go through loadPage, which asks FlashRequest for 15
 * items and sends the result to handleResult or handleError. Those methods replace or append the
 * adapter data and switch between the empty, error and loading views. Scrolling updates a date
 * header from the first visible item. Two RxBus events and becoming visible to the user retry the
 * load when the empty or error view is showing.
 */
package bird;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import atmosphere.EventConsumer;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import data.RequestCallback;
import data.AppConfig;

import hyh.ph.bn.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import management.mouse.professional.lack.NetErrorView;
import management.sister.mountain.lawyer.LoadingAnimView;

public class HomeFlashFragment extends housing.JetSelf implements OnLoadMoreListener {
    public RecyclerView contentView;
    public researcher.FlashNewsAdapter adapter;
    public NetErrorView errorLayout;
    public View emptyLayout;
    public LoadingAnimView animLayout;
    public TextView emptyTitle, dateView;
    public LinearLayoutManager layoutManager;
    // loadMode: 1 = first page, 2 = next page
    public int pendingLoadCount = 0, loadCount = 0, loadMode = 1;
    public SmartRefreshLayout refreshLayout;



    public static HomeFlashFragment create() {
        HomeFlashFragment fragment = new HomeFlashFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_flash;
    }




    @Override
    public void initEvents() {
        // Boolean event: retries only when the value is true and the empty layout is visible,
        // which handleError also makes visible on failure.
        addSubscription(gradually.RxBus.getInstance().toObservable(patient.StringCipher.decrypt("", ""), Boolean.class)
                .compose(previous.RxSchedulers.applySchedulers()).subscribe(new EventConsumer<Boolean>() {
                    @Override
                    public void accept(Boolean b) throws Exception {
                        if (b && (emptyLayout != null && emptyLayout.getVisibility() == View.VISIBLE)) {
                            retryLoad();
                        }
                    }
                }));
        // Bundle event: the payload is ignored, and a retry runs only while the error view is
        // visible.
        addSubscription(gradually.RxBus.getInstance().toObservable(patient.StringCipher.decrypt("", ""), Bundle.class)
                .compose(previous.RxSchedulers.applySchedulers()).subscribe(new EventConsumer<Bundle>() {
                    @Override
                    public void accept(Bundle data) throws Exception {
                        if (errorLayout != null && errorLayout.getVisibility() == View.VISIBLE) {
                            retryLoad();
                        }
                    }
                }));

    }

    @Override
    public void initData() {
        // The adapter is created in initView, so that must run first; the adapter is attached
        // before refresh starts the first request.
        contentView.setAdapter(adapter);
        refreshLayout.sahaptan(false);
        refreshLayout.telecon(new ClassicsFooter(advantage.AppContext.get()));
        refreshLayout.peenge(this);
        refresh();
    }

    @SuppressLint("NewApi")
    @Override
    public void initView() {
        initViews();
        dateView.setVisibility(View.VISIBLE);
        layoutManager = new LinearLayoutManager(getActivity());
        contentView.setLayoutManager(layoutManager);
        adapter = new researcher.FlashNewsAdapter((sake.BaseActivity) getActivity());
        int position = layoutManager.findFirstVisibleItemPosition();
        // On API 23 and later, the View scroll-change callback updates the header on every scroll
        // movement; older versions update it only when the RecyclerView scroll state changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            contentView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                  HomeFlashFragment.onScrolled(HomeFlashFragment.this);
                }
            });
        } else {
            contentView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                 HomeFlashFragment.onScrolled(HomeFlashFragment.this);
                }
            });
        }
    }

    public static void onScrolled(HomeFlashFragment reference) {
        reference.updateDateHeader();

    }




    /**
     * pushTime is parsed as epoch milliseconds; Long.valueOf throws NumberFormatException on
     * non-numeric text, while a null or empty value leaves the header unchanged.
     */
    public final void updateDate(medical.TimelineItem entity) {
        if (entity != null) {
            String pushTime = entity.getString(patient.StringCipher.decrypt("", ""));
            if (!TextUtils.isEmpty(pushTime)) {
                Date date = new Date(Long.valueOf(pushTime));
                SimpleDateFormat df = new SimpleDateFormat(patient.StringCipher.decrypt("", ""));
                String dayTitle = df.format(date);
                dateView.setText(dayTitle);
            }
        }
    }


    public final void updateDateHeader() {
        // Returns RecyclerView.NO_POSITION (-1) when no item is visible, and that value goes to
        // itemAt as is; a null entity is skipped in updateDate.
        int position = layoutManager.findFirstVisibleItemPosition();
        medical.TimelineItem entity = adapter.itemAt(position);
        updateDate(entity);
    }

    public final void initViews() {
        contentView = rootView.findViewById(R.id.flash_content);
        errorLayout = rootView.findViewById(R.id.net_error_layout);
        emptyLayout = rootView.findViewById(R.id.rl_empty);
        animLayout = rootView.findViewById(R.id.animLayout);
        emptyTitle = rootView.findViewById(R.id.emptyTitle);
        dateView = rootView.findViewById(R.id.tv_date_view);
        refreshLayout = rootView.findViewById(R.id.refresh_root);
        errorLayout.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryLoad();
            }
        });
    }






    @Override
    public void onLoadMore(SmartRefreshLayout refreshLayout) {

        // When offline, this returns without requesting a page, although loadMode has already been
        // set to 2.
        loadMode = 2;

        this.refreshLayout.hulda(500);
        if (!terrorist.NetworkUtils.isConnected()) {
            return;
        }
        loadMore();
    }

    public final void loadPage(long lastId) {

                        // Asks for 15 items after lastId, where 0 means the first page. A null
                        // result is ignored, and any exception from the cast or from applying the
                        // result is caught and dropped, leaving the views as they were.
                        new approximately.FlashRequest().load(getActivity(), 15, lastId, new RequestCallback() {
                            @Override
                            public void onSuccess(Object o) {
                                try {
                                    final comprehensive.TimelineModel feeds = (comprehensive.TimelineModel) o;
                                    if (feeds != null) {
                                        applyResult(HomeFlashFragment.this, feeds);
                                    }
                                } catch (Exception e) {
                                }
                            }

                            @Override
                            public void onFailure(String error, String messages) {
                                applyError(HomeFlashFragment.this, messages);
                            }
                        });

    }






    /**
     * Static forwarders used by the request callbacks to reach the fragment's instance methods.
     */
    public static void applyResult(HomeFlashFragment reference, final comprehensive.TimelineModel feeds) {

        reference.handleResult(feeds);


    }

    public static void applyError(HomeFlashFragment reference, String messages) {
        reference.handleError(messages);
    }

    public final void handleResult(final comprehensive.TimelineModel feeds) {
        // Replaces the data when the list is empty or in first-page mode, so a load-more onto an
        // empty list also replaces. An empty result shows the empty layout with its title and
        // hides the date header.
        if (adapter.getItemCount() <= 0 || loadMode == 1) {
            adapter.replaceAll(feeds);
            if (adapter.getItemCount() < 1) {
                emptyLayout.setVisibility(View.VISIBLE);
                emptyTitle.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);
                animLayout.setVisibility(View.GONE);
                dateView.setVisibility(View.GONE);
                refreshLayout.fluvioglacial(false);
            } else {
                dateView.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                animLayout.setVisibility(View.GONE);
                refreshLayout.fluvioglacial(true);
            }
        } else {
            // Next page: appends the new items to the existing data.
            adapter.updateData(feeds);
            refreshLayout.fluvioglacial(true);
        }
        // Counts every successful result, including empty pages.
        loadCount++;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once the fragment is destroyed, drops the scroll listeners and nulls the list and
        // refresh-layout references.
        if (contentView != null) {
            contentView.clearOnScrollListeners();
            contentView = null;
        }


        if (refreshLayout != null) {
            refreshLayout = null;
        }
    }

    public void loadMore() {
        loadMode = 2;
        // The adapter's last timestamp is the cursor for the next page.
        long lastId = adapter.getLastTimestamp();
        loadPage(lastId);
    }

    public void retryLoad() {
        // While offline, nothing changes and the error view stays visible; otherwise the error
        // view gives way to the loading animation and the first page is reloaded.
        if (!terrorist.NetworkUtils.isConnected()) {
            return;
        }
        if (errorLayout != null) {
            errorLayout.setVisibility(View.GONE);
        }
        if (animLayout != null) {
            animLayout.setVisibility(View.VISIBLE);
        }
        refresh();
    }

    public final void handleError(String messages) {
        // Equal counts (no success since start) give the full error screen with the configured
        // error text. Otherwise the list is kept and the message is shown as a toast.
        if (loadCount == pendingLoadCount) {
            dateView.setVisibility(View.GONE);
            if (errorLayout != null) {
                errorLayout.setTextValue2(AppConfig.getInstance().errorText);
                errorLayout.setVisibility(View.VISIBLE);
            }
            emptyLayout.setVisibility(View.VISIBLE);
            emptyTitle.setVisibility(View.GONE);
            animLayout.setVisibility(View.GONE);
            refreshLayout.fluvioglacial(false);
        } else {
            // The toast shows only while the fragment is resumed, visible and attached to an
            // activity, and only for a non-empty message.
            if (isResumed() && isVisible()) {
                if (getActivity() != null) {
                    if (!"".equals(messages)) {
                        showToast(messages);
                    }
                }
            }
        }
    }

    public void scrollToTop() {
        if (contentView != null) {
            contentView.scrollToPosition(0);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible with a network available and the empty layout shown triggers a retry;
        // retryLoad then checks isConnected as well.
        if (isVisibleToUser) {
            if (terrorist.NetworkUtils.isAvailable()) {
                if (emptyLayout != null && emptyLayout.getVisibility() == View.VISIBLE) {
                    retryLoad();
                }
            }
        }
    }


    public void refresh() {
        // Mode 1 makes handleResult replace the list rather than append to it.
        loadMode = 1;
        loadPage(0L);
    }


}
