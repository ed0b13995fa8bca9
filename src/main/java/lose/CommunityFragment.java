/*
 * Shows a paged community list with pull-to-refresh and load-more, and switches the screen among
 * the list, an empty layout, a network-error layout and a loading animation. initView finds the
 * views and must run before initData, which builds the presenter and adapter and registers this
 * fragment as the list's loading listener. onRefresh and onLoadMore call loadPage, and the
 * presenter's callback hands parsed data to handleResult or a failure to showError. currentPage
 * and loadType are the shared paging state: a refresh resets them, load-more sets type 2, and
 * handleResult advances the page. Bus events, error-layout clicks and becoming visible all go
 * through retry.
 */
package lose;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import atmosphere.EventConsumer;

import data.AppState;

import housing.BaseFragment;

import hyh.ph.bn.R;

import internet.administrator.pale.result.RefreshRecyclerView;

import management.mouse.professional.lack.NetErrorLayout;
import management.sister.mountain.lawyer.LoadingAnimView;

import stroke.ScreenUtils;

public class CommunityFragment extends BaseFragment implements RefreshRecyclerView.LoadingListener {
    public RefreshRecyclerView listView;
    public record.CommunityAdapter adapter;

    public View emptyLayout;
    public NetErrorLayout netErrorLayout;


    /**
     * The first page number: onRefresh resets currentPage to it, and showError compares against it
     * to tell a failed refresh from a failed load-more.
     */
    public int firstPage = 1;
    /**
     * The next page to request; handleResult increments it only after a full page of 10 or more
     * items.
     */
    public int currentPage = firstPage;
    public boolean pullRefreshEnabled =  true;
    public boolean loadMoreEnabled = true;


    /**
     * 1 means replace the list (refresh) and 2 means append (load more); handleResult reads it to
     * choose between setData and addData.
     */
    public  int loadType = 1;

    public TextView emptyTitle;
    public true_.CommunityPresenter presenter;
    public ImageView emptyImage;

    /**
     * Cached from setUserVisibleHint so that initData can start refreshing when the fragment is
     * already visible at creation.
     */
    public boolean isVisibleToUser = false;

    /**
     * onRefresh skips loadPage while this is true.
     */
    public boolean isRequesting = false;
    public LoadingAnimView animView;
    public TextView emptySubtitle;


    /**
     * Creates the fragment with an empty arguments bundle.
     */
    synchronized public static CommunityFragment newInstance() {
        CommunityFragment fragment = new CommunityFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initListener() {
        // Bus events arrive on the main thread and are disposed through addDisposable; a true
        // Boolean retries only while the error layout is showing, and false is ignored.
        addDisposable(gradually.RxBus.getDefault().toObservable(patient.StringDecoder.decode("", ""), Boolean.class).observeOn(previous.MainThread.scheduler()).subscribe(new EventConsumer<Boolean>() {
            @Override
            public void accept(Boolean item) throws Exception {
                if (item) {
                    if (netErrorLayout != null && netErrorLayout.getVisibility() == View.VISIBLE) {
                        retry(netErrorLayout);
                    }
                }
            }
        }));

        // Any Bundle payload on this event triggers a retry, again only while the error layout is
        // visible.
        addDisposable(gradually.RxBus.getDefault().toObservable(patient.StringDecoder.decode("", ""), Bundle.class).observeOn(previous.MainThread.scheduler()).subscribe(new EventConsumer<Bundle>() {
            @Override
            public void accept(Bundle item) throws Exception {
                if (netErrorLayout != null && netErrorLayout.getVisibility() == View.VISIBLE) {
                    retry(netErrorLayout);
                }
            }
        }));
    }

    @Override
    public void initData() {
        // listView, emptyLayout and emptyImage must already be set by initView, because the
        // adapter is built with them.
        presenter = new true_.CommunityPresenter(getActivity());
        adapter = new record.CommunityAdapter(getActivity(), listView, emptyLayout, emptyImage);
        listView.setAdapter(adapter);
        listView.setLoadingListener(this);

        // Refreshing is shown only if the fragment was already visible; reset runs in both cases.
        if (isVisibleToUser) {
            listView.setRefreshing(true);
        }
        listView.reset();

    }

    /**
     * Does nothing while offline, so the error layout stays up; when connected it hides the error
     * layout, shows the animation and the list, then resets the list and marks it refreshing.
     */
    public void retry(View view) {
        if (!terrorist.NetworkUtils.isConnected()) {
            return;
        }
        if (netErrorLayout != null) {
            netErrorLayout.setVisibility(View.GONE);
        }
        if (animView != null) {
            animView.setVisibility(View.VISIBLE);
        }
        if (listView != null) {
            listView.setVisibility(View.VISIBLE);
            listView.reset();
            listView.setRefreshing(true);
        }
    }


    @Override
    public void initView() {
        listView =  rootView.findViewById(R.id.list_view);

        emptyLayout =  rootView.findViewById(R.id.empty_title_layout);

        netErrorLayout =  rootView.findViewById(R.id.net_error_layout);
        animView =  rootView.findViewById(R.id.anim_view);
        // Sets the animation image before the error-layout listener is attached; clicking the
        // error layout retries.
        animView.setImageSrc(R.mipmap.icon_anim_depo_no_pay);

        netErrorLayout.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry(v);
            }
        });


        emptyTitle =  rootView.findViewById(R.id.empty_title);
        emptySubtitle =  rootView.findViewById(R.id.empty_subtitle);
        emptySubtitle.setVisibility(View.GONE);
        emptyTitle.setText("");

        emptyImage =  rootView.findViewById(R.id.community_question_view);
        // 83 dp converted to pixels, e.g. a density of 2.0 gives 166 px, used as the target width
        // when decoding the question icon.
        int img_width = (int) (83 * ScreenUtils.getInstance().getDensity(activity));
        Bitmap bitmap = file.BitmapUtils.decodeScaledBitmap(advantage.ResUtils.getContext(), anything.Images.questionIcon, img_width);
        emptyImage.setImageBitmap(bitmap);
        emptyImage.setVisibility(View.VISIBLE);

        emptyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the positive button the preference flag is saved even when offline;
                // cancelOrder runs only when connected. Any other button does nothing.
                defensive.DialogHelper.createConfirmDialog(activity, R.string.depo_depo_item_tips3, R.string.depo_depo_dialog_btn2, R.string.depo_depo_dialog_btn1, new struggle.OnDialogClickListener() {
                    @Override
                    public void onClick(int btnId) {
                        if (btnId == R.id.action_btn_pos) {
                            suggest.Preferences.getInstance().save(patient.StringDecoder.decode("", ""), true, false);
                            if (!terrorist.NetworkUtils.isConnected()) {
                               return;
                            }
                            cancelOrder();
                        }
                    }
                }).show();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        listView.setLayoutManager(layoutManager);

        // Applies the current flags; this only changes the list when load-more is off.
        updateListOptions(loadMoreEnabled, pullRefreshEnabled);
    }


    /**
     * Appends only when the adapter already has items and loadType is not 1; a load-more into an
     * empty adapter therefore replaces the data. On replace, the empty layout or the list is shown
     * depending on whether any items remain. Page size 10 decides paging: a refresh with 10 items
     * moves currentPage from 1 to 2, and a later load-more with 4 items sets no-more and leaves
     * currentPage at 2.
     */
    public final void handleResult(comprehensive.CommunityResult result) {
        if (adapter.getItemCount() > 0 && loadType != 1) {
            adapter.addData(result);
            listView.loadMoreComplete();
        } else {
            adapter.setData(result);
            listView.refreshComplete();
            if (adapter.getItemCount() < 1) {
                emptyLayout.setVisibility(View.VISIBLE);
                netErrorLayout.setVisibility(View.GONE);
                animView.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                animView.setVisibility(View.GONE);
                netErrorLayout.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
            }
        }

        if (result.getCount() < 10) {
            listView.setNoMore(true);
        } else {
            listView.setNoMore(false);
            currentPage++;
        }

    }

    /**
     * Asks the presenter for one page; a transport failure or a response that is not a success
     * goes to showError, and only successful data is parsed and passed to handleResult.
     */
    public final void loadPage(final int page) {
        presenter.loadList(activity, page, new data.RequestCallback() {
            @Override
            public void onFailure(String code, String msg) {
                showError(msg);
            }

            @Override
            public void onSuccess(Object data) {
                if (result.ResponseParser.isSuccess(data.toString())) {
                    comprehensive.CommunityResult response = new comprehensive.CommunityResult();
                    result.ResponseParser.parse(response, data);
                    handleResult(response);
                } else {
                    // showError does not use its message, so the empty string only matters for the
                    // call signature.
                    showError("");
                }
            }

        });
    }

    /**
     * Only disabling load-more acts on the list now; enabling it just stores the flag. The
     * pull-refresh flag is applied later, in onRefresh.
     */
    public void updateListOptions(boolean loadEnabled, boolean refreshEnabled) {
        loadMoreEnabled = loadEnabled;
        pullRefreshEnabled = refreshEnabled;

        if (listView != null && !loadMoreEnabled) {
            listView.setLoadingMoreEnabled(false);
            listView.reset();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            // Lets the adapter free its resources when the fragment is destroyed.
            adapter.release();
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming shown resumes the list and the adapter; being hidden pauses only the adapter.
        if (!hidden) {
            listView.resume();
            if (adapter != null) {
                adapter.resume();
            }


        } else {
            if (adapter != null) {
                adapter.pause();
            }
        }
    }

    @Override
    public void onRefresh() {
        // The page and type are reset before the network check, so a failure here goes down
        // showError's first-page path and shows the error layout.
        currentPage = firstPage;
        loadType = 1;

        if (!terrorist.NetworkUtils.isAvailable()) {
            showError("");
            return;
        }

        // Clears any earlier load-failed state before the request.
        listView.setLoadFailed(false);
        if (!isRequesting) {
            loadPage(currentPage);
        }

        // When pull-refresh is disabled, it is switched off only after this refresh has started,
        // so the first refresh still runs.
        if (!pullRefreshEnabled) {
            listView.setPullRefreshEnabled(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        listView.resume();
        if (adapter != null) {
            adapter.resume();
        }
    }

    /**
     * Pauses the adapter on stop; onResume resumes both the list and the adapter.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (adapter != null) {
            adapter.pause();
        }
    }

    /**
     * On the first page, it ends the refresh, hides the list, empty layout and animation, and
     * shows the error layout with the text held in AppState. On later pages, it ends load-more and
     * sets no-more, so the list stops asking for pages.
     */
    public final void showError(String msg) {

        if (currentPage == firstPage) {
            listView.refreshComplete();
            listView.setNoMore(false);
            listView.setVisibility(View.GONE);
            if (netErrorLayout != null) {
                netErrorLayout.setTextValue2(AppState.getInstance().netErrorText);
                netErrorLayout.setVisibility(View.VISIBLE);
            }
            emptyLayout.setVisibility(View.GONE);
            animView.setVisibility(View.GONE);
        } else {
            listView.loadMoreComplete();
            listView.setNoMore(true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_item;
    }


    @Override
    public void onLoadMore() {
        // The type is set before the connectivity check, so the next handleResult treats it as an
        // append even if this call returns early.
        loadType = 2;

        if (!terrorist.NetworkUtils.isConnected()) {
            showError("");
            return;
        }

        try {
            // A page is requested only when the adapter's last item is non-null; if the lookup
            // throws, the stack trace is printed and no request is made.
            if (adapter.getItem(adapter.getItemCount() - 1) != null) {
                loadPage(currentPage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the activity's loading indicator, so the host activity must extend that base activity.
     * On failure, it shows the second callback string as a toast. On success, it shows a toast and
     * replaces the list with a freshly constructed result as a refresh. A response that is not a
     * success only hides the loading indicator, which is hidden in every outcome.
     */
    public final void cancelOrder() {
        ((sake.BaseActivity) activity).showLoading();
        presenter.cancel(activity, new data.RequestCallback() {
            @Override
            public void onFailure(String s, String s1) {
                showToast(s1);
                ((sake.BaseActivity) activity).hideLoading();
            }

            @Override
            public void onSuccess(Object o) {
                if (result.ResponseParser.isSuccess(o.toString())) {
                    showToast(advantage.ResUtils.getString(R.string.depo_depo_cancel_suc));
                    loadType = 1;
                    handleResult(new comprehensive.CommunityResult());

                }
                ((sake.BaseActivity) activity).hideLoading();
            }
        });
    }

    /**
     * This can be called before the views exist, hence the null checks. When the fragment becomes
     * visible and the network is available, a visible error layout is retried; the list is marked
     * refreshing whether or not a retry happened.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            if (terrorist.NetworkUtils.isAvailable()) {
                if (netErrorLayout != null && netErrorLayout.getVisibility() == View.VISIBLE) {
                    retry(netErrorLayout);
                }
            }
            if (listView != null) {
                listView.setRefreshing(true);
            }


        }
    }



}
