/*
 * Decides, per result type, whether to fetch server-supplied items, remembers the last shown item
 * and its position in Prefs, and shows one of five reusable dialogs on the main screen.
 * requestType is the entry point: when no dialog is open, handleResponse and needsRefresh judge
 * the cached item for the type's key, and a new load goes through handleResult. Alert and prompt
 * types may first ask for confirmation in tryShowDialog, whose positive answer leads through
 * handleJson to showListInUi; other paths go through showItems and showItemInUi. Button presses
 * end in dispatchAction, which routes by the item's action or target and the login state, then
 * reports the item's type.
 */
package counselor;

import about.ConfirmListener;

import administrator.decision.efficient.MainActivity;

import advantage.Text;

import android.app.Activity;
import android.util.Log;

import jalvefen.steal.oiliness.lurch.PageKeys;

import approximately.Reporter;

import comprehensive.ResultList;

import data.Prefs;
import data.ResponseCallback;

import dead.BaseActivityHandler;

import define.Guard;

import east.ResultType;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import medical.ResultItem;

import neighbor.ResultStore;

import org.json.JSONException;
import org.json.JSONObject;

import propose.effort.testing.script.ConfigResponse;

import result.JsonUtil;

import sake.BaseActivity;

import sell.TipDialog;

import struggle.AppContext;
import struggle.ButtonListener;

import true_.NetworkRequest;

/**
 * The inherited activity field is cast to BaseActivity in showListInUi, showItemInUi and the
 * network branch of dispatchAction, outside their try blocks, so it must be a BaseActivity.
 */
public class ActionHandler extends BaseActivityHandler {

    /**
     * Replaced by every tryShowDialog call that finds a flagged item; the confirm listener reads
     * this field when the answer arrives, so a newer call changes the request an older listener
     * uses.
     */
    public NetworkRequest request;

    /**
     * Rebuilt by loadResults from the non-empty values of the loaded results.
     */
    public List<String> messages = new ArrayList<>();
    public ResultList results = new ResultList();
    /**
     * The five dialog fields start null, are created on first use and then reused;
     * isAnyDialogShowing checks all five before a new request.
     */
    public sell.AdsDialog detailDialog = null;
    public defensive.JetSelf messageDialog = null;
    public elementary.CouponAdDialog choiceDialog = null;
    public below.JetSelf updateDialog = null;
    public per.CouponDialog promptDialog = null;

    public ActionHandler(Activity activity) {
        this.activity = activity;
    }

    /**
     * Shows the message dialog for an item; the positive button dispatches its action.
     */
    public void showResultDialog(final ResultItem item) {
        final BaseActivity current = (BaseActivity) AppContext.getInstance().currentActivity();
        // A new message dialog is built on each call for the current activity, which may differ
        // from the handler's own activity; title, body and both button labels come from two item
        // fields and two string resources.
        messageDialog = defensive.JetSelf.carpus(current, item.getString(patient.Decoder.decode("", "")), item.getString(patient.Decoder.decode("", "")), Text.get(R.string.must_look), Text.get(R.string.btn_close), new struggle.PrimaryPan() {
            @Override
            public void ventrodorsal(int type) {
                // Exceptions from dismissing or dispatching are swallowed, so a failing action
                // never escapes the click callback.
                try {
                    messageDialog.dismiss();
                    if (messageDialog != null) {
                        messageDialog = null;
                    }
                    // Only the positive button runs the item's action; any other button just
                    // closes the dialog.
                    if (type == R.id.action_btn_pos) {
                        dispatchAction(current, item);
                    }
                } catch (Exception e) {

                }
            }
        });
        messageDialog.closeVisible = true;
        // The dialog is shown only over a live MainActivity and not twice; otherwise it is built
        // but stays hidden.
        if (current != null && !current.isFinishing() && !messageDialog.isShowing() && (current instanceof MainActivity)) {
            messageDialog.show();
        }
    }

    /**
     * Parses the fetched response and shows its list, or falls back to the stored items.
     */
    public final void handleJson(final ResultItem item, final String json, final int code, final String key, final String response, final int index) {
        // An invalid response, a failed parse, or a status or nested object that does not match
        // leaves the screen unchanged with no fallback.
        if (JsonUtil.isValid(response)) {
            try {
                ResultList list = new ResultList();
                JSONObject res = new JSONObject(response);
                if (res.optString(patient.Decoder.decode("", "")).equals(patient.Decoder.decode("", ""))
                        && res.optJSONObject(patient.Decoder.decode("", "")) != null) {
                    JSONObject jsonObject = res.optJSONObject(patient.Decoder.decode("", ""));
                    // One value of the nested object goes into the list's params, which
                    // toCouponGroup and toAdInfo later hand to the dialog as its description.
                    list.params.put(patient.Decoder.decode("", ""), jsonObject.optString(patient.Decoder.decode("", "")));
                    ResultStore.fill(list, jsonObject.optJSONArray(patient.Decoder.decode("", "")));
                    // A non-empty list is shown as a group; an empty one falls back to showItems
                    // with ignore set, so items flagged with 3 are skipped and the confirmation is
                    // not asked again.
                    if (list.size() > 0) {
                        showListInUi(list, item, code, key, index);
                    } else {
                        showItems(json, code, key, true);
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Loads the results of the default type and collects their non-empty values.
     */
    public void loadResults(String json) {
        // Cleared first so repeated calls do not pile up values; results is replaced, not merged.
        messages.clear();
        results = ResultStore.load(json, ResultType.TYPE_DEFAULT);
        if (results.size() > 0) {
            for (int i = 0; i < results.size(); i++) {
                // Null and empty values are skipped: values "a", "" and null give messages ["a"].
                if (results.get(i).getString(patient.Decoder.decode("", "")) != null && results.get(i).getString(patient.Decoder.decode("", "")).length() > 0) {
                    messages.add(results.get(i).getString(patient.Decoder.decode("", "")));
                }
            }
        }
    }

    /**
     * Returns true, so a refresh is needed, when the cache is not valid JSON or fails to parse;
     * otherwise needsRefresh decides from the cached item.
     */
    public final boolean handleResponse(String cache, String key) {
        boolean needUpdate = true;
        if (JsonUtil.isValid(cache)) {
            ResultItem item = new ResultItem();
            try {
                JsonUtil.parseItem(item, new JSONObject(cache));
                needUpdate = needsRefresh(item, key);
            } catch (JSONException e) {
                needUpdate = true;
            }
        }
        return needUpdate;
    }

    public final boolean needsRefresh(ResultItem item, String key) {
        // A null item never asks for a refresh.
        boolean needUpdate = false;
        if (item == null) {
            return needUpdate;
        }
        String inteval = item.getString(patient.Decoder.decode("", ""));

        // A missing, empty or placeholder interval falls back to a fixed two-hour check for the
        // key.
        if (inteval == null || inteval.equals("") || inteval.equals(patient.Decoder.decode("", ""))) {
            needUpdate = buyer.SpinWell.hula(TimeUnit.HOURS, 2L, key);
            return needUpdate;
        }
        String timeUnit = item.getString(patient.Decoder.decode("", ""));
        // The interval must hold a decimal integer: "30" with the minutes unit gives hula(MINUTES,
        // 30, key), and with any other unit hula(HOURS, 30, key).
        int time = Integer.parseInt(inteval);
        if (timeUnit.equals(patient.Decoder.decode("", ""))) {
            needUpdate = buyer.SpinWell.hula(TimeUnit.MINUTES, time, key);
            return needUpdate;
        }
        needUpdate = buyer.SpinWell.hula(TimeUnit.HOURS, time, key);
        return needUpdate;
    }

    /**
     * Show list dialog
     */
    public final void showListInUi(final ResultList list, final ResultItem item, final int code, final String key, final int index) {
        if (list == null) {
            return;
        }
        // The list is dropped, with no retry, when the activity is finishing or not resumed.
        if (activity != null && !activity.isFinishing()) {
            if (((BaseActivity) activity).resumed) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The key's stored state is replaced: the item is saved as JSON under
                            // the key plus a suffix, which requestType reads back as its cache,
                            // and the index under the key, which showItems reads.
                            buyer.SpinWell.imprudent(key);
                            Prefs.getInstance().remove(key);
                            Prefs.getInstance().putString(key + patient.Decoder.decode("", ""), item.toJson());
                            Prefs.getInstance().putInt(key, index);
                            // A field of the first list entry picks one of four presentations, the
                            // last two sharing the prompt dialog with different arguments; an
                            // unmatched value shows nothing but is still reported.
                            ResultItem res = list.get(0);
                            if (res != null) {
                                if (res.getString(patient.Decoder.decode("", ""))
                                        .equals(patient.Decoder.decode("", ""))) {
                                    showUpdateDialog(list);
                                } else if (res.getString(patient.Decoder.decode("", ""))
                                        .equals(patient.Decoder.decode("", ""))) {
                                    showChoiceDialog(list);
                                } else if (res.getString(patient.Decoder.decode("", ""))
                                        .equals(patient.Decoder.decode("", ""))) {
                                    showPromptDialog(list, patient.Decoder.decode("", ""));
                                } else if (res.getString(patient.Decoder.decode("", ""))
                                        .equals(patient.Decoder.decode("", ""))) {
                                    showPromptDialog(list, patient.Decoder.decode("", ""));
                                }
                                // Reported after any branch, with the type taken from the
                                // triggering item rather than the list entry.
                                int type = item.getInt(patient.Decoder.decode("", ""));
                                new Reporter().report(activity, type, patient.Decoder.decode("", ""));
                            }
                        } catch (Exception e) {

                        }
                    }
                });
            }
        }
    }

    /**
     * Handles a loaded response: alert and prompt types may need a confirmation first.
     */
    public void handleResult(String json, final int code, String key) {
        ResultList items = ResultStore.load(json, code);
        // An empty load ends here, before any confirmation or dialog.
        if (items.size() < 1) {
            return;
        }
        // For alert and prompt codes, a flagged item hands control to the confirmation; otherwise
        // every item, flagged ones included, goes to showItems with ignore cleared.
        if (((code == ResultType.TYPE_ALERT || code == ResultType.TYPE_PROMPT) && tryShowDialog(json, code, key))) {
            return;
        }
        showItems(json, code, key, false);
    }

    public final void showChoiceDialog(final ResultList list) {
        // Created once with the handler's activity; the back key does not cancel it but an outside
        // touch does.
        if (choiceDialog == null) {
            choiceDialog = new elementary.CouponAdDialog(activity);
            choiceDialog.setCancelable(false);
            choiceDialog.setCanceledOnTouchOutside(true);
        }
        // New data replaces the old on every call, even when the dialog then stays hidden.
        choiceDialog.setup(toAdInfo(list), null);
        final BaseActivity current = (BaseActivity) AppContext.getInstance().currentActivity();
        // Shown only over a live MainActivity whose helix equals the expected value, and not while
        // already showing.
        if (current != null && !current.isFinishing() && !choiceDialog.isShowing() && (current instanceof MainActivity) && ((MainActivity) current).helix.equals(patient.Decoder.decode("", ""))) {
            choiceDialog.show();
        }
    }

    public final void showPromptDialog(ResultList list, String cache) {
        // Created once and set up again on each call, like the choice dialog.
        if (promptDialog == null) {
            promptDialog = new per.CouponDialog(activity);
            promptDialog.setCancelable(false);
            promptDialog.setCanceledOnTouchOutside(true);
        }
        // The cache argument is passed through to the dialog's setup with the grouped list.
        promptDialog.setup(toCouponGroup(list), cache, null);
        final BaseActivity current = (BaseActivity) AppContext.getInstance().currentActivity();
        if (current != null && !current.isFinishing() && !promptDialog.isShowing() && (current instanceof MainActivity) && ((MainActivity) current).helix.equals(patient.Decoder.decode("", ""))) {
            promptDialog.show();
        }
    }

    /**
     * Runs the action of an item, or opens its target when it has no action, then reports it.
     */
    public void dispatchAction(final Activity activity, final ResultItem item) {

        // While Guard reports busy, nothing runs and nothing is reported.
        if (Guard.isBusy()) {
            return;
        }
        // A non-empty action picks a branch by exact match; an empty one falls through to the
        // item's target.
        String action = item.getString(patient.Decoder.decode("", ""));
        if (!action.equals("")) {
            if (action.equals(patient.Decoder.decode("", ""))) {
                // Across the branches, login state 0 usually opens openWithCode(activity, 200, 1),
                // state 2 shows a TipDialog and other states open the branch's page; this first
                // branch acts only in state 0.
                if (Prefs.getInstance().getLoginState() == 0) {
                    data.Navigator.openHome(activity, patient.Decoder.decode("", ""));
                }
            } else if (action.equals(patient.Decoder.decode("", ""))) {
                if (Prefs.getInstance().getLoginState() == 0) {
                    data.Navigator.openWithCode(activity, 200, 1);
                }
            } else if (action.equals(patient.Decoder.decode("", ""))) {
                if (Prefs.getInstance().getLoginState() == 0) {
                    data.Navigator.openWithCode(activity, 200, 1);
                } else if (Prefs.getInstance().getLoginState() == 2) {
                    new TipDialog(activity).show(1, patient.Decoder.decode("", ""));
                } else {
                    data.Navigator.openPaged(activity, 1, 10);
                }
            } else if (action.equals(patient.Decoder.decode("", ""))) {
                if (Prefs.getInstance().getLoginState() == 0) {
                    data.Navigator.openWithCode(activity, 200, 1);
                } else if (Prefs.getInstance().getLoginState() == 2) {
                    new TipDialog(activity).show(1, patient.Decoder.decode("", ""));
                } else {
                    data.Navigator.openWithFlag(activity, 0.0);
                }
            } else if (action.equals(patient.Decoder.decode("", ""))) {
                // The main screen is looked up in the registry by its simple name plus
                // PageKeys.mainNum; if none is registered, nothing opens but the item is still
                // reported.
                MainActivity mainActivity = (MainActivity) stroke.ActivityRegistry.find(MainActivity.class.getSimpleName() + PageKeys.mainNum);
                if (mainActivity != null) {
                    mainActivity.navigate(patient.Decoder.decode("", ""), "");
                }
            } else if (action.equals(patient.Decoder.decode("", ""))) {
                data.Navigator.openMain(activity);
            } else if (action.equals(patient.Decoder.decode("", ""))) {
                MainActivity mainActivity = (MainActivity) stroke.ActivityRegistry.find(MainActivity.class.getSimpleName() + PageKeys.mainNum);
                if (mainActivity != null) {
                    mainActivity.navigate(patient.Decoder.decode("", ""), "");
                }
            } else if (action.equals(patient.Decoder.decode("", ""))) {
                if (Prefs.getInstance().getLoginState() == 0) {
                    data.Navigator.openWithCode(activity, 200, 1);
                } else if (Prefs.getInstance().getLoginState() == 2) {
                    new TipDialog(activity).show(1, patient.Decoder.decode("", ""));
                } else {
                    data.Navigator.openWithNulls(activity, null, null);
                }
            } else if (action.equals(patient.Decoder.decode("", ""))) {
                // This branch has no state-0 case: only state 2 is stopped with a tip.
                if (Prefs.getInstance().getLoginState() == 2) {
                    new TipDialog(activity).show(1, patient.Decoder.decode("", ""));
                } else {
                    data.Navigator.openPanel(activity);
                }
            } else if (action.equals(patient.Decoder.decode("", ""))) {
                MainActivity mainActivity = (MainActivity) stroke.ActivityRegistry.find(MainActivity.class.getSimpleName() + PageKeys.mainNum);
                if (mainActivity != null) {
                    mainActivity.navigate(patient.Decoder.decode("", ""), patient.Decoder.decode("", ""));
                }
            } else if (action.equals(patient.Decoder.decode("", ""))) {
                MainActivity mainActivity = (MainActivity) stroke.ActivityRegistry.find(MainActivity.class.getSimpleName() + PageKeys.mainNum);
                if (mainActivity != null) {
                    mainActivity.navigate(patient.Decoder.decode("", ""), patient.Decoder.decode("", ""));
                }
            } else if (action.equals(patient.Decoder.decode("", ""))) {
                new detail.FeatureLauncher().launch(activity, false);
            } else if (action.equals(patient.Decoder.decode("", ""))) {
                if (Prefs.getInstance().getLoginState() == 0) {
                    data.Navigator.openWithCode(activity, 200, 1);
                } else if (Prefs.getInstance().getLoginState() == 2) {
                    new TipDialog(activity).show(1, patient.Decoder.decode("", ""));
                } else {
                    data.Navigator.openDefault(activity);
                }
            } else if (action.equals(patient.Decoder.decode("", ""))) {
                if (Prefs.getInstance().getLoginState() == 0) {
                    data.Navigator.openWithCode(activity, 200, 1);
                } else if (Prefs.getInstance().getLoginState() == 2) {
                    new TipDialog(activity).show(1, patient.Decoder.decode("", ""));
                } else {
                    final BaseActivity appActivity = (BaseActivity) activity;
                    // Loading is shown before the request and hidden in both callbacks, so the
                    // spinner does not stay up on error or success.
                    appActivity.showLoading();
                    new NetworkRequest(activity).send(0, new ResponseCallback() {
                        @Override
                        public void onError(String errorCode, String errorMsg) {
                            appActivity.showToast(Text.get(R.string.no_network_error3));
                            appActivity.hideLoading();
                        }

                        @Override
                        public void onSuccess(Object res) {
                            appActivity.hideLoading();
                            try {
                                ConfigResponse response = gson.fromJson(res.toString(), ConfigResponse.class);
                                // The parsed config decides: enabled data opens its target,
                                // otherwise openOrFail is called; a parse failure shows the same
                                // network error toast as a failed request.
                                if (response.getData().isEnabled()) {
                                    data.Navigator.openResult(activity, response.getData().getTarget());
                                } else {
                                    data.Navigator.openOrFail(activity, false);
                                }
                            } catch (Exception e) {
                                appActivity.showToast(Text.get(R.string.no_network_error3));
                            }
                        }
                    });
                }
            }
        } else {
            // Without an action, a non-empty target is opened; an empty or null target opens
            // nothing but is still reported.
            String target = item.getString(patient.Decoder.decode("", ""));
            if (target != null && !"".equals(target)) {
                // Targets holding either marker need login state 1: state 2 shows a tip, other
                // states open the alert page and return early, skipping the report.
                if (target.contains(patient.Decoder.decode("", "")) || target.contains(patient.Decoder.decode("", ""))) {
                    if (Prefs.getInstance().getLoginState() != 1) {
                        if (Prefs.getInstance().getLoginState() == 2) {
                            new TipDialog(activity).show(1, patient.Decoder.decode("", ""));
                        } else {
                            data.Navigator.openAlert(activity, false);
                        }
                        return;
                    }
                    data.Navigator.openAlert(activity, false);
                } else {
                    // Any other target is wrapped in a new five-field item that copies one field
                    // of the original item and the target itself.
                    ResultItem pageItem = new ResultItem();
                    pageItem.put(patient.Decoder.decode("", ""), patient.Decoder.decode("", ""));
                    pageItem.put(patient.Decoder.decode("", ""), item.getString(patient.Decoder.decode("", "")));
                    pageItem.put(patient.Decoder.decode("", ""), patient.Decoder.decode("", ""));
                    pageItem.put(patient.Decoder.decode("", ""), "");
                    pageItem.put(patient.Decoder.decode("", ""), target);
                    data.Navigator.openWithParams(activity, pageItem);

                }
            }
        }

        // Reached after every action branch and the state-1 target path, and reported with the
        // handler's own activity rather than the one passed in.
        int type = item.getInt(patient.Decoder.decode("", ""));
        new Reporter().report(this.activity, type, patient.Decoder.decode("", ""));
    }

    /**
     * If an item is flagged with 3, asks for confirmation first:
     * the positive answer fetches a fresh list, the negative one shows the other items.
     *
     * @return whether such an item was found
     */
    public final boolean tryShowDialog(String json, int code, String key) {
        // Returns false for an empty load, so handleResult goes on to showItems.
        ResultList items = ResultStore.load(json, code);
        if (items.size() < 1) {
            return false;
        }
        boolean needUpdate = false;
        int index = 0;
        // Only the first item flagged with 3 counts: flags [1, 3, 3] give index 1, later stored as
        // the shown position by showListInUi.
        for (int i = 0; i < items.size(); i++) {
            ResultItem item = items.get(i);
            if (item != null && item.getInt(patient.Decoder.decode("", "")) == 3) {
                needUpdate = true;
                index = i;
                break;
            }
        }
        if (needUpdate) {
            // The fetch address depends on whether the code is the alert type.
            String url = code == ResultType.TYPE_ALERT ? patient.Decoder.decode("", "") : patient.Decoder.decode("", "");
            final int itemIndex = index;
            request = new NetworkRequest(activity);
            final ResultItem resItem = items.get(index);
            request.showConfirm(new ConfirmListener() {
                @Override
                public void onPositive(int type) {
                    // A positive answer fetches the list for the flagged item; a failed fetch
                    // shows nothing.
                    request.fetch(url, new ResponseCallback() {
                        @Override
                        public void onSuccess(Object res) {
                            handleJson(resItem, json, code, key, res.toString(), itemIndex);
                        }

                        @Override
                        public void onError(String errorCode, String errorMsg) {

                        }
                    });
                }

                @Override
                public void onNegative(int type, String msg) {
                    // A negative answer shows the stored items with flagged ones left out.
                    showItems(json, code, key, true);
                }
            });
        }
        // True as soon as a confirmation is requested, before any answer, so handleResult stops
        // there.
        return needUpdate;
    }

    /**
     * Used by requestType so that a new load never stacks a second dialog over a visible one.
     */
    public final boolean isAnyDialogShowing() {
        if (updateDialog != null && updateDialog.isShowing()) {
            return true;
        }
        if (choiceDialog != null && choiceDialog.isShowing()) {
            return true;
        }
        if (promptDialog != null && promptDialog.isShowing()) {
            return true;
        }
        if (detailDialog != null && detailDialog.isShowing()) {
            return true;
        }
        if (messageDialog != null && messageDialog.isShowing()) {
            return true;
        }
        return false;
    }

    public void requestType(final int type) {
        if (isAnyDialogShowing()) {
            return;
        }
        // The type's name is the Prefs key shared with showItems, showItemInUi and showListInUi.
        final String key = ResultType.nameOf(type);
        String cache = Prefs.getInstance().getString(key + patient.Decoder.decode("", ""));
        boolean needUpdate = handleResponse(cache, key);
        if (needUpdate) {
            // The loaded result must be a String; a wrong type or any error in handling is
            // swallowed, as is a load error.
            new Reporter().load(activity, "" + type, new ResponseCallback() {
                @Override
                public void onSuccess(Object res) {
                    try {
                        String json = (String) res;
                        handleResult(json, type, key);
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onError(String errorCode, String errorMsg) {

                }
            });
        }
    }

    public final void showDetailDialog(ResultItem item) {
        // Created once; back does not cancel it, an outside touch does.
        if (detailDialog == null) {
            detailDialog = new sell.AdsDialog(activity);
            detailDialog.setCancelable(false);
            detailDialog.setCanceledOnTouchOutside(true);
        }
        // The click handler dispatches this item's action with the host activity the dialog
        // supplies.
        detailDialog.bind(toItemData(item), (host, clicked) -> dispatchAction(host, item));
        final BaseActivity current = (BaseActivity) AppContext.getInstance().currentActivity();
        // Unlike the other grouped dialogs, no helix check is made here.
        if (current != null && !current.isFinishing() && !detailDialog.isShowing() && (current instanceof MainActivity)) {
            detailDialog.show();
        }
    }

    /**
     * Shows the next stored item.
     *
     * @param ignore whether items flagged with 3 are left out
     */
    public final void showItems(String json, final int code, String key, boolean ignore) {
        ResultList items = ResultStore.load(json, code);
        if (items.size() < 1) {
            return;
        }
        ResultList excludeMessage = new ResultList();
        // With ignore set, items flagged with 3 are filtered out, so positions below refer to the
        // filtered list.
        if (ignore) {
            for (int i = 0; i < items.size(); i++) {
                ResultItem item = items.get(i);
                if (item.getInt(patient.Decoder.decode("", "")) != 3) {
                    excludeMessage.add(item);
                }
            }
        } else {
            excludeMessage.addAll(items);
        }
        if (excludeMessage.size() < 1) {
            return;
        }
        int idex = 0;
        // The saved value is one past the last shown position, as stored by showItemInUi; 0 means
        // nothing was saved.
        int index = Prefs.getInstance().getInt(key, 0);
        Log.e(patient.Decoder.decode("", ""), patient.Decoder.decode("", "") + key
                + patient.Decoder.decode("", "") + index);
        // With nothing saved, the first item whose boolean field is true and not flagged with 3 is
        // taken, or item 0 if none is.
        if (index == 0) {
            idex = 0;
            for (int i = 0; i < excludeMessage.size(); i++) {
                ResultItem itemView = excludeMessage.get(i);
                Log.e(patient.Decoder.decode("", ""), patient.Decoder.decode("", "")
                        + i + patient.Decoder.decode("", "")
                        + itemView.getBoolean(patient.Decoder.decode("", "")));
                if (itemView.getBoolean(patient.Decoder.decode("", "")) && itemView.getInt(patient.Decoder.decode("", "")) != 3) {
                    idex = i;
                    break;
                }
            }
        } else if (index < excludeMessage.size()) {
            idex = index;
        }
        ResultItem item = excludeMessage.get(idex);
        showItemInUi(item, key, idex + 1);
    }

    public final void showUpdateDialog(ResultList list) {
        // Created once and refilled on every call like the other grouped dialogs.
        if (updateDialog == null) {
            updateDialog = new below.JetSelf(activity);
            updateDialog.setCancelable(false);
            updateDialog.setCanceledOnTouchOutside(true);
        }
        updateDialog.setData(toCouponGroup(list), null);
        final BaseActivity current = (BaseActivity) AppContext.getInstance().currentActivity();
        // Shown only over a live MainActivity whose helix equals the expected value and only when
        // not already showing.
        if (current != null && !current.isFinishing() && (current instanceof MainActivity && ((MainActivity) current).helix.equals(patient.Decoder.decode("", ""))) && !updateDialog.isShowing() && (current instanceof MainActivity)) {
            updateDialog.show();
        }
    }

    /**
     * Saves the shown index, resets the time cache of the key
     * and shows the item on the UI thread.
     */
    public final void showItemInUi(final ResultItem item, final String key, final int index) {
        if (item == null) {
            return;
        }
        // A null item, a finishing activity or one not resumed drops the item without saving
        // anything.
        if (activity != null && !activity.isFinishing()) {
            if (((BaseActivity) activity).resumed) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            buyer.SpinWell.imprudent(key);
                            Prefs.getInstance().remove(key);
                            Prefs.getInstance().putString(key + patient.Decoder.decode("", ""), item.toJson());
                            Prefs.getInstance().putInt(key, index);
                            // An int field equal to 1 selects the detail dialog; any other value
                            // selects the message dialog.
                            if (item.getInt(patient.Decoder.decode("", "")) == 1) {
                                showDetailDialog(item);
                            } else {
                                showResultDialog(item);
                            }
                            int type = item.getInt(patient.Decoder.decode("", ""));
                            new Reporter().report(activity, type, patient.Decoder.decode("", ""));
                        } catch (Exception e) {

                        }
                    }
                });
            }
        }
    }

    /** 广告条目交给券弹窗：描述为列表的 params，每条一张券 */
    public static comprehensive.CouponGroup toCouponGroup(ResultList list) {
        // A null list gives an empty group; otherwise the list params' values object and each
        // item's values object are assigned directly, not copied.
        comprehensive.CouponGroup group = new comprehensive.CouponGroup();
        if (list != null) {
            group.info.values = list.params.values;
            for (ResultItem item : list) {
                medical.JetSelf entry = new medical.JetSelf();
                entry.values = item.values;
                group.entries.add(entry);
            }
        }
        return group;
    }

    /** 广告条目交给广告弹窗：描述为列表的 params，每条一张券 */
    public static comprehensive.AdInfo toAdInfo(ResultList list) {
        // Same mapping as toCouponGroup, but into AdInfo records for the choice dialog.
        comprehensive.AdInfo info = new comprehensive.AdInfo();
        if (list != null) {
            info.detail.values = list.params.values;
            for (ResultItem item : list) {
                medical.Record entry = new medical.Record();
                entry.values = item.values;
                info.add(entry);
            }
        }
        return info;
    }

    public static medical.ItemData toItemData(ResultItem item) {
        // The item must not be null; its values object is assigned directly to the new data.
        medical.ItemData data = new medical.ItemData();
        data.values = item.values;
        return data;
    }
}
