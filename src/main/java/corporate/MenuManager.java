/*
 * Builds the menu lists a trading screen shows and routes taps on their entries. Some lists are
 * read as JSON arrays from RemoteConfig's config and converted by parseItems, with an empty
 * MenuList returned when the array is missing or has no elements. Other lists are built in code
 * from resource strings, MenuIcons values, the session's login type, demo mode and the copy-trade
 * flag. handleItem sends a tapped item by its type string either to handleAction or to
 * handleOtherItem, which open pages through PageRouter, switch a MainActivity tab or start an
 * AccountSwitcher panel. The static flags dayChecked, weekend and openedPanel are shared by every
 * caller, while each instance owns one tracked LoadingDialog.
 */
package corporate;

import administrator.decision.efficient.MainActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import jalvefen.steal.oiliness.lurch.AppGlobals;

import data.RequestCallback;
import data.UserSession;
import data.RemoteConfig;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import prime.seven.open.human.RegularHappenActivity;

import propose.effort.testing.script.StatusResponse;

import sell.AccountSwitcher;

import struggle.LoadingDialog;

public class MenuManager {
    /**
     * Static latch set by the first call to loadWeekendItems so that isWeekend runs only once;
     * nothing in this class resets it, so every MenuManager and every later call reuses that first
     * answer.
     */
    public static boolean dayChecked;
    /**
     * Cached result of isWeekend. It has meaning only once dayChecked is true; before that it
     * holds the default false.
     */
    public static boolean weekend;
    /**
     * Set to true by openPanel and openEmptyPanel just before an AccountSwitcher starts; this
     * class never reads it and never sets it back to false.
     */
    public static boolean openedPanel;
    /**
     * Activity from the most recent handleItem call that passed the fast-click guard; handleAction
     * and handleOtherItem use their own host parameter rather than this field.
     */
    public FragmentActivity host;
    /**
     * At most one dialog is tracked per instance; showProgress may replace it, and dismissProgress
     * clears it to null after dismissing.
     */
    public LoadingDialog progressDialog;

    /**
     * Creates a LoadingDialog only when none is tracked or the tracked one is not showing, so
     * repeated calls while a dialog is visible do not stack dialogs. A tracked dialog that exists
     * but is not showing is replaced by the new one without dismiss being called on it.
     */
    public void showProgress(Context context) {
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = LoadingDialog.create(context, "", "", false, null);
            // Because the dialog cannot be cancelled, every completion path of the work it covers
            // must call dismissProgress; the status query in handleAction does so after a success,
            // after a parse error and after a network failure.
            progressDialog.setCancelable(false);
        }
    }

    /**
     * A second call does nothing because the reference is nulled after the first dismiss; the next
     * showProgress then creates a new dialog.
     */
    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Delegates to loadPrimaryItems, so both give equal contents for the same config, each call
     * building a new MenuList.
     */
    public static comprehensive.MenuList loadDefaultItems() {
        return loadPrimaryItems();
    }

    /**
     * optJSONArray returns null when the key is missing or its value is not an array. Both null
     * and a zero-length array lead to a new empty MenuList, never null, so callers can use the
     * result without a null check.
     */
    public static comprehensive.MenuList loadPrimaryItems() {
        JSONArray remoteMenu = RemoteConfig.getInstance().config.optJSONArray(patient.StringCodec.decode("", ""));
        if (remoteMenu != null && remoteMenu.length() > 0) {
            return parseItems(remoteMenu);
        }
        return new comprehensive.MenuList(); // 空列表
    }

    /**
     * Same lookup as loadPrimaryItems: one array is read from the config object under a key from
     * StringCodec.decode, then parsed, or an empty MenuList is returned. Nothing is cached, so a
     * config refresh shows up on the next call.
     */
    public static comprehensive.MenuList loadSecondaryItems() {
        JSONArray remoteMenu = RemoteConfig.getInstance().config.optJSONArray(patient.StringCodec.decode("", ""));
        if (remoteMenu != null && remoteMenu.length() > 0) {
            return parseItems(remoteMenu);
        }
        return new comprehensive.MenuList(); // 空列表
    }

    /**
     * Picks one of two config arrays depending on the weekend flag. The day is computed only on
     * the first call, and that answer is kept for the life of the class. For example, if the app
     * is started on a Friday and is still running on Saturday, it keeps reading the weekday array.
     */
    public static comprehensive.MenuList loadWeekendItems() {
        if (!dayChecked) {
            dayChecked = true; // 标记已经检测过
            // isWeekend reads the device clock in the default time zone, so the weekend test
            // follows local device time.
            weekend = isWeekend();
        }
        JSONArray remoteMenu;

        // 如果是周末，使用周末菜单
        if (weekend) {
            remoteMenu = RemoteConfig.getInstance().config.optJSONArray(patient.StringCodec.decode("", ""));
        } else {
            remoteMenu = RemoteConfig.getInstance().config.optJSONArray(patient.StringCodec.decode("", ""));
        }

        // 如果有远程菜单数据，则使用远程菜单
        if (remoteMenu != null && remoteMenu.length() > 0) {
            return parseItems(remoteMenu);
        }
        return new comprehensive.MenuList(); // 空列表
    }

    /**
     * Reached from loadRemoteItems when the day menu is off. A missing or empty array gives an
     * empty MenuList here too.
     */
    public static comprehensive.MenuList loadFallbackItems() {
        JSONArray remoteMenu = RemoteConfig.getInstance().config.optJSONArray(patient.StringCodec.decode("", ""));
        if (remoteMenu != null && remoteMenu.length() > 0) {
            return parseItems(remoteMenu);
        }
        return new comprehensive.MenuList(); // 空列表
    }

    /**
     * With RemoteConfig.isDayMenuEnabled true, the weekend-or-weekday choice in loadWeekendItems
     * applies, and its one-time day check may happen on this call. Otherwise loadFallbackItems
     * reads a single array whatever the day.
     */
    public static comprehensive.MenuList loadRemoteItems() {
        if (RemoteConfig.getInstance().isDayMenuEnabled()) {
            return loadWeekendItems();
        } else {
            return loadFallbackItems();
        }
    }

    /**
     * Also the target of loadItemsOrRemote when the day menu is enabled; same empty-list rule when
     * the array is absent or empty.
     */
    public static comprehensive.MenuList loadExtraItems() {
        JSONArray remoteMenu = RemoteConfig.getInstance().config.optJSONArray(patient.StringCodec.decode("", ""));
        if (remoteMenu != null && remoteMenu.length() > 0) {
            return parseItems(remoteMenu);
        }
        return new comprehensive.MenuList(); // 空列表
    }

    /**
     * Instance method with the same lookup-and-parse steps as the static loaders. It reads no
     * instance fields, so its result depends only on RemoteConfig.
     */
    public comprehensive.MenuList loadInstanceItems() {
        JSONArray remoteMenu = RemoteConfig.getInstance().config.optJSONArray(patient.StringCodec.decode("", ""));
        if (remoteMenu != null && remoteMenu.length() > 0) {
            return parseItems(remoteMenu);
        }
        return new comprehensive.MenuList(); // 空列表
    }

    /**
     * Same config-array pattern as loadInstanceItems. A missing key, a non-array value or an empty
     * array all give an empty MenuList.
     */
    public comprehensive.MenuList loadOtherItems() {
        JSONArray remoteMenu = RemoteConfig.getInstance().config.optJSONArray(patient.StringCodec.decode("", ""));
        if (remoteMenu != null && remoteMenu.length() > 0) {
            return parseItems(remoteMenu);
        }
        return new comprehensive.MenuList(); // 空列表
    }

    /**
     * Unlike loadRemoteItems, this never consults the weekend flag. The enabled case defers to
     * loadExtraItems, while the disabled case reads its own array inline with the same empty-list
     * fallback.
     */
    public comprehensive.MenuList loadItemsOrRemote() {
        if (RemoteConfig.getInstance().isDayMenuEnabled()) {
            return loadExtraItems();
        } else {
            JSONArray remoteMenu = RemoteConfig.getInstance().config.optJSONArray(patient.StringCodec.decode("", ""));

            // 如果有远程菜单数据，则使用远程菜单
            if (remoteMenu != null && remoteMenu.length() > 0) {
                return parseItems(remoteMenu);
            }
            return new comprehensive.MenuList(); // 空列表
        }
    }

    /**
     * Builds a MenuList of exactly five entries, added in the order of the blocks below. Each
     * entry gets three string values: two fixed strings from StringCodec.decode and a title read
     * from resources through ResUtils. To add or move a tab, add or move a whole three-put block.
     */
    public comprehensive.MenuList loadChartTabItems() {
        comprehensive.MenuList results = new comprehensive.MenuList();
        medical.MenuItem item1 = new medical.MenuItem();
        // Each putString pairs a key from StringCodec.decode with its value. The key set matches
        // across the five blocks, so a consumer reads every tab the same way.
        item1.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        item1.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.chart_tab_kline)); // K线
        item1.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        results.addItem(item1);
        medical.MenuItem item2 = new medical.MenuItem();
        item2.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        item2.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.chart_tab_analysis)); // 分析
        item2.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        results.addItem(item2);
        medical.MenuItem item3 = new medical.MenuItem();
        item3.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        item3.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.chart_tab_data)); // 数据
        item3.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        results.addItem(item3);
        medical.MenuItem item4 = new medical.MenuItem();
        item4.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        item4.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.chart_tab_des));
        item4.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        results.addItem(item4);
        medical.MenuItem item5 = new medical.MenuItem();
        item5.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        item5.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.chart_tab_question)); // 问答
        item5.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        results.addItem(item5);
        return results;
    }

    /**
     * Always adds one entry built from home_recommend_text and the integer 16. A second entry,
     * built from home_self_text and 14, is added only when the login type is non-zero and the
     * watchlist's symbols collection is non-empty. A user with login type 0, or with an empty
     * watchlist, therefore gets a one-entry list.
     */
    public static comprehensive.MenuList buildHomeItems() {
        comprehensive.MenuList results = new comprehensive.MenuList();
        medical.MenuItem item1 = new medical.MenuItem();
        item1.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.home_recommend_text));
        item1.putInt(patient.StringCodec.decode("", ""), 16);
        results.addItem(item1);

        // The login-type test comes first, so with login type 0 the && short-circuits and
        // WatchlistManager is never asked for its symbols.
        if (UserSession.getInstance().getLoginType() != 0 && spread.WatchlistManager.getInstance().symbols.size() > 0) {
            medical.MenuItem resultItem = new medical.MenuItem();
            resultItem.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.home_self_text));
            resultItem.putInt(patient.StringCodec.decode("", ""), 14);
            results.addItem(resultItem);
        }

        return results;
    }

    /**
     * Loads the current time into a default Calendar and logs the day-of-week number before
     * testing it. Calendar numbers the days from SUNDAY = 1 to SATURDAY = 7, so a value of 1 or 7
     * returns true and 2 through 6 return false.
     */
    public static boolean isWeekend() {
        long nowTime = System.currentTimeMillis();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(nowTime);
        Log.i(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", "") + c.get(Calendar.DAY_OF_WEEK));
        // DAY_OF_WEEK is read again for each comparison; all reads come from the same Calendar
        // instant, so they agree.
        return c.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY;
    }

    /**
     * Menu for users with positions; when existPositions is false the whole list comes from
     * buildSecondaryMenu instead. Otherwise it has three fixed entries, then two entries chosen by
     * login type and demo mode, then a fixed tail of thirteen entries ending with user property.
     * Each of the four branch pairs adds two entries, so the list length is 18 in every case.
     */
    public List<medical.MenuItem> buildMenuItems(boolean existPositions) {
        if (!existPositions) {
            return buildSecondaryMenu();
        }

        // A plain ArrayList is returned, so callers may modify it; a new list is built on every
        // call.
        List<medical.MenuItem> items = new ArrayList<>();

        medical.MenuItem item1 = new medical.MenuItem();
        item1.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        item1.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.my_pending));
        item1.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        // The icon comes from a MenuIcons field rather than a decoded string, and it is stored as
        // a string value under its own key.
        item1.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.myPending);
        items.add(item1);

        // 当日成交
        medical.MenuItem item2 = new medical.MenuItem();
        item2.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        item2.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.deal_on_the_day));
        item2.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        item2.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.dealOnTheDay);
        items.add(item2);

        // 当日盈亏
        medical.MenuItem item3 = new medical.MenuItem();
        item3.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        item3.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.profit_on_the_day));
        item3.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        item3.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.profitOnTheDay);
        items.add(item3);

        // Login type 1 is split from every other value, and demo mode then picks which two entries
        // follow. For example, type 1 in demo mode adds the demo-trading and calculator entries,
        // while type 2 outside demo mode adds account update and deposit.
        if (UserSession.getInstance().getLoginType() == 1) {
            if (UserSession.getInstance().demoMode) {
                // The demo-trading entry stores the resource title in its third put, after two
                // decoded strings, unlike the neighbouring blocks.
                medical.MenuItem item6 = new medical.MenuItem();
                item6.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
                item6.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
                item6.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.main_trade_demo_title));
                item6.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.mainTradeDemo);
                items.add(item6);

                medical.MenuItem itemRefresh = new medical.MenuItem();
                itemRefresh.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
                itemRefresh.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.calculator));
                itemRefresh.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
                itemRefresh.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.calculator);
                items.add(itemRefresh);
            } else {
                medical.MenuItem item4 = new medical.MenuItem();
                item4.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
                item4.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.calculator));
                item4.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
                item4.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.calculator);
                items.add(item4);

                medical.MenuItem item5 = new medical.MenuItem();
                item5.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
                item5.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.ut_depos));
                item5.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
                // optString returns an empty string when the key is missing, so the deposit entry
                // is still added, just with an empty value.
                String count = RemoteConfig.getInstance().config.optString(patient.StringCodec.decode("", ""));
                item5.putString(patient.StringCodec.decode("", ""), count);
                item5.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
                item5.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.deposit);
                items.add(item5);
            }
        } else {
            if (UserSession.getInstance().demoMode) {
                medical.MenuItem item6 = new medical.MenuItem();
                item6.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
                item6.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
                item6.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.main_trade_demo_title));
                item6.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.mainTradeDemo);
                items.add(item6);

                medical.MenuItem item5 = new medical.MenuItem();
                item5.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
                item5.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.calculator));
                item5.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
                item5.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.calculator);
                items.add(item5);
            } else {
                medical.MenuItem itemAccount = new medical.MenuItem();
                itemAccount.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
                itemAccount.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.account_update));
                itemAccount.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
                itemAccount.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.accountUpdate);
                items.add(itemAccount);

                medical.MenuItem itemDeposit = new medical.MenuItem();
                itemDeposit.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
                itemDeposit.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.ut_depos));
                itemDeposit.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
                // Same config read as the type-1 deposit entry: the value is looked up on each
                // build, so a config change shows on the next call.
                String count = RemoteConfig.getInstance().config.optString(patient.StringCodec.decode("", ""));
                itemDeposit.putString(patient.StringCodec.decode("", ""), count);
                itemDeposit.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
                itemDeposit.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.deposit);
                items.add(itemDeposit);
            }
        }

        // 委托成交历史
        medical.MenuItem item4 = new medical.MenuItem();
        // The thirteen tail entries below are added for every login type and demo state once
        // existPositions is true.
        item4.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        item4.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.title_activity_history));
        item4.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        item4.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.history);
        items.add(item4);

        // 交易中心-挂单
        medical.MenuItem itemMargin5 = new medical.MenuItem();
        itemMargin5.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        itemMargin5.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.pendingDeal));
        itemMargin5.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        itemMargin5.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.pendingDeal);
        items.add(itemMargin5);

        medical.MenuItem itemMargin6 = new medical.MenuItem();
        itemMargin6.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        itemMargin6.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.profitDeal));
        itemMargin6.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        itemMargin6.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.profitDeal);
        items.add(itemMargin6);

        medical.MenuItem itemMargin7 = new medical.MenuItem();
        itemMargin7.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        itemMargin7.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.moneyDeal));
        itemMargin7.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        itemMargin7.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.moneyDeal);
        items.add(itemMargin7);

        medical.MenuItem itemMargin8 = new medical.MenuItem();
        itemMargin8.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        itemMargin8.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.funding_details_2));
        itemMargin8.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        itemMargin8.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.fundingDetails2);
        items.add(itemMargin8);

        medical.MenuItem itemMargin9 = new medical.MenuItem();
        itemMargin9.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        itemMargin9.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.funding_details_5));
        itemMargin9.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        itemMargin9.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.fundingDetails5);
        items.add(itemMargin9);

        // 关于我们
        medical.MenuItem itemMargin10 = new medical.MenuItem();
        itemMargin10.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        itemMargin10.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.about_our));
        itemMargin10.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        itemMargin10.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.aboutUs);
        items.add(itemMargin10);

        // 帮助中心
        medical.MenuItem itemMargin12 = new medical.MenuItem();
        itemMargin12.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        itemMargin12.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.help_center));
        itemMargin12.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        // help is a fixed string from StringCodec. It is stored as one extra value on the
        // help-center entry, besides its title and icon.
        String help = patient.StringCodec.decode("", "");
        itemMargin12.putString(patient.StringCodec.decode("", ""), help);
        itemMargin12.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        itemMargin12.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.helpCenter);
        items.add(itemMargin12);

        // 经济日历
        medical.MenuItem itemCalendar1 = new medical.MenuItem();
        itemCalendar1.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        itemCalendar1.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.calendar_1));
        itemCalendar1.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        itemCalendar1.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.calendar);
        items.add(itemCalendar1);

        medical.MenuItem itemFlash = new medical.MenuItem();
        itemFlash.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        itemFlash.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.flash));
        itemFlash.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        itemFlash.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.news);
        items.add(itemFlash);

        medical.MenuItem itemVerify = new medical.MenuItem();
        itemVerify.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        itemVerify.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.verified));
        itemVerify.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        itemVerify.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.verified);
        items.add(itemVerify);

        medical.MenuItem itemRisk = new medical.MenuItem();
        itemRisk.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        itemRisk.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.risk_assessment));
        itemRisk.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        itemRisk.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.riskAssessment);
        items.add(itemRisk);

        medical.MenuItem itemProperty = new medical.MenuItem();
        itemProperty.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        itemProperty.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.user_property));
        itemProperty.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        itemProperty.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.userProperty);
        items.add(itemProperty);

        // Returned list has 18 entries: 3 head entries, 2 chosen by login type and demo mode, and
        // 13 tail entries.
        return items;
    }

    /**
     * Demo-mode menu, returned directly by buildTradeItems when demo mode is on. Six entries are
     * added in this order: position, invite rebate, account update, deposit, index app and
     * warning. A seventh, real-time tracking, is added only when RemoteConfig.isCopyTradeEnabled
     * is true. So the list has 6 or 7 entries.
     */
    public List<medical.MenuItem> buildDemoItems() {
        List<medical.MenuItem> items = new ArrayList<>();
        medical.MenuItem item1 = new medical.MenuItem();
        item1.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        item1.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.position_my_title1));
        item1.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        item1.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.myPosition);
        items.add(item1);
        // 邀请返佣
        medical.MenuItem item5 = new medical.MenuItem();
        item5.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        item5.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.invite_rebate));
        item5.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        item5.putString(patient.StringCodec.decode("", ""),  anything.MenuIcons.inviteRebate);
        items.add(item5);

        medical.MenuItem item2 = new medical.MenuItem();
        item2.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        item2.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.account_update));
        item2.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        item2.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.accountUpdate);
        items.add(item2);

        // 存款
        medical.MenuItem item3 = new medical.MenuItem();
        item3.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        item3.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.ut_depos));
        item3.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        // As with the other deposit entries, this value is read from config with optString and is
        // empty when the key is absent.
        String count = RemoteConfig.getInstance().config.optString(patient.StringCodec.decode("", ""));
        item3.putString(patient.StringCodec.decode("", ""), count);
        item3.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        item3.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.deposit);
        items.add(item3);

        medical.MenuItem item6 = new medical.MenuItem();
        item6.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        item6.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.activity_index_app_title));
        item6.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        item6.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.indexApp);
        items.add(item6);
        medical.MenuItem item7 = new medical.MenuItem();
        item7.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        item7.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.warning_title_type1));
        item7.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        item7.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.warning);
        items.add(item7);

        // 实时跟单
        if (RemoteConfig.getInstance().isCopyTradeEnabled()) {
            medical.MenuItem item8 = new medical.MenuItem();
            item8.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
            item8.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.real_time_tracking));
            item8.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
            item8.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.realTimeTracking);
            items.add(item8);
        }

        // No login-type check is made here; the same list goes to every demo-mode user.
        return items;
    }

    /**
     * Returned by buildMenuItems when existPositions is false. It builds 18 entries in a fixed
     * order, with no branching on login type, demo mode or remote flags. It runs from user
     * property through funding, calculator, history and the daily entries to position, invite
     * rebate and deposit.
     */
    public List<medical.MenuItem> buildSecondaryMenu() {
        List<medical.MenuItem> items = new ArrayList<>();

        medical.MenuItem itemMargin11 = new medical.MenuItem();
        itemMargin11.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        itemMargin11.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.user_property));
        itemMargin11.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        itemMargin11.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.userProperty);
        items.add(itemMargin11);

        medical.MenuItem itemMargin13 = new medical.MenuItem();
        itemMargin13.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        itemMargin13.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.verified));
        itemMargin13.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        itemMargin13.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.verified);
        items.add(itemMargin13);

        medical.MenuItem itemRisk = new medical.MenuItem();
        itemRisk.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        itemRisk.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.risk_assessment));
        itemRisk.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        itemRisk.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.riskAssessment);
        items.add(itemRisk);

        // This block is held in a variable named itemVerify but uses the warning title and icon.
        // The entry's content comes from those two values.
        medical.MenuItem itemVerify = new medical.MenuItem();
        itemVerify.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        itemVerify.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.warning_title_type1));
        itemVerify.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        itemVerify.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.warning);
        items.add(itemVerify);
        medical.MenuItem itemMargin8 = new medical.MenuItem();
        itemMargin8.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        itemMargin8.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.funding_details_2));
        itemMargin8.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        itemMargin8.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.fundingDetails2);
        items.add(itemMargin8);

        medical.MenuItem itemMargin9 = new medical.MenuItem();
        itemMargin9.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        itemMargin9.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.funding_details_5));
        itemMargin9.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        itemMargin9.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.fundingDetails5);
        items.add(itemMargin9);

        // The account-update entry is added for every user in this list, unlike buildMenuItems,
        // where it appears only for some login types.
        medical.MenuItem itemMargin11_1 = new medical.MenuItem();
        itemMargin11_1.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        itemMargin11_1.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.account_update));
        itemMargin11_1.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        itemMargin11_1.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.accountUpdate);
        items.add(itemMargin11_1);

        medical.MenuItem item1 = new medical.MenuItem();
        item1.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        item1.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.calculator));
        item1.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        item1.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.calculator);
        items.add(item1);

        // 委托成交历史
        medical.MenuItem item4 = new medical.MenuItem();
        item4.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        item4.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.title_activity_history));
        item4.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        item4.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.history);
        items.add(item4);

        // 交易中心-挂单
        medical.MenuItem itemMargin5 = new medical.MenuItem();
        itemMargin5.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        itemMargin5.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.pendingDeal));
        itemMargin5.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        itemMargin5.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.pendingDeal);
        items.add(itemMargin5);

        medical.MenuItem itemMargin6 = new medical.MenuItem();
        itemMargin6.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        itemMargin6.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.profitDeal));
        itemMargin6.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        itemMargin6.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.profitDeal);
        items.add(itemMargin6);

        medical.MenuItem itemMargin7 = new medical.MenuItem();
        itemMargin7.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        itemMargin7.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.moneyDeal));
        itemMargin7.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        itemMargin7.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.moneyDeal);
        items.add(itemMargin7);


        medical.MenuItem item12 = new medical.MenuItem();
        item12.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        item12.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.my_pending));
        item12.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        item12.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.myPending);
        items.add(item12);

        // 当日成交
        medical.MenuItem item22 = new medical.MenuItem();
        item22.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        item22.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.deal_on_the_day));
        item22.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        item22.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.dealOnTheDay);
        items.add(item22);

        // 当日盈亏
        medical.MenuItem item13 = new medical.MenuItem();
        item13.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        item13.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.profit_on_the_day));
        item13.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        item13.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.profitOnTheDay);
        items.add(item13);


        medical.MenuItem item5 = new medical.MenuItem();
        item5.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        item5.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.position_my_title1));
        item5.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        item5.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.myPosition);
        items.add(item5);

        // 邀请返佣
        medical.MenuItem item6 = new medical.MenuItem();
        item6.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        item6.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.invite_rebate));
        item6.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        item6.putString(patient.StringCodec.decode("", ""),  anything.MenuIcons.inviteRebate);
        items.add(item6);

        medical.MenuItem item3 = new medical.MenuItem();
        item3.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        item3.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.ut_depos));
        item3.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        // Deposit value read from config on each build; empty when missing, and the entry is added
        // anyway.
        String count = RemoteConfig.getInstance().config.optString(patient.StringCodec.decode("", ""));
        item3.putString(patient.StringCodec.decode("", ""), count);
        item3.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        item3.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.deposit);
        items.add(item3);
        // Length is always 18, since nothing in this method is conditional.
        return items;
    }

    /**
     * Top-level trade menu. Demo mode returns buildDemoItems before any list is built. Otherwise
     * the list starts with the demo-trading entry and splits on existPositions. For example, with
     * positions, login type 2 and copy trading off, it is demo trading, calculator, index app,
     * invite rebate, position and warning: six entries. Without positions it has six entries, or
     * seven with copy trading.
     */
    public List<medical.MenuItem> buildTradeItems(boolean existPositions) {
        if (UserSession.getInstance().demoMode) {
            return buildDemoItems();
        }
        List<medical.MenuItem> items = new ArrayList<>();

        // Always first in the non-demo list, whichever branch follows.
        medical.MenuItem item2 = new medical.MenuItem();
        item2.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        item2.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
        item2.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.main_trade_demo_title));
        item2.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.mainTradeDemo);
        items.add(item2);
        if (existPositions) {
            // Login type 2 gets the calculator entry in this slot; every other login type gets
            // account update.
            if (UserSession.getInstance().getLoginType() == 2) {
                medical.MenuItem item4 = new medical.MenuItem();
                item4.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
                item4.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.calculator));
                item4.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
                item4.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.calculator);
                items.add(item4);
            } else {
                medical.MenuItem itemScan = new medical.MenuItem();
                itemScan.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
                itemScan.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.account_update));
                itemScan.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
                itemScan.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.accountUpdate);
                items.add(itemScan);
            }

            // Index app and invite rebate follow for every login type once positions exist.
            medical.MenuItem itemProfitLoss11 = new medical.MenuItem();
            itemProfitLoss11.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
            itemProfitLoss11.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.activity_index_app_title));
            itemProfitLoss11.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
            itemProfitLoss11.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.indexApp);
            items.add(itemProfitLoss11);

            medical.MenuItem item5 = new medical.MenuItem();
            item5.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
            item5.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.invite_rebate));
            item5.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
            item5.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.inviteRebate);
            items.add(item5);

            if (UserSession.getInstance().demoMode) {
                medical.MenuItem item1 = new medical.MenuItem();
                item1.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
                item1.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.warning_title_type1));
                item1.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
                item1.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.warning);
                items.add(item1);
                if (RemoteConfig.getInstance().isCopyTradeEnabled()) {
                    medical.MenuItem item6 = new medical.MenuItem();
                    item6.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
                    item6.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.real_time_tracking));
                    item6.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
                    item6.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.realTimeTracking);
                    items.add(item6);
                }

                if (UserSession.getInstance().getLoginType() == 2) {
                    medical.MenuItem itemScan = new medical.MenuItem();
                    itemScan.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
                    itemScan.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.account_update));
                    itemScan.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
                    itemScan.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.accountUpdate);
                    items.add(itemScan);
                } else {
                    medical.MenuItem item4 = new medical.MenuItem();
                    item4.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
                    item4.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.calculator));
                    item4.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
                    item4.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.calculator);
                    items.add(item4);
                }
            } else {
                // Position and warning are added here, then real-time tracking when the copy-trade
                // flag is on.
                medical.MenuItem itemPosition = new medical.MenuItem();
                itemPosition.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
                itemPosition.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.position_my_title1));
                itemPosition.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
                itemPosition.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.myPosition);
                items.add(itemPosition);

                medical.MenuItem item4 = new medical.MenuItem();
                item4.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
                item4.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.warning_title_type1));
                item4.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
                item4.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.warning);
                items.add(item4);

                if (RemoteConfig.getInstance().isCopyTradeEnabled()) {
                    medical.MenuItem item7 = new medical.MenuItem();
                    item7.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
                    item7.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.real_time_tracking));
                    item7.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
                    item7.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.realTimeTracking);
                    items.add(item7);
                }
            }
        } else {
            // Without positions, five entries are added whatever the login type: about, index app,
            // help center, calendar and industry news.
            medical.MenuItem item8 = new medical.MenuItem();
            item8.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
            item8.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.about_our));
            item8.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
            item8.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.aboutUs);
            items.add(item8);

            medical.MenuItem itemScans = new medical.MenuItem();
            itemScans.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
            itemScans.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.activity_index_app_title));
            itemScans.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
            itemScans.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.indexApp);
            items.add(itemScans);

            medical.MenuItem itemProfitLoss = new medical.MenuItem();
            itemProfitLoss.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
            itemProfitLoss.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.help_center));
            itemProfitLoss.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
            // link is a fixed string from StringCodec, stored as an extra value on the help-center
            // entry in the same way as in buildMenuItems.
            String link = patient.StringCodec.decode("", "");
            itemProfitLoss.putString(patient.StringCodec.decode("", ""), link);
            itemProfitLoss.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
            itemProfitLoss.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.helpCenter);
            items.add(itemProfitLoss);

            medical.MenuItem itemProfitLoss1 = new medical.MenuItem();
            itemProfitLoss1.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
            itemProfitLoss1.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.calendar_1));
            itemProfitLoss1.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
            itemProfitLoss1.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.calendar);
            items.add(itemProfitLoss1);

            medical.MenuItem itemNews = new medical.MenuItem();
            itemNews.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
            itemNews.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.industry_news));
            itemNews.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
            itemNews.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.news);
            items.add(itemNews);

            // The copy-trade flag is read again at build time, so turning it on remotely adds
            // tracking on the next call.
            if (RemoteConfig.getInstance().isCopyTradeEnabled()) {
                medical.MenuItem item9 = new medical.MenuItem();
                item9.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
                item9.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.real_time_tracking));
                item9.putString(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
                item9.putString(patient.StringCodec.decode("", ""), anything.MenuIcons.realTimeTracking);
                items.add(item9);
            }
        }
        // The caller gets a new ArrayList on every call.
        return items;
    }

    /**
     * Entry point for taps. Taps that ClickGuard.isFastClick reports as too quick are dropped
     * before host is stored, so a dropped tap leaves the previous host in place. The item's type
     * string picks the handler, and its action string is read up front for handleAction.
     */
    public void handleItem(FragmentActivity host, medical.MenuItem item, boolean isLand) {
        if (define.ClickGuard.isFastClick()) {
            return;
        }
        this.host = host;

        // The type value is required, because equals is called on it directly below.
        String type = item.getString(patient.StringCodec.decode("", ""));
        String actionType = item.getString(patient.StringCodec.decode("", ""));

        // One type value goes to handleAction with the item's action string. Three other values go
        // to handleOtherItem, and any other type is ignored with no feedback.
        if (type.equals(patient.StringCodec.decode("", ""))) {
            handleAction(host, actionType, isLand);
        } else if (type.equals(patient.StringCodec.decode("", "")) || type.equals(patient.StringCodec.decode("", ""))
                || type.equals(patient.StringCodec.decode("", ""))) {
            handleOtherItem(host, item, isLand);
        }
    }

    /**
     * Compares one string value of the item with a fixed string. On a match, login type 2 opens
     * the account-switch panel via openPanel, and types 1 and every other value open the
     * account-upgrade page with false. An item that does not match is passed whole to
     * PageRouter.openMenuItem.
     */
    public void handleOtherItem(FragmentActivity host, medical.MenuItem item, boolean isLand) {
        if (item.getString(patient.StringCodec.decode("", "")).equals(patient.StringCodec.decode("", ""))) {
            if (UserSession.getInstance().getLoginType() == 1) {
                data.PageRouter.openAccountUpgrade(host, false);
            } else if (UserSession.getInstance().getLoginType() == 2) {
                openPanel(host, patient.StringCodec.decode("", ""));
            } else {
                data.PageRouter.openAccountUpgrade(host, false);
            }
        } else {
            data.PageRouter.openMenuItem(host, item);
        }
    }

    /**
     * Tests the action string against a chain of fixed strings. The first match wins, and an
     * unmatched action does nothing. Many branches follow one pattern: login type 0 opens the
     * login page with 202 and 2 and stops, login type 2 opens the switch panel, and any other type
     * opens the requested page. Settings, both customer-service entries, messages and the two
     * RegularHappenActivity launches skip the login-type checks.
     */
    public void handleAction(FragmentActivity host, String actionType, boolean isLand) {
        // 0 means nobody is logged in, 2 means a real account is active
        boolean isDemo = UserSession.getInstance().getLoginType() == 0;
        // isReal is true only for type 2; with type 1 both flags are false, so that user takes the
        // direct-page path in each branch.
        boolean isReal = UserSession.getInstance().getLoginType() == 2;

        // Type 0 goes to login, type 2 opens the switch panel with a source string, and any other
        // type opens account details.
        if (actionType.equals(patient.StringCodec.decode("", ""))) {
            if (isDemo) {
                data.PageRouter.openLogin(host, 202, 2);
            } else if (isReal) {
                openPanel(host, patient.StringCodec.decode("", ""));
            } else {
                data.PageRouter.openAccountDetails(host);
            }
        } else if (actionType.equals(patient.StringCodec.decode("", ""))) {
            // Every logged-in type opens the funds page with a null argument; no panel route
            // exists here for type 2.
            if (isDemo) {
                data.PageRouter.openLogin(host, 202, 2);
            } else
                data.PageRouter.openFunds(host, null);
        } else if (actionType.equals(patient.StringCodec.decode("", ""))) {
            // Opens settings for every login type, with no login check.
            data.PageRouter.openSettings(host);
        } else if (actionType.equals(patient.StringCodec.decode("", ""))) {
            if (isDemo) {
                data.PageRouter.openLogin(host, 202, 2);
                return;
            } else {
                // Finds the main activity in the registry under MainActivity's simple name joined
                // with AppGlobals.mainNum. If nothing is registered under that key, the tab switch
                // is skipped without notice.
                MainActivity activity = (MainActivity) stroke.ActivityRegistry.find(MainActivity.class.getSimpleName() + AppGlobals.mainNum);
                if (activity != null) {
                    activity.switchTab(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
                }
                // Runs even when no main activity was found, so with isLand true the host is
                // finished whether or not a tab switched.
                if (isLand) {
                    host.finish();
                }
            }
        } else if (actionType.equals(patient.StringCodec.decode("", ""))) {
            if (isDemo) {
                data.PageRouter.openLogin(host, 202, 2);
                return;
            } else {
                // Same registry lookup and optional tab switch as the branch above, passing this
                // action's own pair of strings to switchTab.
                MainActivity activity = (MainActivity) stroke.ActivityRegistry.find(MainActivity.class.getSimpleName() + AppGlobals.mainNum);
                if (activity != null) {
                    activity.switchTab(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
                }
                if (isLand) {
                    host.finish();
                }
            }

        } else if (actionType.equals(patient.StringCodec.decode("", ""))) {
            if (isDemo) {
                data.PageRouter.openLogin(host, 202, 2);
                return;
            } else {
                // Same lookup-then-finish sequence; the order matters because finishing the host
                // first could leave the switch with nothing visible to land on.
                MainActivity activity = (MainActivity) stroke.ActivityRegistry.find(MainActivity.class.getSimpleName() + AppGlobals.mainNum);
                if (activity != null) {
                    activity.switchTab(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
                }
                if (isLand) {
                    host.finish();
                }
            }

        } else if (actionType.equals(patient.StringCodec.decode("", ""))) {
            if (isDemo) {
                data.PageRouter.openLogin(host, 202, 2);
                return;
            } else {
                // Same pattern again: with login type 0 the method returns early, so the landscape
                // host stays open on the login route.
                MainActivity activity = (MainActivity) stroke.ActivityRegistry.find(MainActivity.class.getSimpleName() + AppGlobals.mainNum);
                if (activity != null) {
                    activity.switchTab(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
                }
                if (isLand) {
                    host.finish();
                }
            }

        } else if (actionType.equals(patient.StringCodec.decode("", ""))) {
            // openTradeOptions receives 1 here. The following branches pass 2, 3, 4 and 8, and
            // these integers are the only difference among the five calls.
            if (isDemo) {
                data.PageRouter.openLogin(host, 202, 2);
                return;
            } else
                data.PageRouter.openTradeOptions(host, 1);
        } else if (actionType.equals(patient.StringCodec.decode("", ""))) {
            if (isDemo) {
                data.PageRouter.openLogin(host, 202, 2);
                return;
            } else
                data.PageRouter.openTradeOptions(host, 2);
        } else if (actionType.equals(patient.StringCodec.decode("", ""))) {
            if (isDemo) {
                data.PageRouter.openLogin(host, 202, 2);
                return;
            } else
                data.PageRouter.openTradeOptions(host, 3);
        } else if (actionType.equals(patient.StringCodec.decode("", ""))) {
            if (isDemo) {
                data.PageRouter.openLogin(host, 202, 2);
                return;
            } else
                data.PageRouter.openTradeOptions(host, 4);
        } else if (actionType.equals(patient.StringCodec.decode("", ""))) {
            if (isDemo) {
                data.PageRouter.openLogin(host, 202, 2);
                return;
            } else
                data.PageRouter.openTradeOptions(host, 8);
        } else if (actionType.equals(patient.StringCodec.decode("", ""))) {
            // A new CustomerService object is created on every tap and opened on the host, with no
            // login check.
            new detail.CustomerService().open(host);
        } else if (actionType.equals(patient.StringCodec.decode("", ""))) {
            // For login type 0 the user is sent to login. Otherwise a confirmation dialog is shown
            // whose text and button title depend on isReal. isReal is copied to the final local
            // isRealLand so the anonymous callback can read it. In the callback, type 2 opens the
            // switch panel with a source string and any other type calls openEmptyPanel. The
            // callback ignores its integer argument.
            if (isDemo) {
                data.PageRouter.openLogin(host, 202, 2);
                return;
            }
            final String actionText = advantage.ResUtils.getString(isReal ? R.string.change_real_account : R.string.change_demo_account);
            final String actionBtnTitle = advantage.ResUtils.getString(isReal ? R.string.btn_change_trade_real : R.string.btn_change_trade_demo);
            final boolean isRealLand = isReal;
            district.ConfirmDialog.show(host, actionText, actionBtnTitle, new struggle.ActionCallback() {
                @Override
                public void onAction(int argNum) {
                    if (isRealLand) {
                        openPanel(host, patient.StringCodec.decode("", ""));
                    } else {
                        openEmptyPanel(host);
                    }
                }
            });
        } else if (actionType.equals(patient.StringCodec.decode("", ""))) {
            // A real account goes through the switch panel; other logged-in types open the
            // bank-card page directly.
            if (isDemo) {
                data.PageRouter.openLogin(host, 202, 2);
                return;
            }
            if (isReal) {
                openPanel(host, patient.StringCodec.decode("", ""));
            } else {
                data.PageRouter.openBankCards(host);
            }
        } else if (actionType.equals(patient.StringCodec.decode("", ""))) {
            if (isDemo) {
                data.PageRouter.openLogin(host, 202, 2);
                return;
            } else {
                if (isReal) {
                    openPanel(host, patient.StringCodec.decode("", ""));
                } else {
                    // The deposit page opens with an amount of 0.0, with no pre-filled value.
                    data.PageRouter.openDeposit(host, 0.0);
                }
            }
        } else if (actionType.equals(patient.StringCodec.decode("", ""))) {
            if (isDemo) {
                data.PageRouter.openLogin(host, 202, 2);
                return;
            } else {
                if (isReal) {
                    openPanel(host, patient.StringCodec.decode("", ""));
                } else {
                    // Withdrawal opens with two null arguments; transfer below takes only the
                    // host.
                    data.PageRouter.openWithdrawal(host, null, null);
                }
            }
        } else if (actionType.equals(patient.StringCodec.decode("", ""))) {
            if (isDemo) {
                data.PageRouter.openLogin(host, 202, 2);
                return;
            } else {
                if (isReal) {
                    openPanel(host, patient.StringCodec.decode("", ""));
                } else {
                    data.PageRouter.openTransfer(host);
                }
            }
        } else if (actionType.equals(patient.StringCodec.decode("", ""))) {
            // Second customer-service route, through PageRouter, with no login check.
            data.PageRouter.openCustomerService(host);
        } else if (actionType.equals(patient.StringCodec.decode("", ""))) {
            // Starts RegularHappenActivity with the integer extra 2; the next branch uses 1 under
            // the same key. Neither checks login type.
            host.startActivity(new Intent(host, RegularHappenActivity.class).putExtra(patient.StringCodec.decode("", ""), 2));
        } else if (actionType.equals(patient.StringCodec.decode("", ""))) {
            host.startActivity(new Intent(host, RegularHappenActivity.class).putExtra(patient.StringCodec.decode("", ""), 1));
        } else if (actionType.equals(patient.StringCodec.decode("", "")))  {
            // Logged-in users who are not on a real account trigger a network status query. The
            // progress dialog is shown first, and both callbacks dismiss it. On success the
            // response text is parsed with Gson into StatusResponse. If its data is enabled, the
            // status page opens with its value; otherwise the apply page opens with false.
            if (isDemo) {
                data.PageRouter.openLogin(host, 202, 2);
                return;
            }
            if (isReal) {
                openPanel(host, patient.StringCodec.decode("", ""));
            } else {
                showProgress(host);
                new true_.AccountApi(host).queryStatus(0, new data.ResponseCallback() {
                    @Override
                    public void onSuccess(Object value) {
                        try {
                            // value.toString and getData are dereferenced here, so a null value or
                            // null data throws. The catch below turns that into the same toast as
                            // a network error.
                            StatusResponse response = layer.JsonHelper.gson.fromJson(value.toString(), StatusResponse.class);
                            if (response.getData().isEnabled()) {
                                data.PageRouter.openStatusPage(host, response.getData().getValue());
                            } else {
                                data.PageRouter.openApplyPage(host, false);
                            }
                        } catch (Exception e) {
                            // The toast is shown only when the host is a BaseActivity; for any
                            // other host the failure is silent.
                            if (host instanceof sake.BaseActivity) {
                                fear.ToastUtils.show((sake.BaseActivity) host, advantage.ResUtils.getString(R.string.no_network_error3));
                            }
                        }
                        // Placed after the try/catch so the dialog is dismissed whether parsing
                        // succeeded or threw.
                        dismissProgress();
                    }

                    @Override
                    public void onFailure(String error, String message) {
                        // A failure shows the same network-error toast as a parse error, again
                        // only for BaseActivity hosts, and then clears the dialog.
                        if (host instanceof sake.BaseActivity) {
                            fear.ToastUtils.show((sake.BaseActivity) host, advantage.ResUtils.getString(R.string.no_network_error3));
                        }
                        dismissProgress();
                    }
                });
            }
        } else if (actionType.equals(patient.StringCodec.decode("", ""))) {
            // This branch checks only for type 2 and has no type-0 redirect, so a user with login
            // type 0 reaches the risk-assessment page directly.
            if (UserSession.getInstance().getLoginType() == 2) {
                openPanel(host, patient.StringCodec.decode("", ""));
            } else {
                data.PageRouter.openRiskAssessment(host);
            }
        } else if (actionType.equals(patient.StringCodec.decode("", ""))) {
            if (UserSession.getInstance().getLoginType() == 2) {
                openPanel(host, patient.StringCodec.decode("", ""));
            } else {
                // For users not on a real account, AppState.hasSession rather than the login type
                // decides between the user-property page and login.
                if (define.AppState.hasSession()) {
                    data.PageRouter.openUserProperty(host);
                } else {
                    data.PageRouter.openLogin(host, 202, 2);
                }
            }
        } else if (actionType.equals(patient.StringCodec.decode("", ""))) {
            // Messages open for every login type with no checks.
            data.PageRouter.openMessages(host);
        } else if (actionType.equals(patient.StringCodec.decode("", ""))) {
            // Opens the chart for the first watchlist symbol, passing two of its values, its index
            // in the watchlist and one string. When getFirstSymbol returns null, a message dialog
            // is shown instead, with an empty title and text read from RemoteConfig settings using
            // optString.
            if (isDemo) {
                data.PageRouter.openLogin(host, 202, 2);
            } else {
                medical.MenuItem firstItem = spread.WatchlistManager.getInstance().getFirstSymbol();
                if ((firstItem != null)) {
                    data.PageRouter.openChart(host, firstItem.getValue(patient.StringCodec.decode("", "")), firstItem.getValue(patient.StringCodec.decode("", "")), spread.WatchlistManager.getInstance().indexOf(firstItem),
                            firstItem.getString(patient.StringCodec.decode("", "")));
                } else {
                    mine.DialogFactory.createMessage(host, "",
                                    RemoteConfig.getInstance().getSettings().
                                    optString(patient.StringCodec.decode("", ""))).
                            show();
                }
            }
        }
    }


    /**
     * Converts a JSON array into a MenuList, keeping elements in array order and skipping any
     * element that is not a JSON object. An object is kept when one boolean field is true or a
     * string field equals a fixed value. Kept objects copy a title, a subtitle and two booleans,
     * then pick language-specific strings based on UserSession.getLanguage. Missing fields do not
     * throw: optString gives empty strings and optBoolean gives false.
     */
    public static comprehensive.MenuList parseItems(JSONArray menu) {
        comprehensive.MenuList items = new comprehensive.MenuList();
        for (int i = 0; i < menu.length(); i++) {
            // optJSONObject returns null for non-object elements such as numbers or strings, and
            // those elements are skipped.
            JSONObject menuItem = menu.optJSONObject(i);
            if (menuItem != null) {
                String title = menuItem.optString(patient.StringCodec.decode("", ""));
                // An object that lacks the boolean field is kept only when the string comparison
                // matches.
                if (menuItem.optBoolean(patient.StringCodec.decode("", "")) || patient.StringCodec.decode("", "").equals(menuItem.optString(patient.StringCodec.decode("", "")))) {
                    medical.MenuItem item = new medical.MenuItem();
                    item.putString(patient.StringCodec.decode("", ""), title);
                    String subtitles = menuItem.optString(patient.StringCodec.decode("", ""));
                    item.putString(patient.StringCodec.decode("", ""), subtitles);
                    // Both booleans default to false when their fields are missing or are not
                    // boolean-like.
                    boolean isHeader = menuItem.optBoolean(patient.StringCodec.decode("", ""));
                    item.putBoolean(patient.StringCodec.decode("", ""), isHeader);
                    boolean isVisiable = menuItem.optBoolean(patient.StringCodec.decode("", ""));
                    item.putBoolean(patient.StringCodec.decode("", ""), isVisiable);

                    // One value is taken from one of two source fields, depending on whether the
                    // session language equals a fixed string.
                    if ((UserSession.getInstance().getLanguage().equals(patient.StringCodec.decode("", "")))) {
                        item.putString(patient.StringCodec.decode("", ""), menuItem.optString(patient.StringCodec.decode("", "")));
                    } else {
                        item.putString(patient.StringCodec.decode("", ""), menuItem.optString(patient.StringCodec.decode("", "")));
                    }

                    // When a certain field is non-empty, a further value is chosen by language,
                    // and for the other language it falls back from one field to another if the
                    // first is empty. When the field is empty, a single other field is copied
                    // instead.
                    if (menuItem.optString(patient.StringCodec.decode("", "")).length() > 0) {
                        if (UserSession.getInstance().getLanguage().equals(patient.StringCodec.decode("", ""))) {
                            item.putString(patient.StringCodec.decode("", ""), menuItem.optString(patient.StringCodec.decode("", "")));
                        } else {
                            if (menuItem.optString(patient.StringCodec.decode("", "")).length() > 0) {
                                item.putString(patient.StringCodec.decode("", ""), menuItem.optString(patient.StringCodec.decode("", "")));
                            } else {
                                item.putString(patient.StringCodec.decode("", ""), menuItem.optString(patient.StringCodec.decode("", "")));
                            }

                        }
                        item.putString(patient.StringCodec.decode("", ""), menuItem.optString(patient.StringCodec.decode("", "")));
                    } else {
                        item.putString(patient.StringCodec.decode("", ""), menuItem.optString(patient.StringCodec.decode("", "")));
                    }
                    // These two values are copied unconditionally, as empty strings when absent.
                    item.putString(patient.StringCodec.decode("", ""), menuItem.optString(patient.StringCodec.decode("", "")));
                    item.putString(patient.StringCodec.decode("", ""), menuItem.optString(patient.StringCodec.decode("", "")));
                    items.addItem(item);
                }
            }
        }
        // An empty input array, or one whose objects all fail the keep test, yields an empty
        // MenuList, not null.
        return items;
    }

    /**
     * Sets the shared openedPanel flag, then creates a new AccountSwitcher on the activity and
     * calls execute with 1 and the caller's source string. No switcher is reused between calls.
     */
    public final void openPanel(Activity activity, String codeFrom) {
        MenuManager.openedPanel = true;
        AccountSwitcher tradeLoginDialog = new AccountSwitcher(activity);
        tradeLoginDialog.execute(1, codeFrom);
    }

    /**
     * Same steps as openPanel, but passes 2 and a fixed string from StringCodec instead of a
     * caller-supplied source.
     */
    public final void openEmptyPanel(Activity activity) {
        MenuManager.openedPanel = true;
        AccountSwitcher tradeLoginDialog = new AccountSwitcher(activity);
        tradeLoginDialog.execute(2, patient.StringCodec.decode("", ""));
    }

    /**
     * Static wrapper around openEmptyPanel with no checks of its own, so a null manager throws
     * NullPointerException.
     */
    public static void callOpenEmptyPanel(MenuManager manager, Activity activity) {
        manager.openEmptyPanel(activity);
    }

    /**
     * Static wrapper that forwards to openPanel unchanged; the source string reaches
     * AccountSwitcher.execute as given.
     */
    public static void callOpenPanel(MenuManager manager, Activity activity, String codeFrom) {
        manager.openPanel(activity, codeFrom);
    }
}
