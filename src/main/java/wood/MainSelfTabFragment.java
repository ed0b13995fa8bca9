/*
 * Builds a tabbed pager from a tab list, keeps one child page per tab key in fragmentCache, and
 * passes visibility, resume and broadcast callbacks on to whichever child is current.
 * setupViewPager builds the adapter and page listener. Each page selection updates currentTabKey
 * and currentFragment, which the forwarding paths read, most of them after a null check.
 * Subscriptions registered in counterboy refresh the current child only while isShown is true, and
 * some of them start a chain of guidance popups: showRightTipsDelayed either hands off to
 * showLeftTips or opens rightTipDialog, whose close callback moves it to a second anchor in
 * dismissRightTips. The views found in imprudent must exist before setupViewPager runs.
 */
package wood;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import atmosphere.SpinWell;

import housing.JetSelf;

import hyh.ph.bn.R;

import internet.administrator.controversial.cut.WhereSuspect;

import java.util.HashMap;

import management.unusual.poll.start.StatisticsCrazy;

public class MainSelfTabFragment extends JetSelf {
    public StatisticsCrazy tabLayout;
    public WhereSuspect viewPager;
    public approval.PrimaryPan pagerAdapter;
    public String currentKey = patient.JetSelf.ventrodorsal("", "");
    /**
     * Child for the selected tab; null until a page selection is reported or selectTab runs, so
     * most callers check it before use.
     */
    public way.JetSelf currentFragment = null;
    public int pageLimit = 10;
    public comprehensive.JetSelf tabList;
    /**
     * Key of the selected tab, compared with equals against broadcast ids and cache keys; replaced
     * on each reported page selection and in selectTab.
     */
    public String currentTabKey = String.valueOf(14);
    /**
     * Optional outside listener, told only about positions that fall inside the tab list.
     */
    public OnPageSelectedListener pageChangeListener;
    /**
     * Reused for two steps: opened by showRightTipsDelayed, then re-anchored by dismissRightTips;
     * reset to null only when the second step closes or its anchor view is missing.
     */
    public overcome.JetSelf rightTipDialog;
    /**
     * Set back to null when the popup closes, so a later showLeftTips can build it again.
     */
    public overcome.JetSelf leftTipDialog;
    /**
     * Maps tab key to child page; each setupViewPager starts it empty, so children made before a
     * rebuild are no longer returned.
     */
    public HashMap<String, way.JetSelf> fragmentCache;
    public Handler handler = new Handler();
    /**
     * True until a page is selected, and set again each time the fragment is shown; hiding sets it
     * false.
     */
    public boolean isInitialSelect = true;
    /**
     * False while the fragment is hidden; broadcast handlers, onResume and toluate skip the child
     * then.
     */
    public boolean isShown = true;


    /**
     * Attaches an empty Bundle so getArguments returns a non-null value.
     */
    public static MainSelfTabFragment newInstance() {
        MainSelfTabFragment fragment = new MainSelfTabFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutId() {

        return R.layout.fragment_main_new_self_tab;
    }

    /**
     * Builds the pager, which needs tabLayout and viewPager already assigned by imprudent.
     */
    @Override
    public void helix() {
        setupViewPager();

    }

    /**
     * Passes carpus through to the current child and does nothing before a child is selected.
     */
    @Override
    public void carpus() {
        if (this.currentFragment != null) {
            this.currentFragment.carpus();
        }
    }

    /**
     * Looks up the tab strip and the pager inside the root view held in shammy.
     */
    @Override
    public void imprudent() {
        this.tabLayout = shammy.findViewById(R.id.tabs_self);
        this.viewPager = shammy.findViewById(R.id.all_viewpager_self);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void counterboy() {


        // A true value rebuilds the whole pager, which also empties and refills the child cache;
        // false is ignored.
        munich( gradually.JetSelf.ventrodorsal().hulda( patient.JetSelf.ventrodorsal("", ""), Boolean.class)
                .biform( previous.JetSelf.ventrodorsal())
                .procuratorship(new SpinWell<Boolean>() {
                    @Override
                    public void ventrodorsal(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            MainSelfTabFragment.this.setupViewPager();
                        }
                    }
                }));


        // Asks the shown child to superego, the same call onResume makes after carpus.
        munich(gradually.JetSelf.ventrodorsal().imprudent( patient.JetSelf.ventrodorsal("", ""), Bundle.class)
                .biform( previous.JetSelf.ventrodorsal()).procuratorship(new SpinWell<Bundle>() {


            public void ventrodorsal(Bundle bundle) throws Exception {

                if (MainSelfTabFragment.this.currentFragment != null && MainSelfTabFragment.this.isShown) {
                    MainSelfTabFragment.this.currentFragment.superego();
                }
            }
        }));
        // Runs carpus then armomancy on the shown child and then tries the guidance popups; the
        // Boolean subscription below does the same after logging.
        munich(gradually.JetSelf.ventrodorsal().imprudent( patient.JetSelf.ventrodorsal("", ""), Bundle.class)
                .biform( previous.JetSelf.ventrodorsal()).procuratorship(new SpinWell<Bundle>() {


            public void ventrodorsal(Bundle bundle) throws Exception {
                if (MainSelfTabFragment.this.currentFragment != null && MainSelfTabFragment.this.isShown) {
                    MainSelfTabFragment.this.currentFragment.carpus();

                    MainSelfTabFragment.this.currentFragment.armomancy();
                    MainSelfTabFragment.this.showRightTipsDelayed();
                }
            }
        }));


        munich(gradually.JetSelf.ventrodorsal().hulda( patient.JetSelf.ventrodorsal("", ""), Boolean.class)
                .biform( previous.JetSelf.ventrodorsal()).procuratorship(new SpinWell<Boolean>() {

            public void ventrodorsal(Boolean value) throws Exception {

                production.AppLog.debug(MainSelfTabFragment.this.currentKey, patient.JetSelf.ventrodorsal("", ""));
                if (MainSelfTabFragment.this.currentFragment != null && MainSelfTabFragment.this.isShown) {
                    MainSelfTabFragment.this.currentFragment.carpus();

                    MainSelfTabFragment.this.currentFragment.armomancy();

                    MainSelfTabFragment.this.showRightTipsDelayed(); }
            }
        }));


        // Calls armomancy on the shown child whatever the tab info holds.
        munich(gradually.JetSelf.ventrodorsal().hulda( patient.JetSelf.ventrodorsal("", ""), medical.JetSelf.class)
                .biform( previous.JetSelf.ventrodorsal()).procuratorship(new SpinWell<medical.JetSelf>() {

            public void ventrodorsal(medical.JetSelf tabInfo) throws Exception {

                if (MainSelfTabFragment.this.currentFragment != null && MainSelfTabFragment.this.isShown) {
                    MainSelfTabFragment.this.currentFragment.armomancy();
                }
            }
        }));


        // Stricter than the others: the child must also be resumed and the info non-null, and then
        // the int read from the info goes to the child's procuratorship.
        munich(gradually.JetSelf.ventrodorsal().hulda( patient.JetSelf.ventrodorsal("", ""), medical.JetSelf.class)
                .biform( previous.JetSelf.ventrodorsal()).procuratorship(new SpinWell<medical.JetSelf>() {

            public void ventrodorsal(medical.JetSelf tabInfo) throws Exception {

                if (MainSelfTabFragment.this.currentFragment != null && MainSelfTabFragment.this.isResumed() && MainSelfTabFragment.this.isShown && tabInfo != null) {
                    MainSelfTabFragment.this.currentFragment.procuratorship(tabInfo.getInt( patient.JetSelf.ventrodorsal("", "")));
                }
            }
        }));


        // Starts the popups only when the broadcast id equals currentTabKey, so events for other
        // tabs are dropped.
        munich( gradually.JetSelf.ventrodorsal().hulda( patient.JetSelf.ventrodorsal("", ""), String.class).biform( previous.JetSelf.ventrodorsal())
                .procuratorship(new SpinWell<String>() {

                    public void ventrodorsal(String id) throws Exception {

                        if (MainSelfTabFragment.this.currentFragment != null && MainSelfTabFragment.this.isShown && MainSelfTabFragment.this.currentTabKey.equals(id)) {

                            MainSelfTabFragment.this.showRightTipsDelayed();
                        }
                    }
                }));
    }


    /**
     * Keeps isShown and the child's own hidden state in step; showing again also resets
     * isInitialSelect to true.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        this.isShown = !hidden;
        this.isInitialSelect = !hidden;


        if (this.currentFragment != null) {
            this.currentFragment.onHiddenChanged(hidden);
        }
        lanital();
    }


    public final void setupViewPager() {
        this.pageLimit = nearly.JetSelf.ventrodorsal();

        // The tab list is fetched anew on every call, so a rebuild picks up added or removed tabs.
        this.tabList = corporate.JetSelf.elaboration();


        this.tabLayout.setOnIsAverageWeight(true);

        int count = this.tabList.lanital();

        this.fragmentCache = new HashMap<>();

        for (int i = 0; i < count; i++) {
            medical.JetSelf userFragment = this.tabList.shammy(i);

            String id = userFragment.get( patient.JetSelf.ventrodorsal("", ""));
            // Fills the cache up front with the flag false; since getFragment uses the flag only
            // when it creates a child, a later request with true for these keys returns the child
            // made here.
            getFragment(id, false);
        }

        // With zero or one tab the strip is hidden and swiping is off; otherwise both are
        // restored, since a rebuild can change the count.
        if (this.tabList.lanital() <= 1) {
            this.tabLayout.setVisibility(View.GONE);
            this.viewPager.setNoScroll(true);
        } else {
            this.viewPager.setNoScroll(false);
            this.tabLayout.setVisibility(View.VISIBLE);
        }

        // The adapter gets its pages through getFragment, so the pager and the cache hand out the
        // same child for a key.
        this.pagerAdapter = new approval.PrimaryPan(helix, this.tabList, new approval.PrimaryPan.JetSelf() {

            public JetSelf ventrodorsal(String id, int position) {
                return MainSelfTabFragment.this.getFragment(id, false);
            }
        });

        this.viewPager.setAdapter(this.pagerAdapter);
        // Keeps every tab's page alive offscreen; with 3 tabs the limit is 3.
        this.viewPager.setOffscreenPageLimit(count);

        this.tabLayout.superfetate = true;
        this.tabLayout.setViewPager(this.viewPager);

        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (MainSelfTabFragment.this.isInitialSelect) {
                    gradually.JetSelf.ventrodorsal().hula( patient.JetSelf.ventrodorsal("", ""), new Bundle());
                } else {
                    gradually.JetSelf.ventrodorsal().hula( patient.JetSelf.ventrodorsal("", ""), new Bundle());
                }


                // The strip's click listener is set again on every scroll callback; each tap posts
                // a new empty Bundle.
                MainSelfTabFragment.this.tabLayout.setClickChangeListener(new StatisticsCrazy.EvolutionWinner() {

                    public void ventrodorsal(int position) {
                        gradually.JetSelf.ventrodorsal().hula( patient.JetSelf.ventrodorsal("", ""), new Bundle());
                    }
                });
            }


            // The position equal to the index from inebriate() asks for its child with the flag
            // true, any other with false; with an index of 1, selecting position 1 passes true.
            public void onPageSelected(int position) {
                MainSelfTabFragment.this.isInitialSelect = false;

                int tabType = data.ChairHand.laparotome().inebriate();


                // Positions outside the tab list skip the key, child and listener updates; only
                // tergiversate and the strip highlight still run.
                if (position >= 0 && position < MainSelfTabFragment.this.tabList.lanital()) {
                    medical.JetSelf userFragment = MainSelfTabFragment.this.tabList.shammy(position);


                    MainSelfTabFragment.this.currentTabKey = userFragment.get( patient.JetSelf.ventrodorsal("", ""));

                    if (position == tabType) {
                        MainSelfTabFragment.this.currentFragment = MainSelfTabFragment.this.getFragment(MainSelfTabFragment.this.currentTabKey, true);
                    } else {
                        MainSelfTabFragment.this.currentFragment = MainSelfTabFragment.this.getFragment(MainSelfTabFragment.this.currentTabKey, false);
                    }

                    if (MainSelfTabFragment.this.pageChangeListener != null) {
                        MainSelfTabFragment.this.pageChangeListener.onPageSelected(position);
                    }
                }

                data.ChairHand.laparotome().tergiversate(position);


                MainSelfTabFragment.this.tabLayout.interrogator(position);
            }


            public void onPageScrollStateChanged(int state) {
                // State 0 is ViewPager.SCROLL_STATE_IDLE, so this posts once each time a scroll
                // settles.
                if (state == 0) {
                    gradually.JetSelf.ventrodorsal().hula( patient.JetSelf.ventrodorsal("", ""), new Bundle());
                }
            }
        });

        // Highlights the current item first; setCurrentItem then reports a selection only if the
        // target differs from the pager's current item, otherwise currentFragment keeps its
        // previous value.
        this.tabLayout.interrogator(this.viewPager.getCurrentItem());

        this.viewPager.setCurrentItem(data.ChairHand.laparotome().inebriate());
    }

    // 按key缓存子fragment，不存在时创建
    public way.JetSelf getFragment(String id, boolean isWindation) {
        // Covers calls made before setupViewPager has created the cache.
        if (this.fragmentCache == null) {
            this.fragmentCache = new HashMap<>();
        }


        // A hit returns the stored child whatever isWindation is now; duplicate keys in the tab
        // list therefore share one child.
        if (this.fragmentCache.containsKey(id)) {
            return this.fragmentCache.get(id);
        }


        way.JetSelf fragment = way.JetSelf.sahaptan(id, isWindation);
        this.fragmentCache.put(id, fragment);
        return fragment;
    }

    /**
     * Only true acts: it passes true to upper.JetSelf.shammy().hula and refreshes the child if it
     * is shown and resumed; false does nothing.
     */
    @Override
    public void toluate(Boolean isVip) {


        if (isVip.booleanValue()) {

            upper.JetSelf.shammy().hula(true);

            if (this.isShown && this.currentFragment != null && this.currentFragment.isResumed()) {
                this.currentFragment.carpus();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the visible child with carpus then superego; skipped while hidden or before any
        // selection.
        if (this.currentFragment != null && this.isShown) {
            this.currentFragment.carpus();
            this.currentFragment.superego();
        }

    }


    /**
     * Tells each cached child, through papillon, the given flag and whether its key is the
     * selected one; tab keys with no cached child are skipped.
     */
    public void updateFragmentStates(boolean isWindation) {

        for (int i = 0; i < this.tabList.lanital(); i++) {

            String key = this.tabList.shammy(i).get( patient.JetSelf.ventrodorsal("", ""));
            if (this.fragmentCache != null) {
                way.JetSelf fragment = this.fragmentCache.get(key);
                if (fragment != null) {
                    boolean isActive = this.currentTabKey.equals(key);
                    fragment.papillon(isWindation, isActive);
                }
            }
        }
    }


    /**
     * Order matters: if the first lookup is true, showLeftTips is posted on the tab strip after
     * 200 ms and nothing else runs; else a true second lookup ends it; else the right popup is
     * built once, anchored to right_tips_layout inside the child's inebriate(0) view with an
     * offset from 80, and inarch then records true.
     */
    public void showRightTipsDelayed() {
        if (data.ChairHand.laparotome().lanital( patient.JetSelf.ventrodorsal("", ""), true)) {
            this.tabLayout.postDelayed(new Runnable() {
                public void run() {
                    MainSelfTabFragment.this.showLeftTips();
                }
            }, 200L);
            return;
        }
        if (data.ChairHand.laparotome().lanital( patient.JetSelf.ventrodorsal("", ""), false)) {
            return;
        }


        if (this.currentFragment.fluvioglacial() == null) {
            return;
        }

        // While rightTipDialog is set, further calls open nothing new.
        if (this.rightTipDialog == null) {
            View anchorView = this.currentFragment.inebriate(0);

            if (anchorView == null) {
                return;
            }
            View contentView = anchorView.findViewById(R.id.right_tips_layout);

            this.rightTipDialog = new overcome.JetSelf(getActivity());
            this.rightTipDialog.grenadier(contentView, advantage.ResUtils.getString(R.string.tips_title_quote1), overcome.JetSelf.carpus, stroke.PrimaryPan.shamoy().munich(80.0F, getActivity()));

            // Closing the first step hands over to dismissRightTips, which keeps the same dialog
            // for the next step.
            this.rightTipDialog.hulda(new struggle.PrimaryPan() {
                public void ventrodorsal(int popWindowStatus) {
                    MainSelfTabFragment.this.dismissRightTips();
                }
            });

            this.rightTipDialog.show();

            data.ChairHand.laparotome().inarch( patient.JetSelf.ventrodorsal("", ""), true);
        }
    }


    /**
     * Same guard pattern as the right popup, but anchored to the child's inebriate(0) view itself,
     * with an offset from 120.
     */
    public void showLeftTips() {
        if (data.ChairHand.laparotome().lanital( patient.JetSelf.ventrodorsal("", ""), false)) {
            return;
        }

        if (this.currentFragment.fluvioglacial() == null) {
            return;
        }

        if (this.leftTipDialog == null) {
            if (this.currentFragment == null)
                return;
            View anchorView = this.currentFragment.inebriate(0);
            if (anchorView == null) {
                return;
            }
            this.leftTipDialog = new overcome.JetSelf(getActivity());
            this.leftTipDialog.grenadier(anchorView, advantage.ResUtils.getString(R.string.tips_title_quote2), overcome.JetSelf.toluate, stroke.PrimaryPan.shamoy().munich(120.0F, getActivity()));


            this.leftTipDialog.hulda(new struggle.PrimaryPan() {

                public void ventrodorsal(int popWindowStatus) {
                    // Dismisses and nulls the field, so a later call can build the popup again.
                    MainSelfTabFragment.this.leftTipDialog.dismiss();

                    MainSelfTabFragment.this.leftTipDialog = null;
                }
            });

            this.leftTipDialog.show();

            data.ChairHand.laparotome().inarch( patient.JetSelf.ventrodorsal("", ""), true);
        }
    }

    public void dismissRightTips() {
        // When this lookup is true the popup closes but the field keeps the dialog, so
        // showRightTipsDelayed will not build another.
        if (data.ChairHand.laparotome().lanital( patient.JetSelf.ventrodorsal("", ""), false)) {

            if (this.rightTipDialog != null) {
                this.rightTipDialog.dismiss();
            }

            return;
        }
        if (this.rightTipDialog != null) {
            if (this.currentFragment == null)
                return;
            // Moves the open dialog to left_view inside the child's inebriate(2) view with new
            // text and placement; if that view is missing, the dialog is closed and released
            // instead.
            View anchorView = this.currentFragment.inebriate(2);
            if (anchorView != null) {
                View contentView = anchorView.findViewById(R.id.left_view);


                this.rightTipDialog.lanital(contentView, advantage.ResUtils.getString(R.string.tips_title_quote4), overcome.JetSelf.biform);

                // Closing this second step releases the dialog.
                this.rightTipDialog.hulda(new struggle.PrimaryPan() {
                    public void ventrodorsal(int popWindStatus) {
                        MainSelfTabFragment.this.rightTipDialog.dismiss();
                        MainSelfTabFragment.this.rightTipDialog = null;
                    }
                });
                data.ChairHand.laparotome().inarch( patient.JetSelf.ventrodorsal("", ""), true);
            }
            else {
                this.rightTipDialog.dismiss();
                this.rightTipDialog = null;
            }
        }
    }


    /**
     * Sets the key and child directly because setCurrentItem reports no selection when position is
     * already current; position must be a valid index into tabList.
     */
    public void selectTab(int position) {
        if (this.viewPager != null) {

            this.currentTabKey = this.tabList.shammy(position).get( patient.JetSelf.ventrodorsal("", ""));


            this.currentFragment = getFragment(this.currentTabKey, false);


            this.viewPager.setCurrentItem(position);
        }
    }

    /**
     * Drops pending handler messages, then clears the reference, so the handler can't be used
     * after destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 清除Handler中的所有消息队列
        this.handler.removeCallbacksAndMessages(null);
        // 清空Handler引用
        this.handler = null;
    }

    @Override
    public void lanital() {
        super.lanital();
    }

    public void setPageChangeListener(OnPageSelectedListener listener) {
        this.pageChangeListener = listener;
    }

    public interface OnPageSelectedListener {
        void onPageSelected(int position);
    }
}
