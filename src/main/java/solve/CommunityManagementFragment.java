/*
 * Hosts three community tabs in a ViewPager whose pages are child fragments, kept one per tab key
 * in fragmentCache. Header taps and swipes both go through the pager: onPageSelected turns the
 * position into a tab key, restyles the headers with updateTabUi and points currentFragment at
 * that key's child. onRefresh reloads that child when the fragment is shown again and after
 * matching activity results. initView must run before initData, because restoreTab and updateTabUi
 * use the pager and views it binds, and loadTips needs the data manager that initData creates. A
 * tips badge is shown or cleared through server calls, and tipsFlag caches the last known state.
 */
package solve;

import administrator.decision.efficient.MainActivity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import jalvefen.steal.oiliness.lurch.AppRuntime;

import data.AccountState;
import data.PageRouter;

import hyh.ph.bn.R;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import patient.StringDecoder;

import sell.CommunityFragment;

import struggle.OnDialogButtonListener;

public class CommunityManagementFragment extends housing.BaseFragment implements View.OnClickListener {
    public TextView timeSelectText;
    public RelativeLayout timeSelectLayout;
    public View timeSelectIndicator;
    public TextView answersSelectText;
    public RelativeLayout answersSelectLayout;
    public View answersSelectIndicator;
    public TextView myQuestionSelectText;
    public RelativeLayout myQuestionSelectLayout;
    public View myQuestionSelectIndicator;
    public ViewPager viewPager;

    public String timeTabKey = StringDecoder.decode("", "");
    /**
     * Starting tab key, replaced in initView by the key passed to newInstance and kept in step
     * with the shown page by updateTabUi.
     */
    public String currentTabKey = StringDecoder.decode("", "");

    /**
     * Child that onRefresh targets; set by restoreTab and on each page selection, and null before
     * that or when a key matches no tab.
     */
    public housing.BaseFragment currentFragment = null;
    /**
     * One child per tab key, so the pager adapter and the page listener hand out the same instance
     * and a refresh reaches the page on screen.
     */
    public ConcurrentHashMap<String, housing.BaseFragment> fragmentCache = new ConcurrentHashMap<>();
    public View communityQuestionView;

    public View myQuestionTips;
    public true_.CommunityDataManager communityDataManager;
    /**
     * 1 when the tips badge is known to be shown, 0 otherwise; loadTips and hideTips use it to
     * skip the server call when the state is already settled.
     */
    public int tipsFlag = 0;

    /**
     * Stores the starting tab key in the arguments bundle, and initView reads it back into
     * currentTabKey.
     */
    public static CommunityManagementFragment newInstance(String key) {
        CommunityManagementFragment fragment = new CommunityManagementFragment();
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode("", ""), key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_management;
    }

    @Override
    public void initData() {
        // Created before updateTabUi below, because the loadTips or hideTips call it makes goes
        // through this manager.
        communityDataManager = new true_.CommunityDataManager(getActivity());
        // Selects the page first and then restyles the headers for the same key; a key that
        // matches no tab leaves the pager where it is and no header highlighted.
        restoreTab(currentTabKey);
        updateTabUi(currentTabKey);
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            currentTabKey = getArguments().getString(StringDecoder.decode("", ""));
        }
        timeSelectText = rootView.findViewById(R.id.tvTimeSelect);
        timeSelectLayout = rootView.findViewById(R.id.rlTimeSelect);
        timeSelectIndicator = rootView.findViewById(R.id.viewTimeSelect);
        answersSelectText = rootView.findViewById(R.id.tvAnswersSelect);
        answersSelectLayout = rootView.findViewById(R.id.rlAnswersSelect);
        answersSelectIndicator = rootView.findViewById(R.id.viewAnswersSelect);
        myQuestionSelectText = rootView.findViewById(R.id.tvMyQuestionSelect);
        myQuestionSelectLayout = rootView.findViewById(R.id.rlMyQuestionSelect);
        myQuestionSelectIndicator = rootView.findViewById(R.id.viewMyQuestionSelect);

        timeSelectText.setOnClickListener(this);
        answersSelectText.setOnClickListener(this);
        myQuestionSelectText.setOnClickListener(this);
        communityQuestionView = rootView.findViewById(R.id.community_question_view);
        communityQuestionView.setOnClickListener(this);
        myQuestionTips = rootView.findViewById(R.id.myQuestionTips);

        viewPager = rootView.findViewById(R.id.view_page);
        // With three pages, a limit of 3 keeps every child attached, so cached children keep their
        // state while they are off screen.
        viewPager.setOffscreenPageLimit(3);
        CommunityPagerAdapter adapter = new CommunityPagerAdapter(fragmentManager);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Both the styling and the lookup derive the key through tabKeyAt, so the
                // highlighted header and currentFragment always agree.
                updateTabUi(tabKeyOf(CommunityManagementFragment.this, position));
                currentFragment = fragmentOf(CommunityManagementFragment.this, tabKeyOf(CommunityManagementFragment.this, position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Moves the pager to the key's position (0 to 2, in tabKeyAt's order) and then sets
     * currentFragment from the cache; an unmatched key moves nothing and yields a null child.
     */
    public void restoreTab(String tab) {
        if (tab.equals(StringDecoder.decode("", ""))) {
            viewPager.setCurrentItem(0);
        } else if (tab.equals(StringDecoder.decode("", ""))) {
            viewPager.setCurrentItem(1);
        } else if (tab.equals(StringDecoder.decode("", ""))) {
            viewPager.setCurrentItem(2);
        }
        currentFragment = getFragment(tab);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 317 is the one onClick uses to open the question editor, so returning from
        // it reloads the visible list; result codes 200 and 316 also trigger a refresh.
        if (requestCode == 317 || requestCode == 310) {
            onRefresh();
        } else if (resultCode == 200) {
            onRefresh();
        } else if (resultCode == 316) {
            onRefresh();
        }
    }

    @Override
    public void onClick(View view) {
        // Header taps only change the pager page; the styling and currentFragment follow through
        // onPageSelected.
        int id = view.getId();
        if (id == R.id.tvTimeSelect) {
            viewPager.setCurrentItem(0);
        } else if (id == R.id.tvAnswersSelect) {
            viewPager.setCurrentItem(1);
        } else if (id == R.id.tvMyQuestionSelect) {
            viewPager.setCurrentItem(2);
        } else if (id == R.id.community_question_view) {
            // Status 1 sends the user to login, status 2 asks them to switch account type, and any
            // other status opens the question editor with request code 317 so onActivityResult
            // refreshes afterwards.
            if (AccountState.getInstance().getStatus() == 1) {
                PageRouter.openLogin(context, 0, "");
            } else if (AccountState.getInstance().getStatus() == 2) {
                district.DialogHelper.showDialog(context, advantage.ResourceHelper.getString(R.string.change_real_account_title)
                        , advantage.ResourceHelper.getString(R.string.btn_change_trade_real)
                        , new OnDialogButtonListener() {
                            @Override
                            public void onButtonClick(int which) {
                                // Looks up the main activity on the activity stack by its simple
                                // class name joined with AppRuntime.mainNum; if it is not found,
                                // the button does nothing.
                                MainActivity frequentActivity = (MainActivity) stroke.ActivityStack.find(MainActivity.class.getSimpleName() + AppRuntime.mainNum);
                                if (frequentActivity != null) {
                                    frequentActivity.selectPage(StringDecoder.decode("", ""), "");
                                    frequentActivity.showSelectedPage();
                                }
                            }
                        });
            } else {
                PageRouter.openQuestionEditor(context, 317, 2);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, the current child reloads and the tips state is
        // fetched again unless it is already known to be shown.
        if (!hidden) {
            onRefresh();
            loadTips();
        }
    }

    /**
     * Refreshes currentFragment according to its type, as a list or as a web child; a null child
     * or any other type does nothing, and an exception thrown by the refresh is swallowed.
     */
    public final void onRefresh() {
        try {
            if (currentFragment != null && currentFragment instanceof CommunityFragment) {
                CommunityFragment communityManagementListFragment = (CommunityFragment) currentFragment;
                communityManagementListFragment.onRefresh();
            } else if (currentFragment != null && currentFragment instanceof past.CommunityWebFragment) {
                if (currentFragment != null && currentFragment instanceof past.CommunityWebFragment) {
                    ((past.CommunityWebFragment) currentFragment).onRefresh();
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Maps pager positions 0, 1 and 2 to their decoded tab keys; any other position, for example 3
     * or -1, takes the key from the final branch.
     */
    public final String tabKeyAt(int position) {
        String tabKey = "";
        if (position == 0) {
            tabKey = StringDecoder.decode("", "");
        } else if (position == 1) {
            tabKey = StringDecoder.decode("", "");
        } else if (position == 2) {
            tabKey = StringDecoder.decode("", "");
        } else {
            tabKey = StringDecoder.decode("", "");
        }
        return tabKey;
    }

    /**
     * Static forwarders that let the page listener and the inner adapter reach tabKeyAt and
     * getFragment on the owning fragment.
     */
    public static String tabKeyOf(CommunityManagementFragment owner, int position) {
        return owner.tabKeyAt(position);
    }

    public static housing.BaseFragment fragmentOf(CommunityManagementFragment owner, String tabKey) {
        return owner.getFragment(tabKey);
    }

    /**
     * Returns the cached child for a key, or else creates one: the first matching key gets a list
     * fragment, and the next two get web fragments built with that key. Keys are tested in order
     * and the first match wins; an empty or unmatched key returns null and caches nothing.
     */
    public final housing.BaseFragment getFragment(String tabKey) {
        if (fragmentCache.containsKey(tabKey)) {
            return fragmentCache.get(tabKey);
        }

        if (!TextUtils.isEmpty(tabKey) && tabKey.equals(StringDecoder.decode("", ""))) {
            housing.BaseFragment communityManagementListFragment = CommunityFragment.newInstance(tabKey);
            fragmentCache.put(tabKey, communityManagementListFragment);
            return communityManagementListFragment;
        } else if (!TextUtils.isEmpty(tabKey) && tabKey.equals(StringDecoder.decode("", ""))) {
            housing.BaseFragment myAnswerWebViewFragment =  past.CommunityWebFragment.newInstance(tabKey);
            fragmentCache.put(tabKey, myAnswerWebViewFragment);
            return myAnswerWebViewFragment;
        } else if (!TextUtils.isEmpty(tabKey) && tabKey.equals(StringDecoder.decode("", ""))) {
            housing.BaseFragment myQuestionWebViewFragment =  past.CommunityWebFragment.newInstance(tabKey);
            fragmentCache.put(tabKey, myQuestionWebViewFragment);
            return myQuestionWebViewFragment;
        }

        return null;
    }


    /**
     * Supplies exactly three pages, matching positions 0 to 2 of tabKeyAt, and takes each page
     * from the shared cache.
     */
    public class CommunityPagerAdapter extends FragmentPagerAdapter {

        public FragmentManager fragmentManager;

        public CommunityPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            this.fragmentManager = fragmentManager;
        }


        @Override
        public Fragment getItem(int i) {
            // Goes through the cache, so this is the same object that the page listener later
            // stores in currentFragment.
            Fragment f = fragmentOf(CommunityManagementFragment.this, tabKeyOf(CommunityManagementFragment.this, i));
            return f;
        }

        @Override
        public int getCount() {
            return 3;
        }

    }

    /**
     * When tipsFlag is already 1, the badge is shown without a request. Otherwise the server state
     * is fetched and copied into tipsFlag, the badge visibility and a stored boolean preference,
     * and a failure leaves everything unchanged.
     */
    public void loadTips() {
        //已经显示
        if(tipsFlag == 1){
            myQuestionTips.setVisibility(View.VISIBLE);
            return;
        }
        communityDataManager.fetchTipsState(getActivity(), 1, new data.RequestCallback() {
            @Override
            public void onSuccess(Object obj) {
                JSONObject jsonObject = (JSONObject) obj;
                if (jsonObject != null) {
                    // A missing field reads as 0. For example, a field of 1 shows the badge and
                    // stores true, while 0 or 2 hides it and stores false.
                    tipsFlag = jsonObject.optInt(StringDecoder.decode("", ""));
                    if (tipsFlag == 1) {
                        myQuestionTips.setVisibility(View.VISIBLE);
                        gradually.PreferenceStore.getInstance().put(StringDecoder.decode("", ""), true);
                    } else {
                        myQuestionTips.setVisibility(View.GONE);
                        gradually.PreferenceStore.getInstance().put(StringDecoder.decode("", ""), false);
                    }
                }
            }

            @Override
            public void onFailure(String errorCode, String msg) {
            }
        });
    }

    /**
     * When tipsFlag is already 0, the badge is only hidden locally. Otherwise the server is asked
     * to clear the state, and only on success is the flag reset, the badge hidden and false
     * stored; a failure leaves the badge shown.
     */
    public void hideTips() {
        //已经消失
        if(tipsFlag == 0){
            myQuestionTips.setVisibility(View.GONE);
            return;
        }
        communityDataManager.clearTipsState(getActivity(), new data.RequestCallback() {
            @Override
            public void onSuccess(Object obj) {
                tipsFlag = 0;
                myQuestionTips.setVisibility(View.GONE);
                gradually.PreferenceStore.getInstance().put(StringDecoder.decode("", ""), false);
            }

            @Override
            public void onFailure(String errorCode, String msg) {

            }
        });
    }

    /**
     * Resets all three headers to the plain color, the default typeface and a hidden indicator,
     * then highlights only the header whose key matches. The first tab hides the question entry
     * view and the other two show it; the first two tabs load tips, while opening the third clears
     * them. An unmatched key leaves every header plain and the entry view unchanged, yet it still
     * becomes currentTabKey.
     */
    public void updateTabUi(String tabKey) {
        currentTabKey = tabKey;
        timeSelectText.setTextColor(getResources().getColor(R.color.color_c));
        answersSelectText.setTextColor(getResources().getColor(R.color.color_c));
        myQuestionSelectText.setTextColor(getResources().getColor(R.color.color_c));
        timeSelectText.setTypeface(Typeface.DEFAULT);
        answersSelectText.setTypeface(Typeface.DEFAULT);
        myQuestionSelectText.setTypeface(Typeface.DEFAULT);
        timeSelectIndicator.setVisibility(View.GONE);
        answersSelectIndicator.setVisibility(View.GONE);
        myQuestionSelectIndicator.setVisibility(View.GONE);

        if (tabKey.equals(StringDecoder.decode("", ""))) {
            timeSelectText.setTypeface(Typeface.DEFAULT_BOLD);
            timeSelectText.setTextColor(getResources().getColor(R.color.color_b));
            communityQuestionView.setVisibility(View.GONE);
            timeSelectIndicator.setVisibility(View.VISIBLE);
            loadTips();
        } else if (tabKey.equals(StringDecoder.decode("", ""))) {
            answersSelectText.setTypeface(Typeface.DEFAULT_BOLD);
            answersSelectText.setTextColor(getResources().getColor(R.color.color_b));
            communityQuestionView.setVisibility(View.VISIBLE);
            answersSelectIndicator.setVisibility(View.VISIBLE);
            loadTips();
        } else if (tabKey.equals(StringDecoder.decode("", ""))) {
            myQuestionSelectText.setTypeface(Typeface.DEFAULT_BOLD);
            myQuestionSelectText.setTextColor(getResources().getColor(R.color.color_b));
            communityQuestionView.setVisibility(View.VISIBLE);
            myQuestionSelectIndicator.setVisibility(View.VISIBLE);
            hideTips();
        }
    }

}
