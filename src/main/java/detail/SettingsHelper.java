/*
 * Builds the grouped rows of a settings screen and reacts when those rows are tapped, toggled or
 * clicked as links. A row is a medical.SettingItem holding string and boolean values, and rows are
 * collected into comprehensive.ItemGroup lists. Each builder adds section header rows to a
 * caller-supplied base group and returns the list of row groups that goes with them. Rows come
 * either from the remote JSON config (loadItems, then parseArray, then parseItem, with
 * setSwitchState and setItemValue filling in current values from AppPreferences) or from fixed
 * builders. onItemClick dispatches on a row's group key to handlers that open screens through
 * data.Navigator, write AppPreferences, or start the login, upload, upgrade-check or customer-chat
 * flows. One instance keeps the last activity, a loading dialog and a running login task between
 * calls.
 */
package detail;

import administrator.decision.efficient.MainActivity;
import administrator.justice.island.FeedbackActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import jalvefen.steal.oiliness.lurch.AppConstants;

import cn.udesk.UdeskSDKManager;
import cn.udesk.config.UdeskConfig;
import cn.udesk.model.MsgNotice;

import data.AppPreferences;
import data.RemoteConfig;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import patient.StringDecoder;

import prime.twelve.well.AppSettingActivity;

import sell.PromptDialog;

import struggle.PermissionHelper;

/**
 * Serves as the SettingActions callback target and holds per-screen state. startLogin reads the
 * fragment field that onItemClick writes, so one instance must see the click before it logs in.
 * showLoading and dismissDialog share the dialog field, and startLogin owns the loader field.
 */
public class SettingsHelper implements SettingActions {
    /**
     * Written only by onItemClick. startLogin casts it to sake.BaseActivity, and its failure
     * callback finishes it.
     */
    public FragmentActivity fragment;
    public sake.BaseActivity baseActivity;
    /**
     * Loading dialog for the configure action. It is null when none exists, and dismissDialog
     * resets it to null.
     */
    public struggle.LoadingDialog dialog;
    /**
     * Log tag for startLogin and for the exception message in checkAndRequest.
     */
    public String tag = StringDecoder.decode("","");
    public boolean flag = false;
    /**
     * Login task in flight. startLogin starts no second task while loader.running is true. Both of
     * its callbacks cancel the task, remove its callback and null this field, so a later
     * startLogin can begin again.
     */
    public ocean.LoginTask loader = null;
    /**
     * Same result as loadItems. Header rows go into fromInfoModel, and the returned list holds the
     * row groups.
     */
    public static ArrayList<comprehensive.ItemGroup> parseItems(comprehensive.ItemGroup fromInfoModel, String key) {
        return loadItems(fromInfoModel,key);
    }
    // Reads the module list for the key, either directly or from the branch matching the login type.
    public static ArrayList<comprehensive.ItemGroup> loadItems(comprehensive.ItemGroup fromInfoModel, String key) {
        // info stays null on the direct-array path. It is only read when the key names a
        // per-login-type object.
        JSONObject info = null;
        JSONArray modules = null;

        // 根据key尝试获取模块数据
        ArrayList<comprehensive.ItemGroup> dataList = new ArrayList<>();

        // key must be non-null, or equals throws. When it matches none of the three fixed names,
        // the config entry under it is read as a module array. For those names it is read as an
        // object that holds one array per login type.
        if(!key.equals(StringDecoder.decode("","")) && !StringDecoder.decode("","").equals(key) && !StringDecoder.decode("","").equals(key)){
            modules = RemoteConfig.getInstance().config.optJSONArray(key);
        }else{
            info = RemoteConfig.getInstance().config.optJSONObject(key);
            // A missing object yields the empty list, and no header is added to fromInfoModel.
            if(info == null){
                return dataList;
            }

            // Login type 0 and type 2 each pick their own array name. Every other type, including
            // 1, falls to the last branch.
            if(AppPreferences.getInstance().getLoginType() == 0){
                modules = info.optJSONArray(StringDecoder.decode("",""));
            }else if(AppPreferences.getInstance().getLoginType() == 2){
                modules = info.optJSONArray(StringDecoder.decode("",""));
            }else{
                modules = info.optJSONArray(StringDecoder.decode("",""));
            }
        }

        // An absent or empty array returns before parseArray, so the caller's base group is left
        // unchanged.
        if(modules == null || modules.length() <= 0){
            return dataList;
        }

        // parseArray fills both outputs in one pass: headers into fromInfoModel and row groups
        // into dataList.
        parseArray(modules,fromInfoModel,dataList);

        return dataList;
    }

    /**
     * Walks the module array in order. Each enabled module adds one header item carrying its type
     * string. A group is appended to dataList only when the module's sub-array is non-empty, so
     * headers can outnumber groups. For example, modules A (enabled, two rows), B (enabled, empty
     * sub-array) and C (disabled) give headers A and B but only one group.
     */
    public static void parseArray(JSONArray modules, comprehensive.ItemGroup fromInfoModel, ArrayList<comprehensive.ItemGroup> dataList) {
        JSONArray nmsArray;
        JSONObject moduleInfo;
        for(int i = 0; i < modules.length(); i++){

            moduleInfo = modules.optJSONObject(i);

            // optJSONObject returns null for a non-object element, and optBoolean returns false
            // when the field is missing. Both cases skip the module entirely.
            if(moduleInfo == null || !moduleInfo.optBoolean(StringDecoder.decode("",""))){
                continue;
            }

            medical.SettingItem headerInfo = new medical.SettingItem();

            String headerType = moduleInfo.optString(StringDecoder.decode("",""));
            headerInfo.putString(StringDecoder.decode("",""),headerType);

            // The header goes in before the sub-array is checked, which is why an enabled module
            // without rows still shows a header.
            fromInfoModel.addItem(headerInfo);

            nmsArray = moduleInfo.optJSONArray(StringDecoder.decode("",""));
            if(nmsArray != null && nmsArray.length() > 0){  // 子模块
                dataList.add(parseItem(nmsArray));
            }
        }
    }

    /**
     * Turns one sub-array into a group. Each enabled entry becomes an item carrying its key, a
     * title chosen by language, its type and four more copied strings. Its current state or
     * display value is then filled in according to the type. Disabled entries are dropped, so the
     * group can end up empty.
     */
    public static comprehensive.ItemGroup parseItem(JSONArray nmsArray) {
        JSONObject itemObj;
        comprehensive.ItemGroup subItem = new comprehensive.ItemGroup();
        for(int j = 0; j < nmsArray.length(); j++){
            medical.SettingItem nmItem;
            itemObj = nmsArray.optJSONObject(j);
            // The key is read before the enabled check, but it is only stored on entries that pass
            // it.
            String itemFlag = itemObj.optString(StringDecoder.decode("",""));
            // optBoolean defaults to false, so an entry with no enabled field is hidden.
            if(!itemObj.optBoolean(StringDecoder.decode("",""))){
                continue;
            }
            nmItem = new medical.SettingItem();
            nmItem.putString(StringDecoder.decode("",""),itemFlag);


            // Only two title fields exist. One language code selects the first field, and every
            // other language, including an unset one that does not match, gets the second.
            if(AppPreferences.getInstance().getLanguage().equals(StringDecoder.decode("",""))){
                String enTitle = itemObj.optString(StringDecoder.decode("",""));
                nmItem.putString(StringDecoder.decode("",""),enTitle);
            }else{
                String cnTitle = itemObj.optString(StringDecoder.decode("",""));
                nmItem.putString(StringDecoder.decode("",""),cnTitle);
            }


            // The type string chosen here decides which fill-in runs below. A type matching
            // neither branch keeps only the copied strings.
            String itemType = itemObj.optString(StringDecoder.decode("",""));
            nmItem.putString(StringDecoder.decode("",""),itemType);
            // optString returns an empty string for a missing field, so every copied value is
            // non-null.
            nmItem.putString(StringDecoder.decode("",""),itemObj.optString(StringDecoder.decode("","")));

            nmItem.putString(StringDecoder.decode("",""),itemObj.optString(StringDecoder.decode("","")));
            nmItem.putString(StringDecoder.decode("",""),itemObj.optString(StringDecoder.decode("","")));
            nmItem.putString(StringDecoder.decode("",""),itemObj.optString(StringDecoder.decode("","")));

            // A switch-type entry gets a boolean from setSwitchState, keyed by the entry's own
            // key. A value-type entry gets a display string from setItemValue.
            if(itemType.equals(StringDecoder.decode("",""))){
                setSwitchState(itemFlag,nmItem);
            }else if(itemType.equals(StringDecoder.decode("",""))){
                setItemValue(itemFlag,nmItem);
            }
            // The item is added whether or not a fill-in ran.
            subItem.addItem(nmItem);
        }
        return subItem;
    }

    /**
     * Writes the current display text of one setting under a single value field, chosen by key:
     * language label, colour-mode label, time-zone text or stop-option label. An unmatched key
     * leaves the item untouched.
     */
    public static void setItemValue(String key, medical.SettingItem nmItem) {
        if(key.equals(StringDecoder.decode("",""))){
            // Two language codes map to the zh_CN and zh_TW labels. Any other language, including
            // an unknown one, shows the en label.
            if(AppPreferences.getInstance().getLanguage().equals(StringDecoder.decode("",""))){
                nmItem.putString(StringDecoder.decode("",""),advantage.AppManager.getResString(R.string.zh_CN));
            }else if(AppPreferences.getInstance().getLanguage().equals(StringDecoder.decode("",""))){
                nmItem.putString(StringDecoder.decode("",""),advantage.AppManager.getResString(R.string.zh_TW));
            }else{
                nmItem.putString(StringDecoder.decode("",""),advantage.AppManager.getResString(R.string.en));
            }
        }else if(key.equals(StringDecoder.decode("",""))){
            // A colour mode equal to the one fixed value shows greenUp. Every other value,
            // including an unset one, shows redUp.
            if(AppPreferences.getInstance().getColorMode().equals(StringDecoder.decode("",""))){
                nmItem.putString(StringDecoder.decode("",""),advantage.AppManager.getResString(R.string.greenUp));
            }else{
                nmItem.putString(StringDecoder.decode("",""),advantage.AppManager.getResString(R.string.redUp));
            }
        }else if(key.equals(StringDecoder.decode("",""))){
            // the time zone offset gets a different prefix when it is not negative
            int count = recover.LocaleManager.getInstance().getTimeZoneOffset();
            // The int offset is appended to a prefix chosen by its sign. For example, 8 becomes
            // the first prefix plus "8", and -5 becomes the second prefix plus "-5". String
            // concatenation keeps the minus sign, so it is not added by the prefix.
            nmItem.putString(StringDecoder.decode("",""),count>=0?StringDecoder.decode("","")+count:StringDecoder.decode("","")+count);
        }else if(key.equals(StringDecoder.decode("",""))){
            // The default true means a preference that was never written shows the first subtitle.
            if(AppPreferences.getInstance().getBoolean(StringDecoder.decode("",""),true)){
                nmItem.putString(StringDecoder.decode("",""),advantage.AppManager.getResString(R.string.system_stop_subtitle1));
            }else{
                nmItem.putString(StringDecoder.decode("",""),advantage.AppManager.getResString(R.string.system_stop_subtitle2));
            }
        }
    }

    /**
     * Copies one stored boolean onto the item, chosen by type. The first branch reads through
     * getFlag, and the rest use getBoolean with per-key defaults. Some keys default to true, so
     * those switches appear on before the user ever touches them. An unmatched type writes no
     * boolean.
     */
    public static void setSwitchState(String type, medical.SettingItem nmItem) {
        if(type.equals(StringDecoder.decode("",""))){
            nmItem.putBoolean(StringDecoder.decode("",""),AppPreferences.getInstance().getFlag(StringDecoder.decode("","")));
        }else if(type.equals(StringDecoder.decode("",""))){
            nmItem.putBoolean(StringDecoder.decode("",""),AppPreferences.getInstance().getBoolean(StringDecoder.decode("",""),false));
        }else if(type.equals(StringDecoder.decode("",""))){
            nmItem.putBoolean(StringDecoder.decode("",""),AppPreferences.getInstance().getBoolean(StringDecoder.decode("",""),false));
        }else if(type.equals(StringDecoder.decode("",""))){
            nmItem.putBoolean(StringDecoder.decode("",""),AppPreferences.getInstance().getBoolean(StringDecoder.decode("",""),true));
        }else if(type.equals(StringDecoder.decode("",""))){
            nmItem.putBoolean(StringDecoder.decode("",""),AppPreferences.getInstance().getBoolean(StringDecoder.decode("",""),true));
        }else if(type.equals(StringDecoder.decode("",""))){
            nmItem.putBoolean(StringDecoder.decode("",""),AppPreferences.getInstance().getBoolean(StringDecoder.decode("",""),true));
        }else if(type.equals(StringDecoder.decode("",""))){
            nmItem.putBoolean(StringDecoder.decode("",""),AppPreferences.getInstance().getBoolean(StringDecoder.decode("",""),true));
        }else if(type.equals(StringDecoder.decode("",""))){
            nmItem.putBoolean(StringDecoder.decode("",""),AppPreferences.getInstance().getBoolean(StringDecoder.decode("",""),true));
        }else if(type.equals(StringDecoder.decode("",""))){
            nmItem.putBoolean(StringDecoder.decode("",""),AppPreferences.getInstance().getBoolean(StringDecoder.decode("",""),false));
        }
    }
    /**
     * forced=true means that an existing session, as reported by define.AppState.hasSession, skips
     * the chat flow entirely.
     */
    public void checkLoginForced(Context mcontext){
        checkLogin(mcontext,true);
    }
    /**
     * mcontext must be an Activity, or the cast below throws ClassCastException. With forced false
     * the session check is skipped and the flow always proceeds.
     */
    public void checkLogin(Context mcontext,boolean forced){
        if(forced && define.AppState.hasSession()){
            return;
        }
        checkAndRequest((Activity) mcontext);
    }

    /**
     * Builds one row from name, title and value. The third field gets a fixed string and the
     * fourth an empty one.
     */
    public medical.SettingItem createItem(String name, String title, String value) {
        medical.SettingItem item = new medical.SettingItem();
        item.putString(StringDecoder.decode("",""),name);
        item.putString(StringDecoder.decode("",""),title);
        item.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        item.putString(StringDecoder.decode("",""),"");
        item.putString(StringDecoder.decode("",""),value);
        return item;
    }

    /**
     * Adds two empty-text headers to baseGroup and returns two groups in the same order. The first
     * group holds GMT_0 and GMT_8. The second holds 23 rows: GMT_1_12 down to GMT_1_1, then GMT_1
     * to GMT_7, then GMT_9 to GMT_12. GMT_8 therefore appears only in the first group.
     */
    public ArrayList<comprehensive.ItemGroup> buildTimezoneGroups(comprehensive.ItemGroup baseGroup) {
        ArrayList<comprehensive.ItemGroup> group = new ArrayList<>();

        comprehensive.ItemGroup localTimeGroup = new comprehensive.ItemGroup();
        medical.SettingItem localTitleItem = new medical.SettingItem();
        // The header goes to baseGroup, not to the returned list. Headers and groups pair up by
        // position, which is why this header is added before the first group.
        localTitleItem.putString(StringDecoder.decode("",""),"");
        baseGroup.addItem(localTitleItem);

        medical.SettingItem localTimeItem = new medical.SettingItem();
        localTimeItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        localTimeItem.putString(StringDecoder.decode("",""),advantage.AppManager.getResString(R.string.GMT_0));
        localTimeItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        localTimeGroup.addItem(localTimeItem);

        medical.SettingItem uartTimeItem = new medical.SettingItem();
        uartTimeItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        uartTimeItem.putString(StringDecoder.decode("",""),advantage.AppManager.getResString(R.string.GMT_8));
        uartTimeItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        localTimeGroup.addItem(uartTimeItem);

        group.add(localTimeGroup);

        // Second header, added before abroadTimeGroup so it stays at position 1, matching that
        // group.
        medical.SettingItem abroadTimeTitle = new medical.SettingItem();
        abroadTimeTitle.putString(StringDecoder.decode("",""),"");
        baseGroup.addItem(abroadTimeTitle);

        comprehensive.ItemGroup abroadTimeGroup = new comprehensive.ItemGroup();

        // Every abroad row uses the same three fields with different values. The variable is
        // reassigned to a new item for each row, and only the title resource changes from row to
        // row.
        medical.SettingItem abroadTimeItem = new medical.SettingItem();
        abroadTimeItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        abroadTimeItem.putString(StringDecoder.decode("",""),advantage.AppManager.getResString(R.string.GMT_1_12));
        abroadTimeItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        abroadTimeGroup.addItem(abroadTimeItem);

        abroadTimeItem = new medical.SettingItem();
        abroadTimeItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        abroadTimeItem.putString(StringDecoder.decode("",""),advantage.AppManager.getResString(R.string.GMT_1_11));
        abroadTimeItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        abroadTimeGroup.addItem(abroadTimeItem);

        abroadTimeItem = new medical.SettingItem();
        abroadTimeItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        abroadTimeItem.putString(StringDecoder.decode("",""),advantage.AppManager.getResString(R.string.GMT_1_10));
        abroadTimeItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        abroadTimeGroup.addItem(abroadTimeItem);

        abroadTimeItem = new medical.SettingItem();
        abroadTimeItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        abroadTimeItem.putString(StringDecoder.decode("",""),advantage.AppManager.getResString(R.string.GMT_1_9));
        abroadTimeItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        abroadTimeGroup.addItem(abroadTimeItem);

        abroadTimeItem = new medical.SettingItem();
        abroadTimeItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        abroadTimeItem.putString(StringDecoder.decode("",""),advantage.AppManager.getResString(R.string.GMT_1_8));
        abroadTimeItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        abroadTimeGroup.addItem(abroadTimeItem);

        abroadTimeItem = new medical.SettingItem();
        abroadTimeItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        abroadTimeItem.putString(StringDecoder.decode("",""),advantage.AppManager.getResString(R.string.GMT_1_7));
        abroadTimeItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        abroadTimeGroup.addItem(abroadTimeItem);

        abroadTimeItem = new medical.SettingItem();
        abroadTimeItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        abroadTimeItem.putString(StringDecoder.decode("",""),advantage.AppManager.getResString(R.string.GMT_1_6));
        abroadTimeItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        abroadTimeGroup.addItem(abroadTimeItem);

        abroadTimeItem = new medical.SettingItem();
        abroadTimeItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        abroadTimeItem.putString(StringDecoder.decode("",""),advantage.AppManager.getResString(R.string.GMT_1_5));
        abroadTimeItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        abroadTimeGroup.addItem(abroadTimeItem);

        abroadTimeItem = new medical.SettingItem();
        abroadTimeItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        abroadTimeItem.putString(StringDecoder.decode("",""),advantage.AppManager.getResString(R.string.GMT_1_4));
        abroadTimeItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        abroadTimeGroup.addItem(abroadTimeItem);

        abroadTimeItem = new medical.SettingItem();
        abroadTimeItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        abroadTimeItem.putString(StringDecoder.decode("",""),advantage.AppManager.getResString(R.string.GMT_1_3));
        abroadTimeItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        abroadTimeGroup.addItem(abroadTimeItem);

        abroadTimeItem = new medical.SettingItem();
        abroadTimeItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        abroadTimeItem.putString(StringDecoder.decode("",""),advantage.AppManager.getResString(R.string.GMT_1_2));
        abroadTimeItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        abroadTimeGroup.addItem(abroadTimeItem);

        abroadTimeItem = new medical.SettingItem();
        abroadTimeItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        abroadTimeItem.putString(StringDecoder.decode("",""),advantage.AppManager.getResString(R.string.GMT_1_1));
        abroadTimeItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        abroadTimeGroup.addItem(abroadTimeItem);

        abroadTimeItem = new medical.SettingItem();
        abroadTimeItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        abroadTimeItem.putString(StringDecoder.decode("",""),advantage.AppManager.getResString(R.string.GMT_1));
        abroadTimeItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        abroadTimeGroup.addItem(abroadTimeItem);

        abroadTimeItem = new medical.SettingItem();
        abroadTimeItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        abroadTimeItem.putString(StringDecoder.decode("",""),advantage.AppManager.getResString(R.string.GMT_2));
        abroadTimeItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        abroadTimeGroup.addItem(abroadTimeItem);

        abroadTimeItem = new medical.SettingItem();
        abroadTimeItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        abroadTimeItem.putString(StringDecoder.decode("",""),advantage.AppManager.getResString(R.string.GMT_3));
        abroadTimeItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        abroadTimeGroup.addItem(abroadTimeItem);

        abroadTimeItem = new medical.SettingItem();
        abroadTimeItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        abroadTimeItem.putString(StringDecoder.decode("",""),advantage.AppManager.getResString(R.string.GMT_4));
        abroadTimeItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        abroadTimeGroup.addItem(abroadTimeItem);

        abroadTimeItem = new medical.SettingItem();
        abroadTimeItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        abroadTimeItem.putString(StringDecoder.decode("",""),advantage.AppManager.getResString(R.string.GMT_5));
        abroadTimeItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        abroadTimeGroup.addItem(abroadTimeItem);

        abroadTimeItem = new medical.SettingItem();
        abroadTimeItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        abroadTimeItem.putString(StringDecoder.decode("",""),advantage.AppManager.getResString(R.string.GMT_6));
        abroadTimeItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        abroadTimeGroup.addItem(abroadTimeItem);

        abroadTimeItem = new medical.SettingItem();
        abroadTimeItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        abroadTimeItem.putString(StringDecoder.decode("",""),advantage.AppManager.getResString(R.string.GMT_7));
        abroadTimeItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        abroadTimeGroup.addItem(abroadTimeItem);

        abroadTimeItem = new medical.SettingItem();
        abroadTimeItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        abroadTimeItem.putString(StringDecoder.decode("",""),advantage.AppManager.getResString(R.string.GMT_9));
        abroadTimeItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        abroadTimeGroup.addItem(abroadTimeItem);

        abroadTimeItem = new medical.SettingItem();
        abroadTimeItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        abroadTimeItem.putString(StringDecoder.decode("",""),advantage.AppManager.getResString(R.string.GMT_10));
        abroadTimeItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        abroadTimeGroup.addItem(abroadTimeItem);

        abroadTimeItem = new medical.SettingItem();
        abroadTimeItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        abroadTimeItem.putString(StringDecoder.decode("",""),advantage.AppManager.getResString(R.string.GMT_11));
        abroadTimeItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        abroadTimeGroup.addItem(abroadTimeItem);

        abroadTimeItem = new medical.SettingItem();
        abroadTimeItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        abroadTimeItem.putString(StringDecoder.decode("",""),advantage.AppManager.getResString(R.string.GMT_12));
        abroadTimeItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        abroadTimeGroup.addItem(abroadTimeItem);

        // Returns exactly two groups to match the two headers added above.
        group.add(abroadTimeGroup);

        return group;
    }
    /**
     * Adds one header, whose text is a fixed string rather than empty, and returns one group of
     * three link rows: the app description and two privacy-clause titles.
     */
    public ArrayList<comprehensive.ItemGroup> buildPrivacyGroups(comprehensive.ItemGroup baseGroup) {
        ArrayList<comprehensive.ItemGroup> group = new ArrayList<>();

        comprehensive.ItemGroup infoGroup = new comprehensive.ItemGroup();

        medical.SettingItem infoTitle = new medical.SettingItem();
        infoTitle.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        baseGroup.addItem(infoTitle);

        medical.SettingItem tmpItem = new medical.SettingItem();
        tmpItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        tmpItem.putString(StringDecoder.decode("",""),advantage.AppManager.getResString(R.string.system_app_des_title));
        tmpItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        infoGroup.addItem(tmpItem);

        tmpItem = new medical.SettingItem();
        tmpItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        tmpItem.putString(StringDecoder.decode("",""),advantage.AppManager.getResString(R.string.system_privacy_clause_title));
        tmpItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        infoGroup.addItem(tmpItem);

        tmpItem = new medical.SettingItem();
        tmpItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        tmpItem.putString(StringDecoder.decode("",""),advantage.AppManager.getResString(R.string.system_privacy_clause_title2));
        tmpItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        infoGroup.addItem(tmpItem);

        group.add(infoGroup);

        return group;
    }
    /**
     * Builds three sections, each with an empty-text header in baseGroup and a group in the
     * returned list. Rows depend on the login type. With type 0 the first section has only the
     * network switch and the upload-config row. Type 1 adds update-password, auto-login and
     * upload, making five rows. Type 2 adds auto-login and upload, making four.
     */
    public ArrayList<comprehensive.ItemGroup> buildSettingsGroups(comprehensive.ItemGroup baseGroup) {
        ArrayList<comprehensive.ItemGroup> group = new ArrayList<>();

        comprehensive.ItemGroup baseGroupSub = new comprehensive.ItemGroup();
        medical.SettingItem nmItem = new medical.SettingItem();
        nmItem.putString(StringDecoder.decode("",""),"");
        baseGroup.addItem(nmItem);

        nmItem = new medical.SettingItem();
        nmItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        nmItem.putString(StringDecoder.decode("",""),advantage.AppManager.getResString(R.string.system_network_title));
        nmItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        // Fills the network row's current switch state from preferences before it is added.
        setSwitchState(StringDecoder.decode("",""),nmItem);
        baseGroupSub.addItem(nmItem);

        // Login type 0 gets none of the account-related rows in this section. Update-password is
        // further limited to type 1.
        if(AppPreferences.getInstance().getLoginType() != 0){

            if(AppPreferences.getInstance().getLoginType() == 1){
                nmItem = new medical.SettingItem();
                nmItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
                nmItem.putString(StringDecoder.decode("",""),advantage.AppManager.getResString(R.string.system_update_password_title));
                nmItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
                baseGroupSub.addItem(nmItem);
            }

            nmItem = new medical.SettingItem();
            nmItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
            nmItem.putString(StringDecoder.decode("",""),advantage.AppManager.getResString(R.string.system_auto_login_title));
            nmItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
            setSwitchState(StringDecoder.decode("",""),nmItem);
            baseGroupSub.addItem(nmItem);

            nmItem = new medical.SettingItem();
            nmItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
            nmItem.putString(StringDecoder.decode("",""),advantage.AppManager.getResString(R.string.system_upload_title));
            nmItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
            baseGroupSub.addItem(nmItem);
        }

        nmItem = new medical.SettingItem();
        nmItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        nmItem.putString(StringDecoder.decode("",""),advantage.AppManager.getResString(R.string.system_upload_config_title));
        nmItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        baseGroupSub.addItem(nmItem);

        group.add(baseGroupSub);

        comprehensive.ItemGroup modeRelationGroup = new comprehensive.ItemGroup();
        nmItem = new medical.SettingItem();
        nmItem.putString(StringDecoder.decode("",""),"");
        baseGroup.addItem(nmItem);

        nmItem = new medical.SettingItem();
        nmItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        nmItem.putString(StringDecoder.decode("",""),advantage.AppManager.getResString(R.string.system_color_set_title));
        nmItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        // Shows the current colour-mode label as the row's value, using the same text
        // buildUpGroups offers as choices.
        setItemValue(StringDecoder.decode("",""),nmItem);
        modeRelationGroup.addItem(nmItem);

        nmItem = new medical.SettingItem();
        nmItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        nmItem.putString(StringDecoder.decode("",""),advantage.AppManager.getResString(R.string.system_sound_set_title));
        nmItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        modeRelationGroup.addItem(nmItem);
        // The stop row exists only for non-zero login types. Its value shows the current stop
        // choice from setItemValue.
        if(AppPreferences.getInstance().getLoginType() != 0){
            nmItem = new medical.SettingItem();
            nmItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
            nmItem.putString(StringDecoder.decode("",""),advantage.AppManager.getResString(R.string.system_stop_set_title));
            nmItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));

            setItemValue(StringDecoder.decode("",""),nmItem);
            modeRelationGroup.addItem(nmItem);
        }
        group.add(modeRelationGroup);


        comprehensive.ItemGroup appSettingsGroup = new comprehensive.ItemGroup();

        nmItem = new medical.SettingItem();
        nmItem.putString(StringDecoder.decode("",""),"");
        baseGroup.addItem(nmItem);

        nmItem = new medical.SettingItem();
        nmItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        nmItem.putString(StringDecoder.decode("",""),advantage.AppManager.getResString(R.string.system_clear_cache_title));
        nmItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        appSettingsGroup.addItem(nmItem);

        nmItem = new medical.SettingItem();
        nmItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        nmItem.putString(StringDecoder.decode("",""),advantage.AppManager.getResString(R.string.system_screen_bright_title));
        nmItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        setSwitchState(StringDecoder.decode("",""),nmItem);
        appSettingsGroup.addItem(nmItem);

        nmItem = new medical.SettingItem();
        nmItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        nmItem.putString(StringDecoder.decode("",""),advantage.AppManager.getResString(R.string.system_version_update_title));
        nmItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        appSettingsGroup.addItem(nmItem);

        nmItem = new medical.SettingItem();
        nmItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        nmItem.putString(StringDecoder.decode("",""),advantage.AppManager.getResString(R.string.system_version_title));
        nmItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        appSettingsGroup.addItem(nmItem);

        nmItem = new medical.SettingItem();
        nmItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        nmItem.putString(StringDecoder.decode("",""),advantage.AppManager.getResString(R.string.system_about_us_title));
        nmItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        appSettingsGroup.addItem(nmItem);

        // Account-cancel and my-device rows appear only for login type 1. Account-cancel also
        // needs RemoteConfig to allow it.
        if(AppPreferences.getInstance().getLoginType() == 1){
            if (RemoteConfig.getInstance().canCancelAccount()){
                nmItem = new medical.SettingItem();
                nmItem.putString(StringDecoder.decode("",""), StringDecoder.decode("",""));
                nmItem.putString(StringDecoder.decode("",""), advantage.AppManager.getResString(R.string.system_account_cancel));
                nmItem.putString(StringDecoder.decode("",""), StringDecoder.decode("",""));
                appSettingsGroup.addItem(nmItem);
            }

            nmItem = new medical.SettingItem();
            nmItem.putString(StringDecoder.decode("",""), StringDecoder.decode("",""));
            nmItem.putString(StringDecoder.decode("",""), advantage.AppManager.getResString(R.string.system_my_device_title));
            nmItem.putString(StringDecoder.decode("",""), StringDecoder.decode("",""));
            appSettingsGroup.addItem(nmItem);
        }

        // Change-login and exit-login rows are added for every login type except 0, after any
        // type-1 rows.
        if(AppPreferences.getInstance().getLoginType() != 0){
            nmItem = new medical.SettingItem();
            nmItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
            nmItem.putString(StringDecoder.decode("",""),advantage.AppManager.getResString(R.string.system_change_login_title));
            nmItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
            appSettingsGroup.addItem(nmItem);

            nmItem = new medical.SettingItem();
            nmItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
            nmItem.putString(StringDecoder.decode("",""),advantage.AppManager.getResString(R.string.system_exit_login_title));
            nmItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
            appSettingsGroup.addItem(nmItem);

        }
        group.add(appSettingsGroup);

        return group;
    }

    /**
     * One empty-text header plus one group of the two colour choices, greenUp then redUp. These
     * are the same labels setItemValue shows for the current mode.
     */
    public ArrayList<comprehensive.ItemGroup> buildUpGroups(comprehensive.ItemGroup baseGroup1) {
        ArrayList<comprehensive.ItemGroup> bigTypeUpGroup = new ArrayList<>();

        comprehensive.ItemGroup minTypeUpGroup = new comprehensive.ItemGroup();
        medical.SettingItem upItem = new medical.SettingItem();
        upItem.putString(StringDecoder.decode("",""),"");
        baseGroup1.addItem(upItem);

        upItem = new medical.SettingItem();
        upItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        upItem.putString(StringDecoder.decode("",""),advantage.AppManager.getResString(R.string.greenUp));
        upItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        minTypeUpGroup.addItem(upItem);

        upItem = new medical.SettingItem();
        upItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        upItem.putString(StringDecoder.decode("",""),advantage.AppManager.getResString(R.string.redUp));
        upItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        minTypeUpGroup.addItem(upItem);

        bigTypeUpGroup.add(minTypeUpGroup);

        return bigTypeUpGroup;
    }
    /**
     * One empty-text header plus one group of two stop options. The rows use the stop titles,
     * while setItemValue shows the matching subtitles as the current value.
     */
    public ArrayList<comprehensive.ItemGroup> buildStopGroups(comprehensive.ItemGroup baseGroup1) {
        ArrayList<comprehensive.ItemGroup> bigTypeStopGroup = new ArrayList<>();

        comprehensive.ItemGroup minTypeStopGroup = new comprehensive.ItemGroup();
        medical.SettingItem stopItem = new medical.SettingItem();
        stopItem.putString(StringDecoder.decode("",""),"");
        baseGroup1.addItem(stopItem);

        stopItem = new medical.SettingItem();
        stopItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        stopItem.putString(StringDecoder.decode("",""),advantage.AppManager.getResString(R.string.system_stop_title1));
        stopItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        minTypeStopGroup.addItem(stopItem);

        stopItem = new medical.SettingItem();
        stopItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        stopItem.putString(StringDecoder.decode("",""),advantage.AppManager.getResString(R.string.system_stop_title2));
        stopItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        minTypeStopGroup.addItem(stopItem);

        bigTypeStopGroup.add(minTypeStopGroup);

        return bigTypeStopGroup;
    }

    /**
     * One header plus one group with the sound and shake switches. Each switch state is read from
     * preferences through setSwitchState when the group is built.
     */
    public ArrayList<comprehensive.ItemGroup> buildSoundGroups(comprehensive.ItemGroup baseGroup2) {
        ArrayList<comprehensive.ItemGroup> bigTypeGroup = new ArrayList<>();

        comprehensive.ItemGroup minTypeGroup = new comprehensive.ItemGroup();

        medical.SettingItem soundItem = new medical.SettingItem();
        soundItem.putString(StringDecoder.decode("",""),"");
        baseGroup2.addItem(soundItem);

        soundItem = new medical.SettingItem();
        soundItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        soundItem.putString(StringDecoder.decode("",""),advantage.AppManager.getResString(R.string.system_sound_title));
        soundItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        setSwitchState(StringDecoder.decode("",""),soundItem);
        minTypeGroup.addItem(soundItem);

        soundItem = new medical.SettingItem();
        soundItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        soundItem.putString(StringDecoder.decode("",""),advantage.AppManager.getResString(R.string.system_shake_title));
        soundItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        setSwitchState(StringDecoder.decode("",""),soundItem);
        minTypeGroup.addItem(soundItem);

        bigTypeGroup.add(minTypeGroup);
        return bigTypeGroup;
    }
    /**
     * One header plus one group of the three language choices, in zh_CN, zh_TW, en order. These
     * match the labels setItemValue uses.
     */
    public ArrayList<comprehensive.ItemGroup> buildLanguageGroups(comprehensive.ItemGroup baseGroup1) {
        ArrayList<comprehensive.ItemGroup> bigTypeGroup = new ArrayList<>();

        comprehensive.ItemGroup minTypeGroup = new comprehensive.ItemGroup();

        medical.SettingItem lanItem = new medical.SettingItem();
        lanItem.putString(StringDecoder.decode("",""),"");
        baseGroup1.addItem(lanItem);

        lanItem = new medical.SettingItem();
        lanItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        lanItem.putString(StringDecoder.decode("",""),advantage.AppManager.getResString(R.string.zh_CN));
        lanItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        minTypeGroup.addItem(lanItem);

        lanItem = new medical.SettingItem();
        lanItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        lanItem.putString(StringDecoder.decode("",""),advantage.AppManager.getResString(R.string.zh_TW));
        lanItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        minTypeGroup.addItem(lanItem);

        lanItem = new medical.SettingItem();
        lanItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        lanItem.putString(StringDecoder.decode("",""),advantage.AppManager.getResString(R.string.en));
        lanItem.putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
        minTypeGroup.addItem(lanItem);

        bigTypeGroup.add(minTypeGroup);
        return bigTypeGroup;
    }

    /**
     * Switch callback; the new state goes straight to handleToggle.
     */
    @Override
    public void onSwitchChanged(FragmentActivity fragment, medical.SettingItem item, boolean checked) {
        handleToggle(fragment, item, checked);
    }

    /**
     * Link callback, handled the same way as a link-group tap in onItemClick.
     */
    @Override
    public void onLinkClick(FragmentActivity fragment, medical.SettingItem item) {
        handleOption(fragment, item);
    }

    /**
     * Looks up the row's key in the remote config, then starts the unforced chat flow when the
     * row's agreement field equals one fixed value. Any other value does nothing.
     */
    public void handleOption(FragmentActivity fragment, medical.SettingItem item){
        String itemKey = item.getString(StringDecoder.decode("",""));
        RemoteConfig.getInstance().config.optString(itemKey);

        String agreement = item.getString(StringDecoder.decode("",""));
        if(agreement.equals(StringDecoder.decode("",""))){
            // A fresh SettingsHelper runs the chat flow, so this instance's fragment, dialog and
            // loader are left as they are.
            new SettingsHelper().checkLogin(fragment, false);
        }
    }

    /**
     * Stores the switch's new state under the preference that matches the row's name key. Names
     * that match no branch are ignored.
     */
    public void handleToggle(FragmentActivity fragment, medical.SettingItem item, boolean checked){
        String nameKey = item.getString(StringDecoder.decode("",""));
        if(nameKey.equals(StringDecoder.decode("",""))){
            AppPreferences.getInstance().putBoolean(StringDecoder.decode("",""),checked);
            // The window flag follows the preference read right after the write, with default
            // false. FLAG_KEEP_SCREEN_ON is added when that value is true and cleared otherwise,
            // so the change applies to the current screen at once.
            if(AppPreferences.getInstance().getBoolean(StringDecoder.decode("",""),false)){
                fragment.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }else{
                fragment.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }else if(nameKey.equals(StringDecoder.decode("",""))) {
            AppPreferences.getInstance().putBoolean(StringDecoder.decode("",""),checked);
        }else if(nameKey.equals(StringDecoder.decode("",""))) {
            AppPreferences.getInstance().putBoolean(StringDecoder.decode("",""),checked);
        }else if(nameKey.equals(StringDecoder.decode("",""))){
            AppPreferences.getInstance().putBoolean(StringDecoder.decode("",""),checked);
        }else if(nameKey.equals(StringDecoder.decode("",""))) {
            AppPreferences.getInstance().putBoolean(StringDecoder.decode("",""),checked);
        }else if(nameKey.equals(StringDecoder.decode("",""))){
            AppPreferences.getInstance().putBoolean(StringDecoder.decode("",""),checked);
        }else if(nameKey.equals(StringDecoder.decode("",""))){
            AppPreferences.getInstance().putBoolean(StringDecoder.decode("",""),checked);
        }else if(nameKey.equals(StringDecoder.decode("",""))){
            AppPreferences.getInstance().putBoolean(StringDecoder.decode("",""),checked);
        }else if(nameKey.equals(StringDecoder.decode("",""))){
            AppPreferences.getInstance().putBoolean(StringDecoder.decode("",""),checked);
        }
    }

    /**
     * Remembers the activity for startLogin, then dispatches on the row's group key. The handler
     * also receives the name key and, in some branches, the tag or the whole item. A group key
     * that matches no branch does nothing.
     */
    @Override
    public void onItemClick(FragmentActivity fragment, medical.SettingItem item,String tag){
        this.fragment = fragment;
        String groupKey = item.getString(StringDecoder.decode("",""));
        String nameKey = item.getString(StringDecoder.decode("",""));
        if(groupKey.equals(StringDecoder.decode("",""))
                || groupKey.equals(StringDecoder.decode("",""))){
            // Selection-type groups open a chooser. It is given the row's name, the caller's tag
            // and one more string from the row.
            data.Navigator.openSelection(fragment, nameKey, tag,item.getString(StringDecoder.decode("","")));
        }else if(groupKey.equals(StringDecoder.decode("",""))
                || groupKey.equals(StringDecoder.decode("",""))){
            handleAction(fragment, nameKey);
        }else if(groupKey.equals(StringDecoder.decode("",""))){
            submitUploadFor(fragment);
        }else if(groupKey.equals(StringDecoder.decode("",""))){
            handleSetting(fragment,nameKey,tag,item);
        }else if(groupKey.equals(StringDecoder.decode("",""))){
            // The title argument is the string stored in the row under a field named by its own
            // name key.
            handleAccount(fragment,nameKey,item.getString(nameKey));
        }else if(groupKey.equals(StringDecoder.decode("",""))){
            handleOption(fragment,item);
        }else if(groupKey.equals(StringDecoder.decode("","")) || groupKey.equals(StringDecoder.decode("",""))
        || groupKey.equals(StringDecoder.decode("",""))){
            // Three group keys share handleNavigate, which then branches on the name key alone.
            handleNavigate(fragment,item,tag);
        }
    }

    /**
     * Picks a screen by the row's name. One name opens the bind request. A second name either
     * prompts or opens language settings, depending on login type. Every other name opens the
     * options screen with the item itself.
     */
    public final void handleNavigate(FragmentActivity fragment, medical.SettingItem item, String tag) {
        String nameKey = item.getString(StringDecoder.decode("",""));
        if(nameKey.equals(StringDecoder.decode("",""))){
            data.Navigator.openBindRequest(fragment);
        }else if(nameKey.equals(StringDecoder.decode("",""))){
            production.Logger.warn(StringDecoder.decode("",""),StringDecoder.decode("",""));
            // Login type 2 gets a prompt instead of the language settings screen.
            if(AppPreferences.getInstance().getLoginType() == 2){
                showPrimaryPan(fragment,StringDecoder.decode("",""));
            }else{
                data.Navigator.openLanguageSettings(fragment , false);
            }
        }else{
            // For one name, two fixed strings are written into the item first, so the options
            // screen receives them along with the row.
            if(nameKey.equals(StringDecoder.decode("",""))){
                String itemTag = StringDecoder.decode("","");
                item.putString(StringDecoder.decode("",""),itemTag);
                itemTag = StringDecoder.decode("","");
                item.putString(StringDecoder.decode("",""),itemTag);
            }
            data.Navigator.openOptions(fragment, item);
        }
    }


    /**
     * Applies a choice and closes the chooser screen. There are four groups of branches: two theme
     * choices set a theme and a pending action; two branches write a boolean, and one of them also
     * resets two strings; three language names switch the app language and relaunch; any name
     * outside three excluded ones is treated as a time-zone offset.
     */
    public final void handleAccount(FragmentActivity fragment, String nameKey, String title) {
        if(nameKey.equals(StringDecoder.decode("",""))){
            shoulder.ThemeColors.getInstance().loadDarkTheme();
            // The pending action is recorded before finish, so the screen that resumes next can
            // find it in AppPreferences.
            AppPreferences.getInstance().setPendingAction(StringDecoder.decode("",""));
            fragment.finish();
        }else if(nameKey.equals(StringDecoder.decode("",""))){
            shoulder.ThemeColors.getInstance().loadLightTheme();
            AppPreferences.getInstance().setPendingAction(StringDecoder.decode("",""));
            fragment.finish();
        }else if(nameKey.equals(StringDecoder.decode("",""))){
            AppPreferences.getInstance().putBoolean(StringDecoder.decode("",""),true);
            fragment.finish();
        }else if(nameKey.equals(StringDecoder.decode("",""))) {
            AppPreferences.getInstance().putBoolean(StringDecoder.decode("",""),false);
            AppPreferences.getInstance().putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
            AppPreferences.getInstance().putString(StringDecoder.decode("",""),StringDecoder.decode("",""));
            fragment.finish();
        }else if(nameKey.equals(StringDecoder.decode("","")) || nameKey.equals(StringDecoder.decode("",""))
                || nameKey.equals(StringDecoder.decode("",""))){
            // Each of the three language names maps to its own language code. The outer condition
            // guarantees that one of them matches.
            if(nameKey.equals(StringDecoder.decode("",""))){
                AppPreferences.getInstance().setLanguage(StringDecoder.decode("",""));
            }else if(nameKey.equals(StringDecoder.decode("",""))){
                AppPreferences.getInstance().setLanguage(StringDecoder.decode("",""));
            }else if(nameKey.equals(StringDecoder.decode("",""))){
                AppPreferences.getInstance().setLanguage(StringDecoder.decode("",""));
            }

            // The new language goes to LocaleManager first and is then applied to the activity.
            // Remote config, the cache and the stored time-zone info are cleared before relaunch.
            recover.LocaleManager.getInstance().onLanguageChanged(AppPreferences.getInstance().getLanguage());

            AppPreferences.getInstance().applyLanguage(fragment);
            RemoteConfig.getInstance().clear();
            quietly.CacheCleaner.clear();
            AppPreferences.getInstance().setTimeZoneInfo(null);
            // close the running home screen and feedback screen before relaunching
            MainActivity activity = (MainActivity) stroke.ActivityRegistry.find(MainActivity.class.getSimpleName()+ AppConstants.mainNum);
            // ActivityRegistry lookup by class simple name plus AppConstants.mainNum. It is null
            // when no such screen is registered, so finish is called only when one is found.
            if(activity != null){
                activity.finish();
            }
            // AppSettingActivity keeps a static instance, which is null when that screen is not
            // alive.
            AppSettingActivity feedbackActivity = AppSettingActivity.instance;
            if(feedbackActivity != null){
                feedbackActivity.finish();
            }
            // Relaunches with flag 16, then finishes the current screen.
            data.Navigator.relaunch(fragment, StringDecoder.decode("","") , 16);
            fragment.finish();
        }else if(!nameKey.equals(StringDecoder.decode("","")) && !nameKey.equals(StringDecoder.decode("","")) && !nameKey.equals(StringDecoder.decode("",""))){
            // any other key is a time zone offset
            String client_tag = StringDecoder.decode("","");
            // Integer.valueOf parses the name as a signed decimal, so a row named "-5" sets offset
            // -5 in both LocaleManager and TimeSync. A name that is not numeric throws
            // NumberFormatException here, before anything is stored.
            production.Logger.info(client_tag+Integer.valueOf(nameKey));
            recover.LocaleManager.getInstance().setTimeZoneOffset(Integer.valueOf(nameKey));
            blow.TimeSync.getInstance().applyOffset(Integer.valueOf(nameKey));

            fragment.finish();
        }
    }

    /**
     * Shows a PromptDialog over the activity with message type 1 and the given text.
     */
    public final void showPrimaryPan(Activity activity,String tag){
        PromptDialog pan = new PromptDialog(activity);

        pan.showMessage(1,tag);
    }

    /**
     * Routes a settings row by name to a screen. value is read from the row and passed only to the
     * web page and agreement screens. Network-gated entries call showUnavailable(fragment, code,
     * 2) when offline, with 204 for support and 202 for the rest. Login type 2 gets a prompt
     * instead of several screens.
     */
    public final void handleSetting(FragmentActivity fragment, String nameKey, String tag, medical.SettingItem item) {
        String value = item.getString(StringDecoder.decode("",""));
        if(nameKey.equals(StringDecoder.decode("",""))){
            data.Navigator.openWebPage(fragment, tag, value);
        }else if(nameKey.equals(StringDecoder.decode("",""))){
            data.Navigator.openTitlePage(fragment, tag);
        }else if(nameKey.equals(StringDecoder.decode("",""))){
            // The two agreement rows open the same screen, with mode 1 or mode 2.
            data.Navigator.openAgreement(fragment, tag, value, 1);
        }else if(nameKey.equals(StringDecoder.decode("",""))){
            data.Navigator.openAgreement(fragment, tag, value, 2);
        }else if(nameKey.equals(StringDecoder.decode("",""))){
            data.Navigator.openAdvancedSettings(fragment);
        }else if(nameKey.equals(StringDecoder.decode("",""))){
            fragment.startActivity(new Intent(fragment, FeedbackActivity.class));
        }else if(nameKey.equals(StringDecoder.decode("",""))){
            // Starts the unforced chat flow on a separate helper instance, as handleOption does.
            new SettingsHelper().checkLogin(fragment, false);
        }else if(nameKey.equals(StringDecoder.decode("",""))){
            if(define.AppState.isNetworkAvailable()){
                data.Navigator.openSupport(fragment);
            }else{
                data.Navigator.showUnavailable(fragment, 204, 2);
            }
        }else if(nameKey.equals(StringDecoder.decode("",""))){
            // The cast tutorial opens only for login type 1. Type 2 sees the prompt, and type 0
            // gets unavailable code 202.
            if(AppPreferences.getInstance().getLoginType() != 1){
                if(AppPreferences.getInstance().getLoginType() == 2){
                    showPrimaryPan(fragment,StringDecoder.decode("",""));
                }else {
                    data.Navigator.showUnavailable(fragment, 202, 2);
                }
            }else{
                data.Navigator.openCastTutorial(fragment);
            }

        }else if(nameKey.equals(StringDecoder.decode("",""))){
            if(define.AppState.isNetworkAvailable()){
                data.Navigator.openConnectionHelp(fragment, null);
            }else{
                data.Navigator.showUnavailable(fragment, 202, 2);
            }
        }else if(nameKey.equals(StringDecoder.decode("",""))){
            if(AppPreferences.getInstance().getLoginType() == 2){
                showPrimaryPan(fragment,StringDecoder.decode("",""));
            }else {
                data.Navigator.openVideoTutorial(fragment);
            }

        }else if(nameKey.equals(StringDecoder.decode("",""))){
            data.Navigator.openFirmwareUpdate(fragment);
        }else if(nameKey.equals(StringDecoder.decode("",""))){
            // Login type 2 is stopped before the network check. Other types check for updates only
            // when the network is available.
            if(AppPreferences.getInstance().getLoginType() == 2){
                showPrimaryPan(fragment,StringDecoder.decode("",""));
            }else {
                if(define.AppState.isNetworkAvailable()){
                    data.Navigator.checkForUpdate(fragment);
                }else{
                    data.Navigator.showUnavailable(fragment, 202, 2);
                }
            }

        }else if(nameKey.equals(StringDecoder.decode("",""))){
            data.Navigator.openAboutUs(fragment);
        }else if(nameKey.equals(StringDecoder.decode("",""))){
            data.Navigator.openBindRequest(fragment);
        }else if(nameKey.equals(StringDecoder.decode("",""))){
            data.Navigator.openPendingDevices(fragment);
        }else if(nameKey.equals(StringDecoder.decode("",""))){
            data.Navigator.openMyDevices(fragment);
        }else if(nameKey.equals(StringDecoder.decode("",""))){
            data.Navigator.openChangeTerminal(fragment);
        }

    }

    /**
     * Runs an action by name. The clear-cache branch needs fragment to be a sake.BaseActivity, or
     * the cast throws.
     */
    public final void handleAction(FragmentActivity fragment, String nameKey){
        if(nameKey.equals(StringDecoder.decode("",""))){
            defensive.ActionDialog.clearCacheDialog((sake.BaseActivity) fragment).show();
        }else if(nameKey.equals(StringDecoder.decode("",""))){
            // Does nothing when terrorist.JetSelf.hula() returns false.
            if(!terrorist.JetSelf.hula())return;
            taxpayer.JetSelf dialog = new taxpayer.JetSelf();

            physical.UpgradeNotification configLoader = new physical.UpgradeNotification();
            // The callback gets a result type and two strings. helix and imprudent both set
            // procuratorship to true; helix shows the forced upgrade dialog and imprudent the
            // normal one. Any other type sets procuratorship to false and shows nothing.
            dialog.ventrodorsal(new taxpayer.JetSelf.NuclearGreatest() {
                @Override
                public void ventrodorsal(taxpayer.JetSelf.SpinWell typer, String fileBaseName, String vipGetPath) {
                    if(typer == taxpayer.JetSelf.SpinWell.helix || typer == taxpayer.JetSelf.SpinWell.imprudent){
                        data.ChairHand.laparotome().procuratorship = true;
                        if(typer == taxpayer.JetSelf.SpinWell.helix)
                            configLoader.showForcedUpgradeDialog(fileBaseName , vipGetPath);
                        else
                            configLoader.showUpgradeDialog(fileBaseName , vipGetPath);
                    }else{
                        data.ChairHand.laparotome().procuratorship = false;
                    }
                }
            });

        }else if(nameKey.equals(StringDecoder.decode("",""))){
            defensive.ActionDialog.quitDialog(fragment).show();
        }else if(nameKey.equals(StringDecoder.decode("",""))){
             // startLogin relies on this.fragment, which onItemClick set just before calling here.
             startLogin(fragment);
        } else if(nameKey.equals(StringDecoder.decode("",""))){
            // this key has no action
        }else if(nameKey.equals(StringDecoder.decode("",""))){
                // Has the same guard as the upgrade branch. The loading dialog is set up before
                // configure starts, and each outcome dismisses it.
                if(!terrorist.JetSelf.hula())return;
                showLoading(fragment);
                advantage.AppManager.getInstance().configure(fragment, true, new about.ConnectCallback(){
                    @Override
                    public void onFailure(int connectState, String error) {
                        // Toasts go to whichever screen is on top when the callback runs, which
                        // may not be fragment. A null top screen skips the toast only.
                        sake.BaseActivity currentActivity = (sake.BaseActivity) struggle.ActivityStack.getInstance().getCurrentActivity();
                        if(currentActivity != null){
                            // Only connectState 2 shows new_config_fail. Every other failure state
                            // shows the same new_config text as success.
                            if(connectState == 2){
                                currentActivity.showToast( advantage.AppManager.getResString(R.string.new_config_fail) );
                            }else {
                                currentActivity.showToast(advantage.AppManager.getResString(R.string.new_config));
                            }
                        }
                        dismissDialog();
                        // Each outcome detaches the listener from AppManager's connection and then
                        // nulls it, so the next configure call starts without a connection.
                        if(advantage.AppManager.getInstance().connection != null){
                            advantage.AppManager.getInstance().connection.setListener(null);
                            advantage.AppManager.getInstance().connection = null;
                        }
                    }

                    @Override
                    public void onSuccess(int state) {
                        sake.BaseActivity currentActivity = (sake.BaseActivity) struggle.ActivityStack.getInstance().getCurrentActivity();
                        if(currentActivity != null){
                            currentActivity.showToast(advantage.AppManager.getResString(R.string.new_config));
                        }
                        dismissDialog();
                        if(advantage.AppManager.getInstance().connection != null){
                            advantage.AppManager.getInstance().connection.setListener(null);
                            advantage.AppManager.getInstance().connection = null;
                        }
                    }
                }
                );

        }
    }

    /**
     * Creates a non-cancelable dialog with empty texts, unless the current one is still showing. A
     * dismissed or missing dialog is replaced.
     */
    public void showLoading(Context context) {
        if (dialog == null || !dialog.isShowing()) {
            dialog = struggle.LoadingDialog.createWithMessage(context, "", "");
            dialog.setCancelable(false);
        }
    }

    /**
     * Nulling after dismiss lets the next showLoading create a new dialog. A second call finds
     * null and does nothing.
     */
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Same as submitUpload, with the activity used as the Context.
     */
    public final void submitUploadFor(Activity activity){
        submitUpload(activity);
    }


    /**
     * Sends the stored upload content together with the user id, user name, language and a device
     * mode from remote config. A progress dialog is created first and dismissed by both callbacks,
     * which then toast on the top screen.
     */
    public final void submitUpload(Context context){
        // Empty upload content means no task, no dialog and no toast.
        if(!AppPreferences.getInstance().getUploadContent().equals("")){
            String userid = AppPreferences.getInstance().getUserId();
            String username = AppPreferences.getInstance().userName;
            String languageType = AppPreferences.getInstance().getLanguage();
            String deviceMode = RemoteConfig.getInstance().config.optString(StringDecoder.decode("",""));
            accept.DataSyncTask eventControl = new accept.DataSyncTask(userid,username,languageType,deviceMode);

            struggle.LoadingDialog progress = struggle.LoadingDialog.createWithMessage(context, "", "");

            eventControl.fetch(AppPreferences.getInstance().getUploadContent(),
                    new accept.DataSyncTask.Callback() {
                        @Override
                        public void onSuccess() {
                            progress.dismiss();
                            // The top screen is looked up when the callback runs. A null screen
                            // skips the toast.
                            sake.BaseActivity baseActivity = (sake.BaseActivity) struggle.ActivityStack.getInstance().getCurrentActivity();
                            if( baseActivity != null ){
                                baseActivity.showToast(StringDecoder.decode("",""));
                            }
                        }

                        @Override
                        public void onFailure() {
                            progress.dismiss();
                            sake.BaseActivity baseActivity = (sake.BaseActivity) struggle.ActivityStack.getInstance().getCurrentActivity();
                            if( baseActivity != null ){
                                baseActivity.showToast(StringDecoder.decode("",""));
                            }
                        }
                    }
            );
        }
    }

    /**
     * Login type 0 is switched to type 1 and the main screen opens at once, with no login task.
     * Other types start an ocean.LoginTask unless one is already running.
     */
    public final void startLogin(Activity activity){
        // The cast uses the fragment field rather than the activity argument, so onItemClick must
        // have stored an activity that is a sake.BaseActivity.
        baseActivity = (sake.BaseActivity) fragment;
        if(AppPreferences.getInstance().getLoginType() == 0){
            // The type is changed before LoginState.entry is set and before openMain. A second
            // call therefore takes the login-task path.
            AppPreferences.getInstance().setLoginType(1);
            state.LoginState.entry = StringDecoder.decode("","");
            data.Navigator.openMain(activity, false);
        }else{
            // While a task is running, a second request only logs a warning.
            if((loader != null && loader.running)){
                production.Logger.warn(tag,StringDecoder.decode("",""));
            }else{
                loader = new ocean.LoginTask(activity);
                loader.start(activity, new advice.LoginCallback() {
                    @Override
                    public void onSuccess(int code, String message) {
                        // On success the loading view is hidden and loggedIn is set before the
                        // main screen opens. Only then is the task released.
                        baseActivity.hideLoading();
                        production.Logger.debug(tag,StringDecoder.decode("","")+code);
                        AppPreferences.getInstance().loggedIn = true;

                        data.Navigator.openMain(activity,true);
                        if(loader != null) {
                            loader.cancel();
                            loader.setCallback(null);
                            loader = null;
                        }
                    }

                    @Override
                    public void onFailure(Object a) {
                        production.Logger.debug(tag,StringDecoder.decode("","")+ a);
                        // On failure the screen stored in fragment is finished. Any non-null
                        // failure object is only logged.
                        fragment.finish();
                        baseActivity.hideLoading();
                        if(loader != null) {
                            loader.cancel();
                            loader.setCallback(null);
                            loader = null;
                        }
                    }
                });
            }
        }
    }


    // --------客服权限管理---------------

    public final void checkAndRequest(Activity activity) {
        // Every exception in this flow is caught and logged with its message, not rethrown. That
        // includes a top screen that is null or not a sake.BaseActivity.
        try {
            // The PermissionHelper is created on first use and kept on the top screen, so later
            // calls reuse it.
            if (((sake.BaseActivity) struggle.ActivityStack.getInstance().getCurrentActivity()).permissionHelper == null) {
                ((sake.BaseActivity) struggle.ActivityStack.getInstance().getCurrentActivity()).permissionHelper = new PermissionHelper();
            }
            PermissionHelper helper = ((sake.BaseActivity) struggle.ActivityStack.getInstance().getCurrentActivity()).permissionHelper;

            // A granted permission goes straight to chat. Otherwise it is requested with request
            // code 1: grant opens chat, and denial shows the settings dialog.
            if (helper.isGranted(activity, StringDecoder.decode("",""))) {
                startUdeskChat(activity);
            } else {

                helper.requestPermission(activity, StringDecoder.decode("",""), 1, new PermissionHelper.Callback() {
                    @Override
                    public void onDenied() {
                        showDialog(activity, advantage.AppManager.getResString(R.string.userhelp_start_tip1));
                    }

                    @Override
                    public void onGranted() {
                        startUdeskChat(activity);
                    }
                });
            }
        } catch (Exception e) {
            production.Logger.debug(tag, StringDecoder.decode("","") + e.getMessage());
        }
    }

    /**
     * Two-choice dialog with the tip title, the given text and the settings and reject buttons.
     * The clicked view id is passed to onPermissionClick.
     */
    public void showDialog(Activity activity, String des) {
        lip.PermissionSettingDialog dialogTwoChoice =
                new lip.PermissionSettingDialog(
                        activity,
                        advantage.AppManager.getResString(R.string.dialog_title_tips1),
                        des,
                        advantage.AppManager.getResString(R.string.dialog_btn_setting),
                        advantage.AppManager.getResString(R.string.dialog_btn_setting_reject),
                                result -> onPermissionClick(activity , result));

        dialogTwoChoice.show();
    }

    private void onPermissionClick(Activity activity, int res) {
        // The agree button starts an activity for a fixed intent action, with data set to a URI
        // built from a fixed scheme and this app's package name. Any other result, including
        // reject, still opens the chat.
        if (res == R.id.tv_agree) {
            Intent intent = new Intent(StringDecoder.decode("",""));
            Uri uri = Uri.fromParts(StringDecoder.decode("",""), activity.getPackageName(), null);
            intent.setData(uri);
            activity.startActivity(intent);
        } else {
            startUdeskChat(activity);
        }
    }

    /**
     * Opens the customer chat. It first writes 0 to an int preference and posts FALSE on a
     * MessageBus key; handleNotice later writes 1 and posts TRUE. It then builds the user info map
     * and the customer id, registers handleNotice for new messages, and enters the chat with the
     * application context.
     */
    public final void startUdeskChat(Activity activity) {
        AppPreferences.getInstance().putInt(StringDecoder.decode("",""),0);
        gradually.MessageBus.getInstance().post(StringDecoder.decode("",""),Boolean.FALSE);

        Map<String, String> guideInfo = new HashMap<>();

        String typeName = null;

        // Login type 0 identifies the user by device id and stores an empty string in one field.
        // Other types use the account, or the device id when the account is empty, and store the
        // account as it is.
        if(AppPreferences.getInstance().getLoginType() == 0){
            typeName = hear.DeviceIds.getDeviceId(activity);
            guideInfo.put(StringDecoder.decode("",""), "");
        }else{
            if(AppPreferences.getInstance().account.isEmpty()){
                typeName = hear.DeviceIds.getDeviceId(activity);
            }else{
                typeName = AppPreferences.getInstance().account;
            }
            guideInfo.put(StringDecoder.decode("",""), AppPreferences.getInstance().account);
        }
        // The chosen identifier is stored in the info map and also passed to entryChat as the
        // customer id.
        guideInfo.put(StringDecoder.decode("",""), typeName);

        String mode = RemoteConfig.getInstance().getString(StringDecoder.decode("",""));
        // The format string receives five values in this order: remote-config mode, Build.BRAND,
        // Build.MODEL, data.SpinWell.ventrodorsal() and Build.VERSION.RELEASE.
        guideInfo.put(StringDecoder.decode("",""),String.format(StringDecoder.decode("",""),mode,android.os.Build.BRAND,android.os.Build.MODEL,data.SpinWell.ventrodorsal(),android.os.Build.VERSION.RELEASE));

        UdeskConfig.Builder builder = new UdeskConfig.Builder();
        // The user form is enabled, and the info map is set as the builder's default user info
        // before build.
        builder.setUserForm(true);
        UdeskSDKManager.getInstance().setNewMessage(notice -> handleNotice(notice));
        builder.setDefaultUserInfo(guideInfo);
        UdeskSDKManager.getInstance().entryChat(activity.getApplicationContext(), builder.build(),typeName);

    }

    /**
     * A null notice changes nothing. A non-null one writes 1 and posts TRUE, the opposite of what
     * startUdeskChat sets when the chat opens.
     */
    public static  void handleNotice(MsgNotice msgNotice){
        if(msgNotice != null) {
            AppPreferences.getInstance().putInt(StringDecoder.decode("",""), 1);
            gradually.MessageBus.getInstance().post(StringDecoder.decode("",""), Boolean.TRUE);
        }
    }

    /**
     * Static entry point for callers holding a helper; it calls startUdeskChat directly, skipping
     * the permission check.
     */
    public static void startChat(SettingsHelper helper, Activity activity) {
        helper.startUdeskChat(activity);
    }

    /**
     * Sets the public flag field.
     */
    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
