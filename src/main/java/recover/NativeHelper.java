/*
 * Routes app calls into the native bridge singleton through one lazily created instance, returning
 * 0, an empty string or false when the enabled flag is off. Most methods pass their arguments
 * straight through; a few do work on the Java side first. saveRecord packs its arguments with
 * device, config and account data into a JSON string. report and setState update the shared quote
 * connection before calling native code, and report and updateNetURL run their native call on the
 * task executor. submitSelection turns symbol ids into an int array and defers the subscription
 * when the connection is not ready.
 */
package recover;

import android.content.res.AssetManager;
import android.text.TextUtils;

import jalvefen.steal.oiliness.lurch.NativeBridge;
import jalvefen.steal.oiliness.lurch.NativeCallback;

import data.AccountInfo;
import data.AppSettings;
import data.RemoteConfig;

import fundamental.opposition.japanese.workshop.PageCallback;
import fundamental.opposition.justice.sing.StateBinder;

import java.util.ArrayList;

import org.json.JSONObject;

import stroke.DeviceInfo;

import weekend.active.rose.viewer.SignificantActor;
import weekend.active.though.explode.GarageShut;

/**
 * Wrapper around the native bridge; every call is skipped while {@link #enabled} is false.
 */
public class NativeHelper {

    /**
     * Single shared instance, created by the first getInstance call and reused afterwards.
     */
    public static NativeHelper instance;

    /**
     * Starts true. Setting it false turns most methods into no-ops returning 0, an empty string or
     * false, though compute still logs its input and submitSelection can still defer
     * subscriptions.
     */
    public boolean enabled = true;

    public static NativeHelper getInstance() {
        if (instance == null) {
            instance = new NativeHelper();
        }
        return instance;
    }

    /**
     * Builds a JSON object from the four arguments, the device id, a remote config integer, the
     * user id and one account field, then logs it and hands the string to the native save. Returns
     * the native result, or 0 when disabled.
     */
    public int saveRecord(int mode, int timeId, String jsonBody, String endTime) {
        if (enabled) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(patient.StringDecoder.decode("", ""), mode);
                jsonObject.put(patient.StringDecoder.decode("", ""), timeId);
                jsonObject.put(patient.StringDecoder.decode("", ""), jsonBody);
                jsonObject.put(patient.StringDecoder.decode("", ""), endTime);
                jsonObject.put(patient.StringDecoder.decode("", ""), DeviceInfo.getInstance().getDeviceId(advantage.AppUtils.getContext()));
                jsonObject.put(patient.StringDecoder.decode("", ""), RemoteConfig.getInstance().config.optInt(patient.StringDecoder.decode("", "")));
                String userid = AppSettings.getInstance().getUserId();
                // A non-empty numeric user id is stored as an Integer, e.g. "42" becomes 42; an
                // empty or non-numeric id is replaced by 1.
                if (!TextUtils.isEmpty(userid) && result.JsonHelper.isNumeric(userid)) {
                    jsonObject.put(patient.StringDecoder.decode("", ""), Integer.valueOf(userid));
                } else {
                    jsonObject.put(patient.StringDecoder.decode("", ""), 1);
                }
                jsonObject.put(patient.StringDecoder.decode("", ""), AccountInfo.getInstance().userJson.optString(patient.StringDecoder.decode("", "")));
            } catch (Exception e) {}
            // Runs even after a swallowed exception, so a partly filled object is still logged and
            // saved, holding only the keys added before the failure.
            production.LogUtils.info(patient.StringDecoder.decode("", "") + jsonObject.toString());
            return NativeBridge.instance().saveRecord(jsonObject.toString());
        }
        return 0;
    }

    public String queryString(int mode, int timeId) {
        if (enabled)
            return NativeBridge.instance().queryString(mode, timeId);
        return "";
    }

    public void clear() {
        if (enabled)
            NativeBridge.instance().clear();
    }

    /**
     * Passes the caller's list to the native query and returns the native result. When disabled
     * the list is left untouched and 0 is returned.
     */
    public int query(int mode, int timeId, int pageIndex, int pageSize, int pairId, ArrayList<GarageShut> data) {
        if (enabled)
            return NativeBridge.instance().query(mode, timeId, pageIndex, pageSize, pairId, data);
        return 0;
    }

    public boolean verify(String dir) {
        // Returns false when disabled, the same as a failed native check.
        if (enabled)
            return NativeBridge.instance().verify(dir);
        return false;
    }

    public void configure(int mode, String srcZip, ArrayList<Integer> timeList) {
        if (enabled)
            NativeBridge.instance().configure(mode, srcZip, timeList);
    }

    /**
     * Any exception from the native call becomes 0, the same value returned when disabled, so a
     * zero count and a failure look alike to callers.
     */
    public int parseCount(String countId) {
        if (enabled) {
            try {
                return NativeBridge.instance().parseCount(countId);
            } catch (Exception e) {
                return 0;
            }
        }
        return 0;
    }

    public int count() {
        if (enabled)
            return NativeBridge.instance().count();
        return 0;
    }

    /**
     * Repairs the quote connection before reporting pairId. If the network is connected but the
     * connection is not yet marked ready, the flag is set, the connection reconnects, and the net
     * URL is refreshed for the current network type with isTry true. Otherwise it reconnects when
     * no server URL is known, or connects to the URL read from the remote server config.
     */
    public void report(int pairId) {
        if (enabled) {
            production.LogUtils.debug(patient.StringDecoder.decode("", "") + pairId);
            if (terrorist.NetworkUtils.isConnected() && !upper.QuoteConnection.getInstance().networkReady) {
                upper.QuoteConnection.getInstance().networkReady = true;
                upper.QuoteConnection.getInstance().reconnect();
                getInstance().updateNetURL(terrorist.NetworkUtils.getNetworkType(advantage.AppUtils.getContext()), true);
            } else {
                if (!upper.QuoteConnection.getInstance().hasServerUrl) {
                    upper.QuoteConnection.getInstance().reconnect();
                } else {
                    upper.QuoteConnection.getInstance().connect(RemoteConfig.getInstance().getServerConfig().optString(patient.StringDecoder.decode("", "")));
                }
            }
            // The native report is queued on the task executor, so this method returns before it
            // runs.
            captain.TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    NativeBridge.instance().report(pairId);
                }
            });
        }
    }

    public String lookup(int pairId) {
        if (enabled) {
            return NativeBridge.instance().lookup(pairId);
        }
        return "";
    }

    /**
     * The input text is logged before the enabled check, so it is logged even when disabled. The
     * native level is logged and returned, or 0 when disabled.
     */
    public int compute(int pairId, String text) {
        production.LogUtils.debug(patient.StringDecoder.decode("", "") + text);
        if (enabled) {
            int level = NativeBridge.instance().compute(pairId, text);
            production.LogUtils.debug(patient.StringDecoder.decode("", "") + level);
            return level;
        }
        return 0;
    }

    public void applyMode(int mode) {
        if (enabled)
            NativeBridge.instance().applyMode(mode);
    }

    public int parse(String dir) {
        if (enabled) {
            try {
                return NativeBridge.instance().parse(dir);
            } catch (Exception e) {
                return 0;
            }
        }
        return 0;
    }

    public void prepare() {
        if (enabled)
            NativeBridge.instance().prepare();
    }

    public String getText() {
        if (enabled)
            return NativeBridge.instance().getText();
        return "";
    }

    /**
     * When disabled or when the native call throws, the result is 0, not defVar.
     */
    public int parseOr(String varId, int defVar){
        if (enabled) {
            try {
                return NativeBridge.instance().parseOr(varId, defVar);
            } catch (Exception e) {
                return 0;
            }
        }
        return 0;
    }

    /**
     * Queued on the task executor, so the native update happens after this returns; report calls
     * it with the current network type and isTry true.
     */
    public void updateNetURL(int timeId, boolean isTry) {
        if (enabled)
            captain.TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    NativeBridge.instance().updateNetURL(timeId, isTry);
                }
            });
    }

    /**
     * State 0 sets only the quote flag on the connection, and any other value sets both the quote
     * and trade flags. The state is then passed to native code.
     */
    public void setState(int state) {
        if (enabled) {
            production.LogUtils.debug(patient.StringDecoder.decode("", "") + state);
            if (state == 0){
                upper.QuoteConnection.getInstance().quoteFlag = 1;
            } else if (state == 0) {
                upper.QuoteConnection.getInstance().tradeFlag = 1;
            } else {
                upper.QuoteConnection.getInstance().quoteFlag = 1;
                upper.QuoteConnection.getInstance().tradeFlag = 1;
            }
            NativeBridge.instance().setState(state);
        }
    }

    public void finish() {
        if (enabled)
            NativeBridge.instance().finish();
    }

    public void setFlag(boolean flag) {
        if (enabled) {
            try {
                production.LogUtils.debug(patient.StringDecoder.decode("", ""));
                // Sends the flag together with the channel and version name held by JetSelf; any
                // exception, including from reading those fields, is swallowed.
                NativeBridge.instance().setFlag(flag, pale.JetSelf.channel, pale.JetSelf.versionName);
            } catch (Exception e) {}
        }
    }

    /**
     * Registers the shared NativeCallback instance with the bridge.
     */
    public void init() {
        if (enabled)
            NativeBridge.instance().init(NativeCallback.instance());
    }

    public void update(int mode, int timeId, long now, int windowId, int windowType) {
        if (enabled)
            NativeBridge.instance().update(mode, timeId, now, windowId, windowType);
    }

    public void put(String name, String key) {
        if (enabled)
            NativeBridge.instance().put(name, key);
    }

    public void setActive(boolean timeId) {
        if (enabled)
            NativeBridge.instance().setActive(timeId);
    }

    public String getInfo() {
        if (enabled)
            return NativeBridge.instance().getInfo();
        return "";
    }

    public int find(int port, int timeId, int level, GarageShut shut) {
        if (enabled)
            return NativeBridge.instance().find(port, timeId, level, shut);
        return 0;
    }

    public void load(String timeId, PageCallback application, int timeUnit) {
        if (enabled)
            NativeBridge.instance().load(timeId, application, timeUnit);
    }

    public void remove(int type) {
        if (enabled)
            NativeBridge.instance().remove(type);
    }

    public String getName(int pairId) {
        if (enabled)
            return NativeBridge.instance().getName(pairId);
        return "";
    }

    /**
     * Does nothing for a null or empty list. Elements must be Integers: each is unboxed into the
     * int array, and another element type throws ClassCastException.
     */
    public void submitSelection(ArrayList stateIdArray) {
        if (stateIdArray != null && stateIdArray.size() != 0) {
            int[] list = new int[stateIdArray.size()];
            for (int index = 0; index < stateIdArray.size(); index++) {
                list[index] = (int) stateIdArray.get(index);
            }
            // Subscribes only when enabled, logged in and network ready. The display-name string
            // is built only for the debug log and is not sent.
            if (enabled && upper.QuoteConnection.getInstance().loggedIn && upper.QuoteConnection.getInstance().networkReady) {
                StringBuilder contentBuilder = new StringBuilder();
                for (int index = 0; index < stateIdArray.size(); index++) {
                    medical.SymbolInfo dataBean = spread.SymbolManager.getInstance().symbolMap.get(stateIdArray.get(index) + "");
                    if (dataBean != null) {
                        contentBuilder.append(dataBean.getDisplayName(patient.StringDecoder.decode("", "")) + patient.StringDecoder.decode("", ""));
                    }
                }
                production.LogUtils.debug(patient.StringDecoder.decode("", "") + contentBuilder.toString());
                NativeBridge.instance().submitSelection(list);
            } else if (!upper.QuoteConnection.getInstance().loggedIn || !upper.QuoteConnection.getInstance().networkReady) {
                spread.SymbolManager.getInstance().deferSubscription();
            }
        }
    }

    public void setRange(int dir, int left, int right, int top, int bottom, int leftR, int rightR, int topR, int bottomR) {
        if (enabled)
            NativeBridge.instance().setRange(dir, left, right, top, bottom, leftR, rightR, topR, bottomR);
    }

    public int attach(int marketId, SignificantActor data) {
        if (enabled) {
            return NativeBridge.instance().attach(marketId, data);
        }
        return 0;
    }

    public void fetch(String id, PageCallback pos, int priority) {
        if (enabled)
            NativeBridge.instance().fetch(id, pos, priority);
    }

    public void notifyEvent(int eventType) {
        if (enabled) {
            production.LogUtils.debug(patient.StringDecoder.decode("", "") + eventType);
            NativeBridge.instance().notifyEvent(eventType);
        }
    }

    public void setPair(int tag, int value) {
        if (enabled)
            NativeBridge.instance().setPair(tag, value);
    }

    public void show(PageCallback timeId, int priority) {
        if (enabled)
            NativeBridge.instance().show(timeId, priority);
    }

    public void setBed(StateBinder binder) {
        if (enabled)
            NativeBridge.instance().setBed(binder);
    }

    public void copyAssets(String priority, String data, AssetManager manager, String pairId) {
        if (enabled)
            NativeBridge.instance().copyAssets(priority, data, manager, pairId);
    }

    /**
     * Unpacks the client config into separate host, port, user id, token, platform, version and
     * language arguments. client must be non-null whenever enabled is true.
     */
    public void sendConfig(announce.ClientConfig client) {
        if (enabled)
            NativeBridge.instance().sendConfig(client.host, client.port, client.userId, client.token, client.platform, client.version, client.language);
    }

    public void apply(String products) {
        if (enabled)
            NativeBridge.instance().apply(products);
    }

    public boolean isValid(String pairId) {
        if (enabled) {
            return NativeBridge.instance().isValid(pairId);
        }
        return false;
    }

    /**
     * Overload taking a stride, a base and a list; like the other query it returns the native
     * result, or 0 when disabled.
     */
    public int query(int stride, int sBase, ArrayList<SignificantActor> j) {
        if (enabled)
            return NativeBridge.instance().query(stride, sBase, j);
        return 0;
    }

    public void write(int precision, String packagePath, int digits) {
        if (enabled)
            NativeBridge.instance().write(precision, packagePath, digits);
    }

    /**
     * Returns the native value for the given id, or an empty string when disabled.
     */
    public String getValue(String timeId) {
        if (enabled)
            return NativeBridge.instance().getValue(timeId);
        return "";
    }
}
