/*
 * Shows quote types in one of two child fragments inside a child container: a tab form or a panel
 * form. The choice comes from a stored boolean setting read in initData, which defaults to the
 * panel form. showTabFragment and showPanFragment look up an existing child by tag and reuse it,
 * or create a new one. showFragment then attaches it if needed, hides the previous child, shows
 * the new one and records it in currentFragment. Visibility callbacks pass refresh and reload
 * calls on to whichever child is visible or current.
 */
package way;

import android.os.Bundle;
import android.view.View;

import hyh.ph.bn.R;

import on.confident.economist.today.TradeSlip;

/**
 * 该Fragment根据本地配置以标签形式或面板形式显示报价类型
 */
public class QuoteTypeFragment extends housing.JetSelf {

    /** 标签形式对应的Fragment */
    public retire.TabQuoteFragment tabFragment;

    /** 面板形式对应的Fragment */
    public mine.PanelQuoteFragment panFragment;
    /** 是否使用面板形式 */
    public boolean usePan = false;
    /** 当前显示的Fragment */
    public housing.BaseFragment currentFragment = null;
    /** 当前显示的Fragment对应的Tag */
    public String currentTag = patient.StringDecoder.decode("", "");
    /** Fragment Tag的后缀 */
    public String tagSuffix = "";
    /** 是否显示切换动画 */
    public boolean showAnimation = true;

    /**
     * Packs the tag suffix and animation flag into the arguments bundle, so they are kept when
     * Android recreates the fragment; onCreate reads them back under the same keys.
     */
    public static QuoteTypeFragment newInstance(String suffix, boolean showAnimation) {
        QuoteTypeFragment f = new QuoteTypeFragment();
        Bundle b = new Bundle();
        b.putString(patient.StringDecoder.decode("", ""), suffix);
        b.putBoolean(patient.StringDecoder.decode("", ""), showAnimation);
        f.setArguments(b);
        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_quote_type;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        notifyVisible();
    }

    @Override
    public void refresh() {
        // Only visible children are refreshed; a hidden child is skipped until a later call finds
        // it visible.
        if (tabFragment != null && tabFragment.isVisible()) {
            tabFragment.refresh();
        }
        if (panFragment != null && panFragment.isVisible()) {
            panFragment.refresh();
        }
    }

    /**
     * 获取当前窗口
     */
    public TradeSlip currentSlip() {
        // The active child is chosen by identity with currentFragment, so this returns null until
        // showFragment has run at least once.
        if (tabFragment != null && currentFragment == tabFragment) {
            return tabFragment.currentSlip;
        }
        if (panFragment != null && currentFragment == panFragment) {
            return panFragment.slip;
        }
        return null;
    }

    @Override
    public void initData() {
        // The stored flag defaults to true, so with no saved value the panel form is shown.
        usePan = data.AppSettings.getInstance().getBoolean(patient.StringDecoder.decode("", ""), true);
        if (usePan) {
            showPanFragment(showAnimation);
        } else {
            showTabFragment(showAnimation);
        }
    }

    public View getCurrentView(int type) {
        // type is handed through unchanged; each child maps it to its own view.
        if (tabFragment != null && currentFragment == tabFragment) {
            return tabFragment.getTypeView(type);
        }
        if (panFragment != null && currentFragment == panFragment) {
            return panFragment.getPanelView(type);
        }
        return null;
    }

    /**
     * 切换Fragment
     */
    public void showFragment(housing.BaseFragment newFragment) {
        // fragmentManager and transaction are inherited fields; the manager is filled lazily with
        // the child fragment manager.
        if (fragmentManager == null) {
            fragmentManager = getChildFragmentManager();
        }
        transaction = fragmentManager.beginTransaction();
        //如果之前没有添加过
        if (fragmentManager.findFragmentByTag(currentTag) == null && !newFragment.isAdded()) {
            try {
                transaction.add(R.id.contentFragment, newFragment, currentTag);
            } catch (IllegalStateException e) {
            }
        }
        // The old child is hidden, not removed, so its state stays and switching back reuses it.
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        transaction.show(newFragment);

        // commit only schedules the transaction, so the new child may not report isVisible() at
        // once, while currentFragment changes immediately.
        transaction.commit();
        currentFragment = newFragment;
    }

    /**
     * 显示标签形式的Fragment
     */
    public void showTabFragment(boolean isShowAnimation) {
        // The tag joins a fixed prefix with tagSuffix, so instances with different suffixes keep
        // separate children.
        currentTag = patient.StringDecoder.decode("", "") + tagSuffix;
        tabFragment = (retire.TabQuoteFragment) fragmentManager.findFragmentByTag(currentTag);
        if (tabFragment == null) {
            tabFragment = retire.TabQuoteFragment.newTabInstance(tagSuffix, isShowAnimation);
        } else {
            // A reused child is told to show and reload only when the flag is set; a new child
            // receives the flag through newTabInstance.
            if (isShowAnimation) {
                tabFragment.notifyShown();
                tabFragment.reload();
            }
        }
        showFragment(tabFragment);
    }

    /**
     * 显示面板形式的Fragment
     */
    public void showPanFragment(boolean isShowProgress) {
        currentTag = patient.StringDecoder.decode("", "") + tagSuffix;
        panFragment = (mine.PanelQuoteFragment) fragmentManager.findFragmentByTag(currentTag);
        if (panFragment == null) {
            panFragment = mine.PanelQuoteFragment.newPanelInstance(tagSuffix, isShowProgress);
        } else {
            // For a reused panel child, the flag decides whether reloadCurrent and reloadData run;
            // a new child receives it through newPanelInstance.
            if (isShowProgress) {
                panFragment.reloadCurrent();
                panFragment.reloadData();
            }
        }
        showFragment(panFragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the field defaults stay: an empty suffix and animation on.
        if (getArguments() != null) {
            tagSuffix = getArguments().getString(patient.StringDecoder.decode("", ""));
            showAnimation = getArguments().getBoolean(patient.StringDecoder.decode("", ""));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming visible triggers work; being hidden does nothing here.
        if (!hidden) {
            refresh();
            notifyVisible();
        }
    }

    /**
     * 更改交易模式
     */
    public void setPanMode(boolean usePan, boolean isUserPanProperty) {
        this.usePan = usePan;
        // Passes true in both branches, so a reused child reloads on every mode change.
        if (usePan) {
            showPanFragment(true);
        } else {
            showTabFragment(true);
        }
    }

    /**
     * 刷新当前显示的子Fragment
     */
    public void refreshCurrent() {
        // Only the child matching currentFragment updates its selection.
        if (tabFragment != null && currentFragment == tabFragment) {
            tabFragment.refreshSelection();
        }
        if (panFragment != null && currentFragment == panFragment) {
            panFragment.updateSelection();
        }
    }

    @Override
    public void refreshType(int type) {
        // The base class handles the type first, then each visible child refreshes that type.
        super.refreshType(type);
        //当前是显示着的，立刻刷新
        if (tabFragment != null && tabFragment.isVisible()) {
            tabFragment.refreshType(type);
        }
        if (panFragment != null && panFragment.isVisible()) {
            panFragment.refreshType(type);
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // On becoming visible, a global refresh is requested first, then the children, the current
        // selection and the visible child's notification follow.
        if (isVisibleToUser) {
            upper.RefreshCoordinator.getInstance().requestRefresh();
            refresh();

            refreshCurrent();
            notifyVisible();
        }
        // The panel child gets the hint in both directions, visible or not; the tab child gets no
        // hint.
        if (panFragment != null) {
            panFragment.setUserVisibleHint(isVisibleToUser);
        }

    }

    /**
     * 通知当前可见的子Fragment
     */
    public void notifyVisible() {
        // Each visible child gets its own signal: the tab child notifyShown, the panel child
        // reloadCurrent.
        if (tabFragment != null && tabFragment.isVisible()) {
            tabFragment.notifyShown();
        }
        if (panFragment != null && panFragment.isVisible()) {
            panFragment.reloadCurrent();
        }
    }
}
