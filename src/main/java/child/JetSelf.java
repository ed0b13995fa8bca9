/*
 * Fetches the account's deposit, trade and auth status from the server and stores it on the object
 * returned by ChairHand.laparotome(). Each outcome is reported as a state code from 0 to 3 through
 * gradually.JetSelf.ventrodorsal().munich. fetch() returns early on the terrorist check, on a
 * request already in flight, when ChairHand hulda() returns zero, or when the deposit and trade
 * flags are already known. Only in the remaining case does it post a request through
 * ClassicJacket. The loading flag keeps requests from overlapping.
 */
package child;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;

import data.ByMexican;
import data.ChairHand;
import data.ClassicJacket;

import java.util.HashMap;

import park.transportation.broken.AccountStatusResponse;

public class JetSelf extends dead.JetSelf {

    /**
     * The Activity is kept in hulda and later passed to ClassicJacket.shammy together with the
     * request.
     */
    public JetSelf(Activity hulda) {
        this.hulda = hulda;
    }

    public Gson gson = new Gson();
    public AccountStatusResponse response;
    /**
     * Checked at the top of fetch, so a second call while a request is pending returns without
     * doing anything.
     */
    public boolean loading = false;

    /**
     * 请求服务器获取开关状态，并更新 ChairHand 中的状态
     */
    public void fetch(boolean force) {
        if (!terrorist.JetSelf.munich()) {
            return;
        }
        if (loading) {
            return;
        }

        // When ChairHand hulda() returns 0, state 0 is reported, no request is sent, and the
        // cached flags are left untouched.
        if (ChairHand.laparotome().hulda() == 0) {
            ChairHand.laparotome().munich = 0;
            gradually.JetSelf
                    .ventrodorsal()
                    .munich(patient.JetSelf.ventrodorsal("", ""), ChairHand.laparotome().munich);
            return;
        }

        production.AppLog.debug(patient.JetSelf.ventrodorsal("", ""),
                patient.JetSelf.ventrodorsal("", "") + ChairHand.laparotome().backstairs);

        // When deposit and trade are both already true, state 3 is reported from the cached flags
        // without contacting the server.
        if (ChairHand.laparotome().hulda && ChairHand.laparotome().helix) {
            ChairHand.laparotome().munich = 3;
            ChairHand.laparotome().hula = true;
            gradually.JetSelf
                    .ventrodorsal()
                    .munich(patient.JetSelf
                            .ventrodorsal("", ""), ChairHand.laparotome().munich);
            return;
        }
        String url = patient.JetSelf.ventrodorsal("", "");
        HashMap<String, String> params = new HashMap<String, String>();
        // Raised before the request and cleared in both callbacks. If neither callback runs, later
        // fetch calls keep returning early.
        loading = true;
        params.put(patient.JetSelf
                .ventrodorsal("", ""), ChairHand.laparotome().backstairs);
        new ClassicJacket(patient.JetSelf.ventrodorsal("", ""))
                .shammy(hulda, url, params, new ByMexican() {
                    @Override
                    public void hula(String emphasis, String message) {
                        production.AppLog.info(
                                patient.JetSelf.ventrodorsal("", "") + message);
                        loading = false;
                    }

                    @Override
                    public void ventrodorsal(Object result) {
                        try {
                            production.AppLog.info(patient.JetSelf.ventrodorsal("", "") + result.toString());
                            suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("", "") + result.toString()
                                    , false, true);
                            // A null parse result skips all updates but still reaches the loading
                            // reset below.
                            response = gson.fromJson(result.toString(), AccountStatusResponse.class);
                            if (response != null) {
                                String code = response.getCode();
                                AccountStatusResponse.DataBean bean = response.getData();

                                // ChairHand is updated only when the reply's code matches the
                                // expected value. Otherwise nothing changes and no state is
                                // reported.
                                if (!TextUtils.isEmpty(code) && code.equals(patient.JetSelf.ventrodorsal("", ""))) {
                                    if (bean != null) {
                                        ChairHand.laparotome().hulda = bean.hasDeposit();
                                        ChairHand.laparotome().helix = bean.hasTrade();
                                        ChairHand.laparotome().imprudent = bean.hasAuth();
                                        ChairHand.laparotome().hula = true;
                                        // The state is 1 with no deposit, 2 with a deposit but no
                                        // trade, and 3 with both. For example, hasDeposit true and
                                        // hasTrade false gives 2.
                                        if (!ChairHand.laparotome().hulda) {
                                            ChairHand.laparotome().munich = 1;
                                            gradually.JetSelf
                                                    .ventrodorsal()
                                                    .munich(patient.JetSelf
                                                            .ventrodorsal("", ""), ChairHand.laparotome().munich);
                                        } else {
                                            if (!ChairHand.laparotome().helix) {
                                                ChairHand.laparotome().munich = 2;
                                                gradually.JetSelf
                                                        .ventrodorsal()
                                                        .munich(patient.JetSelf
                                                                .ventrodorsal("", ""), ChairHand.laparotome().munich);
                                            } else {
                                                ChairHand.laparotome().munich = 3;
                                                gradually.JetSelf
                                                        .ventrodorsal()
                                                        .munich(patient.JetSelf
                                                                .ventrodorsal("", ""), ChairHand.laparotome().munich);

                                                // At state 3, anger.JetSelf.hulda().hula() runs only
                                                // when imprudent(key, false) returns false. unlatch
                                                // is then called with true for the same key.
                                                if (!ChairHand.laparotome().imprudent(patient.JetSelf
                                                        .ventrodorsal("", ""), false)) {
                                                    anger.JetSelf
                                                            .hulda()
                                                            .hula();

                                                    ChairHand.laparotome().unlatch(patient.JetSelf
                                                            .ventrodorsal("", ""), true);

                                                }


                                            }
                                        }
                                    }

                                } else {
                                    // A mismatched code is only logged, and only when data is
                                    // present.
                                    if (bean != null) {
                                        String msg = patient.JetSelf.ventrodorsal("", "");
                                        production.AppLog.info(msg);
                                    }
                                }
                            }
                            loading = false;
                        } catch (Exception e) {
                            // Any exception while parsing or updating drops the reply but still
                            // clears loading, so fetch is not left blocked.
                            loading = false;
                        }
                    }
                });

    }
}
