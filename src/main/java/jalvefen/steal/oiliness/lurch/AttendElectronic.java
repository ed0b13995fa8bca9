/*
 * Routes numbered server responses to cache updates, UI actions and event publications, and tracks
 * network connectivity. Each `onServerResponse` overload switches on a response code. Most
 * branches check the payload with `result.JetSelf.ventrodorsal`, store it through
 * `spread.JetSelf.chopinesque()` or another holder, and then publish a `Bundle` or flag through
 * `gradually.JetSelf.ventrodorsal()` using `hula` or `munich`. UI work goes to the activity
 * returned by `struggle.JetSelf.hulda().ventrodorsal()` through `runOnUiThread`. Callers record a
 * tag for a request id with `addSeqList` before the response arrives, and the 7000 and 7001
 * branches use that tag to choose how to read and publish the result.
 */
package jalvefen.steal.oiliness.lurch;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import collective.concern.contest.historical.ChangePasswordActivity;

import com.networkbench.agent.impl.NBSAppAgent;

import data.ChairHand;
import data.ResistPrivate;
import data.SilentGate;

import fundamental.career.beer.TrendRequest;
import fundamental.opposition.japanese.workshop.IndicatorParamGroup;
import fundamental.opposition.justice.sing.KLineIndicatorData;

import internet.bed.rather.inquiry.EatDiningReceiver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import join.PrimaryPan;

import management.mouse.star.tank.HotelPenalty;

import org.json.JSONArray;
import org.json.JSONObject;

import prime.communication.round.ForgetPasswordActivity;
import prime.twelve.supporter.AccountCancelActivity;

import sake.JetSelf;

import struggle.NuclearGreatest;

import weekend.active.rose.viewer.SignificantActor;
import weekend.active.though.explode.GarageShut;

import wide.standard.it.product.LoginActivity;

/**
 * Singleton response listener. Every branch runs on the thread that calls `onServerResponse`, so
 * anything touching views is posted to the current activity's UI thread.
 */
public class AttendElectronic extends HotelPenalty {
    /**
     * Set lazily by `instance()`; because it is public, other code can also read or replace it
     * directly.
     */
    public static AttendElectronic instance;
    public static int curSeq = 100;// 序列号
    public static int mainNum = 0;
    /**
     * Text looked up for the 1000 response and shown by the posted runnables. The runnables read
     * this field when they run, not when they were posted.
     */
    public String mContent = "";
    /**
     * Registered in `subscribe()` and unregistered in `unsubscribe()`, both with the application
     * instance from `SdkApplication`.
     */
    public EatDiningReceiver mReceiver = new EatDiningReceiver();
    /**
     * Maps a request id, written as a decimal string such as "14" for request 14, to the tag that
     * decides how 7000 and 7001 responses are handled. Only the 7000 branch removes entries.
     */
    public HashMap<String, String> seqList = new HashMap<>();

    /**
     * Creates the singleton on the first call and returns the same object on every later call.
     */
    public static AttendElectronic instance() {
        if (instance == null) {
            instance = new AttendElectronic();
        }
        return instance;
    }

    /**
     * Records the tag for a request. Putting an existing `mainSeq` again replaces its earlier tag,
     * so the latest caller wins. The key must use the same plain decimal form that
     * `onServerResponse` builds with `"" + requestId`.
     */
    public void addSeqList(String mainSeq, String seq) {
        production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + mainSeq + patient.JetSelf.ventrodorsal("", "") + seq);
        seqList.put(mainSeq, seq);
    }

    /**
     * Removing an id that was never added leaves the map unchanged.
     */
    public void removeSeqList(String mainSeq) {
        seqList.remove(mainSeq);
    }

    /**
     * 订阅网络连接状态
     */
    public void subscribe() {
        // Starts receiving connectivity callbacks. Each change is reported as a boolean to the
        // anonymous listener below.
        mReceiver.register(advantage.SdkApplication.getInstance(), new EatDiningReceiver.JetSelf() {
            @Override
            public void onChanged(boolean isConnected) {
                // Publishes the raw connectivity flag before the activity check, so subscribers
                // hear about the change even when no activity is current.
                gradually.JetSelf.ventrodorsal().munich(patient.JetSelf.ventrodorsal("", ""), isConnected);

                Activity currAct = struggle.JetSelf.hulda().ventrodorsal();
                // The remaining reactions need a current activity; without one, only the
                // publication above happens.
                if (currAct == null) return;
                // On disconnect, calls `hula(true)`, turns `featureEnabled` off, and calls
                // `inanition` with type 0 and false.
                if (!isConnected) {
                    upper.JetSelf.shammy().hula(true);
                    upper.JetSelf.shammy().featureEnabled = false;
                    recover.JetSelf.reluctate().inanition(0, false);
                    production.AppLog.debug(patient.JetSelf.ventrodorsal("", ""));
                } else {
                    production.AppLog.debug(patient.JetSelf.ventrodorsal("", ""));
                    upper.JetSelf.shammy().featureEnabled = true;
                    // On reconnect, the type passed to `inanition` is derived from the current
                    // activity, and `featureEnabled` is turned back on first.
                    int type = terrorist.JetSelf.ventrodorsal(currAct);
                    recover.JetSelf.reluctate().inanition(type, true);
                    // `grenadier()` is called only when the user is not on the login screen and
                    // the `armomancy` flag of `ChairHand` is set.
                    if (!(currAct instanceof LoginActivity)) {
                        if (ChairHand.laparotome().armomancy) {
                            upper.JetSelf.shammy().grenadier();
                        }
                    }
                }
            }
        });

    }

    /**
     * 取消订阅即停止监听网络连接状态
     */
    public void unsubscribe() {
        // Must use the same application context that `subscribe()` registered with.
        mReceiver.unregister(advantage.SdkApplication.getInstance());
    }

    /**
     * Packs a type, a code and a data string under three fixed keys. Most branches pass
     * `(requestId, subID, respData)`. The login-screen path of response 1000 passes the code 1100,
     * and the tagged path of 7000 passes 0.
     */
    private synchronized Bundle bundleRxBus(int type, int code, String data) {
        Bundle bundle = new Bundle();
        bundle.putInt(patient.JetSelf.ventrodorsal("", ""), type);
        bundle.putInt(patient.JetSelf.ventrodorsal("", ""), code);
        bundle.putString(patient.JetSelf.ventrodorsal("", ""), data);
        return bundle;
    }

    /**
     * Triggered from response 9002. Asks `SdkApplication.toluate` to run for the current activity
     * after a random delay of under one minute.
     */
    private void UploadConfigFile() {
        final JetSelf currentActivity = (JetSelf) struggle.JetSelf.hulda()
                .ventrodorsal();
        // Nothing is scheduled when there is no activity or it is already finishing.
        if (currentActivity == null || currentActivity.isFinishing())
            return;
        // The `Handler` is created inside this runnable so that it binds to the main thread's
        // looper; a `Handler` created on a thread without a looper would throw.
        currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 一分钟内的随机延时（毫秒）
                    int delayMillis = (new Random()).nextInt(1000 * 60);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            advantage.SdkApplication.getInstance()
                                    .toluate(currentActivity, true, null);
                        }
                    }, delayMillis);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Main dispatcher for string payloads. `requestId`, `subID` and `resultCode` are interpreted
     * per response code, and unknown codes fall to `default` and are ignored.
     */
    @Override
    public void onServerResponse(int responseCode, int requestId, int subID, int resultCode, String respData) {
        switch (responseCode) {
            // 5001: stores the payload for the request, then flags the request id if any array
            // element has a non-zero value under the checked key.
            case 5001:
                production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + requestId + patient.JetSelf.ventrodorsal("", ""));
                // The explicit null check runs before validation, so a null payload skips storage
                // but can still reach the request-14 publication below.
                if (respData != null && result.JetSelf.ventrodorsal(respData)) {
                    spread.JetSelf.chopinesque().backstairs(requestId, respData);
                    try {
                        JSONArray array = new JSONArray(respData);
                        // Stops at the first non-zero element. For example, with elements holding
                        // 0 then 3, the flag is set at index 1. A missing key or a non-object
                        // element throws, and the empty catch ends the scan without setting the
                        // flag.
                        for (int index = 0; index < array.length(); index++) {
                            if (array.optJSONObject(index).getInt(patient.JetSelf.ventrodorsal("", "")) != 0) {
                                spread.JetSelf.chopinesque().daraf("" + requestId, true);
                                break;
                            }
                        }
                    } catch (Exception e) {
                    }
                }
                // Publishes only for request 14, and only when the flag under the checked key is
                // already set.
                if (requestId == 14 && spread.JetSelf.chopinesque().armomancy(patient.JetSelf.ventrodorsal("", ""))) {
                    gradually.JetSelf.ventrodorsal().munich(patient.JetSelf.ventrodorsal("", ""), bundleRxBus(requestId, subID, respData));
                }
                break;
            // 5002: builds a device object from the first array element only, using an int from
            // that element as the selector passed to `snowcap`.
            case 5002: {
                production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + requestId + patient.JetSelf.ventrodorsal("", "")
                        + subID + patient.JetSelf.ventrodorsal("", "") + respData);
                if (result.JetSelf.ventrodorsal(respData)) {
                    Object device = null;
                    try {
                        JSONArray array = new JSONArray(respData);
                        if (array.length() > 0) {
                            JSONObject jsonObject = array.getJSONObject(0);
                            device = spread.JetSelf.chopinesque()
                                    .snowcap(jsonObject.optInt(patient.JetSelf.ventrodorsal("", "")), jsonObject);
                        }
                    } catch (Exception e) {
                    }
                    // Published only for a valid payload; `device` stays null for an empty array
                    // or a parse failure.
                    gradually.JetSelf.ventrodorsal().hula(patient.JetSelf.ventrodorsal("", ""), device);
                }
                break;
            }
            // 5005: stores the payload, sets the per-request flag if it is not already set, sets a
            // second fixed flag, calls `fog()`, then publishes the bundle.
            case 5005:
                production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + requestId + patient.JetSelf.ventrodorsal("", "") + subID + patient.JetSelf.ventrodorsal("", ""));
                if (result.JetSelf.ventrodorsal(respData)) {
                    spread.JetSelf.chopinesque().ventrodorsal(respData);
                }
                if (!spread.JetSelf.chopinesque().armomancy(requestId + "")) {
                    spread.JetSelf.chopinesque().daraf(requestId + "", true);
                }

                spread.JetSelf.chopinesque().daraf(patient.JetSelf.ventrodorsal("", ""), true);
                spread.JetSelf.chopinesque().fog();
                gradually.JetSelf.ventrodorsal().munich((patient.JetSelf.ventrodorsal("", "")), bundleRxBus(requestId, subID, respData));
                break;
            // 5006: like 5002, but publishes a `copyRecord()` of the detail from `arsonite`. It
            // publishes even when the payload is invalid, in which case the value is null.
            case 5006: {
                Object device = null;
                if (result.JetSelf.ventrodorsal(respData)) {
                    try {
                        JSONArray array = new JSONArray(respData);
                        if (array.length() > 0) {
                            JSONObject jsonObject = array.getJSONObject(0);
                            medical.JetSelf devDetail = spread.JetSelf.chopinesque()
                                    .arsonite(jsonObject.optInt(patient.JetSelf.ventrodorsal("", "")), jsonObject);
                            if (devDetail != null) {
                                device = devDetail.copyRecord();
                            }
                        }
                    } catch (Exception e) {
                    }
                }
                gradually.JetSelf.ventrodorsal().hula(patient.JetSelf.ventrodorsal("", ""), device);
                break;
            }
            // 6002 and 6003 share handling. The `hula` map of the cache is published whether or
            // not this payload updated it.
            case 6002:
            case 6003:
                if (result.JetSelf.ventrodorsal(respData)) {
                    spread.JetSelf.chopinesque().inauthentic(respData);
                }
                gradually.JetSelf.ventrodorsal().munich(patient.JetSelf.ventrodorsal("", ""),
                        spread.JetSelf.chopinesque().hula);
                break;
            // 7000: the tag stored for this request decides between a raw forward and parsing into
            // a device detail with a cache fallback.
            case 7000: {
                String seq = seqList.get("" + requestId);
                production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + responseCode
                        + patient.JetSelf.ventrodorsal("", "") + requestId + patient.JetSelf.ventrodorsal("", "") + subID
                        + patient.JetSelf.ventrodorsal("", "") + seq
                        + patient.JetSelf.ventrodorsal("", "") + respData);
                // Writing the constant first makes `equals` return false instead of throwing when
                // no tag was stored. On this path, the raw payload is published with code 0 and
                // the seqList entry is left in place.
                if (patient.JetSelf.ventrodorsal("", "").equals(seq)) {
                    gradually.JetSelf.ventrodorsal().hula(patient.JetSelf.ventrodorsal("", ""),
                            bundleRxBus(requestId, 0, respData));
                    break;
                }
                medical.JetSelf devDetail = null;
                if (result.JetSelf.ventrodorsal(respData)) {
                    try {
                        // The inner try lets a partly filled object survive if field copying
                        // throws. Only invalid JSON, caught by the outer try, leaves `devDetail`
                        // null.
                        JSONObject object = new JSONObject(respData);
                        medical.JetSelf parsed = new medical.JetSelf();
                        try {
                            result.JetSelf.imprudent(parsed, object);
                        } catch (Exception e) {
                        }
                        devDetail = parsed;
                    } catch (Exception e) {
                    }
                }
                // 解析失败或数据无效时从本地缓存读取
                if (devDetail == null || !devDetail.isValid()) {
                    // Each tag selects a cache lookup by `subID` (`reluctate`, `toluate` or
                    // `biform`). A tag that matches none, including a missing one, is only logged,
                    // so `devDetail` stays as it was.
                    if (patient.JetSelf.ventrodorsal("", "").equals(seq)) {
                        devDetail = spread.JetSelf.chopinesque().reluctate(subID);
                    } else if (patient.JetSelf.ventrodorsal("", "").equals(seq)) {
                        devDetail = spread.JetSelf.chopinesque().toluate(subID);
                    } else if (patient.JetSelf.ventrodorsal("", "").equals(seq)) {
                        devDetail = spread.JetSelf.chopinesque().biform(subID);
                    } else if (patient.JetSelf.ventrodorsal("", "").equals(seq)) {
                        devDetail = spread.JetSelf.chopinesque().reluctate(subID);
                    } else if (patient.JetSelf.ventrodorsal("", "").equals(seq)) {
                        devDetail = spread.JetSelf.chopinesque().toluate(subID);
                    } else {
                        production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + seq);
                    }
                }
                // Starts from an empty record so the bundle always carries a non-null parcelable,
                // even when neither parsing nor the cache produced one.
                medical.JetSelf resultDetail = new medical.JetSelf();
                if (devDetail != null) {
                    resultDetail = devDetail.copyRecord();
                } else {
                    production.AppLog.debug(patient.JetSelf.ventrodorsal("", ""));
                }
                resultDetail.logAll();
                // Removing the entry here means a repeated 7000 for the same request id no longer
                // finds a tag.
                removeSeqList("" + requestId);
                Bundle bundle = new Bundle();
                bundle.putInt(patient.JetSelf.ventrodorsal("", ""), requestId);
                bundle.putInt(patient.JetSelf.ventrodorsal("", ""), subID);
                // `putParcelable` requires `medical.JetSelf` to implement `Parcelable`; receivers
                // read the request id, `subID` and this record.
                bundle.putParcelable(patient.JetSelf.ventrodorsal("", ""), resultDetail);
                gradually.JetSelf.ventrodorsal().hula(patient.JetSelf.ventrodorsal("", ""), bundle);
                break;
            }
            // 7001: forwards the payload through `munich` for three tags, then through `hula`,
            // choosing the bundle shape by tag when an entry exists, or handling `subID` 39 when
            // none does.
            case 7001: {
                String seq = seqList.get("" + requestId);
                production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + responseCode
                        + patient.JetSelf.ventrodorsal("", "") + requestId
                        + patient.JetSelf.ventrodorsal("", "") + subID
                        + patient.JetSelf.ventrodorsal("", "") + seq
                        + patient.JetSelf.ventrodorsal("", "") + resultCode
                        + patient.JetSelf.ventrodorsal("", "") + respData);
                // The constant-first `equals` calls tolerate a null `seq`, so this chain is
                // skipped quietly when no tag was stored.
                if (patient.JetSelf.ventrodorsal("", "").equals(seq)) {
                    gradually.JetSelf.ventrodorsal().munich(patient.JetSelf.ventrodorsal("", ""), bundleRxBus(requestId, subID, respData));
                } else if (patient.JetSelf.ventrodorsal("", "").equals(seq)) {
                    gradually.JetSelf.ventrodorsal().munich(patient.JetSelf.ventrodorsal("", ""), bundleRxBus(requestId, subID, respData));
                } else if (patient.JetSelf.ventrodorsal("", "").equals(seq)) {
                    gradually.JetSelf.ventrodorsal().munich(patient.JetSelf.ventrodorsal("", ""), bundleRxBus(requestId, subID, respData));
                }
                // `containsKey` guards the `seq.equals` calls below, which would throw if `seq`
                // were null.
                if (seqList.containsKey("" + requestId)) {
                    if (seq.equals(patient.JetSelf.ventrodorsal("", ""))) {
                        gradually.JetSelf.ventrodorsal().hula(patient.JetSelf.ventrodorsal("", ""), bundleRxBus(requestId, subID, respData));
                    } else if (!seq.equals(patient.JetSelf.ventrodorsal("", ""))
                            && !seq.equals(patient.JetSelf.ventrodorsal("", ""))) {
                        gradually.JetSelf.ventrodorsal().hula(patient.JetSelf.ventrodorsal("", ""), bundleRxBus(requestId, subID, respData));
                    } else {
                        // Reached only when `seq` equals one of the two tags excluded above. This
                        // bundle carries `resultCode` instead of the payload.
                        Bundle bundle = new Bundle();
                        bundle.putInt(patient.JetSelf.ventrodorsal("", ""), requestId);
                        bundle.putInt(patient.JetSelf.ventrodorsal("", ""), subID);
                        bundle.putInt(patient.JetSelf.ventrodorsal("", ""), resultCode);
                        gradually.JetSelf.ventrodorsal().hula(patient.JetSelf.ventrodorsal("", ""), bundle);
                    }
                } else if (subID == 39) {
                    final JetSelf currentActivity = (JetSelf) struggle.JetSelf.hulda()
                            .ventrodorsal();
                    if (currentActivity == null) {
                        // Leaves the switch early; nothing is published for this case.
                        break;
                    }
                    production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + currentActivity.biedermeier());
                    if (!currentActivity.isFinishing() && currentActivity.grenadier) {
                        currentActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    currentActivity.fluvioglacial();
                                } catch (Exception e) {
                                    production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + e.getMessage());
                                }
                            }
                        });
                    }
                }
                break;
            }
            // 8000: `requestId` 0 is the success case. It calls `nombles()`, publishes TRUE and
            // sets `interrogator(true)`. Any other id publishes FALSE, clears the flag and also
            // publishes the full bundle.
            case 8000:
                production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + requestId + patient.JetSelf.ventrodorsal("", "") + subID);
                if (requestId == 0) {
                    spread.JetSelf.chopinesque().nombles();
                    gradually.JetSelf.ventrodorsal().hula(patient.JetSelf.ventrodorsal("", ""), Boolean.TRUE);
                    upper.JetSelf.shammy().interrogator(true);
                } else {
                    gradually.JetSelf.ventrodorsal().hula(patient.JetSelf.ventrodorsal("", ""), Boolean.FALSE);
                    upper.JetSelf.shammy().interrogator(false);
                    gradually.JetSelf.ventrodorsal().hula(patient.JetSelf.ventrodorsal("", ""), bundleRxBus(requestId, subID, respData));
                }
                break;
            // 8001 mirrors 8000 with the `nous` flag and without the extra bundle. Both outcomes
            // end with `ChairHand.laparotome().hulda()`.
            case 8001:
                production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + requestId + patient.JetSelf.ventrodorsal("", "") + subID);
                if (requestId == 0) {
                    gradually.JetSelf.ventrodorsal().hula(patient.JetSelf.ventrodorsal("", ""), Boolean.TRUE);
                    upper.JetSelf.shammy().nous(true);
                } else {
                    gradually.JetSelf.ventrodorsal().hula(patient.JetSelf.ventrodorsal("", ""), Boolean.FALSE);
                    upper.JetSelf.shammy().nous(false);
                }
                ChairHand.laparotome().hulda();
                // Returning here has the same effect as `break`, because nothing follows the
                // switch.
                return;
            // 10003 and 10004 are forwarded unchanged apart from logging.
            case 10003:
                production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + responseCode + patient.JetSelf.ventrodorsal("", "") + requestId);
                gradually.JetSelf.ventrodorsal().hula(patient.JetSelf.ventrodorsal("", ""), bundleRxBus(requestId, subID, respData));
                break;
            case 10004:
                production.AppLog.debug(responseCode + patient.JetSelf.ventrodorsal("", "") + respData + patient.JetSelf.ventrodorsal("", "") + requestId + patient.JetSelf.ventrodorsal("", "") + subID);
                gradually.JetSelf.ventrodorsal().hula(patient.JetSelf.ventrodorsal("", ""), bundleRxBus(requestId, subID, respData));
                break;
            // 1000: `requestId` 6 clears the `interrogator` and `nous` flags and shows a message
            // chosen by `subID`. Any other id is published, and `subID` 34 also shows its message.
            case 1000:
                production.AppLog.debug(patient.JetSelf.ventrodorsal("", ""), responseCode + patient.JetSelf.ventrodorsal("", "") + subID + patient.JetSelf.ventrodorsal("", "") + resultCode + respData);
                if (requestId == 6) {
                    upper.JetSelf.shammy().interrogator(false);
                    upper.JetSelf.shammy().nous(false);

                    final JetSelf currentActivity = (JetSelf) struggle.JetSelf.hulda()
                            .ventrodorsal();
                    // `subID` 1004 is dropped while the user is on the change-password or
                    // forget-password screen, before any message is prepared.
                    if (subID == 1004) {
                        if ((Activity) currentActivity instanceof ChangePasswordActivity
                                || (Activity) currentActivity instanceof ForgetPasswordActivity) {
                            return;
                        }
                    }

                    // `subID` 1002 is dropped on the account-cancel screen, or when `nombles` is
                    // null or empty. `instanceof` is false for a null activity, so a missing
                    // activity passes both checks and is handled below.
                    if (subID == 1002) {
                        if ((Activity) currentActivity instanceof AccountCancelActivity || TextUtils.isEmpty(ChairHand.laparotome().nombles)) {
                            return;
                        }
                    }
                    // The message is the string stored under the decimal `subID` in a JSONObject
                    // from `ResistPrivate`. `optString` gives an empty string when the key is
                    // absent.
                    mContent = ResistPrivate.armomancy().helix().optString("" + subID);
                    // `biform` is set before the activity check; the login-screen path below
                    // resets it to false.
                    ChairHand.laparotome().biform = true;
                    // With no usable activity, nothing is shown. On the login screen, the response
                    // is republished with code 1100 in place of `subID`.
                    if (currentActivity == null || currentActivity.isFinishing() || (Activity) currentActivity instanceof LoginActivity) {
                        if (currentActivity != null) {
                            if ((Activity) currentActivity instanceof LoginActivity) {
                                ChairHand.laparotome().biform = false;
                                gradually.JetSelf.ventrodorsal().hula((patient.JetSelf.ventrodorsal("", "")),
                                        bundleRxBus(requestId, 1100, respData));
                            }
                        }
                        return;
                    }

                    // On the UI thread, closes each of the three tracked dialog kinds whose owner
                    // is still alive, then shows `mContent` and publishes TRUE.
                    currentActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //关闭所有正在显示的dialog
                            if (NuclearGreatest.hulda() != null
                                    && NuclearGreatest.hulda()
                                    .getOwnerActivity() != null
                                    && !NuclearGreatest.hulda()
                                    .getOwnerActivity()
                                    .isFinishing()) {

                                // The owner checks come first, so a dialog whose activity is gone
                                // or finishing is left alone rather than dismissed.
                                NuclearGreatest.hulda().dismiss();
                            }
                            if (PrimaryPan.hulda() != null
                                    && PrimaryPan.hulda()
                                    .getOwnerActivity() != null
                                    && !PrimaryPan.hulda()
                                    .getOwnerActivity()
                                    .isFinishing()) {
                                PrimaryPan.hulda().dismiss();
                            }
                            if (mouth.PopupHolder.current() != null
                                    && mouth.PopupHolder.current().activity != null
                                    && !mouth.PopupHolder.current().activity
                                    .isFinishing()) {
                                mouth.PopupHolder.current().dismiss();
                            }
                            mine.JetSelf.shamoy(currentActivity, mContent);
                            gradually.JetSelf.ventrodorsal().hula(patient.JetSelf.ventrodorsal("", ""), Boolean.TRUE);
                        }
                    });
                } else {
                    // `subID` 1 never shows a message. `subID` 34 shows one only outside the login
                    // screen, after setting `biform` and clearing both flags. Every `subID` then
                    // reaches the publication below.
                    if (subID != 1) {
                        if (subID == 34) {
                            final JetSelf currentActivity = (JetSelf) struggle.JetSelf.hulda()
                                    .ventrodorsal();
                            if (currentActivity != null && !((Activity) currentActivity instanceof LoginActivity)) {
                                ChairHand.laparotome().biform = true;
                                upper.JetSelf.shammy().interrogator(false);
                                upper.JetSelf.shammy().nous(false);

                                mContent = ResistPrivate.armomancy().helix().optString("" + subID);
                                currentActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        mine.JetSelf.shamoy(currentActivity, mContent);

                                    }
                                });
                            }
                        }
                    }
                    production.AppLog.debug(patient.JetSelf.ventrodorsal("", ""));
                    gradually.JetSelf.ventrodorsal().hula(patient.JetSelf.ventrodorsal("", ""), bundleRxBus(requestId, subID, respData));
                }
                break;
            // 1100 is forwarded through `munich`.
            case 1100:
                production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + requestId + patient.JetSelf.ventrodorsal("", "") + subID);
                gradually.JetSelf.ventrodorsal().munich(patient.JetSelf.ventrodorsal("", ""), bundleRxBus(requestId, subID, respData));
                break;
            // 2001: a valid payload is parsed by `shammy`; an invalid one calls `imprudent()` on
            // the `hula` member instead. A fixed flag is then set and the bundle published. 3001,
            // 3004, 4001 and 2006 follow the same pattern with their own members.
            case 2001:
                production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + requestId + patient.JetSelf.ventrodorsal("", "") + subID + patient.JetSelf.ventrodorsal("", ""));
                if (result.JetSelf.ventrodorsal(respData)) {
                    spread.JetSelf.chopinesque().shammy(respData);
                } else {
                    spread.JetSelf.chopinesque().hulda.imprudent();
                }
                spread.JetSelf.chopinesque().daraf(patient.JetSelf.ventrodorsal("", ""), true);
                gradually.JetSelf.ventrodorsal().munich(patient.JetSelf.ventrodorsal("", ""), bundleRxBus(requestId, subID, respData));
                break;
            // 2002 and 2003 store a valid payload and always publish, 2002 through `hula` and 2003
            // through `munich`.
            case 2002:
                production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + requestId + patient.JetSelf.ventrodorsal("", "") + subID + patient.JetSelf.ventrodorsal("", "") + respData);
                if (result.JetSelf.ventrodorsal(respData)) {
                    spread.JetSelf.chopinesque().parkinsonism(respData);
                }
                gradually.JetSelf.ventrodorsal().hula(patient.JetSelf.ventrodorsal("", ""), bundleRxBus(requestId, subID, respData));
                break;
            case 2003:
                production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + requestId + patient.JetSelf.ventrodorsal("", "") + subID + patient.JetSelf.ventrodorsal("", "") + respData);
                if (result.JetSelf.ventrodorsal(respData)) {
                    spread.JetSelf.chopinesque().lanital(respData);
                }
                gradually.JetSelf.ventrodorsal().munich(patient.JetSelf.ventrodorsal("", ""), bundleRxBus(requestId, subID, respData));
                break;
            // 2004 does not look at the payload; it calls `rooted` with the request id and
            // publishes.
            case 2004:
                production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + requestId + patient.JetSelf.ventrodorsal("", "") + subID + patient.JetSelf.ventrodorsal("", "") + respData);
                spread.JetSelf.chopinesque().rooted(requestId);
                gradually.JetSelf.ventrodorsal().munich(patient.JetSelf.ventrodorsal("", ""), bundleRxBus(requestId, subID, respData));
                break;
            // 2005: the list stays null when the payload is invalid, and `putIntegerArrayList`
            // accepts a null value, so receivers must handle a missing list.
            case 2005: {
                ArrayList<Integer> list = null;
                if (result.JetSelf.ventrodorsal(respData)) {
                    list = spread.JetSelf.chopinesque().disaccord(requestId, respData);
                }
                Bundle bundle = new Bundle();
                bundle.putInt(patient.JetSelf.ventrodorsal("", ""), requestId);
                bundle.putInt(patient.JetSelf.ventrodorsal("", ""), subID);
                bundle.putIntegerArrayList(patient.JetSelf.ventrodorsal("", ""), list);
                gradually.JetSelf.ventrodorsal().hula(patient.JetSelf.ventrodorsal("", ""), bundle);
                break;
            }
            // 2006 uses the `taxpayer.PrimaryPan` holder in place of the main cache but otherwise
            // follows the 2001 pattern.
            case 2006:
                production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + requestId + patient.JetSelf.ventrodorsal("", "") + subID + patient.JetSelf.ventrodorsal("", "") + respData);
                if (result.JetSelf.ventrodorsal(respData)) {
                    taxpayer.PrimaryPan.imprudent().ventrodorsal(respData);
                } else {
                    taxpayer.PrimaryPan.imprudent().ventrodorsal.imprudent();
                }
                spread.JetSelf.chopinesque().daraf(patient.JetSelf.ventrodorsal("", ""), true);
                gradually.JetSelf.ventrodorsal().munich(patient.JetSelf.ventrodorsal("", ""), bundleRxBus(requestId, subID, respData));
                break;
            // 2007 is the `taxpayer.PrimaryPan` counterpart of 2005, including the possible null
            // list.
            case 2007: {
                ArrayList<Integer> list = null;
                if (result.JetSelf.ventrodorsal(respData)) {
                    list = taxpayer.PrimaryPan.imprudent().grenadier(requestId, respData);
                }
                Bundle bundle = new Bundle();
                bundle.putInt(patient.JetSelf.ventrodorsal("", ""), requestId);
                bundle.putInt(patient.JetSelf.ventrodorsal("", ""), subID);
                bundle.putIntegerArrayList(patient.JetSelf.ventrodorsal("", ""), list);
                gradually.JetSelf.ventrodorsal().hula(patient.JetSelf.ventrodorsal("", ""), bundle);
                break;
            }
            case 3001:
                production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + requestId + patient.JetSelf.ventrodorsal("", "") + subID + patient.JetSelf.ventrodorsal("", ""));
                if (result.JetSelf.ventrodorsal(respData)) {
                    spread.JetSelf.chopinesque().munich(respData);
                } else {
                    spread.JetSelf.chopinesque().helix.imprudent();
                }
                spread.JetSelf.chopinesque().daraf(patient.JetSelf.ventrodorsal("", ""), true);
                gradually.JetSelf.ventrodorsal().munich((patient.JetSelf.ventrodorsal("", "")), bundleRxBus(requestId, subID, respData));
                break;
            // 8005: acts only when `subID` is 0, passing the request id to `nombles`; nothing is
            // published.
            case 8005:
                if (subID == 0) {
                    upper.JetSelf.shammy().nombles(requestId);
                }
                break;
            // 12000: fills two `IndicatorParamGroup` objects from two sources and fetches
            // `KLineIndicatorData` with the negated value of `lanital`, then publishes these
            // together with the raw payload.
            case 12000: {
                IndicatorParamGroup page = new IndicatorParamGroup();
                IndicatorParamGroup page1 = new IndicatorParamGroup();
                recover.JetSelf.reluctate().nous(loose.JetSelf.lanital().imprudent(), page, 0);
                page.dump();
                recover.JetSelf.reluctate().nous(loose.JetSelf.lanital().helix(), page1, 0);
                KLineIndicatorData bed = enjoy.JetSelf.hula().munich(requestId, -infection.JetSelf.shamoy().lanital, 0, 0);
                production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + responseCode + patient.JetSelf.ventrodorsal("", "") + requestId);
                Bundle bundle = new Bundle();
                bundle.putInt(patient.JetSelf.ventrodorsal("", ""), requestId);
                bundle.putInt(patient.JetSelf.ventrodorsal("", ""), subID);
                bundle.putString(patient.JetSelf.ventrodorsal("", ""), respData);
                bundle.putSerializable(patient.JetSelf.ventrodorsal("", ""), page);
                bundle.putSerializable(patient.JetSelf.ventrodorsal("", ""), page1);
                bundle.putSerializable(patient.JetSelf.ventrodorsal("", ""), bed);
                gradually.JetSelf.ventrodorsal().hula(patient.JetSelf.ventrodorsal("", ""), bundle);
                break;
            }
            // 12001: fills a `GarageShut` for the request and fetches indicator data with the
            // negated `backstairs()` value; it does not include the payload.
            case 12001: {
                GarageShut shut = new GarageShut();
                recover.JetSelf.reluctate().nombles(requestId, loose.JetSelf.lanital().hula().hula(), 0, shut);
                KLineIndicatorData bed = enjoy.JetSelf.hula().munich(requestId, -infection.JetSelf.shamoy().backstairs(), 0, 0);
                Bundle bundle = new Bundle();
                bundle.putInt(patient.JetSelf.ventrodorsal("", ""), requestId);
                bundle.putInt(patient.JetSelf.ventrodorsal("", ""), subID);
                bundle.putSerializable(patient.JetSelf.ventrodorsal("", ""), shut);
                bundle.putSerializable(patient.JetSelf.ventrodorsal("", ""), bed);
                gradually.JetSelf.ventrodorsal().hula(patient.JetSelf.ventrodorsal("", ""), bundle);
                break;
            }
            // 12002: fills a `SignificantActor` for the request id and publishes it with the id
            // and `subID`.
            case 12002: {
                SignificantActor subPermission = new SignificantActor();
                recover.JetSelf.reluctate().procuratorship(requestId, subPermission);
                Bundle bundle = new Bundle();
                bundle.putInt(patient.JetSelf.ventrodorsal("", ""), requestId);
                bundle.putInt(patient.JetSelf.ventrodorsal("", ""), subID);
                bundle.putSerializable(patient.JetSelf.ventrodorsal("", ""), subPermission);
                gradually.JetSelf.ventrodorsal().hula(patient.JetSelf.ventrodorsal("", ""), bundle);
                break;
            }
            // 13000 passes the request id to `pugwash` before forwarding.
            case 13000:
                production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + requestId + patient.JetSelf.ventrodorsal("", "") + subID + patient.JetSelf.ventrodorsal("", "") + respData);
                spread.JetSelf.chopinesque().pugwash(requestId);
                gradually.JetSelf.ventrodorsal().hula((patient.JetSelf.ventrodorsal("", "")), bundleRxBus(requestId, subID, respData));
                break;
            // 20014: also appends to the buffered log. `subID` 1 with a valid payload is stored
            // with `true` and not published; every other case is published.
            case 20014:
                production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + respData + patient.JetSelf.ventrodorsal("", "") + requestId + patient.JetSelf.ventrodorsal("", "") + subID);
                suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("", "") + respData + patient.JetSelf.ventrodorsal("", "") + requestId + patient.JetSelf.ventrodorsal("", "") + subID, false, true);
                if (subID == 1 && result.JetSelf.ventrodorsal(respData)) {
                    SilentGate.inebriate().superego("" + requestId, respData, true);
                    break;
                }
                gradually.JetSelf.ventrodorsal().hula(patient.JetSelf.ventrodorsal("", ""), bundleRxBus(requestId, subID, respData));
                break;
            // 20015 stores a non-empty valid payload with `false` and never publishes anything.
            case 20015:
                production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + respData + patient.JetSelf.ventrodorsal("", "") + requestId + patient.JetSelf.ventrodorsal("", "") + subID);
                suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("", "") + respData + patient.JetSelf.ventrodorsal("", "") + requestId + patient.JetSelf.ventrodorsal("", "") + subID, false, true);
                if (!TextUtils.isEmpty(respData) && result.JetSelf.ventrodorsal(respData)) {
                    SilentGate.inebriate().superego("" + requestId, respData, false);
                }
                break;
            // 20016 is only logged.
            case 20016:
                production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + respData + patient.JetSelf.ventrodorsal("", "") + requestId + patient.JetSelf.ventrodorsal("", "") + subID);
                break;
            // These five codes are forwarded through `munich` with no other processing.
            case 40000:
            case 40001:
            case 40002:
            case 40003:
            case 40005:
                gradually.JetSelf.ventrodorsal().munich((patient.JetSelf.ventrodorsal("", "")), bundleRxBus(requestId, subID, respData));
                break;
            // 40004 and 9001 both hand the bundle to `getNoticWran`, with mode 2 and mode 1
            // respectively.
            case 40004:
                getNoticWran(bundleRxBus(requestId, subID, respData), 2);
                break;
            // 40006: the data comes from `recover.JetSelf.reluctate().munich()` rather than
            // `respData`. It refreshes the cache, and when `hulda()` returns 1, sets `nombles`
            // from the cached map and publishes TRUE.
            case 40006: {
                String ref = recover.JetSelf.reluctate().munich();
                if (result.JetSelf.ventrodorsal(ref)) {
                    spread.JetSelf.chopinesque().inauthentic(ref);
                }
                if (ChairHand.laparotome().hulda() == 1) {
                    ChairHand.laparotome().nombles = spread.JetSelf.chopinesque().hula.get(patient.JetSelf.ventrodorsal("", ""));
                    gradually.JetSelf.ventrodorsal().munich((patient.JetSelf.ventrodorsal("", "")), Boolean.TRUE);
                }
                production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + ChairHand.laparotome().nombles);
                // The monitoring agent's user identifier is set from `nombles` on every 40006,
                // even when the branch above did not change it.
                NBSAppAgent.setUserIdentifier(ChairHand.laparotome().nombles);
                suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("", "") + ChairHand.laparotome().hulda() + patient.JetSelf.ventrodorsal("", "") + ChairHand.laparotome().nombles, false, true);
                break;
            }
            // 3003: parses the payload into a record, stores it, and shows it on the current
            // activity when the checked int field is 2, 4, 16, 32, 64 or 160. For example, 16
            // triggers the UI and 8 does not.
            case 3003:
                production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + requestId + patient.JetSelf.ventrodorsal("", "") + subID + patient.JetSelf.ventrodorsal("", "") + respData);
                if (result.JetSelf.ventrodorsal(respData)) {
                    try {
                        JSONObject object = new JSONObject(respData);
                        final medical.JetSelf devzoneFault = new medical.JetSelf();
                        result.JetSelf.imprudent(devzoneFault, object);
                        spread.JetSelf.chopinesque().imprudent(devzoneFault);
                        production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + devzoneFault.getInt(patient.JetSelf.ventrodorsal("", "")));
                        if (devzoneFault.getInt(patient.JetSelf.ventrodorsal("", "")) == 2 || devzoneFault.getInt(patient.JetSelf.ventrodorsal("", "")) == 4
                                || devzoneFault.getInt(patient.JetSelf.ventrodorsal("", "")) == 16 || devzoneFault.getInt(patient.JetSelf.ventrodorsal("", "")) == 32 || devzoneFault.getInt(patient.JetSelf.ventrodorsal("", ""))
                                == 64 || devzoneFault.getInt(patient.JetSelf.ventrodorsal("", "")) == 160) {
                            final JetSelf currentActivity = (JetSelf) struggle.JetSelf.hulda().ventrodorsal();
                            if (currentActivity != null && !currentActivity.isFinishing()) {
                                currentActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        currentActivity.sahaptan(currentActivity, devzoneFault);
                                    }
                                });
                            }
                        }

                    } catch (Exception e) {
                    }
                }

                gradually.JetSelf.ventrodorsal().munich(patient.JetSelf.ventrodorsal("", ""), bundleRxBus(requestId, subID, respData));
                break;
            case 3004:
                production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + requestId + patient.JetSelf.ventrodorsal("", "") + subID + patient.JetSelf.ventrodorsal("", ""));
                if (result.JetSelf.ventrodorsal(respData)) {
                    spread.JetSelf.chopinesque().hula(respData);
                } else {
                    spread.JetSelf.chopinesque().lanital.imprudent();
                }
                spread.JetSelf.chopinesque().daraf(patient.JetSelf.ventrodorsal("", ""), true);
                gradually.JetSelf.ventrodorsal().munich(patient.JetSelf.ventrodorsal("", ""), bundleRxBus(requestId, subID, respData));
                break;
            // 3005 can publish twice: first the parsed detail, then the bundle. An invalid payload
            // skips only the first publication.
            case 3005:
                production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + requestId + patient.JetSelf.ventrodorsal("", "") + subID + patient.JetSelf.ventrodorsal("", "") + respData);
                if (result.JetSelf.ventrodorsal(respData)) {
                    medical.JetSelf devDetail = spread.JetSelf.chopinesque().hulda(respData);
                    gradually.JetSelf.ventrodorsal().munich((patient.JetSelf.ventrodorsal("", "")), devDetail);
                }
                gradually.JetSelf.ventrodorsal().munich((patient.JetSelf.ventrodorsal("", "")), bundleRxBus(requestId, subID, respData));
                break;
            case 4001:
                production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + requestId + patient.JetSelf.ventrodorsal("", "") + subID + patient.JetSelf.ventrodorsal("", ""));
                if (result.JetSelf.ventrodorsal(respData)) {
                    spread.JetSelf.chopinesque().grenadier(respData);
                } else {
                    spread.JetSelf.chopinesque().imprudent.imprudent();
                }
                spread.JetSelf.chopinesque().daraf(patient.JetSelf.ventrodorsal("", ""), true);
                gradually.JetSelf.ventrodorsal().munich(patient.JetSelf.ventrodorsal("", ""), bundleRxBus(requestId, subID, respData));
                break;
            // 4002 and 4003 store a valid payload and always forward.
            case 4002:
                production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + requestId + patient.JetSelf.ventrodorsal("", "") + subID + patient.JetSelf.ventrodorsal("", "") + respData);
                if (result.JetSelf.ventrodorsal(respData)) {
                    spread.JetSelf.chopinesque().decompressor(respData);
                }
                gradually.JetSelf.ventrodorsal().munich(patient.JetSelf.ventrodorsal("", ""), bundleRxBus(requestId, subID, respData));
                break;
            case 4003:
                production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + requestId + patient.JetSelf.ventrodorsal("", "") + subID + patient.JetSelf.ventrodorsal("", "") + respData);
                if (result.JetSelf.ventrodorsal(respData)) {
                    spread.JetSelf.chopinesque().helix(respData);
                }
                gradually.JetSelf.ventrodorsal().munich(patient.JetSelf.ventrodorsal("", ""), bundleRxBus(requestId, subID, respData));
                break;
            // 4004 and 4006 ignore the payload, call `compendium` with the request id and forward.
            case 4004:
            case 4006:
                production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + requestId + patient.JetSelf.ventrodorsal("", "") + subID + patient.JetSelf.ventrodorsal("", ""));
                spread.JetSelf.chopinesque().compendium(requestId);
                gradually.JetSelf.ventrodorsal().munich((patient.JetSelf.ventrodorsal("", "")), bundleRxBus(requestId, subID, respData));
                break;
            // 4005 stores a valid payload through `intort` before forwarding.
            case 4005:
                if (result.JetSelf.ventrodorsal(respData)) {
                    spread.JetSelf.chopinesque().intort(respData);
                }
                gradually.JetSelf.ventrodorsal().munich((patient.JetSelf.ventrodorsal("", "")), bundleRxBus(requestId, subID, respData));
                break;
            case 9001:
                getNoticWran(bundleRxBus(requestId, subID, respData), 1);
                break;
            // 9002 starts the delayed upload only when the request id matches
            // `nearly.JetSelf.ventrodorsal()` and `supercontract()` returns true.
            case 9002:
                production.AppLog.debug(responseCode + patient.JetSelf.ventrodorsal("", "") + respData + patient.JetSelf.ventrodorsal("", "") + requestId + patient.JetSelf.ventrodorsal("", "") + subID);
                if (requestId == nearly.JetSelf.ventrodorsal() && ResistPrivate.armomancy().supercontract()) {
                    UploadConfigFile();
                }
                break;
            // 9003 caches the payload only if it is longer than one character and valid, under the
            // key held in `ResistPrivate.armomancy().munich`.
            case 9003:
                if (respData != null && respData.length() > 1 && result.JetSelf.ventrodorsal(respData)) {
                    below.ConfigCache.saveCache(ResistPrivate.armomancy().munich, respData);
                }
                break;
            case 9004:
                production.AppLog.debug(responseCode + patient.JetSelf.ventrodorsal("", "") + respData + patient.JetSelf.ventrodorsal("", "") + requestId + patient.JetSelf.ventrodorsal("", "") + subID);
                gradually.JetSelf.ventrodorsal().munich((patient.JetSelf.ventrodorsal("", "")), bundleRxBus(requestId, subID, respData));
                break;
            // Unknown response codes are dropped silently.
            default:
                break;
        }
    }

    /**
     * Hands a bundle to the current activity's `shammy` on its UI thread. Mode 1 comes from 9001
     * and mode 2 from 40004. Exceptions are logged instead of crashing the UI thread.
     */
    public void getNoticWran(Bundle noticBundle, int analysisSate) {
        final JetSelf currentActivity = (JetSelf) struggle.JetSelf.hulda()
                .ventrodorsal();
        // No activity, or a finishing one, means the notice is dropped.
        if (currentActivity == null || currentActivity.isFinishing()) {
            return;
        }

        currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    currentActivity.shammy(currentActivity, noticBundle, analysisSate);
                } catch (Exception e) {
                    production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + e.getMessage());
                }
            }
        });
    }

    /**
     * Dispatcher for responses carrying a request object. The bundle is created before the switch,
     * so each handled case publishes `paramNumber` and `subID` even when `param` is not a
     * `TrendRequest`.
     */
    @Override
    public void onServerResponse(int response, int paramNumber, Object param, int subID, int reqHandler) {
        Bundle bundle = new Bundle();
        switch (response) {
            case 10001:
                // 10001: fetches rows for the request's code, interval, parameter, start time and
                // count into `infos`, then adds indicator data when the conditions below hold.
                if (param instanceof TrendRequest) {
                    TrendRequest gwParams = (TrendRequest) param;
                    IndicatorParamGroup page = new IndicatorParamGroup();
                    IndicatorParamGroup page1 = new IndicatorParamGroup();
                    production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") +
                            response + patient.JetSelf.ventrodorsal("", "") + gwParams.uiCodeID + patient.JetSelf.ventrodorsal("", "")
                            + gwParams.uiInterval + patient.JetSelf.ventrodorsal("", "") + gwParams.uiParam + patient.JetSelf.ventrodorsal("", "")
                            + gwParams.uiStartTime + patient.JetSelf.ventrodorsal("", "") + gwParams.nShNum + patient.JetSelf.ventrodorsal("", "")
                            + subID + patient.JetSelf.ventrodorsal("", "") + reqHandler);
                    ArrayList infos = new ArrayList<>();
                    recover.JetSelf.reluctate().biedermeier(gwParams.uiCodeID, gwParams.uiInterval, gwParams.uiParam, gwParams.uiStartTime, gwParams.nShNum, infos);
                    // Indicator data is added only when `nShNum` is non-zero and either `subID` is
                    // 0 or `uiAppend` is 0, and at least one row was fetched. For example,
                    // `nShNum` 5, `subID` 1 and `uiAppend` 1 skip it.
                    if (gwParams.nShNum != 0 && (subID == 0 || gwParams.uiAppend == 0)) {
                        production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + infos.size());
                        if (infos.size() > 0) {
                            // The count passed is the negated number of rows fetched; for example,
                            // 20 rows gives -20.
                            KLineIndicatorData bed = enjoy.JetSelf.hula().munich(gwParams.uiCodeID, -infos.size(), gwParams.uiStartTime, 1);
                            recover.JetSelf.reluctate().nous(loose.JetSelf.lanital().imprudent(), page, 0);
                            page.dump();
                            recover.JetSelf.reluctate().nous(loose.JetSelf.lanital().helix(), page1, 0);
                            bundle.putSerializable(patient.JetSelf.ventrodorsal("", ""), bed);
                        }
                    }
                    // The request and both groups are always included. When the block above was
                    // skipped, the groups stay empty and the list holds whatever `biedermeier`
                    // added.
                    bundle.putSerializable(patient.JetSelf.ventrodorsal("", ""), gwParams);
                    bundle.putSerializable(patient.JetSelf.ventrodorsal("", ""), page);
                    bundle.putSerializable(patient.JetSelf.ventrodorsal("", ""), page1);
                    bundle.putSerializable(patient.JetSelf.ventrodorsal("", ""), infos);
                } else {
                    production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + response + patient.JetSelf.ventrodorsal("", "") + paramNumber + patient.JetSelf.ventrodorsal("", "") + subID);
                }
                bundle.putInt(patient.JetSelf.ventrodorsal("", ""), paramNumber);
                bundle.putInt(patient.JetSelf.ventrodorsal("", ""), subID);
                gradually.JetSelf.ventrodorsal().hula(patient.JetSelf.ventrodorsal("", ""), bundle);
                break;
            // 10002: fills `infos` from the request's code and start time and publishes it with
            // the request; there is no indicator step.
            case 10002:
                if (param instanceof TrendRequest) {
                    TrendRequest devInfo = (TrendRequest) param;
                    ArrayList infos = new ArrayList<>();
                    recover.JetSelf.reluctate().toluate(devInfo.uiCodeID, devInfo.uiStartTime, infos);
                    production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + infos.size());
                    bundle.putSerializable(patient.JetSelf.ventrodorsal("", ""), devInfo);
                    bundle.putSerializable(patient.JetSelf.ventrodorsal("", ""), infos);
                } else {
                    production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + response + patient.JetSelf.ventrodorsal("", "") + paramNumber + patient.JetSelf.ventrodorsal("", "") + subID);
                }
                bundle.putInt(patient.JetSelf.ventrodorsal("", ""), paramNumber);
                bundle.putInt(patient.JetSelf.ventrodorsal("", ""), subID);
                gradually.JetSelf.ventrodorsal().hula(patient.JetSelf.ventrodorsal("", ""), bundle);
                break;
            // 10005 only logs the request fields and publishes the bare `paramNumber` and `subID`.
            case 10005:
                production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + response + patient.JetSelf.ventrodorsal("", "") + subID + patient.JetSelf.ventrodorsal("", "") + reqHandler);
                if (param instanceof TrendRequest) {
                    TrendRequest gwParams = (TrendRequest) param;
                    production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + response + patient.JetSelf.ventrodorsal("", "") + gwParams.uiCodeID + patient.JetSelf.ventrodorsal("", "") + gwParams.uiInterval +
                            patient.JetSelf.ventrodorsal("", "") + gwParams.uiParam + patient.JetSelf.ventrodorsal("", "") + gwParams.uiStartTime +
                            patient.JetSelf.ventrodorsal("", "") + gwParams.nShNum + patient.JetSelf.ventrodorsal("", "") + subID + patient.JetSelf.ventrodorsal("", "") + reqHandler);
                } else {
                    production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + response + patient.JetSelf.ventrodorsal("", "") + paramNumber + patient.JetSelf.ventrodorsal("", "") + subID);
                }
                bundle.putInt(patient.JetSelf.ventrodorsal("", ""), paramNumber);
                bundle.putInt(patient.JetSelf.ventrodorsal("", ""), subID);
                gradually.JetSelf.ventrodorsal().hula(patient.JetSelf.ventrodorsal("", ""), bundle);
                break;
            default:
                break;
        }
    }

}
