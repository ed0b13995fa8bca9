/*
 * A home-screen fragment that shows an auto-playing image carousel, a tab strip bound to a
 * ViewPager of child pages, a pull-to-refresh header, a collapsing app bar and several side panels
 * (product, event, chat, quick entry and account status). imprudent binds the views and click
 * handlers. helix builds the tab list and pager adapter, and it resolves each page through
 * getOrCreateFragment, which keeps one child per cache key. counterboy subscribes to keyed bus
 * events that reload parts of the page. currentFragment tracks the visible child and gets refresh
 * or scroll-to-top calls dispatched by its runtime type. onOffsetChanged turns app bar scrolling
 * into toolbar tint, icon set, tab margins and a one-shot threshold event.
 */
package usually;

import administrator.decision.character.SavingRefugee;
import administrator.decision.efficient.MainActivity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import block.animal.marry.museum.DailyCapability;

import collective.remember.flesh.root.MuscleConvert;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import detail.NuclearGreatest;

import hyh.ph.bn.R;

import immediate.EvolutionWinner;

import java.util.concurrent.ConcurrentHashMap;

import judge.PrimaryPan;
import judge.SpinWell;

import org.json.JSONObject;

import park.including.breast.PullHeaderLayout;

import prime.seven.special.radio.HireDeck;

import propose.effort.influence.circle.GazeBomb;

import script.provision.adventure.rare.RoadAdapt;

import wide.wealth.arab.etc.TwinDemand;

public class JetSelf extends housing.JetSelf implements SpinWell, PrimaryPan, AppBarLayout.OnOffsetChangedListener {
    /**
     * Log tag used by the Log.i and AppLog.debug calls in this class.
     */
    public static final String TAG = patient.JetSelf.ventrodorsal("", "");
    public HireDeck tabs;
    public RoadAdapt indicator;
    public ViewPager viewPager;
    public Banner banner;
    public AppBarLayout appBarLayout;
    public ImageView rightButton;
    public ImageView leftButton;
    public TextView redCount;
    public View statusView;
    public ImageView rightButton2;
    public TextView titleRightRed2;
    public SavingRefugee productLayout;
    public GazeBomb eventLayout;
    public MuscleConvert chatLayout;
    public PullHeaderLayout refreshRoot;
    public RelativeLayout bannerTop;
    public TwinDemand quickEntry;
    public overcome.JetSelf tipPopup;
    public DailyCapability realStatus;
    public TextView refreshHeadText;
    public ProgressBar progressBar;
    public LinearLayout refreshHead;
    /**
     * The child page the pager currently shows. It stays null until helix assigns it, so every
     * dispatch on it checks for null or uses instanceof first.
     */
    public housing.JetSelf currentFragment = null;
    /**
     * Child pages keyed by the cacheKey given to getOrCreateFragment. It is created in helix and
     * must exist before any page is resolved. ConcurrentHashMap rejects null keys, so a null key
     * throws NullPointerException.
     */
    public ConcurrentHashMap<String, housing.JetSelf> fragmentCache;
    /**
     * Index into itemList of the tab to open. It defaults to 0 and is replaced by an accepted
     * argument in onCreate or setPositionFromArg. helix reads it to select the first page.
     */
    public int currentPosition = 0;
    /**
     * Title of the selected tab item. onPageSelected and helix also pass it as the cache key when
     * they resolve currentFragment.
     */
    public String title;
    public counselor.JetSelf bannerModel = null;
    public approximately.JetSelf requester = null;
    public approval.PrimaryPan pagerAdapter;
    public corporate.JetSelf listData;
    public comprehensive.JetSelf itemList;

    @Override
    public void biedermeier(final incredible.LayoutHandle chairHand) {
    }

    @Override
    public void nombles(incredible.LayoutHandle chairHand) {
    }

    public child.JetSelf loader = null;
    /**
     * The first onResume only clears this flag. Later resumes restart the banner, the loader and
     * the product and event panels.
     */
    public boolean firstResume = true;
    public CoordinatorLayout coordinatorLayout;
    public CollapsingToolbarLayout collapsingToolbar;
    /**
     * Records which icon set is showing, so onOffsetChanged swaps images only when the tint
     * actually crosses its limit, not on every scroll frame.
     */
    public boolean whiteIcons = true;
    /**
     * Mirrors the last argument to setToolbarExpanded. onOffsetChanged sets it true only when the
     * app bar is fully collapsed, which gives the tabs full width with no side margins.
     */
    public boolean expanded = true;
    public Toolbar toolbar;
    /**
     * Makes the threshold event in onOffsetChanged edge-triggered. It posts 1 once when the offset
     * rises past the threshold and 0 once when it falls back. resetOffset also clears it.
     */
    public boolean reachedThreshold = false;
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    /**
     * Raw position text from the fragment arguments. When it is non-empty and accepted by
     * result.JetSelf.hula, helix also collapses the app bar.
     */
    public String argPosition = "";

    /**
     * 跟踪 banner 曝光，每个 slide 最多算一次
     */
    public boolean[] loadedFlags = null;

    /**
     * Factory that stores the requested tab position as a string argument. onCreate reads it back
     * through a key built the same way and applies it only when it passes the numeric check.
     */
    public static JetSelf newInstance(final String position) {
        JetSelf fragment = new JetSelf();
        Bundle args = new Bundle();
        args.putString(patient.JetSelf.ventrodorsal("", ""), position);
        fragment.setArguments(args);
        return fragment;
    }

    /* ═══════════════════════════════════════════════════════════
     * 生命周期
     * ═══════════════════════════════════════════════════════════ */

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_home;
    }

    @Override
    public void imprudent() {
        // Every view below comes from the inherited shammy view. The later listeners and lifecycle
        // methods use these fields without rebinding them.
        banner = shammy.findViewById(R.id.home_banner);
        indicator = shammy.findViewById(R.id.scrollPoints);
        tabs = shammy.findViewById(R.id.tabs);
        bannerTop = shammy.findViewById(R.id.home_banner_top);
        viewPager = shammy.findViewById(R.id.viewpager);
        refreshRoot = shammy.findViewById(R.id.refresh_root);
        appBarLayout = shammy.findViewById(R.id.AppFragment_AppBarLayout);
        rightButton = shammy.findViewById(R.id.title_right_btn);
        leftButton = shammy.findViewById(R.id.title_left_btn);
        redCount = shammy.findViewById(R.id.item_redcount);
        statusView = shammy.findViewById(R.id.statu_view_height);
        rightButton2 = shammy.findViewById(R.id.title_right_btn2);
        titleRightRed2 = shammy.findViewById(R.id.title_right_red2);
        productLayout = shammy.findViewById(R.id.ll_product_layout);
        eventLayout = shammy.findViewById(R.id.event_layout);
        chatLayout = shammy.findViewById(R.id.chat_layout);
        quickEntry = shammy.findViewById(R.id.account_quick_entry);
        realStatus = shammy.findViewById(R.id.real_statu_layout);
        refreshHeadText = shammy.findViewById(R.id.tv_refresh_head);
        coordinatorLayout = shammy.findViewById(R.id.CoordinatorLayout);
        collapsingToolbar = shammy.findViewById(R.id.AppFragment_CollapsingToolbarLayout);
        refreshHead = shammy.findViewById(R.id.rl_refresh_head);
        progressBar = shammy.findViewById(R.id.pb_refresh_head);
        toolbar = shammy.findViewById(R.id.app_bar_layout);

        // bannerModel and requester must exist before loadBanner, refreshBanner or loadEventLayout
        // run. loadBanner's callback returns early when bannerModel is null, but requester itself
        // is used without a check.
        bannerModel = new counselor.JetSelf(getActivity());
        requester = new approximately.JetSelf();
        setupBanner();

        // Sets two flags on the pull header off and hands it the header views it animates. A
        // completed pull calls this fragment's onRefresh.
        refreshRoot.sahaptan(false);
        refreshRoot.fluvioglacial(false);
        refreshRoot.setView(refreshHead, refreshHeadText, progressBar);
        refreshRoot.setOnScrollChangeListener(new PullHeaderLayout.RefreshCallback() {
            @Override
            public void onRefresh() {
                JetSelf.this.onRefresh();
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs NuclearGreatest.grenadier, writes 0 under a key in the shared
                // data.ChairHand instance and hides redCount right away, so the badge clears
                // without waiting for the next updateBadges call.
                new NuclearGreatest().grenadier(getActivity());
                data.ChairHand.laparotome().enthrallment(
                        patient.JetSelf.ventrodorsal("", ""), 0);
                
                production.AppLog.debug(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                redCount.setVisibility(View.GONE);
            }
        });
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Assumes the host activity is MainActivity, because the cast throws otherwise.
                // getActivity() is null once the fragment is detached, and in that case the click
                // does nothing.
                MainActivity activity = (MainActivity) getActivity();
                if (activity != null) {
                    activity.openMenu();
                }
            }
        });
        rightButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                data.JetSelf.startProposedCorner(getActivity());
            }
        });

        productLayout.setBtnClickListener(new struggle.PrimaryPan() {
            @Override
            public void ventrodorsal(final int position) {
                // A visible HomeQuoteFragment updates its own chat layout. For any other child, or
                // none, this fragment passes the chat quote codes to its own product layout.
                if (currentFragment != null && currentFragment instanceof typical.HomeQuoteFragment) {
                    typical.HomeQuoteFragment fragment = (typical.HomeQuoteFragment) currentFragment;
                    fragment.updateChatLayout();
                } else {
                    updateChatLayout();
                }
            }
        });

        // Status spacer sizing and the first-run menu tip both need the views bound above.
        // realStatus starts with status 0 and is hidden whenever ResistPrivate.counterboy()
        // returns true.
        adjustStatusHeight();
        showMenuTip();
        realStatus.setAccountStatus(0, patient.JetSelf.ventrodorsal("", ""));
        if (data.ResistPrivate.armomancy().counterboy()) {
            realStatus.setVisibility(View.GONE);
        } else {
            realStatus.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void helix() {
        listData = new corporate.JetSelf();
        // Tab definitions come from corporate.JetSelf.backstairs(). The field itemList is the list
        // the adapter, the page listener and getOrCreateFragment all index into.
        itemList = listData.backstairs();

        medical.JetSelf item = itemList.shammy(currentPosition);
        title = item.get(patient.JetSelf.ventrodorsal("", ""));

        fragmentCache = new ConcurrentHashMap<>();

        // The adapter asks this factory for each page. In-range positions read an identifier and a
        // type from the item. Out-of-range positions pass empty strings, which match no type key
        // and fall to the NewsListFragment branch. A page is shared with onPageSelected only when
        // the adapter's first argument equals the title used there as the cache key.
        pagerAdapter = new approval.PrimaryPan(helix, itemList, new approval.PrimaryPan.JetSelf() {
            @Override
            public housing.JetSelf ventrodorsal(String type, int position) {
                String fragmentType = "";
                String identifier = "";
                
                if (position >= 0 && position < itemList.lanital()) {
                    medical.JetSelf item = itemList.shammy(position);
                    identifier = item.get(patient.JetSelf.ventrodorsal("", ""));
                    fragmentType = item.get(patient.JetSelf.ventrodorsal("", ""));
                }
                
                return getOrCreateFragment(fragmentType, identifier, type, position);
            }
        });

        viewPager.setAdapter(pagerAdapter);

        // The tab strip switches its weight mode by count. With 7 items setOnIsAverageWeight gets
        // true, and with 6 or fewer it gets false.
        if (itemList.lanital() > 6) {
            tabs.setOnIsAverageWeight(true);
        } else {
            tabs.setOnIsAverageWeight(false);
        }
        tabs.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step with the pager. Then, for valid positions, it
                // refreshes the title, resolves the shown child as currentFragment and updates the
                // chat layout unless the item's type equals one specific key.
                tabs.grenadier(viewPager.getCurrentItem());
                
                if (position >= 0 && position < itemList.lanital()) {
                    medical.JetSelf item = itemList.shammy(position);
                    title = item.get(patient.JetSelf.ventrodorsal("", ""));
                    String fragmentType = item.get(patient.JetSelf.ventrodorsal("", ""));
                    
                    currentFragment = getOrCreateFragment(fragmentType, item.get(patient.JetSelf.ventrodorsal("", "")), title, position);
                    
                    if (!fragmentType.equals(patient.JetSelf.ventrodorsal("", ""))) {
                        updateChatLayout();
                    }
                }
            }
        });

        // From here on, app bar scrolling drives onOffsetChanged.
        appBarLayout.addOnOffsetChangedListener(this);
        tabs.grenadier(viewPager.getCurrentItem());

        if (viewPager != null) {
            // Sets title and currentFragment directly because ViewPager does not call
            // onPageSelected when the requested item is already current, for example position 0 on
            // a fresh pager. Without this, refresh dispatch would find no child until the first
            // swipe.
            viewPager.setCurrentItem(currentPosition);
            medical.JetSelf current = itemList.shammy(currentPosition);
            title = current.get(patient.JetSelf.ventrodorsal("", ""));
            currentFragment = getOrCreateFragment(
                    current.get(patient.JetSelf.ventrodorsal("", "")),
                    current.get(patient.JetSelf.ventrodorsal("", "")),
                    title, currentPosition);
        }
        // The loader exists only from this point. pauseLoader and onRefresh check for null before
        // using it.
        loader = new child.JetSelf(getActivity());
        
        // Opening on a specific tab from the arguments starts with the app bar collapsed.
        if (!TextUtils.isEmpty(argPosition) && result.JetSelf.hula(argPosition)) {
            appBarLayout.setExpanded(false);
        }
        updateBadges();
    }

    /**
     * Each block subscribes through the gradually.JetSelf instance to a keyed event of the given
     * payload type, observes it on the scheduler from previous.JetSelf, and passes the
     * subscription to munich.
     */
    @Override
    public void counterboy() {
        munich(gradually.JetSelf.ventrodorsal()
                        .imprudent(patient.JetSelf.ventrodorsal("", ""), Boolean.class)
                        .biform(previous.JetSelf.ventrodorsal())
                        .procuratorship(new atmosphere.SpinWell<Boolean>() {
                            @Override
                            public void ventrodorsal(Boolean aBoolean) throws Exception {
                                // A true payload reloads almost everything, like onRefresh. The
                                // difference is that it calls fetchIds with false and goes through
                                // pauseLoader, which calls loader.fetch(false) instead of
                                // fetch(true). The child dispatch below matches onRefresh.
                                if (aBoolean) {
                                    so.CodeUtils.fetchIds(getActivity(), false);
                                    pauseLoader();
                                    loadBanner();
                                    loadEventLayout();
                                    loadChat();

                                    if (currentFragment != null) {
                                        if (currentFragment instanceof role.NewsListFragment) {
                                            ((role.NewsListFragment) currentFragment).reset();
                                        } else if (currentFragment instanceof bird.HomeFlashFragment) {
                                            ((bird.HomeFlashFragment) currentFragment).refresh();
                                        } else if (currentFragment instanceof intervention.JetSelf) {
                                            ((intervention.JetSelf) currentFragment).loadData();
                                        } else if (currentFragment instanceof remind.HomeFragment) {
                                            ((remind.HomeFragment) currentFragment).resetPage();
                                        } else if (currentFragment instanceof equally.HomeAnalyFragment) {
                                            ((equally.HomeAnalyFragment) currentFragment).reload();
                                        }
                                    }
                                }
                            }
                        })
        );


        munich(gradually.JetSelf.ventrodorsal()
                .imprudent(patient.JetSelf.ventrodorsal("", ""), Bundle.class)
                .biform(previous.JetSelf.ventrodorsal())
                .procuratorship(new atmosphere.SpinWell<Bundle>() {
                    @Override
                    public void ventrodorsal(Bundle bundle) throws Exception {
                        // The page refresh is gated by the inherited hulda() check. The child
                        // reload depends only on so.CodeUtils.loaded, so it can run even while
                        // hulda() is false.
                        if (hulda()) {
                            refreshPage();
                        }
                        if (so.CodeUtils.loaded) {
                            if (currentFragment == null) {
                                return;
                            }
                            if (currentFragment instanceof equally.HomeAnalyFragment) {
                                ((equally.HomeAnalyFragment) currentFragment).reload();
                            }
                            if (currentFragment instanceof remind.HomeFragment) {
                                ((remind.HomeFragment) currentFragment).resetPage();
                            }
                        }
                    }
                }));


        munich(gradually.JetSelf.ventrodorsal()
                .imprudent(patient.JetSelf.ventrodorsal("", ""), Bundle.class)
                .biform(previous.JetSelf.ventrodorsal())
                .procuratorship(new atmosphere.SpinWell<Bundle>() {
                    @Override
                    public void ventrodorsal(Bundle aBoolean) throws Exception {
                        if (hulda()) {
                            production.AppLog.debug(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                            refreshPage();
                        }
                    }
                }));


        munich(gradually.JetSelf.ventrodorsal()
                .hulda(patient.JetSelf.ventrodorsal("", ""), medical.JetSelf.class)
                .biform(previous.JetSelf.ventrodorsal())
                .procuratorship(new atmosphere.SpinWell<medical.JetSelf>() {
                    @Override
                    public void ventrodorsal(medical.JetSelf aBoolean) throws Exception {
                        if (hulda()) {
                            refreshPage();
                        }
                    }
                }));


        munich(gradually.JetSelf.ventrodorsal()
                .hulda(patient.JetSelf.ventrodorsal("", ""), medical.JetSelf.class)
                .biform(previous.JetSelf.ventrodorsal())
                .procuratorship(new atmosphere.SpinWell<medical.JetSelf>() {
                    @Override
                    public void ventrodorsal(medical.JetSelf aBoolean) throws Exception {
                        // A non-null payload's int field becomes the selected tab index for
                        // onTabSelected. A null payload is ignored.
                        if (hulda()) {
                            if (aBoolean != null) {
                                onTabSelected(aBoolean.getInt(patient.JetSelf.ventrodorsal("", "")));
                            }
                        }

                    }
                }));

        munich(gradually.JetSelf.ventrodorsal()
                .hulda(patient.JetSelf.ventrodorsal("", ""), Boolean.class)
                .biform(previous.JetSelf.ventrodorsal())
                .procuratorship(new atmosphere.SpinWell<Boolean>() {
                    @Override
                    public void ventrodorsal(Boolean aBoolean) throws Exception {
                        // Unlike the earlier handler, this one reloads an analytics child or
                        // resets a HomeQuoteFragment whenever the event arrives, whatever hulda()
                        // returns.
                        production.AppLog.debug(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));

                        if (hulda()) {
                            refreshPage();
                        }
                        if (currentFragment == null) {
                            return;
                        }
                        if (currentFragment instanceof equally.HomeAnalyFragment) {
                            ((equally.HomeAnalyFragment) currentFragment).reload();
                        }
                        if (currentFragment instanceof remind.HomeFragment) {
                            ((remind.HomeFragment) currentFragment).resetPage();
                        }
                    }
                }));


        munich(gradually.JetSelf.ventrodorsal()
                .hulda(patient.JetSelf.ventrodorsal("", ""), Boolean.class)
                .biform(previous.JetSelf.ventrodorsal())
                .procuratorship(new atmosphere.SpinWell<Boolean>() {
                    @Override
                    public void ventrodorsal(Boolean aBoolean) throws Exception {
                        production.AppLog.debug(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));

                        if (hulda()) {
                            pauseLoader();
                        }
                    }
                }));


        munich(gradually.JetSelf.ventrodorsal()
                .imprudent(patient.JetSelf.ventrodorsal("", ""), Boolean.class)
                .biform(previous.JetSelf.ventrodorsal())
                .procuratorship(new atmosphere.SpinWell<Boolean>() {
                    @Override
                    public void ventrodorsal(Boolean aBoolean) throws Exception {
                        // Refreshes the product layout. If the static one-shot flag
                        // corporate.JetSelf.munich is set, it clears the flag before showing the
                        // switch-success message, so a repeated event shows the message once. Then
                        // it reloads the quick entry and the banner.
                        production.AppLog.debug(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                        production.AppLog.debug(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", "") + data.ChairHand.laparotome().hulda());

                        if (productLayout != null) {
                            productLayout.hula();
                        }

                        if (corporate.JetSelf.munich) {
                            corporate.JetSelf.munich = false;
                            String msg = advantage.ResUtils.getString(R.string.switch_success);
                            reluctate(msg);
                        }

                        refreshQuickEntry();
                        loadBanner();
                    }
                }));


        munich(gradually.JetSelf.ventrodorsal()
                .imprudent(patient.JetSelf.ventrodorsal("", ""), Boolean.class)
                .biform(previous.JetSelf.ventrodorsal())
                .procuratorship(new atmosphere.SpinWell<Boolean>() {
                    @Override
                    public void ventrodorsal(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            production.AppLog.debug(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                        }
                    }
                }));
        munich(gradually.JetSelf.ventrodorsal()
                .hulda(patient.JetSelf.ventrodorsal("", ""), Bundle.class)
                .biform(previous.JetSelf.ventrodorsal())
                .procuratorship(new atmosphere.SpinWell<Bundle>() {
                    @Override
                    public void ventrodorsal(Bundle aBoolean) throws Exception {
                        // The payload is ignored, and the event only triggers a chat reload.
                        loadChat();
                    }
                }));
    }

    /**
     * Pull-to-refresh path. It runs fetchIds with true, refreshes the product layout, reloads
     * banner, event and chat data, runs loader.fetch(true), and then refreshes the visible child.
     */
    public void onRefresh() {
        Log.i(TAG, patient.JetSelf.ventrodorsal("", ""));
        so.CodeUtils.fetchIds(getActivity(), true);

        if (productLayout != null) {
            productLayout.lanital();
        }

        loadBanner();

        loadEventLayout();
        loadChat();

        if (loader != null) {
            loader.fetch(true);
        }

        // 刷新当前Fragment
        if (currentFragment != null) {
            // The branches form an else-if chain, so only the first matching type runs. An
            // unmatched child type gets no refresh.
            if (currentFragment instanceof role.NewsListFragment) {
                ((role.NewsListFragment) currentFragment).reset();
            } else if (currentFragment instanceof bird.HomeFlashFragment) {
                ((bird.HomeFlashFragment) currentFragment).refresh();
            } else if (currentFragment instanceof intervention.JetSelf) {
                ((intervention.JetSelf) currentFragment).loadData();
            } else if (currentFragment instanceof remind.HomeFragment) {
                ((remind.HomeFragment) currentFragment).resetPage();
            } else if (currentFragment instanceof equally.HomeAnalyFragment) {
                ((equally.HomeAnalyFragment) currentFragment).reload();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // argPosition is assigned inside the condition, so it keeps the raw text even if the check
        // fails. Integer.valueOf throws on non-integer text, so this relies on result.JetSelf.hula
        // rejecting such strings. An accepted "2" sets currentPosition to 2.
        if (getArguments() != null && !TextUtils.isEmpty(argPosition = getArguments().getString(patient.JetSelf.ventrodorsal("", "")))
                && result.JetSelf.hula(argPosition)) {
            currentPosition = Integer.valueOf(argPosition);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the pull header and drops the reference when the fragment is destroyed.
        if (refreshRoot != null) {
            refreshRoot.detachFromWindow();
            refreshRoot = null;
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        if (firstResume) {
            firstResume = false;
        } else {
            // Loader work resumes only when the fragment is visible. The banner and panel calls
            // below pair with the stop and false calls in onStop and onHiddenChanged.
            if (!isHidden()) {
                pauseLoader();
            }

            if (banner != null) {
                banner.start();
            }

            if (productLayout != null) {
                productLayout.backstairs(true);
            }

            if (eventLayout != null) {
                eventLayout.hula(true);
            }
        }

    }

    @Override
    public void onStop() {
        // Stops carousel autoplay and passes false to the product and event panels while the
        // fragment is off screen. onResume passes true again.
        super.onStop();
        if (banner != null) {
            banner.stop();
        }

        if (productLayout != null) {
            productLayout.backstairs(false);
        }

        if (eventLayout != null) {
            eventLayout.hula(false);
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible repeats the resume steps and also updates the chat layout. Becoming
        // hidden stops the same parts and dismisses the tip popup. The field is cleared so the
        // next showTipPopup call builds a fresh popup.
        if (!hidden) {
            updateChatLayout();
            if (banner != null) {
                banner.start();
            }
            pauseLoader();
            if (productLayout != null) {
                productLayout.backstairs(true);
            }
            if (eventLayout != null) {
                eventLayout.hula(true);
            }
        } else {
            if (banner != null) {
                banner.stop();
            }
            if (productLayout != null) {
                productLayout.backstairs(false);
            }
            if (eventLayout != null) {
                eventLayout.hula(false);
            }
            if (tipPopup != null) {
                tipPopup.dismiss();
                tipPopup = null;
            }
        }
    }

    /**
     * 更新聊天布局数据。
     */
    @Override
    public void updateChatLayout() {
        // Passes the chat layout's quote codes to the product layout, and only when both views
        // exist.
        if (productLayout != null && chatLayout != null) {
            productLayout.hulda(chatLayout.getQuoteCodes());
        }
    }

    public void updateAccountStatus(final int accountStatus) {
        production.AppLog.debug(TAG, patient.JetSelf.ventrodorsal("", "") + accountStatus);
        // The status view is updated only while it is already visible, so a view hidden by the
        // ResistPrivate check stays hidden. The banner refresh below is skipped while the fragment
        // is hidden.
        if (realStatus != null && realStatus.getVisibility() == View.VISIBLE) {
            realStatus.setAccountStatus(accountStatus,
                    patient.JetSelf.ventrodorsal("", ""));
            realStatus.setVisibility(View.VISIBLE);
        }
        refreshQuickEntry();

        if (!isHidden()) {
            refreshBanner();
        }

    }

    @Override
    public void refreshPage() {
        // Runs the base refresh, refreshes the product layout, resets the chat product view to
        // index 0 and refreshes a HomeQuoteFragment child. updateChatLayout runs last so the
        // product layout gets the chat codes after that reset.
        super.refreshPage();

        production.AppLog.debug(patient.JetSelf.ventrodorsal("", ""));

        if (productLayout != null) {
            productLayout.lanital();
        }

        if (chatLayout != null) {
            chatLayout.updateProView(0);
        }

        if (currentFragment != null && currentFragment instanceof typical.HomeQuoteFragment) {
            typical.HomeQuoteFragment fragment = (typical.HomeQuoteFragment) currentFragment;
            fragment.refreshData();
        }
        updateChatLayout();
    }

    /**
     * 根据参数切换标签页。
     */
    public void setPositionFromArg(String pos) {
        // Uses the same acceptance test as onCreate. Before helix has bound the pager, only
        // currentPosition changes and helix applies it later. Afterwards it switches the page and
        // collapses the app bar.
        if (!TextUtils.isEmpty(pos) && result.JetSelf.hula(pos)) {
            currentPosition = Integer.valueOf(pos);
            if (viewPager != null) {
                viewPager.setCurrentItem(currentPosition);
                appBarLayout.setExpanded(false);
            }
        }
    }

    /**
     * 调整状态栏高度
     */
    public final void adjustStatusHeight() {
        // Sets the spacer height to the value stroke.PrimaryPan.shamoy().shammy returns for this
        // view, so the title row sits below it.
        ViewGroup.LayoutParams params = statusView.getLayoutParams();
        params.height = stroke.PrimaryPan.shamoy().shammy(statusView);
        statusView.setLayoutParams(params);
    }

    /**
     * 刷新快捷入口显示
     */
    public void refreshQuickEntry() {
        if (quickEntry != null) {
            quickEntry.load();
        }
    }

    /* ═══════════════════════════════════════════════════════════
     * Banner 管理
     * ═══════════════════════════════════════════════════════════ */

    public final void setupBanner() {
        // The banner fills the screen width and keeps a 1080:630 ratio, computed in float. A 1080
        // px width gives 630 px height, and 720 px gives 420.
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        float screenWidth = stroke.PrimaryPan.shamoy().nous(getActivity());
        params.width = (int) screenWidth;
        params.height = (int) ((screenWidth / 1080) * 630);

        // 调试信息：打印Banner尺寸
        production.AppLog.debug(patient.JetSelf.ventrodorsal("", "")
                + params.width + patient.JetSelf.ventrodorsal("", "") + params.height);

        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                if (indicator != null) {
                    // Both the indicator and the exposure tracker get i - 1, so listener index 1
                    // maps to slide 0. trackExposure turns -1 into 0.
                    indicator.ventrodorsal(i - 1);
                }

                try {
                    // Any exception from exposure tracking is swallowed here, so a missing banner
                    // list cannot break paging.
                    trackExposure(i - 1);
                } catch (Exception e) {
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }
        });
        // Autoplay advances every 5000 ms between banner.start() and banner.stop().
        banner.setLoopTime(5000L);
    }

    public final void loadBanner() {
        // Requests banner data with east.JetSelf.munich converted to a string. The reply is
        // trimmed and parsed into bannerModel, whose helix list holds the image URLs.
        requester.interrogator(getActivity(), "" + east.JetSelf.munich,
                new data.ByMexican() {
                    @Override
                    public void ventrodorsal(Object obj) {
                        try {
                            String response = ((String) obj).trim();
                            if (bannerModel == null) return;
                            bannerModel.biedermeier(response);
                            // An empty result gets one " " entry, so the carousel still shows a
                            // single slide on the color_e background and the indicator is built
                            // with a count of 1.
                            if (bannerModel.helix.size() == 0) {
                                bannerModel.helix.add(" ");
                            }
                            banner.setVisibility(View.VISIBLE);
                            banner.setBackgroundResource(R.color.color_e);
                            banner.setAdapter(new BannerImageAdapter<String>(bannerModel.helix) {
                                @Override
                                public void onBindView(BannerImageHolder holder, String url, int position, int size) {

                                    // Glide loads each URL string into the slide's image view,
                                    // tied to the activity's lifecycle.
                                    Glide.with(getActivity())
                                            .load(url)
                                            .into(holder.imageView);
                                }
                            });
                            // Clicks look up bannerModel.lanital, not the URL list. The indicator
                            // is rebuilt from the URL count starting at index 0.
                            banner.setOnBannerListener(new BannerClickListener());
                            indicator.hulda(getContext(),
                                    bannerModel.helix.size(),
                                    0,
                                    R.drawable.unselected_radius_new,
                                    R.drawable.selected_radius_new,
                                    false);
                        } catch (Exception e) {
                        }
                    }

                    // A failed request changes nothing, so the carousel keeps whatever it last
                    // showed.
                    @Override
                    public void hula(String code, String msg) {
                    }
                });
    }

    /**
     * 刷新banner。
     */
    public final void refreshBanner() {
        // Passes east.JetSelf.hula to bannerModel.procuratorship. This is used when the account
        // status changes and the fragment is visible.
        if (bannerModel != null) {
            production.AppLog.debug(TAG, patient.JetSelf.ventrodorsal("", ""));
            bannerModel.procuratorship(east.JetSelf.hula);
        }
    }

    /**
     * Resolves a clicked slide to the item at the same index in bannerModel.lanital and hands it
     * to bannerModel.nombles. A missing model, list or item is ignored, and any exception is
     * swallowed.
     */
    public class BannerClickListener implements OnBannerListener {
        @Override
        public void OnBannerClick(Object data, int position) {
            try {
                if (bannerModel == null || bannerModel.lanital == null) return;
                medical.JetSelf item = bannerModel.lanital.shammy(position);
                if (item == null) return;
                bannerModel.nombles(getActivity(), item);
            } catch (Exception ignored) {
            }
        }
    }

    /* ═══════════════════════════════════════════════════════════
     * 标签页管理
     * ═══════════════════════════════════════════════════════════ */

    @Override
    public void onTabSelected(int position) {
        // The product layout follows the tab only while the fragment is resumed and visible. The
        // chat view and a HomeQuoteFragment child are always told the new position.
        super.onTabSelected(position);
        
        if (productLayout != null && isResumed() && !isHidden()) {
            productLayout.imprudent(position);
        }
        
        if (chatLayout != null) {
            chatLayout.updateProView(position);
        }

        if (currentFragment instanceof typical.HomeQuoteFragment) {
            typical.HomeQuoteFragment fragment = (typical.HomeQuoteFragment) currentFragment;
            fragment.onTabSelected(position);
        }
    }

    public void loadEventLayout() {
        // The local itemList in the callback shadows the tab list field. A null or empty result, a
        // failure callback or any exception hides the event panel, and only a non-empty list shows
        // it.
        requester.nous(nous, new data.ByMexican() {
            @Override
            public void ventrodorsal(Object obj) {
                try {
                    final comprehensive.JetSelf itemList = (comprehensive.JetSelf) obj;
                    if (itemList == null || itemList.lanital() <= 0) {
                        eventLayout.setVisibility(View.GONE);
                        return;
                    }
                    eventLayout.ventrodorsal(itemList);
                    eventLayout.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    eventLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void hula(String code, String message) {
                eventLayout.setVisibility(View.GONE);
            }
        });
    }

    public void loadChat() {
        // When ResistPrivate.interrogator() is false, no request is made and the chat panel keeps
        // its current visibility.
        if (!data.ResistPrivate.armomancy().interrogator()) {
            return;
        }
        true_.JetSelf api = new true_.JetSelf(nous);
        api.abattage(nous, 1, new data.ByMexican() {
            @Override
            public void ventrodorsal(Object obj) {
                try {
                    JSONObject json = (JSONObject) obj;
                    comprehensive.JetSelf itemList = new comprehensive.JetSelf();
                    // Only the first parsed item matters. Type 1 always shows the chat. Type 2
                    // shows it only when the first int field is below the second, so 3 and 5 show
                    // it and 5 and 5 hide it. Any other type hides it.
                    result.JetSelf.hulda(itemList, json.optJSONArray(patient.JetSelf.ventrodorsal("", "")));
                    if (itemList.lanital() > 0) {
                        medical.JetSelf item = itemList.shammy(0);
                        int type = item.getInt(patient.JetSelf.ventrodorsal("", ""));
                        if (type == 1 || (type == 2 && item.getInt(patient.JetSelf.ventrodorsal("", "")) < item.getInt(patient.JetSelf.ventrodorsal("", "")))) {
                            chatLayout.hula(item);
                            updateChatLayout();
                            chatLayout.setVisibility(View.VISIBLE);

                            // The two shared ChairHand flags follow chat visibility: both are true
                            // when the chat is shown and false otherwise. The failure callback
                            // hides the view but leaves them unchanged.
                            data.ChairHand.laparotome().superfetate = true;
                            data.ChairHand.laparotome().quirkily = true;
                        } else {
                            chatLayout.setVisibility(View.GONE);

                            data.ChairHand.laparotome().superfetate = false;
                            data.ChairHand.laparotome().quirkily = false;
                        }
                    } else {
                        chatLayout.setVisibility(View.GONE);

                        data.ChairHand.laparotome().superfetate = false;
                        data.ChairHand.laparotome().quirkily = false;
                    }

                    // Posts Boolean.FALSE on a bus key after every response that parses without an
                    // exception, whether or not the chat is shown.
                    gradually.JetSelf.ventrodorsal().hula(patient.JetSelf.ventrodorsal("", ""), Boolean.FALSE);
                } catch (Exception e) {
                    chatLayout.setVisibility(View.GONE);

                    data.ChairHand.laparotome().superfetate = false;
                    data.ChairHand.laparotome().quirkily = false;
                }
            }

            @Override
            public void hula(String code, String message) {
                chatLayout.setVisibility(View.GONE);
            }
        });
    }

    /* ═══════════════════════════════════════════════════════════
     * 标题栏与工具栏
     * ═══════════════════════════════════════════════════════════ */

    public int blendColor(int color1, float ratio) {
        // Keeps the RGB channels and scales only the alpha. Opaque 255 with ratio 0.5 gives alpha
        // 127, because the int cast truncates.
        final int r1 = Color.red(color1);
        final int g1 = Color.green(color1);
        final int b1 = Color.blue(color1);
        final int alpha = Color.alpha(color1);
        return Color.argb((int) (alpha * ratio), r1, g1, b1);
    }

    public final void setDarkIcons() {
        // The flag is set first so onOffsetChanged does not apply the dark set again. The
        // EvolutionWinner chain runs with true here and false in setLightIcons. Its exceptions are
        // swallowed, so the icon swap still takes effect.
        whiteIcons = false;
        leftButton.setImageResource(R.mipmap.a_icon_menu);
        rightButton.setImageResource(R.mipmap.egjh_custom);
        rightButton2.setImageResource(R.mipmap.egjh_home_message);
        try {
            EvolutionWinner.hematoma(nous).unlatch(true).aerie().peenge();
        } catch (Exception e) {
        }
    }

    public final void setLightIcons() {
        whiteIcons = true;
        try {
            EvolutionWinner.hematoma(nous).unlatch(false).aerie().peenge();
        } catch (Exception e) {
        }
        leftButton.setImageResource(R.mipmap.a_icon_menu_white);
        rightButton.setImageResource(R.mipmap.egjh_custom_white);
        rightButton2.setImageResource(R.mipmap.egjh_home_message_white);
    }

    /* ═══════════════════════════════════════════════════════════
     * Fragment管理
     * ═══════════════════════════════════════════════════════════ */

    public final housing.JetSelf getOrCreateFragment(String fragmentType, String itemId, String cacheKey, int pos) {
        // A cached page is returned before any type matching, so each cache key is built at most
        // once.
        if (fragmentCache.containsKey(cacheKey)) {
            production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + cacheKey);
            return fragmentCache.get(cacheKey);
        }
        // Each branch compares fragmentType with one key and caches the new page under cacheKey.
        // The first match wins, and an empty type skips every branch. HomeQuoteFragment also gets
        // cacheKey and true.
        if (!TextUtils.isEmpty(fragmentType) && fragmentType.equals(patient.JetSelf.ventrodorsal("", ""))) {
            production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + cacheKey);
            bird.HomeFlashFragment hot = bird.HomeFlashFragment.create();
            fragmentCache.put(cacheKey, hot);
            return hot;
        } else if (!TextUtils.isEmpty(fragmentType) && fragmentType.equals(patient.JetSelf.ventrodorsal("", ""))) {
            production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + cacheKey);
            intervention.JetSelf sells = intervention.JetSelf.newInstance();
            fragmentCache.put(cacheKey, sells);
            return sells;
        } else if (!TextUtils.isEmpty(fragmentType) && fragmentType.equals(patient.JetSelf.ventrodorsal("", ""))) {
            production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + cacheKey);
            remind.HomeFragment quotes = remind.HomeFragment.newInstance();
            fragmentCache.put(cacheKey, quotes);
            return quotes;
        } else if (!TextUtils.isEmpty(fragmentType) && fragmentType.equals(patient.JetSelf.ventrodorsal("", ""))) {
            production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + cacheKey);
            equally.HomeAnalyFragment special = equally.HomeAnalyFragment.newInstance();
            fragmentCache.put(cacheKey, special);
            return special;
        } else if (!TextUtils.isEmpty(fragmentType) && fragmentType.equals(patient.JetSelf.ventrodorsal("", ""))) {
            production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + cacheKey);
            typical.HomeQuoteFragment fg = typical.HomeQuoteFragment.newInstance(cacheKey, true);
            fragmentCache.put(cacheKey, fg);
            return fg;
        }

        production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + cacheKey);
        // The fallback needs pos to be a valid index, because it reads one more field from that
        // item to build the NewsListFragment.
        medical.JetSelf item = itemList.shammy(pos);
        role.NewsListFragment fragment = role.NewsListFragment.newInstance(
                cacheKey, fragmentType, itemId,
                item.get(patient.JetSelf.ventrodorsal("", "")));
        fragmentCache.put(cacheKey, fragment);
        production.AppLog.debug(patient.JetSelf.ventrodorsal("", ""));
        return fragment;
    }


    /**
     * 状态栏偏移
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when fully expanded and minus getTotalScrollRange() when fully
        // collapsed. Pull-to-refresh is enabled only at 0. The expanded guards rebuild the tab
        // layout only when the state flips.
        if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
            if (!expanded)
                setToolbarExpanded(true);
            refreshRoot.setScrollStatus(false);
        } else if (verticalOffset == 0) {
            refreshRoot.setScrollStatus(true);
            if (expanded)
                setToolbarExpanded(false);
        } else {
            refreshRoot.setScrollStatus(false);
            if (expanded)
                setToolbarExpanded(false);
        }
        // The limit is four status heights. With a 60 px status bar and a 600 px range, offset
        // -120 is under 240, so the light icons stay and the alpha ratio is 120*4/600 = 0.8. At
        // -300 the dark icons and a solid color apply.
        if (statusView.getLayoutParams().height * 4 < Math.abs(verticalOffset)) {
            if (whiteIcons)
                setDarkIcons();
            toolbar.setBackgroundColor(getResources().getColor(R.color.color_e));
        } else {
            if (!whiteIcons)
                setLightIcons();
            float v = Math.abs(verticalOffset * 1.0f) * 4.0f / (appBarLayout.getTotalScrollRange());
            toolbar.setBackgroundColor(blendColor(getResources().getColor(R.color.color_e), v));

        }


        // The threshold is stroke.PrimaryPan.shamoy().backstairs(...) times 300, truncated to int.
        // If that returns 2.5, crossing 750 px posts 1 once, and dropping back below posts 0 once.
        if (Math.abs(verticalOffset) >= (int) (((stroke.PrimaryPan.shamoy().backstairs(getContext())) * 300))) {
            // 超过阈值时只发送一次事件
            if (!reachedThreshold) {
                reachedThreshold = true;
                gradually.JetSelf.ventrodorsal().hula(patient.JetSelf.ventrodorsal("", ""), 1);
            }

        } else {
            // 回升到阈值以下，重新允许触发
            if (reachedThreshold) {
                reachedThreshold = false;
                gradually.JetSelf.ventrodorsal().hula(patient.JetSelf.ventrodorsal("", ""), 0);
            }
        }
    }

    /**
     * 设置toolbar状态
     */
    public void setToolbarExpanded(boolean expanded) {
        this.expanded = expanded;
        // Height comes from munich(44.0F, ...) and width -1 is MATCH_PARENT. Side margins are 0
        // when expanded and munich(12.0F, ...) otherwise, and the background switches between
        // plain color_e and the bordered drawable.
        LinearLayout.LayoutParams params = new AppBarLayout.LayoutParams(-1,
                stroke.PrimaryPan.shamoy().munich(44.0F, getActivity()));
        int normalMargin = expanded ? 0 : stroke.PrimaryPan.shamoy().munich(12.0F, getActivity());
        params.rightMargin = normalMargin;
        params.leftMargin = normalMargin;
        tabs.setLayoutParams(params);
        tabs.setBackgroundResource(expanded ? R.color.color_e : R.drawable.border_left_right_common_1);
    }

    public void updateBadges() {
        // Both badges also need ChairHand.hulda() to be non-zero. With struct 2 and msg 0 only
        // titleRightRed2 shows. With msg 1 both show. If hulda() is 0, both are hidden.
        int struct = data.ChairHand.laparotome().counterboy(patient.JetSelf.ventrodorsal("", ""));
        int msg = data.ChairHand.laparotome().counterboy(patient.JetSelf.ventrodorsal("", ""));
        Log.i(TAG, patient.JetSelf.ventrodorsal("", "") + struct + patient.JetSelf.ventrodorsal("", "") + msg);

        if (struct + msg > 0 && data.ChairHand.laparotome().hulda() != 0) {
            titleRightRed2.setVisibility(View.VISIBLE);
        } else {
            titleRightRed2.setVisibility(View.GONE);
        }
        if (msg > 0 && data.ChairHand.laparotome().hulda() != 0) {
            redCount.setVisibility(View.VISIBLE);
        } else {
            redCount.setVisibility(View.GONE);
        }
    }

    /**
     * 显示引导。
     */
    public void showMenuTip() {
        // Runs once, because the stored flag blocks it after the first display. It waits for a
        // global layout so leftButton has a position to anchor the popup, then removes the
        // listener after that first callback.
        if (data.ChairHand.laparotome()
                .lanital(patient.JetSelf.ventrodorsal("", ""), false)) {
            return;
        }
        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (tipPopup == null) {
                    tipPopup = new overcome.JetSelf(nous);
                    tipPopup.helix(leftButton,
                            advantage.ResUtils.getString(R.string.tips_title_home_menu));
                    // Closing the menu tip moves on to the quick-entry tip through showTipPopup.
                    tipPopup.hulda(new struggle.PrimaryPan() {
                        @Override
                        public void ventrodorsal(int position) {
                            showTipPopup();
                        }
                    });
                    tipPopup.show();

                    data.ChairHand.laparotome().inarch(
                            patient.JetSelf.ventrodorsal("", ""), true);
                }
                // 移除监听器
                leftButton.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            }
        };
        leftButton.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    public void showTipPopup() {
        // The second tip has its own stored flag. When that flag is already set, any open popup is
        // dismissed and cleared.
        if (data.ChairHand.laparotome().lanital(patient.JetSelf.ventrodorsal("", ""), false)) {
            if (tipPopup != null) {
                tipPopup.dismiss();
                tipPopup = null;
            }
            return;
        }
        if (tipPopup == null) {
            tipPopup = new overcome.JetSelf(nous);
        }
        if (quickEntry != null) {
            // Anchors to the quick entry's child at index 2. If that child does not exist, nothing
            // is shown or stored, so a later call can try again.
            View view = quickEntry.getChildView(2);
            if (view != null) {
                tipPopup.lanital(view,
                        advantage.ResUtils.getString(R.string.tips_title_point),
                        overcome.JetSelf.biform);
                // Closing this tip dismisses it and clears the field, which ends the tip sequence.
                tipPopup.hulda(new struggle.PrimaryPan() {
                    @Override
                    public void ventrodorsal(int position) {
                        if (tipPopup != null) {
                            tipPopup.dismiss();
                            tipPopup = null;
                        }
                    }
                });
                if (!tipPopup.isShowing()) {
                    tipPopup.show();
                }
                data.ChairHand.laparotome().inarch(patient.JetSelf.ventrodorsal("", ""), true);
            }
        }
    }

    public void resetOffset() {
        production.AppLog.debug(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", "")
                + (Looper.getMainLooper() == Looper.myLooper()));

        // 刷新当前Fragment
        if (currentFragment != null) {
            // Sends the visible child back to its top. The two types without scrollToTop are reset
            // or reloaded instead.
            if (currentFragment instanceof role.NewsListFragment) {
                ((role.NewsListFragment) currentFragment).scrollToTop();
            } else if (currentFragment instanceof bird.HomeFlashFragment) {
                ((bird.HomeFlashFragment) currentFragment).scrollToTop();
            } else if (currentFragment instanceof intervention.JetSelf) {
                ((intervention.JetSelf) currentFragment).scrollToTop();
            } else if (currentFragment instanceof remind.HomeFragment) {
                ((remind.HomeFragment) currentFragment).resetPage();
            } else if (currentFragment instanceof equally.HomeAnalyFragment) {
                ((equally.HomeAnalyFragment) currentFragment).reload();
            }
        }

        // 获取 AppBarLayout 的 LayoutParams
        CoordinatorLayout.LayoutParams params =
                (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        // 拿到它的 behavior
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        // Writes the behavior offset straight to 0, which returns the app bar to fully expanded.
        // This needs the app bar to sit in a CoordinatorLayout, or the cast above throws.
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarBehavior =
                    (AppBarLayout.Behavior) behavior;
            // 直接复位滚动偏移
            if (appBarBehavior.getTopAndBottomOffset() != 0) {
                appBarBehavior.setTopAndBottomOffset(0);
            }
        }

        // Clears the threshold flag and posts 0 unconditionally, so listeners see the
        // below-threshold state even if no crossing was recorded.
        reachedThreshold = false;
        gradually.JetSelf.ventrodorsal().hula(
                patient.JetSelf.ventrodorsal("", ""),
                0
        );
    }

    /**
     * 跟踪 banner 曝光
     */
    public final void trackExposure(int position) {
        comprehensive.JetSelf itemList = bannerModel.lanital;
        // Any out-of-range index is counted as slide 0. With 5 items, both -1 and 5 become 0.
        if (position < 0 || position >= itemList.lanital()) {
            position = 0;
        }
        if (loadedFlags == null) {
            loadedFlags = new boolean[itemList.lanital()];
            for (int i = 0; i < itemList.lanital(); i++) {
                loadedFlags[i] = false;
            }
        }
        int topicId = itemList.shammy(position).getInt(
                patient.JetSelf.ventrodorsal("", ""));
        // Each index is reported once through approximately.JetSelf.counterboy with its int field,
        // and later selections of the same slide are skipped.
        if (!loadedFlags[position]) {
            loadedFlags[position] = true;
            new approximately.JetSelf().counterboy(nous, topicId,
                    patient.JetSelf.ventrodorsal("", ""));
        }
    }

    /**
     * Refreshes the product layout and calls loader.fetch(false). onRefresh does the same work
     * with fetch(true).
     */
    public final void pauseLoader() {
        if (productLayout != null) {
            productLayout.lanital();
        }

        if (loader != null) {
            loader.fetch(false);
        }
    }
}
