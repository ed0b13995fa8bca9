/*
 * Base fragment that logs each lifecycle step and inflates the layout named by getLayoutId. After
 * inflating, it runs many alias-named hook methods in a fixed order, then marks the view as
 * created. onResume, onHiddenChanged(false) and setUserVisibleHint(true) all lead to
 * dispatchVisible. That method runs the first-load hooks once and the visible hooks on every call,
 * but only after the view exists and while the fragment is active. Disposables collected through
 * track or its aliases are cleared in onDestroy. Toast-style popups are shown through
 * involved.ToastPopup.
 */
package housing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import pursue.Disposable;

public abstract class BaseFragment extends Fragment {
    public String tag = this.getClass().getSimpleName();

    /**
     * Both names are set in onCreate to the same child fragment manager, not the parent's manager.
     */
    public FragmentManager childManager = null, fragmentManager = null;

    public FragmentTransaction transaction = null, fragmentTransaction = null;

    public View rootView, contentView;

    public boolean visibleFlag = true;

    /**
     * Set only when the parent fragment is itself a BaseFragment; otherwise it stays null.
     */
    public BaseFragment parentPage = null;

    /**
     * Every alias is set to the same getActivity() result in onCreate, so all of them are null
     * until then.
     */
    public FragmentActivity activity, hostActivity, context, hostContext, mContext, requestTag, requestOwner, host, eventName; // activity 在子类中的别名

    /**
     * Popup kept between startWorker calls; onDetach cancels it and sets it to null.
     */
    public involved.ToastPopup worker;

    public boolean viewCreated = false; // 视图已创建

    public boolean firstLoaded = false; // 已首次加载

    /**
     * Created lazily on the first track call, so it is null for fragments that never track
     * anything.
     */
    public pursue.SubscriptionBag tracker;

    /**
     * All three conditions must hold. A fragment that is resumed but hidden, or has a false
     * user-visible hint, is not active.
     */
    public boolean isActive() {
        return isResumed() && isVisible() && getUserVisibleHint();
    }

    public void onBackPressed() {

    }

    public void onPageSelected(int position) {

    }

    public void onScrolled(int positionsOffset, int offset) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        production.Logger.log(this.getClass().getSimpleName() + patient.StringDecoder.decode("", ""));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        production.Logger.log(this.getClass().getSimpleName() + patient.StringDecoder.decode("", ""));
        Fragment parentFragment = getParentFragment();
        childManager = fragmentManager = getChildFragmentManager();
        production.Logger.log(this.getClass().getSimpleName() + patient.StringDecoder.decode("", "") + (null == parentFragment));
        if (parentFragment instanceof BaseFragment) {
            parentPage = (BaseFragment) parentFragment;
        }
        activity = hostActivity = context = hostContext = mContext = requestTag = requestOwner = host = eventName = getActivity();
    }

    public void track(Disposable pan) {
        if (null == tracker) {
            tracker = new pursue.SubscriptionBag();
        }
        tracker.add(pan);
    }

    // track 在各子类中的别名
    public void addSubscription(Disposable pan) {
        track(pan);
    }

    public void addDisposable(Disposable pan) {
        track(pan);
    }

    public void subscribe(Disposable pan) {
        track(pan);
    }

    public void disposable(Disposable pan) {
        track(pan);
    }

    public void munich(Disposable pan) {
        track(pan);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        production.Logger.log(this.getClass().getSimpleName() + patient.StringDecoder.decode("", ""));
        // Inflated without a parent, so the root's layout_ attributes have no container to apply
        // against.
        rootView = contentView = inflater.inflate(getLayoutId(), null);
        // timestamps taken around each setup step
        System.currentTimeMillis();
        // Views are set up first, then presenter and data, then listeners. Every alias in each
        // group is called, so a subclass may override any one of them.
        initViews();
        initView();
        System.currentTimeMillis();
        System.currentTimeMillis();
        initPresenter();
        initData();
        setupData();
        System.currentTimeMillis();
        System.currentTimeMillis();
        initListeners();
        initEvents();
        registerEvents();
        subscribeEvents();
        observeEvents();
        initListener();
        initSubscriptions();
        System.currentTimeMillis();
        // Set only after all setup hooks, so a dispatchVisible call made during setup returns
        // early.
        viewCreated = true;
        return rootView;
    }

    /**
     * 页面对用户可见时调用:首次可见时懒加载
     */
    public void dispatchVisible() {
        // For example, setUserVisibleHint(true) arriving before onCreateView returns here without
        // loading. The later onResume call runs the load once the view exists.
        if (!viewCreated || !isActive()) {
            return;
        }
        if (!firstLoaded) {
            // The flag is set before the hooks run, so a dispatch triggered from inside them does
            // not repeat the first load.
            firstLoaded = true;
            onFirstLoad();
            lazyLoad();
            onLazyLoad();
        }
        // These hooks run on every successful dispatch, not only the first one.
        onVisible();
        onFragmentShow();
        onPageResume();
    }

    public boolean isViewReady() {
        return viewCreated;
    }

    public boolean isPrepared() {
        return viewCreated;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        production.Logger.log(this.getClass().getSimpleName() + patient.StringDecoder.decode("", ""));
        // Tracked disposables are cleared on onDestroy, not onDestroyView, so they outlive a
        // destroyed view.
        releaseResources();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        production.Logger.log(this.getClass().getSimpleName() + patient.StringDecoder.decode("", ""));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (null != worker) {
            worker.cancel();
            worker = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        production.Logger.log(this.getClass().getSimpleName() + patient.StringDecoder.decode("", "") + hidden);
        // Showing again goes through dispatchVisible, which still checks viewCreated and isActive.
        if (hidden) {
            onInvisible();
        } else {
            dispatchVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        production.Logger.log(this.getClass().getSimpleName() + patient.StringDecoder.decode("", ""));
    }

    @Override
    public void onResume() {
        super.onResume();
        production.Logger.log(this.getClass().getSimpleName() + patient.StringDecoder.decode("", ""));
        dispatchVisible();
    }

    @Override
    public void onStart() {
        super.onStart();
        production.Logger.log(this.getClass().getSimpleName() + patient.StringDecoder.decode("", ""));
    }

    @Override
    public void onStop() {
        super.onStop();
        production.Logger.log(this.getClass().getSimpleName() + patient.StringDecoder.decode("", ""));

    }

    public void startWorker(String url) {
        if (null != getActivity() && campus.UiHelper.isBlocked(url)) {
            // a finished worker cannot be reused, so a new one is created
            if (null == worker || worker.cancelled) {
                worker = new involved.ToastPopup(getActivity().getApplicationContext(), url);
            } else {
                worker.setMessage(url);
            }
            worker.show();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        production.Logger.log(this.getClass().getSimpleName() + patient.StringDecoder.decode("", "") + isVisibleToUser);
        if (isVisibleToUser) {
            dispatchVisible();
        } else if (viewCreated) {
            onInvisible();
        }
    }

    public void onLoadStateChange(Boolean isLoading) {
    }

    public void onUserVisibleChange(Boolean isVisible) {
    }

    public void onHostVisibleChange(Boolean isVisible) {
    }

    public void onRefresh() {
    }

    /**
     * 订阅本页行情,子类按需重写
     */
    public void subscribeQuotes() {
    }

    // 上级页面转给当前子页面的刷新,子类按需重写
    public void refresh() {
    }

    public void onRefresh(int what) {
    }

    // 事件带来的产品号（文本）转给 onRefresh
    public void applyValue(String what) {
        onRefresh(neighbor.IdParser.parse(what));
    }

    public void refreshData() {
    }

    public void reloadData() {
    }

    public void refreshContent() {
    }

    public void refreshType(int type) {
    }

    public void onScrollStateChanged(int newState) {
    }

    public void releaseFragments() {
    }

    public void onFirstLoad() {
    }

    public void lazyLoad() {
    }

    public void onLazyLoad() {
    }

    public void onVisible() {
    }

    public void onInvisible() {
    }

    public void onFragmentShow() {
    }

    public void onPageResume() {
    }

    public void onReset() {
    }

    public void initViews() {
    }

    public void initView() {
    }

    /**
     * The only abstract member; onCreateView inflates this resource.
     */
    public abstract int getLayoutId();

    public void initPresenter() {
    }

    public void initData() {
    }

    public void setupData() {
    }

    public void loadData() {
    }

    public void initListeners() {
    }

    // 事件订阅,initListeners 在各子类中的别名
    public void initEvents() {
    }

    public void registerEvents() {
    }

    public void subscribeEvents() {
    }

    public void observeEvents() {
    }

    public void initListener() {
    }

    public void initSubscriptions() {
    }

    /**
     * 提示信息
     */
    public void showToast(String msg) {
        // Uses the activity itself as the context and creates a new popup each time; does nothing
        // when the fragment is detached.
        if (getActivity() != null) {
            new involved.ToastPopup(getActivity(), msg).show();
        }
    }

    public void showMessage(String msg) {
        showToast(msg);
    }

    public void showError(String msg) {
        showToast(msg);
    }


    public void releaseResources() {
        production.Logger.log(this.getClass().getSimpleName() + patient.StringDecoder.decode("", ""));
        // The bag stays non-null after clearing, so later track calls add to the same bag.
        if (tracker != null)
            tracker.clear();
    }
}
