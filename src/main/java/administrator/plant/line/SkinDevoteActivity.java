/*
 * Drives a product quote screen. It reads the product and display options from the launching
 * Intent, looks the product up in the local quote cache, and shows a tabbed ViewPager of pages
 * under a title bar, with a side drawer for picking another product. Page 0 is treated as the
 * chart page. Shared fields such as productId, marketType, currentItem, limitDefault and ownedFlag
 * are set by toluate, applyItemChange or switchItem and then read by each view refresh. toluate
 * fills fields that shamoy, initPager and obtainPage read, so it has to run before them.
 * Subscriptions made in orphrey feed product updates into onTickChanged, onItemLoaded and
 * switchItem, while the orientation and night-mode settings held by loose.JetSelf.lanital() decide
 * which title bar, chart button and colors are used.
 */
package administrator.plant.line;

import administrator.decision.efficient.MainActivity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import jalvefen.steal.oiliness.lurch.AttendElectronic;

import approval.PrimaryPan;

import collective.lawn.gender.longterm.DoorHistorian;
import collective.pocket.version.league.SuccessfulReceive;

import data.ChairHand;
import data.ResistPrivate;

import hyh.ph.bn.R;

import immediate.EvolutionWinner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import on.port.before.MexicanWife;

import prime.communication.power.volunteer.ItJew;
import prime.seven.special.radio.HireDeck;

import propose.born.stick.usual.ProfitStandard;

/**
 * The title bar field lanital, the backstairs value handed to the pager adapter and the
 * elaboration value passed where a context is expected are all inherited from sake.JetSelf.
 * Several methods cast lanital to ProfitStandard without checking it first, so the inherited title
 * bar is expected to be a ProfitStandard.
 */
public class SkinDevoteActivity extends sake.JetSelf implements QuoteActivity
{
    /**
     * Returns the layout resource whose views shamoy later looks up by id, such as the title bars,
     * tabs, viewpager and drawer.
     */
    @Override
    public int grenadier()
    {
        return (R.layout.activity_chart4);
    }

    /**
     * Used as the log tag for the debug lines written in toluate.
     */
    public String stateKey = patient.JetSelf.ventrodorsal("", "");
    /**
     * Read from the Intent with a default of 0. The value 18 makes the title back button start
     * another screen instead of finishing. The value is also handed to priceView.setTickData and
     * forwarded unchanged when the screen is relaunched or the orientation is switched.
     */
    public int sourceCode = 0;
    /**
     * Defaults to 14, the same default toluate uses when the Intent has no value. It is also the
     * fallback for limitDefault when the product record holds 0 there.
     */
    public int marketType = 14;
    /**
     * Key used for each cache lookup through spread.JetSelf.chopinesque().lappish, for filtering
     * incoming events and for building pages. Events carrying any other id are ignored.
     */
    public int productId;

    /**
     * The cached record for productId. toluate, applyItemChange and switchItem call finish when
     * the lookup gives null, so the later view code mostly assumes it is set.
     */
    public medical.JetSelf currentItem = null;

    // 是否自选 0:否  1:是
    public int ownedFlag = 0;

    /**
     * Parcelable taken from the Intent and put back into the new Intent built by goBackToTrade, so
     * it survives an orientation switch.
     */
    public comprehensive.JetSelf chartArgs;

    /**
     * Set from loose.JetSelf.lanital().shammy() in toluate and by supercontract. It picks which
     * title bar and chart button the chart fragment is bound to, and whether the price and
     * position views are used at all.
     */
    public boolean isPortrait = true;
    /**
     * Lets onResume skip reloading the product on the first resume, because toluate has just
     * loaded it. Later resumes reload it from the cache.
     */
    public boolean firstResume = true;
    /**
     * Ensures that onActivityResult calls elaboration at most once for the 203/200 result.
     */
    public boolean firstLaunch = true;
    /**
     * Read from loose.JetSelf.lanital().grenadier() in toluate. It chooses between the night and
     * day variants of icons, colors and the trade alert theme.
     */
    public boolean nightMode = true;

    /**
     * tradeMode, pendingCode and pendingFlag come from the Intent. When pendingFlag is true,
     * shamoy locks priceView and, 100 ms later, hands it pendingCode and tradeMode and unlocks it.
     * applyItemChange and switchItem clear pendingFlag so the pending values are not replayed for
     * a different product.
     */
    public int tradeMode = 1;
    public String pendingCode = "";
    public boolean pendingFlag = false;

    public DoorHistorian priceTitleBar; // 竖屏标题栏
    public DoorHistorian priceTitleBarLand; // 横屏标题栏
    public MexicanWife chartButton; // 竖屏图表按钮
    public ImageView chartButton2; // 横屏图表按钮
    public ItJew priceView;
    public View positionView;
    public our.JetSelf menuPopup;
    public shade.JetSelf optionsDialog; // 主图副图比设置
    public overcome.JetSelf dialog; // 提示信息
    /**
     * Holds the one-shot layout listener of the current tip so that the listener can remove itself
     * from the view tree after its first layout pass.
     */
    public ViewTreeObserver.OnGlobalLayoutListener tipsLayoutListener;

    public HireDeck tabLayout;                 // tab标签切换
    public ViewPager viewPager;            // 内容切换
    public transformation.PrimaryPan actionMenu; // 右上角菜单
    public DrawerLayout drawerLayout; // 侧边商品列表
    /**
     * Side menu inside drawerLayout. Both are found in setupDrawer, and closeDrawer checks them
     * for null before use.
     */
    public SuccessfulReceive leftMenu; // 商品列表菜单
    public operate.JetSelf tradeAlert;
    public corporate.JetSelf configHolder;
    public comprehensive.JetSelf pageList; // 页面列表
    public PrimaryPan pagerAdapter; // viewpager 适配器
    /**
     * Maps a page key to its fragment so obtainPage returns the same instance for a key instead of
     * building a new one. initPager replaces the map, so after a rebuild each page is created
     * afresh.
     */
    public ConcurrentHashMap<String, housing.BaseFragment> pageCache; // 缓存已创建的页面
    public String currentPageKey;
    /**
     * The fragment of the selected tab. refreshOverlay compares it with chartFragment to decide
     * whether the position overlay may show.
     */
    public housing.BaseFragment currentPage = null;
    /**
     * Index of the selected tab. It starts from the Intent, is updated in onPageSelected, and is
     * forwarded on relaunch. onChartToggle reads it to decide whether a chart button should
     * reappear.
     */
    public int pageIndex = 0;
    /**
     * chartFragment, dailyPage, tradePanel, sidePage and detailPage are assigned only inside
     * obtainPage, so each stays null until its page is first created. Every caller checks for null
     * before using them.
     */
    public nation.JetSelf chartFragment; // 图表
    public involve.JetSelf dailyPage;
    public persuade.JetSelf tradePanel;
    public russian.JetSelf sidePage;
    public israeli.JetSelf detailPage;
    /**
     * Created at the end of shamoy and used when the title's secondary icon is clicked, to add or
     * remove productId.
     */
    public true_.JetSelf lineHelper;
    /**
     * Appended to the event key of the product-switch subscription in orphrey.
     */
    public String eventKeySuffix = patient.JetSelf.ventrodorsal("", "");

    /**
     * Taken from an int of the product record, with 0 replaced by marketType. For example, a
     * record value of 0 with marketType 14 gives 14. It is pushed into priceTitleBar.toluate, the
     * title bar's supercontract field and leftMenu.setProductInfo.
     */
    public int limitDefault = 0;

    /**
     * Lays the content out behind the status bar with the fullscreen and stable layout flags. It
     * then asks stroke.PrimaryPan.shamoy().ventrodorsal to adjust the window and, only when that
     * reports false, applies hula to the same window instead.
     */
    public void applyStatusBarFlags() {
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            if (stroke.PrimaryPan.shamoy().ventrodorsal(getWindow(), false)) {
                return;
            }
            stroke.PrimaryPan.shamoy().hula(getWindow(), false);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            if (stroke.PrimaryPan.shamoy().ventrodorsal(getWindow(), false)) {
                return;
            }
            stroke.PrimaryPan.shamoy().hula(getWindow(), false);
        }
    }

    // 左侧商品列表
    public void closeDrawer() {
        // Opens the drawer that holds leftMenu. Both views are found in setupDrawer, so before
        // shamoy has run this does nothing.
        if (leftMenu != null && drawerLayout != null) {
            drawerLayout.openDrawer(leftMenu);
        }
    }

    /**
     * Binds the views, wires every click listener, sets up the drawer, builds the pager and fills
     * the title. applyItemChange calls it again for a new product, so each call looks the views up
     * again, replaces the listeners and the pager adapter, and creates a new lineHelper.
     */
    @Override
    public void shamoy()
    {
        priceTitleBar = this.findViewById(R.id.price_title_bar);
        priceTitleBarLand = this.findViewById(R.id.price_title_bar_land);
        chartButton = this.findViewById(R.id.chart_btn);
        chartButton2 = this.findViewById(R.id.chart_btn2);
        priceView = this.findViewById(R.id.price_btn_layout);
        positionView = this.findViewById(R.id.view_position);
        // Both chart buttons report to onClick, which turns a tap on them into goBackToTrade.
        chartButton.setOnClickListener(this);
        chartButton2.setOnClickListener(this);
        // Feeds limitDefault to both the price title bar and the main title bar before they show
        // any data. switchItem repeats these two assignments when the product changes.
        priceTitleBar.toluate = (limitDefault);
        ((ProfitStandard) lanital).supercontract = (limitDefault);
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viewpager);
        // Has to run before the landscape title listener below can open the drawer, because
        // closeDrawer needs drawerLayout and leftMenu.
        setupDrawer();
        priceTitleBarLand.setBtnClickListener(new struggle.PrimaryPan() {
            @Override
            public void ventrodorsal(int viewId) {
                if (viewId == R.id.product_name) {
                    closeDrawer();
                }
            }
        });
        // Everything from here to the end of the block sets up the portrait-only parts: the price
        // view, the delayed trade alert and the title bar icons and buttons.
        if (isPortrait && positionView != null) {
            priceView.setVisibility(View.VISIBLE);
            // Locks priceView until the 100 ms runnable further down has applied pendingCode and
            // unlocks it again.
            if (pendingFlag && priceView != null) {
                priceView.locked = true;
            }

            // A nonzero value from ChairHand.laparotome().hulda() enables the trade alert, the
            // third right button and the self-select icon. With 0 they are hidden or cleared.
            // onClick also branches on the values 1 and 2 of the same call.
            if (ChairHand.laparotome().hulda() != 0) {
                positionView.setVisibility(View.GONE);
                // Keeps positionView hidden and builds the trade alert 500 ms later. On later
                // runs, such as after applyItemChange, the existing alert is only rebound to the
                // new productId. refreshOverlay then decides whether the view becomes visible.
                positionView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (tradeAlert == null) {
                            tradeAlert = new operate.JetSelf(SkinDevoteActivity.this, positionView, productId);
                            tradeAlert.grenadier(new struggle.PrimaryPan() {
                                @Override
                                public void ventrodorsal(int viewId) {
                                    if (priceView != null) {
                                        // The sell, buy and warning areas of the alert are
                                        // forwarded to priceView.munich, hula and lanital. The
                                        // first two also append a line to the buffered log.
                                        if (viewId == R.id.sell_price_layout1) {
                                            priceView.munich();
                                            suggest.BufferedLogger.getInstance().append(
                                                    patient.JetSelf.ventrodorsal("", ""),
                                                    false, false);
                                        } else if (viewId == R.id.buy_price_layout1) {
                                            priceView.hula();
                                            suggest.BufferedLogger.getInstance().append(
                                                    patient.JetSelf.ventrodorsal("", ""),
                                                    false, false);
                                        } else if (viewId == R.id.warn_set1) {
                                            priceView.lanital();
                                        }
                                    }
                                }
                            });
                        } else {
                            tradeAlert.backstairs(productId);
                        }
                        if (tradeAlert != null) {
                            tradeAlert.hulda(nightMode);
                        }
                        refreshOverlay();
                    }
                }, 500);
            } else {
                positionView.setVisibility(View.GONE);
            }

            // Sets the right-hand icons for the current theme. applyNightTheme later swaps the
            // second icon again when the theme changes.
            lanital.setLeftResource("");
            lanital.setRightResource2(
                    nightMode ? R.mipmap.theme_chart_night : R.mipmap.a_icon_chart_day, 0);
            lanital.setRightResource(
                    nightMode ? R.mipmap.a_icon_chart_menu_night : R.mipmap.a_icon_chart_menu, 0);

            if (ChairHand.laparotome().hulda() == 0) {
                lanital.setLeftSendaryIcon(0);
                ((ProfitStandard) lanital).setRightBtn3(0);
            } else {
                ((ProfitStandard) lanital).setRightBtn3(file.JetSelf.hula(advantage.SdkApplication.getInstance(),
                        nightMode ? anything.JetSelf.supercontract : anything.JetSelf.counterboy));

                // Picks the secondary icon from ownedFlag, where 0 means the product is not in the
                // self-selected list and 1 means it is.
                if (ownedFlag == 0) {
                    lanital.setLeftSendaryIcon(R.mipmap.theme_chart_self);
                } else {
                    lanital.setLeftSendaryIcon(nightMode ? R.mipmap.a_icon_chart_noself_night : R.mipmap.a_icon_chart_noself);
                }
            }

            // Routes every title bar button: back, theme switch, button 3, drawer, self-select
            // toggle and the action menu.
            lanital.setBtnClickListener(new struggle.PrimaryPan() {
                @Override
                public void ventrodorsal(int viewId) {
                    if (viewId == R.id.title_left_btn) {
                        // Source 18 leaves through data.JetSelf.startDirectionFrequent instead of
                        // simply finishing.
                        if (sourceCode == 18) {
                            data.JetSelf.startDirectionFrequent(elaboration, patient.JetSelf.ventrodorsal("", ""), 0);
                        } else {
                            finish();
                        }
                    } else if (viewId == R.id.title_right_btn2) {
                        // The theme switch relaunches the screen with the opposite night setting;
                        // see exitWithTrade.
                        exitWithTrade();
                    } else if (viewId == R.id.title_right_btn3) {
                        data.JetSelf.startAlbumAdjustment(SkinDevoteActivity.this, currentItem);
                    } else if (viewId == R.id.warp_title_bar_menu
                            || viewId == R.id.warp_title_bar_txt) {
                        closeDrawer();
                    } else if (viewId == R.id.title_left_secondary_icon) {
                        // Nothing changes when terrorist.JetSelf.hula() returns false;
                        // goBackToTrade applies the same check.
                        if (!terrorist.JetSelf.hula()) {
                            return;
                        }
                        // Flips ownedFlag between 0 and 1 and keeps three places in step: the
                        // local quote cache (interrogator or orans), the int stored in currentItem
                        // and lineHelper (carpus with the id, or laparotome with a one-element
                        // list). A short message is then shown from the matching string resource.
                        if (ownedFlag == 0) {
                            ownedFlag = 1;
                            // 更新行情本地缓存中的自选状态
                            spread.JetSelf.chopinesque().interrogator(currentItem);
                            currentItem.putInt(patient.JetSelf.ventrodorsal("", ""), 1);
                            lanital
                                    .setLeftSendaryIcon(R.mipmap.theme_chart_self);
                            superego(advantage.ResUtils
                                    .getString(R.string.quote_menu_self_add_suc));
                            spiritual.JetSelf.hulda(SkinDevoteActivity.this,
                                    patient.JetSelf.ventrodorsal("",
                                    ""), 17);
                            lineHelper.carpus(productId);
                        } else {
                            ownedFlag = 0;
                            // 更新行情本地缓存中的自选状态
                            spread.JetSelf.chopinesque().orans(currentItem);
                            currentItem.putInt(patient.JetSelf.ventrodorsal("", ""), 0);
                            lanital.setLeftSendaryIcon(
                                    nightMode ? R.mipmap.a_icon_chart_noself_night :
                                            R.mipmap.a_icon_chart_noself);
                            superego(advantage.ResUtils
                                    .getString(R.string.quote_menu_self_cancel_suc));
                            List<Integer> rmList = new ArrayList<Integer>();
                            rmList.add(productId);
                            lineHelper.laparotome(rmList);
                        }
                        // Publishes the updated currentItem as an event so that other screens
                        // subscribed to it can pick up the new self-select state.
                        gradually.JetSelf.ventrodorsal().hula(
                                patient.JetSelf.ventrodorsal("",
                                ""),
                                currentItem);
                    } else if (viewId == R.id.title_right_btn) {
                        // While the chart's carpus reports mRequesting, the menu tap is ignored so
                        // that no chart option changes during a request.
                        nation.JetSelf chart = chartFragment;
                        if (chart != null && chart.carpus != null && chart.carpus.mRequesting) {
                            return;
                        }
                        showActionMenu();
                    }
                }
            });
        }

        if (priceTitleBar != null)
            priceTitleBar.setVisibility(View.VISIBLE);

        chartButton.setAlpha(0.8f);

        // Starts the first-use tip chain: the title menu tip first, then the trade area tip, each
        // shown once according to a stored flag.
        showStartDialog();

        // The 100 ms delay lets the screen finish laying out before priceView receives the pending
        // code and trade mode. It pairs with the lock set earlier in this method.
        if (isPortrait) {
            priceTitleBar.postDelayed(new Runnable() {

                @Override
                public void run() {

                    if (pendingFlag && priceView != null) {
                        priceView.hulda(pendingCode, tradeMode);
                        priceView.locked = false;
                    }
                }
            }, 100);
        }
        // checkPendingCode, initPager and updateTitle run after all views are bound, because
        // initPager uses viewPager, tabLayout and chartButton and obtainPage binds the chart
        // fragment to the title bars.
        checkPendingCode();
        initPager();
        updateTitle();
        // lineHelper is created only here, after the click listeners above are set. The
        // self-select handler therefore uses it only on a click, which comes after this method has
        // returned.
        lineHelper = new true_.JetSelf(elaboration);
        // Resets ChairHand.laparotome().sahaptan to false once setup has finished.
        ChairHand.laparotome().sahaptan = false;
    }

    /**
     * Applies the stored orientation: a stored 1 gives portrait and any other value gives
     * landscape. goBackToTrade stores the opposite of the current mode and then calls this.
     */
    @Override
    public void supercontract()
    {
        if (loose.JetSelf.lanital().ventrodorsal == 1) {
            // 需要设为竖屏
            isPortrait = true;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            isPortrait = false;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Reads all launch values from the Intent, loads the product and then the display mode. When
     * the product is missing it calls finish and returns before the orientation and theme are
     * read, so isPortrait and nightMode keep their field defaults.
     */
    @Override
    public void toluate()
    {
        super.toluate();

        if (getIntent() != null) {
            chartArgs = getIntent().getParcelableExtra(patient.JetSelf.ventrodorsal("", ""));
            productId = getIntent().getIntExtra(patient.JetSelf.ventrodorsal("", ""), 0); // 商品编号
            marketType = getIntent().getIntExtra(patient.JetSelf.ventrodorsal("", ""), 14);
            sourceCode = getIntent().getIntExtra(patient.JetSelf.ventrodorsal("", ""), 0);
            pageIndex = getIntent().getIntExtra(patient.JetSelf.ventrodorsal("", ""), 0);
            // The lookup uses productId, whose default is 0 when the Intent lacks it. Its null
            // result is checked only after the remaining extras have been read.
            currentItem = spread.JetSelf.chopinesque().lappish(productId);

            tradeMode = getIntent().getIntExtra(patient.JetSelf.ventrodorsal("", ""), 1);

            pendingCode = getIntent().getStringExtra(patient.JetSelf.ventrodorsal("", ""));
            pendingFlag = getIntent().getBooleanExtra(patient.JetSelf.ventrodorsal("", ""), false);
            if (currentItem == null) { // 商品不存在时退出
                finish();
                return;
            }
            // Worked case: a record value of 0 with marketType 14 from the Intent leaves
            // limitDefault at 14, while a nonzero record value is kept as it is.
            limitDefault = (currentItem.getInt(patient.JetSelf.ventrodorsal("", "")));
            if (limitDefault == 0) {
                limitDefault = marketType;
            }
            production.AppLog.debug(stateKey,
                    (patient.JetSelf.ventrodorsal("", "") + productId
                            + patient.JetSelf.ventrodorsal("", "") + marketType));
            // 是否自选 0:否  1:是
            ownedFlag = currentItem.getInt(
                    patient.JetSelf.ventrodorsal("", ""));
        }
        // Passes ChairHand.laparotome().nous into the settings holder before reading the portrait
        // and night values back from it, so both reads reflect that value.
        loose.JetSelf.lanital().ventrodorsal(advantage.SdkApplication.getInstance(), ChairHand
                .laparotome().nous);
        isPortrait = loose.JetSelf.lanital().shammy();
        if (isPortrait) {
            // Fullscreen is cleared in portrait and set in landscape. refreshLayout repeats this
            // each time the layout is refreshed.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        nightMode = loose.JetSelf.lanital().grenadier();
        // Copies nightMode into the static quietly.JetSelf.shammy so that code reading that field
        // sees the same theme.
        quietly.JetSelf.shammy = nightMode;
        production.AppLog.debug(stateKey, (patient.JetSelf.ventrodorsal("",
                "") + isPortrait));
    }

    /**
     * Builds the page list, the fragment cache and the adapter, then links the tabs and the page
     * listener and selects pageIndex. It expects pageIndex to be a valid index into pageList,
     * because it is used directly both here and when the initial page is selected.
     */
    public final void initPager() {
        configHolder = new corporate.JetSelf();
        pageList = configHolder.hulda();

        // Only logs the key of each page; nothing is built in this loop.
        for (int i = 0; i < pageList.lanital(); i++) {
            medical.JetSelf page = pageList.shammy(i);
            production.AppLog.debug(patient.JetSelf.ventrodorsal("", "")
                    + page.get(patient.JetSelf.ventrodorsal("", "")));
        }

        // 初始化 pageKey
        currentPageKey = pageList.shammy(pageIndex).get(patient.JetSelf.ventrodorsal("", ""));

        // 初始化 cache
        pageCache = new ConcurrentHashMap<String, housing.BaseFragment>();

        // 初始化 adapter
        pagerAdapter = new PrimaryPan(backstairs, pageList,
                new PrimaryPan.JetSelf() {
                    @Override
                    public housing.BaseFragment ventrodorsal(String tag, int position) {
                        if (position >= 0 && position < pageList.lanital()) {
                            medical.JetSelf page = pageList.shammy(position);
                            currentPageKey = page.get(patient.JetSelf.ventrodorsal("", ""));
                        }
                        return obtainPage(currentPageKey, true);
                    }
                });

        viewPager.setAdapter(pagerAdapter);

        tabLayout.setOnIsAverageWeight(false);
        tabLayout.setViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Restyles the tabs for the theme, records the new index and page, shows the chart
            // button only on page 0, and refreshes the overlay because the overlay may only show
            // while the chart page is current.
            @Override
            public void onPageSelected(int position) {
                tabLayout.shammy(viewPager.getCurrentItem(), nightMode);
                if (position >= 0 && position < pageList.lanital()) {
                    pageIndex = position;
                    medical.JetSelf page = pageList.shammy(position);
                    currentPageKey = page.get(patient.JetSelf.ventrodorsal("", ""));
                    currentPage = obtainPage(currentPageKey, true);
                }
                if (position == 0) { // 图表页
                    chartButton.setVisibility(View.VISIBLE);
                } else {
                    chartButton.setVisibility(View.GONE);
                }

                refreshOverlay();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageScrollStateChanged(int state) {}
        });

        // Setting the offscreen limit to the page count keeps every page alive, so switching tabs
        // does not destroy and rebuild fragments.
        viewPager.setOffscreenPageLimit(pageList.lanital());
        tabLayout.shammy(viewPager.getCurrentItem(), nightMode);

        // Selects the start page and sets currentPage directly instead of relying on the page
        // listener, so that currentPage and the chart button match pageIndex right after setup.
        if (viewPager != null) {
            viewPager.setCurrentItem(pageIndex);
            currentPageKey = pageList.shammy(pageIndex).get(patient.JetSelf.ventrodorsal("", ""));
            currentPage = obtainPage(currentPageKey, true);
            if (pageIndex == 0) { // 图表页
                chartButton.setVisibility(View.VISIBLE);
            } else {
                chartButton.setVisibility(View.GONE);
            }
        }

        refreshOverlay();
    }

    // 取得或者从缓存创建页面对象
    public final housing.BaseFragment obtainPage(String type, boolean useCache) {
        if (pageCache.containsKey(type)) {
            return pageCache.get(type);
        }
        // Each branch builds one page kind from productId, marketType and useCache. The chart
        // fragment is also handed the title bar and chart button of the current orientation, and
        // refreshLayout rebinds them when the orientation changes.
        if (!TextUtils.isEmpty(type) && type.equals(patient.JetSelf.ventrodorsal("", ""))) {
            chartFragment = nation.JetSelf.peenge(productId, marketType, useCache);
            if (isPortrait) {
                chartFragment.inanition(priceTitleBar);
                chartFragment.volumeLayout = (chartButton);
            } else {
                chartFragment.inanition(priceTitleBarLand);
                chartFragment.volumeLayout = (chartButton2);
            }
            pageCache.put(type, chartFragment);
            return chartFragment;
        } else if (!TextUtils.isEmpty(type) && type.equals(patient.JetSelf.ventrodorsal("", ""))) {
            dailyPage = involve.JetSelf.magistracy(productId, marketType, useCache);
            pageCache.put(type, dailyPage);
            return dailyPage;
        } else if (!TextUtils.isEmpty(type) && type.equals(patient.JetSelf.ventrodorsal("", ""))) {
            tradePanel = persuade.JetSelf.fluvioglacial(productId, marketType, useCache);
            pageCache.put(type, tradePanel);
            return tradePanel;
        } else if (!TextUtils.isEmpty(type) && type.equals(patient.JetSelf.ventrodorsal("", ""))) {
            sidePage = russian.JetSelf.fluvioglacial(productId, marketType, useCache);
            pageCache.put(type, sidePage);
            return sidePage;
        } else if (!TextUtils.isEmpty(type) && type.equals(patient.JetSelf.ventrodorsal("", ""))) {
            detailPage = israeli.JetSelf.telecon(productId, marketType, useCache);
            pageCache.put(type, detailPage);
            return detailPage;
        } else {
            intervention.JetSelf labelPage = intervention.JetSelf.newInstance();
            pageCache.put(type, labelPage);
            return labelPage;
        }
    }

    // 主图副图比设置菜单
    public final void toggleOptionsDialog() {
        if (optionsDialog == null) {
            optionsDialog = new shade.JetSelf(this,
                    new car.JetSelf() {

                        @Override
                        public void ventrodorsal(int position, medical.JetSelf item) {
                            // Option 0 turns the stored flag on and sets the chart ratio to 8.0
                            // and 2.0; option 1 turns it off and sets 6.0 and 4.0. Picking the
                            // option that is already active changes nothing and only dismisses the
                            // dialog.
                            if (position == 0 && !ChairHand.laparotome().lanital(
                                    patient.JetSelf.ventrodorsal("",
                                            ""), false)) {
                                ChairHand.laparotome().inarch(patient.JetSelf.ventrodorsal("", ""), true);
                                if (chartFragment != null && chartFragment.carpus != null) {
                                    chartFragment.carpus.inarch(true,
                                            8.0f, 2.0f);
                                }
                            } else if (position == 1 && ChairHand.laparotome().lanital(
                                    patient.JetSelf.ventrodorsal("",
                                            ""), false)) {
                                ChairHand.laparotome().inarch(patient.JetSelf.ventrodorsal("", ""), false);
                                if (chartFragment != null && chartFragment.carpus != null) {
                                    chartFragment.carpus.inarch(true,
                                            6.0f, 4.0f);
                                }
                            }

                            if (optionsDialog != null) {
                                optionsDialog.dismiss();
                            }
                        }
                    });
        }

        if (!optionsDialog.isShowing()) {
            optionsDialog.show();
        } else {
            optionsDialog.dismiss();
        }
    }

    /**
     * Reapplies the window flags, background and view visibility for the current isPortrait and
     * nightMode. It rebinds the chart fragment to the matching title bar and chart button,
     * refreshes prices and the side menu, and is used after orientation or Intent changes.
     */
    public void refreshLayout(int screenMode) {
        try {
            if (isPortrait) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }

            if (nightMode) {
                // 夜间模式
                getWindow().getDecorView().setBackgroundColor(getResources()
                        .getColor(R.color.color_night_bg));
            } else {
                getWindow().getDecorView().setBackgroundColor(getResources()
                        .getColor(R.color.color_light_bg));
            }

            // Portrait shows the portrait title bar, tabs, main title bar and price view.
            // Landscape hides those and the position view and shows the landscape bar and second
            // chart button instead.
            if (isPortrait) {
                priceTitleBar.setVisibility(View.VISIBLE);
                priceTitleBarLand.setVisibility(View.GONE);
                chartButton.setVisibility(View.VISIBLE);
                chartButton2.setVisibility(View.GONE);
                lanital.setVisibility(View.VISIBLE);
                tabLayout.setVisibility(View.VISIBLE);
                updateTitle();
                priceView.setVisibility(View.VISIBLE);
                if (chartFragment != null) {
                    chartFragment.inanition(priceTitleBar);
                    chartFragment.volumeLayout = (chartButton);
                }

                // With trading enabled the alert is rebound to productId and refreshOverlay
                // decides visibility; with 0 the position view stays hidden.
                if (ChairHand.laparotome().hulda() == 0) {
                    positionView.setVisibility(View.GONE);
                } else {
                    if (tradeAlert != null) {
                        tradeAlert.backstairs(productId);
                    }
                    refreshOverlay();
                }
            } else {
                tabLayout.setVisibility(View.GONE);
                priceTitleBar.setVisibility(View.GONE);
                priceTitleBarLand.setVisibility(View.VISIBLE);
                chartButton.setVisibility(View.GONE);
                chartButton2.setVisibility(View.VISIBLE);
                lanital.setVisibility(View.GONE);
                priceView.setVisibility(View.GONE);
                positionView.setVisibility(View.GONE);
                if (chartFragment != null) {
                    chartFragment.inanition(priceTitleBarLand);
                    chartFragment.volumeLayout = (chartButton2);
                }
            }
            // Has to follow the visibility switch above, because refreshPriceViews only feeds the
            // bar that belongs to the current orientation.
            refreshPriceViews();

            if (chartFragment != null) {
                chartFragment.sahaptan(isPortrait);
            }

            if (leftMenu != null) {
                leftMenu.setOScreen();
            }

        } catch (Exception e) {
        }
    }

    /**
     * Configures the window chrome through EvolutionWinner with the background color of the
     * current theme. unlatch receives false in night mode and true in day mode, and both themes
     * pass true to mastership.
     */
    @Override
    public void nous() {
        if (nightMode) {
            EvolutionWinner.hematoma(this)
                    .needlestone(R.color.color_night_bg)
                    .unlatch(false)
                    .mastership(true)
                    .peenge();
        } else {
            EvolutionWinner.hematoma(this)
                    .needlestone(R.color.color_light_bg)
                    .unlatch(true)
                    .mastership(true)
                    .peenge();
        }
    }

    /**
     * Registers the event subscriptions of this screen through the inherited lanital(...) method,
     * each delivered through previous.JetSelf.ventrodorsal(). The handlers only forward to methods
     * of this class, keyed by productId where the event carries a product.
     */
    @Override
    public void orphrey() {
        super.orphrey();

        lanital(gradually.JetSelf.ventrodorsal()
                .imprudent(patient.JetSelf.ventrodorsal("", ""), Bundle.class)
                .biform(previous.JetSelf.ventrodorsal())
                .procuratorship(new atmosphere.SpinWell<Bundle>() {
                    @Override
                    public void ventrodorsal(Bundle bundle) throws Exception {
                        // A null Bundle is ignored. Otherwise the product is reloaded from the
                        // cache and passed to onTickChanged.
                        if (bundle == null) {
                            return;
                        }
                        currentItem = spread.JetSelf.chopinesque().lappish(productId);
                        onTickChanged(currentItem);
                    }
                }));

        lanital(gradually.JetSelf.ventrodorsal()
                .hulda(patient.JetSelf.ventrodorsal("", ""), medical.JetSelf.class)
                .biform(previous.JetSelf.ventrodorsal()).
                        procuratorship(new atmosphere.SpinWell<medical.JetSelf>() {
                            @Override
                            public void ventrodorsal(medical.JetSelf medicalItem) throws Exception {
                                // Product events are compared by the id stored in the record, so
                                // updates for other products are dropped.
                                if (productId == (medicalItem.getInt(patient.JetSelf.ventrodorsal("", "")))) {
                                    onTickChanged(medicalItem);
                                }
                            }
                        }));

        lanital(gradually.JetSelf.ventrodorsal()
                .hulda(patient.JetSelf.ventrodorsal("", ""),
                        medical.JetSelf.class)
                .biform(previous.JetSelf.ventrodorsal())
                .procuratorship(
                        new atmosphere.SpinWell<medical.JetSelf>() {
                            @Override
                            public void ventrodorsal(medical.JetSelf result)
                                    throws Exception {
                                if (productId == (result.getInt(patient.JetSelf.ventrodorsal("", "")))) {
                                    // Same product filter as above, but a matching record goes to
                                    // onItemLoaded, which also updates the trade panel.
                                    onItemLoaded(result);
                                }
                            }
                        }));

        lanital(gradually.JetSelf.ventrodorsal()
                .imprudent(patient.JetSelf.ventrodorsal("", ""),
                        Bundle.class).biform(previous.JetSelf.ventrodorsal())
                .procuratorship(new atmosphere.SpinWell<Bundle>() {
                    @Override
                    public void ventrodorsal(Bundle result)
                            throws Exception {
                        refreshOverlay();
                    }
                }));

        lanital(gradually.JetSelf.ventrodorsal()
                .hulda(patient.JetSelf.ventrodorsal("", ""),
                        Bundle.class)
                .biform(previous.JetSelf.ventrodorsal())
                .procuratorship(
                        new atmosphere.SpinWell<Bundle>() {
                            @Override
                            public void ventrodorsal(
                                    Bundle result) throws Exception {
                                if (result == null) return;
                                // The Bundle's int is compared with productId. Only when a trade
                                // alert exists and its mode is 1 is imprudent(true) called on it.
                                int type = 0;
                                type = result
                                        .getInt(patient.JetSelf.ventrodorsal("", ""));

                                if (productId == type && tradeAlert != null
                                        && tradeAlert.mode == 1) {
                                    tradeAlert.imprudent(true);
                                }
                            }
                        }));

        lanital(gradually.JetSelf.ventrodorsal()
                .imprudent(patient.JetSelf.ventrodorsal("", ""),
                        Bundle.class).biform(previous.JetSelf.ventrodorsal())
                .procuratorship(new atmosphere.SpinWell<Bundle>() {
                    @Override
                    public void ventrodorsal(Bundle result)
                            throws Exception {
                        refreshOverlay();
                    }
                }));

        // 选择商品，变更本页商品
        lanital(gradually.JetSelf.ventrodorsal()
                .hulda(patient.JetSelf.ventrodorsal("", "") + eventKeySuffix,
                        medical.JetSelf.class).biform(previous.JetSelf.ventrodorsal())
                .procuratorship(new atmosphere.SpinWell<medical.JetSelf>() {
                            @Override
                            public void ventrodorsal(medical.JetSelf medicalItem)
                                    throws Exception {
                                switchItem(medicalItem);
                            }
                        }));

        lanital(gradually.JetSelf.ventrodorsal()
                .hulda(patient.JetSelf.ventrodorsal("", ""), Bundle.class)
                .biform(previous.JetSelf.ventrodorsal())
                .procuratorship(new atmosphere.SpinWell<Bundle>() {
                    @Override
                    public void ventrodorsal(Bundle bundle)
                            throws Exception {
                        if (bundle == null) {
                            return;
                        }

                        // A non-empty Bundle is handed to the trade panel's riseView as a string,
                        // but only after that page has been created.
                        if (tradePanel != null && tradePanel.riseView != null) {
                            tradePanel.riseView
                                    .parseData(bundle.getString(patient.JetSelf.ventrodorsal("", "")));
                        }
                    }
                }));

    }

    /**
     * Only an Intent carrying FLAG_ACTIVITY_CLEAR_TOP is handled, and only its product id is read;
     * the other launch values stay as they were. The product is then fully reapplied and the
     * layout refreshed.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            productId = intent.getIntExtra(patient.JetSelf.ventrodorsal("", ""), 0);
            currentItem = spread.JetSelf.chopinesque().lappish(productId);
            applyItemChange(currentItem);
            refreshLayout(loose.JetSelf.lanital().ventrodorsal);
        }
    }

    /**
     * Each configuration change refreshes the layout with the current values of isPortrait and
     * nightMode.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        refreshLayout(loose.JetSelf.lanital().ventrodorsal);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The settings holder receives seriously.PrimaryPan.helix after the base onCreate has
        // returned, and then elaboration runs for the current productId.
        super.onCreate(bundle);
        loose.JetSelf.lanital().armomancy(seriously.PrimaryPan.helix);
        elaboration();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the trade alert through its ventrodorsal call when it exists.
        if (tradeAlert != null) {
            tradeAlert.ventrodorsal();
        }
    }

    @Override
    public void finish() {
        // The cleanup calls run after super.finish, including the finish that toluate,
        // applyItemChange and switchItem issue when the product is missing.
        super.finish();
        infection.JetSelf.shamoy().lanital();
        infection.JetSelf.shamoy().helix();
        infection.JetSelf.shamoy().imprudent();
        recover.JetSelf.reluctate().backstairs();
    }

    @Override
    public void onClick(View view) {
        // Chart buttons switch the orientation. The community view acts on the
        // ChairHand.laparotome().hulda() value: 1 opens a screen for the product, 2 asks for
        // confirmation, and any other value starts a screen with request code 203, which
        // onActivityResult handles.
        if (view.getId() != R.id.chart_btn && view.getId() != R.id.chart_btn2) {
            if (view.getId() == R.id.community_question_view) {
                if (ChairHand.laparotome().hulda() == 1) {
                    medical.JetSelf item = currentItem;
                    data.JetSelf.startOurselvesExplore(this, 0,
                            item != null
                                    ? item.get(patient.JetSelf.ventrodorsal("", ""))
                                    : "");
                } else if (ChairHand.laparotome().hulda() == 2) {
                    district.JetSelf.nous(this, advantage.ResUtils.getString(R.string.change_real_account_title),
                            advantage.ResUtils.getString(R.string.btn_change_trade_real), new struggle.PrimaryPan() {
                                @Override
                                public void ventrodorsal(int viewId) {
                                    // Looks up the main activity registered under its simple class
                                    // name plus AttendElectronic.mainNum. This screen finishes
                                    // after the confirmation even when no main activity is found.
                                    MainActivity activity = (MainActivity) stroke.JetSelf
                                            .ventrodorsal(MainActivity.class.getSimpleName()
                                                    + AttendElectronic.mainNum);
                                    if (activity != null) {
                                        activity.navigate(patient.JetSelf.ventrodorsal("", ""), "");
                                        activity.notifyChild();
                                    }
                                    SkinDevoteActivity.this.finish();
                                }
                            });
                } else {
                    data.JetSelf.startClassicJacketDelayed(this, 203, 3);
                }
            }
        } else {
            goBackToTrade();
        }
    }

    /**
     * Stores the item even when it is null, but refreshes prices and the chart only when both the
     * item and a current page exist.
     */
    public void onTickChanged(medical.JetSelf item) {
        currentItem = item;
        if (currentItem != null && currentPage != null) {
            refreshPriceViews();
            if (chartFragment != null) {
                chartFragment.laparotome(currentItem);
            }

        }
    }

    /**
     * Ignores null. Prices refresh at once, while the chart and trade panel are updated only after
     * a page has been selected.
     */
    public void onItemLoaded(medical.JetSelf item) {
        if (item != null) {
            currentItem = item;
            refreshPriceViews();
            if (currentPage != null) {
                if (chartFragment != null) {
                    chartFragment.mastership(item);
                }
                if (tradePanel != null) {
                    tradePanel.peenge(item);
                }
            }

        }
    }

    /**
     * Refreshes the prices and reapplies the theme held in nightMode.
     */
    @Override
    public void nombles() {
        refreshPriceViews();
        applyNightTheme(nightMode);
    }

    /**
     * Passes the cache value for productId to recover.JetSelf.reluctate().papillon. It is called
     * again after every product change, when the drawer closes and after the 203/200 result.
     */
    @Override
    public void elaboration() {
        recover.JetSelf.reluctate().papillon(spread.JetSelf
                .chopinesque().laparotome(productId));
    }

    /**
     * Night mode uses the dark status bar color and reapplies the status bar flags; day mode only
     * sets the lighter color. Both then restyle the title bars, tabs, price view and trade alert.
     */
    public final void applyNightTheme(boolean night) {
        if (night) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.color_night_bg));
            applyStatusBarFlags();
            lanital.interrogator.setColorValue(shoulder.JetSelf.lanital().shammy, shoulder.JetSelf.lanital().shamoy);
            tabLayout.setBackgroundColor(getResources().getColor(R.color.color_night_bg_dark));
        } else {
            getWindow().setStatusBarColor(getResources().getColor(R.color.color_night_line_bg));
            lanital.interrogator.setColorValue(R.color.color_c, shoulder.JetSelf.lanital().shamoy);
            tabLayout.setBackgroundColor(getResources().getColor(R.color.color_e));
        }

        if (lanital != null) {
            lanital.hulda(night);
            lanital.setRightResource2(
                    night ? R.mipmap.theme_chart_night : R.mipmap.a_icon_chart_day,
                    0);
        }
        priceTitleBar.munich(night);
        priceTitleBarLand.munich(night);
        if (priceView != null) { priceView.helix(night); }
        if (tradeAlert != null) {
            tradeAlert.hulda(night);
        }
    }

    /**
     * The title text comes from the quote cache for currentItem. The title bar also receives
     * productId and marketType, but only when it is a ProfitStandard.
     */
    public final void updateTitle()
    {
        try {
            String name = spread.JetSelf.chopinesque().inebriate(currentItem);
            if (lanital instanceof ProfitStandard) {
                ((ProfitStandard) lanital).setTitle(name);
                ((ProfitStandard) lanital).toluate = (productId);
                ((ProfitStandard) lanital).counterboy = (marketType);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Only the title bar that matches the orientation is fed, and the price view only in portrait.
     * currentItem is passed as it is, including null.
     */
    public final void refreshPriceViews() {
        if (priceTitleBar != null && isPortrait) {
            priceTitleBar.setTickData(currentItem);
        }
        if (priceTitleBarLand != null && !isPortrait) {
            priceTitleBarLand.setTickData(currentItem);
        }

        if (priceView != null && isPortrait) {
            priceView.setTickData(currentItem, sourceCode);
        }
    }

    /**
     * Does something only in portrait with a trade alert present. The position view and the
     * chart's papillon view are shown when tradeAlert.imprudent(false) returns true and the chart
     * page is current; otherwise both are hidden and the alert is restyled for the theme.
     */
    public final void refreshOverlay() {
        if (isPortrait) {
            if (tradeAlert == null) {
                return;
            }
            if (tradeAlert.imprudent(false) && currentPage == chartFragment) {
                positionView.setVisibility(View.VISIBLE);
                if (chartFragment != null) {
                    View papillon = chartFragment.papillon;
                    if (papillon != null) {
                        papillon.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                positionView.setVisibility(View.GONE);
                if (chartFragment != null) {
                    View papillon = chartFragment.papillon;
                    if (papillon != null) {
                        papillon.setVisibility(View.GONE);
                    }
                }
                tradeAlert.helix(nightMode);
            }
        }
    }

    // 检查左上角自选商品标志是否显示
    public final void updateSelfIcon() {
        // 没有权限
        if (!ResistPrivate.armomancy().supercontract()) {
            lanital.setRightResource2(0, 0);
            lanital.setRightButton2(false);
        }else {
            if (ChairHand.laparotome().hulda() != 0) {
                if (ownedFlag == 0) {
                    lanital.setLeftSendaryIcon(
                            nightMode ? R.mipmap.a_icon_chart_noself_night : R.mipmap.a_icon_chart_noself);
                }
                else{
                    lanital.setLeftSendaryIcon(R.mipmap.theme_chart_self);
                }
            }
        }
    }

    /**
     * Forwards the flag to the chart's tomogram once the chart page exists.
     */
    public void updateChartState(boolean flag) {
        if (chartFragment != null) {
            chartFragment.tomogram(flag);
        }
    }

    /**
     * Refreshes the product, the chart and the trade panel only when both the argument and the
     * inherited grenadier flag are true. A null argument throws on unboxing.
     */
    @Override
    public void carpus(Boolean carpus){
        if(carpus && grenadier) {
            elaboration();
            upper.JetSelf.shammy().hula(true);
            if(chartFragment != null) {
                chartFragment.papillon();
            }
            if (tradePanel != null) {
                tradePanel.superego();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The self-select icon and window chrome are refreshed on every resume. applyItemChange
        // also calls this method directly, and by then firstResume is already false, so the
        // product is reloaded from the cache.
        updateSelfIcon();
        this.nous();

        if (!firstResume) {
            // 重新进入时刷新商品信息
            currentItem = spread.JetSelf.chopinesque().lappish(productId);
            refreshPriceViews();
            if (currentItem == null) {
            } else {
                if (chartFragment != null) {
                    chartFragment.telecon(currentItem);
                }
            }
        } else {
            firstResume = false;
        }

        // In landscape the activity is handed to ChairHand.laparotome().munich on every resume.
        if (!isPortrait) {
            ChairHand.laparotome().munich(this);
        }
        refreshOverlay();
    }

    /**
     * A false flag brings back the chart button of the current orientation, but only while page 0
     * is selected. A true flag only reaches the chart, and a null flag throws on unboxing.
     */
    public void onChartToggle(Boolean flag) {
        if (null != chartFragment) {
            chartFragment.biform(flag);
        }
        if (!flag) {
            if (pageIndex == 0) {
                if (isPortrait) {
                    if (chartButton != null) {
                        chartButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (chartButton2 != null) {
                        chartButton2.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Replaces the product and rebuilds the whole screen: shamoy binds the views again and
     * initPager creates a new fragment cache. The final onResume then reloads the product and
     * refreshes the chart and overlay. switchItem is the lighter path that keeps the existing
     * pages.
     */
    public void applyItemChange(final medical.JetSelf item) {
        if (item == null) {
            return;
        }
        // The ids come from the record passed in, but currentItem is looked up again in the cache,
        // so a product the cache does not hold ends the screen.
        productId = (item.getInt(patient.JetSelf.ventrodorsal("", "")));
        marketType = (item
                .getInt(patient.JetSelf.ventrodorsal("", "")));
        currentItem = spread.JetSelf.chopinesque().lappish(productId);
        limitDefault = (item
                .getInt(patient.JetSelf.ventrodorsal("", "")));
        if (limitDefault == 0) {
            limitDefault = marketType;
        }
        production.AppLog.debug(
                (patient.JetSelf.ventrodorsal("", "") + productId
                        + patient.JetSelf.ventrodorsal("", "") + marketType));
        if (currentItem == null) { // 商品不存在时退出
            finish();
            return;
        }
        // 是否自选 0:否  1:是
        ownedFlag = currentItem.getInt(
                patient.JetSelf.ventrodorsal("", ""));
        pendingFlag = false;
        elaboration();

        shamoy();
        if (tradeAlert != null) {
            tradeAlert.helix(nightMode);
        }
        onResume();
    }

    // 本页内切换商品
    public void switchItem(final medical.JetSelf item) {
        if (item == null) {
            return;
        }
        productId = (item.getInt(patient.JetSelf.ventrodorsal("", "")));
        marketType = (item
                .getInt(patient.JetSelf.ventrodorsal("", "")));
        currentItem = spread.JetSelf.chopinesque().lappish(productId);
        limitDefault = (item
                .getInt(patient.JetSelf.ventrodorsal("", "")));
        if (limitDefault == 0) {
            limitDefault = marketType;
        }
        production.AppLog.debug(
                (patient.JetSelf.ventrodorsal("", "") + productId
                        + patient.JetSelf.ventrodorsal("", "") + marketType));
        if (currentItem == null) { // 商品不存在时退出
            finish();
            return;
        }
        // 是否自选 0:否  1:是
        ownedFlag = currentItem.getInt(patient.JetSelf.ventrodorsal("", ""));
        // The new limitDefault goes to both title bars before updateTitle rewrites the title for
        // the new product.
        priceTitleBar.toluate = (limitDefault);
        ((ProfitStandard) lanital).supercontract = (limitDefault);
        updateTitle();
        pendingFlag = false;
        elaboration();
        refreshPriceViews();
        if (tradeAlert != null) {
            tradeAlert.helix(nightMode);
            tradeAlert.backstairs(productId);
        }
        refreshOverlay();
        if (chartFragment != null) {
            chartFragment.superego(productId, marketType);
        }
        if (dailyPage != null) {
            dailyPage.sahaptan(productId, marketType);
        }
        if (tradePanel != null) {
            tradePanel.inebriate(productId, marketType);
        }
        if (sidePage != null) {
            sidePage.inebriate(productId, marketType);
        }
        if (detailPage != null) {
            detailPage.fluvioglacial(productId, marketType);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The 203 request answered with 200 creates a new trade alert each time, replacing any
        // earlier one, when trading is enabled. It then refreshes the third button and the self
        // icon, restarts the tip chain, and 1000 ms later reloads ownedFlag from the cache.
        if (requestCode == 203 && resultCode == 200) {
            if (ChairHand.laparotome().hulda() != 0) {
                tradeAlert = new operate.JetSelf(SkinDevoteActivity.this, positionView, productId);
                tradeAlert.grenadier(new struggle.PrimaryPan() {
                    @Override
                    public void ventrodorsal(int viewId) {
                        if (priceView != null) {
                            if (viewId == R.id.sell_price_layout) {
                                priceView.munich();
                            } else if (viewId == R.id.buy_price_layout) {
                                priceView.hula();
                            } else if (viewId == R.id.warn_set) {
                                priceView.lanital();
                            }
                        }
                    }
                });
            } else {
                positionView.setVisibility(View.GONE);
            }
            if (tradeAlert != null) {
                tradeAlert.hulda(nightMode);
            }

            if (ChairHand.laparotome().hulda() != 0) {
                ((ProfitStandard) lanital)
                        .setRightBtn3(file.JetSelf.hula(advantage.SdkApplication.getInstance(),
                                nightMode ? anything.JetSelf.supercontract : anything.JetSelf.counterboy));

                if (ownedFlag == 0) {
                    lanital.setLeftSendaryIcon(
                            nightMode ? R.mipmap.a_icon_chart_noself_night : R.mipmap.a_icon_chart_noself);
                } else {
                    lanital.setLeftSendaryIcon(R.mipmap.theme_chart_self);
                }
                showStartDialog();
                if (firstLaunch) {
                    elaboration();
                    firstLaunch = false;
                }
            }
            // The delayed runnable reloads the product so the self icon reflects the state after
            // the other screen's changes. A missing product leaves the icon unchanged.
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    currentItem = spread.JetSelf.chopinesque().lappish(productId);
                    production.AppLog.debug(
                            (patient.JetSelf.ventrodorsal("", "") + productId
                                    + patient.JetSelf.ventrodorsal("", "") + marketType + patient.JetSelf.ventrodorsal("", "")
                                    + currentItem));
                    if (currentItem == null) {
                    } else {
                        // 是否自选 0:否  1:是
                        ownedFlag = currentItem.getInt(patient.JetSelf.ventrodorsal("", ""));
                        updateSelfIcon();
                    }
                }
            };
            advantage.SdkApplication.getInstance().handler().postDelayed(r, 1000L);
        }
        // Result codes 120 and 316 are passed back to the caller and this screen closes. Any other
        // result refreshes the pages instead.
        if (resultCode == 120) {
            setResult(120);
            finish();
        } else if (resultCode == 316) {
            setResult(316);
            finish();
        } else {
            // Requests 102 and 103 skip the chart and side page refresh. Every remaining result
            // resets the chart's tomogram to false, and request 102 also calls helix.
            if (requestCode != 103 && requestCode != 102) {
                if (chartFragment != null) {
                    chartFragment.papillon();
                }
                if (sidePage != null) {
                    sidePage.peenge();
                }
            }
            if (null != chartFragment) {
                chartFragment.tomogram(false);
            }
            if (requestCode == 102) {
                helix();
            }
        }
    }

    /**
     * Builds the action menu once, anchored to the title bar's nombles view. Items are told apart
     * by comparing the label at each position with string resources, so a renamed label or
     * resource stops its option from matching.
     */
    public final void showActionMenu() {
        if (actionMenu == null) {
            actionMenu = new transformation.PrimaryPan(this, lanital.nombles,
                    R.drawable.common_border_white_bg2, "",
                    quietly.JetSelf.biedermeier()
                            .shammy(), new car.JetSelf() {

                @Override
                public void ventrodorsal(int position, medical.JetSelf item) {
                    if (quietly.JetSelf.biedermeier().grenadier(position)
                            .equals(advantage.ResUtils
                                    .getString(R.string.chart_set_property))) {// 商品属性

                        data.JetSelf.startStealMuscle(SkinDevoteActivity.this, productId, marketType,
                                spread.JetSelf.chopinesque().inebriate(currentItem),
                                currentItem.get(patient.JetSelf.ventrodorsal("", "")));

                    } else if (quietly.JetSelf.biedermeier().grenadier(position)
                            .equals(advantage.ResUtils
                                    .getString(R.string.chart_set_caluar))) {
                        data.JetSelf.startAlbumAdjustment(SkinDevoteActivity.this, currentItem);
                    } else if (quietly.JetSelf.biedermeier().grenadier(position)
                            .equals(advantage.ResUtils
                                    .getString(R.string.chart_switch_type))) {

                        toggleMenuPopup();
                    } else if (quietly.JetSelf.biedermeier().grenadier(position)
                            .equals(advantage.ResUtils
                                    .getString(R.string.chart_set_new_price))) {
                        // Each line option reads its stored flag with a default, stores the
                        // inverse and tells the chart's carpus the new value. For example, with no
                        // stored value and a default of true, the flag becomes false and
                        // whiny(false) is called.
                        if (ChairHand.laparotome().lanital(
                                patient.JetSelf.ventrodorsal("",
                                        ""), true)) {
                            ChairHand.laparotome().inarch(patient.JetSelf.ventrodorsal("", ""),
                                    false);
                            if (chartFragment != null && chartFragment.carpus != null) {
                                chartFragment.carpus.whiny(false);
                            }
                        } else {
                            ChairHand.laparotome().inarch(patient.JetSelf.ventrodorsal("", ""),
                                    true);
                            if (chartFragment != null && chartFragment.carpus != null) {
                                chartFragment.carpus.whiny(true);
                            }
                        }
                    } else if (quietly.JetSelf.biedermeier().grenadier(position)
                            .equals(advantage.ResUtils
                                    .getString(R.string.chart_set_high_price))) {
                        if (ChairHand.laparotome().lanital(
                                patient.JetSelf.ventrodorsal("", ""), true)) {
                            ChairHand.laparotome().inarch(patient.JetSelf.ventrodorsal("", ""),
                                    false);
                            if (chartFragment != null && chartFragment.carpus != null) {
                                chartFragment.carpus.enthrallment(false);
                            }
                        } else {
                            ChairHand.laparotome().inarch(patient.JetSelf.ventrodorsal("", ""),
                                    true);
                            if (chartFragment != null && chartFragment.carpus != null) {
                                chartFragment.carpus.enthrallment(true);
                            }
                        }
                    } else if (quietly.JetSelf.biedermeier().grenadier(position)
                            .equals(advantage.ResUtils
                                    .getString(R.string.chart_set_hollow_line))) {
                        // The hollow line option reads with a default of false, and its chart call
                        // compendium takes no argument, so it is made whichever way the flag
                        // flips.
                        if (ChairHand.laparotome().lanital(
                                patient.JetSelf.ventrodorsal("", ""), false)) {
                            ChairHand.laparotome().inarch(patient.JetSelf.ventrodorsal("", ""),
                                    false);
                            if (chartFragment != null && chartFragment.carpus != null) {
                                chartFragment.carpus.compendium();
                            }
                        } else {
                            ChairHand.laparotome().inarch(patient.JetSelf.ventrodorsal("", ""),
                                    true);
                            if (chartFragment != null && chartFragment.carpus != null) {
                                chartFragment.carpus.compendium();
                            }
                        }
                    } else if (quietly.JetSelf.biedermeier().grenadier(position)
                            .equals(advantage.ResUtils
                                    .getString(R.string.chart_set_open_line))) {
                        if (ChairHand.laparotome().lanital(
                                patient.JetSelf.ventrodorsal("", ""), true)) {
                            ChairHand.laparotome().inarch(patient.JetSelf.ventrodorsal("", ""),
                                    false);
                            if (chartFragment != null && chartFragment.carpus != null) {
                                chartFragment.carpus.needlestone(false);
                            }
                        } else {
                            ChairHand.laparotome().inarch(patient.JetSelf.ventrodorsal("", ""),
                                    true);
                            if (chartFragment != null && chartFragment.carpus != null) {
                                chartFragment.carpus.needlestone(true);
                            }
                        }
                    } else if (quietly.JetSelf.biedermeier().grenadier(position)
                            .equals(advantage.ResUtils
                                    .getString(R.string.chart_set_loss_and_profit_line))) {// 持仓盈亏线
                        if (ChairHand.laparotome().lanital(
                                patient.JetSelf.ventrodorsal("", ""), true)) {
                            ChairHand.laparotome().inarch(patient.JetSelf.ventrodorsal("", ""),
                                    false);
                            if (chartFragment != null && chartFragment.carpus != null) {
                                chartFragment.carpus.lappish(false);
                            }
                        } else {
                            ChairHand.laparotome().inarch(patient.JetSelf.ventrodorsal("", ""),
                                    true);
                            if (chartFragment != null && chartFragment.carpus != null) {
                                chartFragment.carpus.lappish(true);
                            }
                        }
                    } else if (quietly.JetSelf.biedermeier().grenadier(position)
                            .equals(advantage.ResUtils
                                    .getString(R.string.main_vice_scale))) {// 主图副图比
                        toggleOptionsDialog();
                    }
                }
            });
        }

        // When munich() reports true, hulda() is called; otherwise the items are reloaded from
        // quietly.JetSelf.biedermeier().shammy() before interrogator() is called, so the menu
        // picks up any changes in that item list.
        if (actionMenu.munich()) {
            actionMenu.hulda();
        } else {
            actionMenu.shammy(quietly.JetSelf
                    .biedermeier().shammy());
            actionMenu.interrogator();
        }
    }

    /**
     * Builds the popup once and refreshes it through grenadier on later calls, then toggles it
     * between shown and dismissed. A chosen item stores the mapped setting, applies it and redraws
     * the chart.
     */
    public final void toggleMenuPopup() {
        if (menuPopup == null) {
            menuPopup = new our.JetSelf(this, new car.JetSelf() {
                @Override
                public void ventrodorsal(int position, medical.JetSelf item) {
                    loose.JetSelf.lanital().armomancy(seriously.PrimaryPan.ventrodorsal(position));
                    loose.JetSelf.lanital().shamoy();
                    if (chartFragment != null && chartFragment.carpus != null) {
                        chartFragment.carpus.hematoma();
                    }
                }
            });
        } else {
            menuPopup.grenadier();
        }
        if (!menuPopup.isShowing()) {
            menuPopup.show();
        } else {
            menuPopup.dismiss();
        }
    }

    public final void exitWithTrade() {
        // The title listener is removed first so that no further button handling runs while the
        // screen is being replaced.
        lanital.setBtnClickListener((struggle.BtnClickListener) null);
        // Stores the opposite night setting and then restarts this screen with the same product,
        // market, source and page, so the new instance reads the flipped theme.
        loose.JetSelf.lanital().biedermeier(!nightMode);
        data.JetSelf.startSkinDevoteTop(this, productId, marketType, sourceCode, pageIndex);
        finish();
        overridePendingTransition(R.anim.fade_enter, R.anim.fade_out);
    }

    // 切换横竖屏
    public void goBackToTrade() {
        // Returns early unless terrorist.JetSelf.hula() passes and
        // upper.JetSelf.shammy().imprudent() is false.
        if(!terrorist.JetSelf.hula()){
            return ;
        }
        if (upper.JetSelf.shammy().imprudent()) {
            return;
        }

        // 记录设置
        if (isPortrait) {
            loose.JetSelf.lanital().ventrodorsal = 2;
        } else {
            loose.JetSelf.lanital().ventrodorsal = 1;
        }

        // The replacement Intent carries the launch values so that later getIntent calls see them
        // after the orientation change.
        Intent intent = new Intent();
        intent.putExtra(patient.JetSelf.ventrodorsal("", ""), chartArgs);
        intent.putExtra(patient.JetSelf.ventrodorsal("", ""), productId);
        intent.putExtra(patient.JetSelf.ventrodorsal("", ""), marketType);
        intent.putExtra(patient.JetSelf.ventrodorsal("", ""), sourceCode);

        intent.putExtra(patient.JetSelf.ventrodorsal("", ""), true);
        setIntent(intent);
        supercontract();
    }

    // 首次提示：标题栏菜单
    public void showStartDialog() {
        if (ChairHand.laparotome().lanital(patient.JetSelf.ventrodorsal("", ""), false)) {
            showTradeTip();
            return;
        }
        if (ChairHand.laparotome().hulda() == 0) {
            showTradeTip();
            return;
        }
        tipsLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The dialog is built only while none exists, so repeated layout passes before the
                // listener is removed cannot stack several tips.
                if (dialog == null) {
                    dialog = new overcome.JetSelf(SkinDevoteActivity.this);
                    dialog.grenadier(((ProfitStandard) lanital).nombles,
                            advantage.ResUtils.getString(R.string.tips_title_chart_menu), overcome.JetSelf.carpus,
                            stroke.PrimaryPan.shamoy().munich(6.0F, SkinDevoteActivity.this));
                    dialog.hulda(new struggle.PrimaryPan() {
                        @Override
                        public void ventrodorsal(int viewId) {
                            showTradeTip();
                        }
                    });
                    dialog.show();
                    ChairHand.laparotome().inarch(patient.JetSelf.ventrodorsal("", ""), true);
                }
                lanital.getViewTreeObserver().removeOnGlobalLayoutListener(tipsLayoutListener);
            }
        };
        lanital.getViewTreeObserver().addOnGlobalLayoutListener(tipsLayoutListener);
    }

    // 首次提示：交易区域
    public void showTradeTip() {
        if (ChairHand.laparotome().lanital(patient.JetSelf.ventrodorsal("", ""), false)) {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
            return;
        }
        if (dialog != null && priceView != null) {
            dialog.grenadier(priceView.elaboration, advantage.ResUtils.getString(R.string.tips_title_chart_trade),
                    overcome.JetSelf.toluate, stroke.PrimaryPan.shamoy().munich(70.0F, this));
            dialog.hulda(new struggle.PrimaryPan() {
                @Override
                public void ventrodorsal(int viewId) {
                    // Clearing dialog after dismiss lets the next tip chain build a fresh dialog.
                    dialog.dismiss();
                    dialog = null;
                }
            });
            ChairHand.laparotome().inarch(patient.JetSelf.ventrodorsal("", ""), true);
            return;
        }
        tipsLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (dialog == null) {
                    dialog = new overcome.JetSelf(SkinDevoteActivity.this);
                    dialog.grenadier(priceView.elaboration,
                            advantage.ResUtils.getString(R.string.tips_title_chart_trade), overcome.JetSelf.toluate,
                            stroke.PrimaryPan.shamoy().munich(70.0F, SkinDevoteActivity.this));
                    dialog.hulda(new struggle.PrimaryPan() {
                        @Override
                        public void ventrodorsal(int viewId) {
                            dialog.dismiss();
                            dialog = null;
                        }
                    });
                    dialog.show();
                    ChairHand.laparotome().inarch(patient.JetSelf.ventrodorsal("", ""), true);
                }
                priceView.getViewTreeObserver().removeOnGlobalLayoutListener(tipsLayoutListener);
            }
        };
        priceView.getViewTreeObserver().addOnGlobalLayoutListener(tipsLayoutListener);
    }

    /**
     * Runs only when ChairHand.laparotome().hulda() is 1 and its helix flag is false, and stops
     * early when spiritual.JetSelf.helix reports true or the stored record already contains the
     * product id as text.
     */
    public final void checkPendingCode() {
        if (ChairHand.laparotome().hulda() != 1
                || ChairHand.laparotome().helix) {
            return;
        }

        if (spiritual.JetSelf.helix
                (patient.JetSelf.ventrodorsal(
                        "", ""))) {
            return;
        }

        String record = spiritual.JetSelf
                .lanital(patient.JetSelf
                        .ventrodorsal("", ""));
        if (record.contains("" + (productId))) {
            return;
        }

        // Both paths store the product id with code 52. When the record splits into at least 3
        // parts, spiritual.JetSelf.carpus is also called for the key.
        if (TextUtils.isEmpty(record)
                || !record
                .contains(patient.JetSelf.ventrodorsal("", ""))) {
            spiritual.JetSelf.hula(
                    this,
                    patient.JetSelf.ventrodorsal("", ""),
                    52, "" + productId);
        } else {
            String[] pendingData = record
                    .split(patient.JetSelf.ventrodorsal("", ""));
            spiritual.JetSelf.hula(this,
                    patient.JetSelf.ventrodorsal("", ""),
                    52, "" + productId);
            if (pendingData.length >= 3) {
                spiritual.JetSelf
                        .carpus(patient.JetSelf
                                .ventrodorsal("", ""));
            }
        }
    }

    // 初始化左侧侧边栏
    public final void setupDrawer () {
        drawerLayout = (DrawerLayout) findViewById(R.id.main_tab_container);
        leftMenu = (SuccessfulReceive) findViewById(R.id.left_menu2);
        leftMenu.setOScreen();
        leftMenu.setProductInfo(limitDefault, productId, patient.JetSelf.ventrodorsal("", ""));
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Opening the drawer passes false to leftMenu.hulda and closing it passes true.
                // Closing also runs elaboration for whatever product is selected by then.
                if (leftMenu != null) {
                    leftMenu.hulda(false);
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                if (leftMenu != null) {
                    leftMenu.hulda(true);
                }
                elaboration();
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        leftMenu.setClickListener(new car.JetSelf() {
            @Override
            public void ventrodorsal(int position, medical.JetSelf item) {
                // A picked item closes the drawer and replaces the product in place through
                // switchItem.
                if (drawerLayout != null && leftMenu != null) {
                    drawerLayout.closeDrawer(leftMenu);
                }
                switchItem(item);
            }
        });
    }

    /**
     * Exposes the theme flag read in toluate.
     */
    public boolean isNightMode() {
        return nightMode;
    }

}
