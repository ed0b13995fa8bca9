/*
 * Shows one of two child position lists in a container and switches between them with a pair of
 * selectable buttons, saving the choice in preferences. initView reads the saved choice, inflates
 * the toolbar through initOrderView, and then shows one child. showFragment adds the child when
 * needed, hides the previous one, shows the new one and records it in currentFragment. Message-bus
 * subscriptions forward refreshes, item updates and sort changes to currentFragment, and hide or
 * show the toolbar by the stored position count. A tip anchored to the button layout is shown at
 * most once, guarded by a preference flag, after the visible toolbar has been laid out.
 */
package refugee;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.ImageView;

import atmosphere.EventHandler;

import breath.breakfast.settle.program.StyledTextView;

import hyh.ph.bn.R;

import internet.administrator.pale.personally.ToggleSwitch;

import on.port.before.SelectableButton;

/**
 * 持仓列表
 */
public class TradePositionFragment extends housing.BaseFragment {

    /**
     * True when the PositionFragment child (orderFragment) is the one shown, false for the
     * OrderPositionFragment child (productFragment). It is loaded from preferences in initView and
     * flipped by the two toolbar buttons.
     */
    public boolean productSelected = false;
    public ear.LoadingDialog progressDialog = null;

    /**
     * The child that is shown now. Subscriptions and the sort icon send refreshes here, and
     * showFragment hides it before showing the next child.
     */
    public join.BaseOrderFragment currentFragment = null;
    public version.OrderPositionFragment productFragment;
    public award.PositionFragment orderFragment;
    /**
     * Tag of the child being shown. The show methods set it first, because showFragment looks up
     * and adds the child under this tag.
     */
    public String currentTag = patient.StringDecoder.decode("", "");
    public String defaultTag = patient.StringDecoder.decode("", "");
    public View productOrderLayout;
    /**
     * Starts at -1 until a sort message or applyAutoSort sets it. It is passed to newInstance when
     * a child is first created.
     */
    public int sortOrder = -1; //排序规则
    public View orderView;
    /**
     * Direction toggled by the sort icon: 2 draws the sort-down icon, and any other value draws
     * sort-up. It is loaded from preferences with 2 as the default.
     */
    public int sortType = 2; //排序方式
    public SelectableButton orderButton, productButton;
    public ToggleSwitch orderTypeSwitch;//下单方式
    public StyledTextView orderTitleView;//提示语
    public ImageView sortIcon;
    public overcome.TipsPopup tipsPopup;
    /**
     * Tracks whether this fragment is shown, from onVisible and onHiddenChanged. Tips are
     * scheduled only when it is true and the user-visible hint is also true.
     */
    public boolean visible = false;

    /**
     * The arguments bundle stays empty, so a new instance carries no state and all setup happens
     * in initView.
     */
    public static TradePositionFragment newInstance() {
        TradePositionFragment fragment = new TradePositionFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_trade_position;
    }

    @Override
    public void initSubscriptions() {
        super.initSubscriptions();

        // The first five subscriptions below all use this same key variable, through either
        // observe or observeData.
        final String key = patient.StringDecoder.decode("", "");
        addSubscription(gradually.MessageBus.getInstance().observe(
                key, Bundle.class)
                .runOn(previous.UiScheduler.get())
                .listen(new EventHandler<Bundle>() {
                    @Override
                    public void handle(Bundle bundle) throws Exception {
                        // This handler and the next act only while productSelected is true. The
                        // three after them act only while it is false, so a message reaches
                        // currentFragment only in the matching mode.
                        if (productSelected && isViewReady()) {
                            if (currentFragment != null) {
                                currentFragment.refresh();
                            }
                        }
                    }
                }));

        addSubscription(gradually.MessageBus.getInstance().observeData(
                key, Bundle.class)
                .runOn(previous.UiScheduler.get())
                .listen(new EventHandler<Bundle>() {
                    @Override
                    public void handle(Bundle bundle) throws Exception {

                        if (productSelected && isViewReady() && bundle != null) {
                            if (currentFragment != null) {
                                final String key_ = patient.StringDecoder.decode("", "");
                                // Passes the integer list stored in the bundle under a decoded key
                                // to the current child. A null bundle is skipped by the check
                                // above.
                                currentFragment.updateItems(bundle.getIntegerArrayList(key_));
                            }
                        }
                    }
                }));

        addSubscription(gradually.MessageBus.getInstance().observe(
                key, Bundle.class)
                .runOn(previous.UiScheduler.get())
                .listen(new EventHandler<Bundle>() {
                    @Override
                    public void handle(Bundle bundle) throws Exception {
                        // This runs in both modes. A non-empty position store shows the toolbar
                        // and may schedule the tip, and an empty store hides the toolbar and
                        // dismisses any open tip.
                        if (spread.PositionStore.getInstance().positions.count() > 0) {
                            if (orderView != null) {
                                orderView.setVisibility(View.VISIBLE);
                            }
                            if (visible && getUserVisibleHint()) {
                                scheduleTips();
                            }
                        } else {
                            if (orderView != null) {
                                orderView.setVisibility(View.GONE);
                            }
                            if (tipsPopup != null) {
                                tipsPopup.dismiss();
                            }
                        }
                        // Only the refresh part is limited to product mode, after the toolbar
                        // visibility has been updated.
                        if (!productSelected) {
                            if (isViewReady()) {
                                if (currentFragment != null) {
                                    currentFragment.refresh();
                                }
                            }
                        }
                    }
                }));

        addSubscription(gradually.MessageBus.getInstance().observeData(
                key, Bundle.class)
                .runOn(previous.UiScheduler.get())
                .listen(new EventHandler<Bundle>() {
                    @Override
                    public void handle(Bundle bundle) throws Exception {

                        if (!productSelected) {
                            if (isViewReady() && bundle != null) {
                                if (currentFragment != null) {
                                    final String key_ = patient.StringDecoder.decode("", "");
                                    currentFragment.updateItems(bundle.getIntegerArrayList(key_));
                                }
                            }
                        }
                    }
                }));

        addSubscription(gradually.MessageBus.getInstance().observeData(
                key, Bundle.class)
                .runOn(previous.UiScheduler.get())
                .listen(new EventHandler<Bundle>() {
                    @Override
                    public void handle(Bundle bundle) throws Exception {

                        // Same guards as the handler above, but this one updates a single item,
                        // using the int read from the bundle under a decoded key.
                        if (!productSelected) {
                            if (isViewReady() && bundle != null) {
                                if (currentFragment != null) {
                                    final String key_ = patient.StringDecoder.decode("", "");
                                    currentFragment.updateItem(bundle.getInt(key_));
                                }
                            }
                        }
                    }
                }));

        // Sort messages are not limited by mode. Each one updates sortOrder and pushes it into
        // whichever children exist, so a child created later also starts with the new order.
        final String key_sort = patient.StringDecoder.decode("", "");
        addSubscription(gradually.MessageBus.getInstance().observe(
                key_sort, Integer.class)
                .runOn(previous.UiScheduler.get())
                .listen(new EventHandler<java.lang.Integer>() {
                    @Override
                    public void handle(java.lang.Integer sortType) throws Exception {
                        sortOrder = sortType;
                        if (productFragment != null) {
                            productFragment.setSortOrder(sortType);
                        }
                        if (orderFragment != null) {
                            orderFragment.setSortOrder(sortType);
                        }
                    }
                }));
    }


    @Override
    public void initView() {
        // The loading dialog is created here but is not shown anywhere in this class.
        progressDialog = new ear.LoadingDialog(getActivity());

        productSelected = data.Prefs.getInstance().getBoolean(
                patient.StringDecoder.decode("", ""), false);

        // The toolbar must be inflated before a child is shown, because the click listeners and
        // button states set up in initOrderView read productSelected.
        initOrderView();
        if (productSelected) {
            showOrderFragment();
        } else {
            showProductFragment();
        }
    }

    /**
     * When the stored sort mode is 2, the order is forced to 4 and pushed into both children. Any
     * other mode leaves sortOrder unchanged.
     */
    public void applyAutoSort() {
        //根据code排序
        if (data.Prefs.getInstance().getSortMode() == 2) {
            sortOrder = 4;
            if (productFragment != null) {
                productFragment.setSortOrder(4);
            }
            if (orderFragment != null) {
                orderFragment.setSortOrder(sortOrder);
            }
        }
    }

    /**
     * Skips the refresh when the stored sort mode is 0. Any other mode refreshes the current
     * child, if there is one.
     */
    public void refreshCurrentFragment() {
        if (data.Prefs.getInstance().getSortMode() == 0) {
            return;
        }
        if (currentFragment != null) {
            currentFragment.refresh();
        }
    }

    public void showProductFragment() {
        this.currentTag = patient.StringDecoder.decode("", "");

        // Reuses a child the fragment manager already holds under this tag, for example after the
        // view is recreated. A reused child is refreshed, while a new one is created with the
        // current sortOrder.
        productFragment = (version.OrderPositionFragment) fragmentManager.findFragmentByTag(currentTag);
        if (productFragment == null) {
            productFragment = version.OrderPositionFragment.newInstance(sortOrder);
        } else {
            productFragment.refresh();
        }
        showFragment(productFragment);
    }

    /**
     * Mirror of showProductFragment for the PositionFragment child, kept in orderFragment.
     */
    public void showOrderFragment() {
        this.currentTag = patient.StringDecoder.decode("", "");

        orderFragment = (award.PositionFragment) fragmentManager.findFragmentByTag(currentTag);
        if (orderFragment == null) {
            orderFragment = award.PositionFragment.newInstance(sortOrder);
        } else {
            orderFragment.refresh();
        }
        showFragment(orderFragment);
    }

    /**
     * The fragment manager is fetched lazily as the child manager, so children live inside this
     * fragment's container.
     */
    public void showFragment(join.BaseOrderFragment fragment) {
        if (fragmentManager == null) {
            fragmentManager = getChildFragmentManager();
        }
        transaction = fragmentManager.beginTransaction();
        // The child is added only when nothing is registered under currentTag and the child is not
        // already attached. This stops a reused child from being added twice. An
        // IllegalStateException thrown by add is swallowed, and the hide and show steps still run.
        if (fragmentManager.findFragmentByTag(currentTag) == null && !fragment.isAdded()) {
            try {
                transaction.add(R.id.positionFragment, fragment, currentTag);
            } catch (java.lang.IllegalStateException ignored) {
            }
        }

        // The previous child is hidden rather than removed, so its state survives when the user
        // switches back.
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        transaction.show(fragment);

        // commitAllowingStateLoss commits even after the host state is saved, so this transaction
        // can be lost if the host is restored.
        transaction.commitAllowingStateLoss();
        // currentFragment is assigned after the commit, so the next call hides this child.
        currentFragment = fragment;
    }


    @Override
    public void releaseFragments() {

        // Both children are removed in one transaction and their fields are cleared, so the next
        // show call creates fresh instances.
        transaction = fragmentManager.beginTransaction();
        if (productFragment != null) {
            transaction.remove(productFragment);
            productFragment = null;
        }

        if (orderFragment != null) {
            transaction.remove(orderFragment);
            orderFragment = null;
        }

        transaction.commitAllowingStateLoss();
    }


    @Override
    public void onVisible() {
        // Only sets the flag. Tips are scheduled later, by onHiddenChanged, setUserVisibleHint or
        // the position-count handler.
        visible = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hidden true gives visible false. The tip is scheduled only when this fragment is both
        // unhidden and marked visible to the user.
        this.visible = !hidden;
        if (visible && getUserVisibleHint()) {
            scheduleTips();
        }
    }

    /**
     * Inflates the ViewStub once, guarded by the null check, then wires the toolbar. Later calls
     * only hide it again.
     */
    public void initOrderView() {
        if (orderView == null) {
            sortType = data.Prefs.getInstance().getInt(patient.StringDecoder.decode("", ""), 2);
            orderView = ((ViewStub) rootView.findViewById(R.id.view_stub_change)).inflate();
            productOrderLayout = orderView.findViewById(R.id.product_order_layout);
            orderButton = (SelectableButton) orderView.findViewById(R.id.order_btn);
            productButton = (SelectableButton) orderView.findViewById(R.id.product_btn);
            orderTypeSwitch = (ToggleSwitch) orderView.findViewById(R.id.order_easy_type);
            orderTitleView = (StyledTextView) orderView.findViewById(R.id.order_easy_title);
            sortIcon = (ImageView) orderView.findViewById(R.id.sort_type);

            // The icon follows the saved direction. For example, a saved 1 shows sort-up, and the
            // default 2 shows sort-down.
            if (sortType == 2) {
                sortIcon.setImageResource(R.mipmap.theme_quote_sortdown);
            } else {
                sortIcon.setImageResource(R.mipmap.theme_quote_sortup);
            }

            // productSelected true selects productButton and shows the PositionFragment child.
            // False selects orderButton and shows the OrderPositionFragment child.
            if (productSelected) {
                productButton.setSelected(true);
                orderButton.setSelected(false);
            } else {
                productButton.setSelected(false);
                orderButton.setSelected(true);
            }


            // The easy-mode switch defaults to checked. Its state picks one of two title strings,
            // and the same choice is repeated in its change listener.
            boolean easyType = data.Prefs.getInstance().getBoolean(
                    patient.StringDecoder.decode("", ""), true);
            orderTypeSwitch.setChecked(easyType);
            if (orderTypeSwitch.isChecked()) {
                orderTitleView.setText(advantage.ResourceHelper.getString(R.string.order_title_positon_type1));
            } else {
                orderTitleView.setText(advantage.ResourceHelper.getString(R.string.order_title_positon_type2));
            }

            // Clicking when productSelected is already false does nothing. ClickGuard.isFastClick
            // also drops rapid repeat clicks before any state changes.
            orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!productSelected) {
                        return;
                    }
                    if (campus.ClickGuard.isFastClick()) {
                        return;
                    }
                    productSelected = false;
                    // The choice is saved before the child is switched, so initView restores the
                    // same child next time.
                    data.Prefs.getInstance().putBoolean(patient.StringDecoder.decode("", ""), false);
                    productButton.setSelected(false);
                    orderButton.setSelected(true);
                    showProductFragment();
                }
            });

            // Mirror of the listener above. It switches to true and shows orderFragment.
            productButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (productSelected) {
                        return;
                    }
                    if (campus.ClickGuard.isFastClick()) {
                        return;
                    }
                    productSelected = true;
                    data.Prefs.getInstance().putBoolean(patient.StringDecoder.decode("", ""), true);

                    productButton.setSelected(true);
                    orderButton.setSelected(false);
                    showOrderFragment();
                }
            });

            // Saves the switch state, then sets easyMode on the adapters of both existing children
            // and refreshes their items, so the child that is not shown also matches when the user
            // switches back.
            orderTypeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    data.Prefs.getInstance().putBoolean(patient.StringDecoder.decode("", ""), isChecked);

                    if (isChecked) {
                        orderTitleView.setText(advantage.ResourceHelper.getString(R.string.order_title_positon_type1));
                    } else {
                        orderTitleView.setText(advantage.ResourceHelper.getString(R.string.order_title_positon_type2));
                    }

                    if (productFragment != null) {
                        oppose.PositionAdapter adapterPosition = productFragment.spread;
                        if (adapterPosition != null) {
                            adapterPosition.easyMode = isChecked;
                            adapterPosition.refreshItems();
                        }
                    }

                    if (orderFragment != null) {
                        oppose.PositionAdapter adapterPosition = orderFragment.spread;
                        if (adapterPosition != null) {
                            adapterPosition.easyMode = isChecked;
                            adapterPosition.refreshItems();
                        }
                    }
                }
            });


            // Toggles the direction: 2 becomes 1 with the sort-up icon, and 1 (or anything else)
            // becomes 2 with sort-down. It saves the value and then refreshes the current child.
            sortIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sortType == 2) {
                        sortType = 1;
                        sortIcon.setImageResource(R.mipmap.theme_quote_sortup);
                    } else {
                        sortType = 2;
                        sortIcon.setImageResource(R.mipmap.theme_quote_sortdown);
                    }
                    data.Prefs.getInstance().putInt(patient.StringDecoder.decode("", ""), sortType);

                    currentFragment.refresh();
                }
            });
        }

        // The toolbar starts hidden on every call. The position-count handler shows it once the
        // position store is non-empty.
        orderView.setVisibility(View.GONE);
    }

    /**
     * If the shown flag is already set in preferences, the given popup is dismissed and not used.
     * Otherwise, when the toolbar is visible, the popup is anchored to the button layout and the
     * flag is set so the tip does not appear again.
     */
    public void attachTips(overcome.TipsPopup tips) {
        tipsPopup = tips;
        if (data.Prefs.getInstance().getBoolean(patient.StringDecoder.decode("", ""), false)) {
            tipsPopup.dismiss();
            return;
        }
        if (orderView != null && orderView.getVisibility() == View.VISIBLE) {
            if (tipsPopup != null) {
                tipsPopup.setAnchor(productOrderLayout, advantage.ResourceHelper.getString(R.string.tips_title_position), overcome.TipsPopup.STYLE_DEFAULT);
                tipsPopup.setCallback(null);
                data.Prefs.getInstance().putBoolean(patient.StringDecoder.decode("", ""), true);
            }
        }
    }

    /**
     * Dismisses and releases the popup. A later scheduleTips run may then create a new one, unless
     * the shown flag blocks it.
     */
    public void dismissTips() {
        if (tipsPopup != null) {
            tipsPopup.dismiss();
            tipsPopup = null;
        }
    }

    /**
     * Pairs with onHiddenChanged. The tip is scheduled only when this is true and the hidden state
     * says visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (visible && isVisibleToUser) {
            scheduleTips();
        }
    }

    /**
     * Re-anchors an existing popup to the button layout with the position tip text. It does
     * nothing when there is no popup.
     */
    public void showTipsIfNeeded() {
        if (tipsPopup != null) {
            tipsPopup.setAnchor(productOrderLayout, advantage.ResourceHelper.getString(R.string.tips_title_position), overcome.TipsPopup.STYLE_DEFAULT);
        }
    }

    /**
     * Kept in a field so the listener can remove itself from the view tree after it first runs.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * Defers showing the tip until the visible toolbar finishes layout, so the anchor view has its
     * size. It returns early if the tip was already shown or GuideState.suppressed is set.
     */
    public void scheduleTips() {
        if (data.Prefs.getInstance().getBoolean(patient.StringDecoder.decode("", ""), false)) {
            return;
        }
        if (true_.GuideState.suppressed) {
            return;
        }
        if (orderView != null && orderView.getVisibility() == View.VISIBLE) {
            layoutListener =
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // The flag is checked again because layout can finish after another
                            // path has already shown the tip.
                            if (data.Prefs.getInstance().getBoolean(patient.StringDecoder.decode("", ""), false)) {
                                return;
                            }

                            // A popup is created, shown and marked in preferences only when none
                            // exists. If a popup was already attached, it is left as it is.
                            if (tipsPopup == null) {
                                tipsPopup = new overcome.TipsPopup(getActivity());
                                tipsPopup.setAnchor(productOrderLayout, advantage.ResourceHelper.getString(R.string.tips_title_position), overcome.TipsPopup.STYLE_DEFAULT);
                                tipsPopup.show();
                                data.Prefs.getInstance().putBoolean(patient.StringDecoder.decode("", ""), true);
                            }
                            // The listener removes itself after its first run, so it never fires
                            // on later layout passes.
                            orderView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                        }
                    };
            orderView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        }
    }
}
