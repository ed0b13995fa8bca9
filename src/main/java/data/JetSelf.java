/*
 * Static helpers that build Intents to open the app's screens, put caller values under keys from
 * patient.JetSelf.ventrodorsal, and start each screen either plainly or for a result with a fixed
 * or caller-given request code. Several flows (refreshAccountThenRoute, processTransfer,
 * fetchFlowWithinPolavision, checkWalletAndProceed) read the static fields of reputation.JetSelf.
 * When those fields are stale, the flow refreshes them through a reputation.JetSelf listener, then
 * routes to a screen or to a WishMoral dialog chosen by interrogator, nous, shamoy and nombles.
 * Each asynchronous step is bracketed by struggle.NuclearGreatest.shammy(activity) before it and
 * struggle.NuclearGreatest.hula() in its callbacks. The delayed login launchers share a one-shot
 * gate in ChairHand.laparotome().armomancy and open LoginActivity from a Timer after 200 ms.
 */
package data;

import administrator.data.WarningListActivity;
import administrator.decision.efficient.MainActivity;
import administrator.decision.efficient.GermanEffort;
import administrator.decision.efficient.WebActivity;
import administrator.decision.technical.TransferActivity;
import administrator.decision.technical.MyDeviceActivity;
import administrator.justice.TradeRecordResponse;
import administrator.justice.friendly.CommunityDetailActivity;
import administrator.master.OvenAboveActivity;
import administrator.master.dialogue.CopeTrustActivity;
import administrator.plant.capability.DepositCryptoActivity;
import administrator.plant.distribution.ConstantlyWouldActivity;
import administrator.plant.distribution.ExtendIdentificationActivity;
import administrator.plant.distribution.DrawAddressListActivity;
import administrator.plant.hearing.ChartIndicatorActivity;
import administrator.plant.line.PushManagerActivity;
import administrator.plant.line.SkinDevoteActivity;
import administrator.plant.maker.DrawRecordActivity;
import administrator.plant.surprise.JuiceMotionActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import block.actor.CommunityQuestionActivity;
import block.example.international.KycUserInfoInputActivity;
import block.example.walk.PriceWarningActivity;
import block.pair.differ.must.ModifyOrderActivity;
import block.pair.educate.folk.WithdrawActivity;
import block.seven.circle.completely.MassiveButtonActivity;
import block.seven.circle.decade.CloseOrderActivity;
import block.seven.modern.myth.AboutActivity;
import block.seven.modern.security.CouponDetailsActivity;

import collective.concern.birthday.SinkSpecialistActivity;
import collective.concern.contest.historical.ChangePasswordActivity;
import collective.marry.adjust.horse.CognitiveExhibitionActivity;
import administrator.justice.six.RetirementSolidActivity;
import collective.soup.print.popular.LoginRegisterActivity;

import hyh.ph.bn.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Timer;
import java.util.TimerTask;

import management.forest.adjustment.settle.EventCenterActivity;
import management.mouse.employee.current.AidAdoptActivity;
import management.mouse.session.association.DemonstrationEveryoneActivity;
import management.scholarship.itself.apartment.LooseCoastActivity;
import management.sister.mountain.culture.RiskResultActivity;
import management.unusual.score.window.UserHelpActivity;

import org.json.JSONObject;

import park.emphasis.protect.fighter.SymptomAgencyActivity;
import park.everybody.environmental.BulletinListActivity;
import park.everybody.equipment.twice.HomeMoreActivity;
import park.jew.crew.digital.RiskAssessmentActivity;
import park.jew.easy.drawing.CoastCornerActivity;
import park.jew.easy.theory.EditOptionalActivity;
import park.numerous.tube.engineering.WebPageActivity;
import park.transportation.four.ChartSetActivity;
import park.transportation.piece.CalculatorActivity;

import prime.communication.anniversary.digital.LooseObjectActivity;
import prime.communication.certainly.gate.IssueNumberActivity;
import prime.communication.galaxy.attention.BeautifulExpectationActivity;
import prime.communication.galaxy.dialogue.AppNetworkActivity;
import prime.communication.galaxy.skill.KycUserInfoActivity;
import prime.communication.length.indicate.DepositResultActivity;
import prime.communication.length.per.UsuallyNegativeActivity;
import prime.communication.round.ForgetPasswordActivity;
import prime.communication.round.district.OrderCreateDialogActivity;
import prime.communication.tobacco.bomb.DepositErrorActivity;
import prime.seven.AbortionTransportationActivity;
import prime.seven.military.likely.FallSpotActivity;
import prime.seven.open.interpretation.AttorneyDailyActivity;
import prime.twelve.indicate.rather.DepositActivity;
import prime.twelve.supporter.AccountCancelActivity;
import prime.twelve.well.AppSettingActivity;

import propose.born.stick.usual.AdDryActivity;
import propose.effort.approach.FundFollow;
import propose.effort.encourage.HelpfulControlActivity;
import propose.effort.encourage.collapse.PendingOrderActivity;
import propose.effort.influence.circle.EventDetailActivity;
import propose.effort.knife.TransferSettingActivity;
import propose.islamic.airport.society.MarriedOrientationActivity;
import propose.islamic.criticism.sound.LawBenchActivity;
import propose.society.help.concern.OrderDetailsActivity;

import wide.deficit.minority.DepoListActivity;
import wide.deficit.station.ContractPropertyActivity;
import wide.heritage.exposure.QuoteAddActivity;
import wide.standard.it.product.LoginActivity;
import wide.standard.minority.garlic.SeizeLegislationActivity;
import wide.wealth.KycEmailActivity;
import wide.wealth.fellow.interested.FirstPostActivity;
import wide.wealth.it.student.ElectHundredActivity;
import wide.wealth.wealth.approach.BrainExistActivity;
import wide.wealth.wealth.approach.IntendDiseaseActivity;

public class JetSelf {

    /**
     * Computed once when the class loads and used as the log tag in the catch block of
     * startSourceMusicChecked; it is public and not final, so any code can reassign it.
     */
    public static String TAG = patient.JetSelf.ventrodorsal("", "");

    /**
     * openStatus is passed straight through as the request code, so the caller's onActivityResult
     * must test for that same value; showWithdrawPrompt passes 0 here.
     */
    public static void startElectHundred(Activity activity, int openStatus) {
        Intent intent = new Intent(activity, ElectHundredActivity.class);
        activity.startActivityForResult(intent, openStatus);
    }

    /**
     * status goes under a single extra key, and the screen is started without a result, so nothing
     * flows back to the caller.
     */
    public static void startCenturyHead(Activity activity, String status) {
        final Intent hulatchiIntent = new Intent(activity, LoginRegisterActivity.class);
        hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), status);
        activity.startActivity(hulatchiIntent);
    }

    /**
     * Request code 100 is shared with startCoastCorner, startJuiceMotion and
     * startSourceMusicChecked, so a caller that opens more than one of them must tell the results
     * apart by resultCode or by the returned data.
     */
    public static void startOverallSince(Activity activity) {
        final Intent hulatchiIntent = new Intent(activity, QuoteAddActivity.class);
        activity.startActivityForResult(hulatchiIntent, 100);
    }

    /**
     * activity must be a sake.JetSelf because it is both the Intent's context and the starter; the
     * two ids go under separate keys, tradePairId first and shouldTypeId second.
     */
    public static void startCoastCorner(String tradePairId, String shouldTypeId, sake.JetSelf activity) {
        final Intent hulatchiIntent = new Intent(activity, CoastCornerActivity.class);
        hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), tradePairId);
        hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), shouldTypeId);
        activity.startActivityForResult(hulatchiIntent, 100);
    }

    /**
     * Returns without doing anything when activity is null or already finishing, so no Intent is
     * issued from a screen that is going away; url must be non-null because equals is called on it
     * directly.
     */
    public static void startDirectionFrequent(Activity activity, String url, int needLogin) {
        if (activity == null||activity.isFinishing()){
            return;
        }
        final Intent hulatchiIntent = new Intent(activity, MainActivity.class);
        // setFlags replaces every other flag with CLEAR_TOP, so any activities above an existing
        // MainActivity in the task are finished; without SINGLE_TOP, Android's standard launch
        // mode recreates that MainActivity rather than reusing it.
        hulatchiIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), needLogin);
        // When url equals the key value, the extra is picked by
        // ResistPrivate.armomancy().carpus(): any non-zero result takes the first value and zero
        // takes the second; any other url is passed through unchanged.
        if (url.equals(patient.JetSelf.ventrodorsal("", ""))) {
            if (ResistPrivate.armomancy().carpus() != 0) {
                hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
            } else {
                hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
            }
        } else {
            hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), url);

        }
        activity.startActivity(hulatchiIntent);
    }

    /**
     * Same routing as startDirectionFrequent, but SINGLE_TOP is added to CLEAR_TOP, so an existing
     * MainActivity receives the Intent through onNewIntent instead of being recreated.
     */
    public static void startDirectionFrequentStack(final Activity activity, String url, int needLogin) {
        if (activity == null||activity.isFinishing()){
            return;
        }
        final Intent hulatchiIntent = new Intent(activity, MainActivity.class);
        hulatchiIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        hulatchiIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), needLogin);
        if (url.equals(patient.JetSelf.ventrodorsal("", ""))) {
            if (ResistPrivate.armomancy().carpus() != 0) {
                hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
            } else {
                hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
            }
        } else {
            hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), url);
        }
        activity.startActivity(hulatchiIntent);
    }

    public static void startIslamicDaily(Activity activity) {
        final Intent hulatchiIntent = new Intent(activity, MyDeviceActivity.class);
        activity.startActivity(hulatchiIntent);
    }

    /**
     * Request code 101; code and password are ints and from and to are strings, each stored under
     * its own key.
     */
    public static void startStealMuscle(Activity activity, int code, int password, String from, String to) {
        final Intent hulatchiIntent = new Intent(activity, ContractPropertyActivity.class);
        hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), code);
        hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), password);
        hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), from);
        hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), to);
        activity.startActivityForResult(hulatchiIntent, 101);
    }

    /**
     * Logs the four reputation.JetSelf fields, then opens FallSpotActivity either at once or after
     * a refresh that may send the user to the input screen instead.
     */
    public static void refreshAccountThenRoute(final Activity activity) {
        suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("", "") + reputation.JetSelf.backstairs
                + patient.JetSelf.ventrodorsal("", "") + reputation.JetSelf.interrogator
                + patient.JetSelf.ventrodorsal("", "") + reputation.JetSelf.nous
                + patient.JetSelf.ventrodorsal("", "") + reputation.JetSelf.shamoy, false, true);
        // A refresh is needed when backstairs is false or shammy() is below 1. For example,
        // backstairs true with shammy() returning 2 skips the refresh and opens FallSpotActivity
        // immediately.
        if (!reputation.JetSelf.backstairs||reputation.JetSelf.shammy() < 1) {
            // The listener is built with ChairHand.laparotome().nombles, and imprudent starts it;
            // it reports failure to hula(status, msg) and success to hulda(o).
            final dead.JetSelf refreshListener = new reputation.JetSelf(activity, ChairHand.laparotome().nombles);
            // This call is paired with struggle.NuclearGreatest.hula() in both callbacks; a new
            // callback path that skipped hula() would leave that state shown.
            struggle.NuclearGreatest.shammy(activity);
            refreshListener.imprudent(new advice.JetSelf() {
                @Override
                public void hula(int status, String msg) {
                    suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("","") + msg, false, true);
                    struggle.NuclearGreatest.hula();
                    // The failure message reaches the user only when activity is a sake.JetSelf
                    // (see showMessageIfPage); other activity types drop it silently.
                    showMessageWrapper(activity, msg);
                }

                @Override
                public void hulda(Object o) {
                    struggle.NuclearGreatest.hula();
                    // After a successful refresh, interrogator picks the target: 1 opens the input
                    // screen with switchSource 0, 3 or 0 opens it with switchSource 1, and any
                    // other value, for example 2, opens FallSpotActivity.
                    if (reputation.JetSelf.interrogator == 1) {
                        startVisitTwin(activity, 0, 10);
                    } else if (reputation.JetSelf.interrogator == 3 || reputation.JetSelf.interrogator == 0) {
                        startVisitTwin(activity, 1, 10);
                    } else {
                        startFallSpot(activity);
                    }
                }
            });
        } else {
            startFallSpot(activity);
        }
    }

    /**
     * Variant that sets only BROUGHT_TO_FRONT, replacing any other flags, instead of CLEAR_TOP;
     * the null or finishing guard and the url handling match the other MainActivity launchers.
     */
    public static void startDirectionFrequentTop(final Activity activity, String url, int needLogin) {
        if (activity == null||activity.isFinishing()){
            return;
        }
        final Intent hulatchiIntent = new Intent(activity, MainActivity.class);
        hulatchiIntent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), needLogin);
        if (url.equals(patient.JetSelf.ventrodorsal("", ""))) {
            if (ResistPrivate.armomancy().carpus() != 0) {
                hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
            } else {
                hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
            }
        } else {
            hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), url);
        }
        activity.startActivity(hulatchiIntent);
    }

    /**
     * Records a tracker code, then routes by the static fields. interrogator 2 walks the nombles,
     * nous and shamoy checks; interrogator 1 goes straight to the input screen; any other value
     * falls to the final two-button dialog. showMsg and bar are reset only inside dialog callbacks
     * or after startUsuallyNegative.
     */
    public static void showWithdrawPrompt(final Activity activity, final TextView showMsg, final ProgressBar bar, FundFollow.WalletType type, String url) {
        suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("", "")
                + reputation.JetSelf.interrogator + patient.JetSelf.ventrodorsal("", "")
                + reputation.JetSelf.nous + patient.JetSelf.ventrodorsal("", "")
                + reputation.JetSelf.shamoy + patient.JetSelf.ventrodorsal("", "")
                + ChairHand.laparotome().helix, false, true);
        true_.JetSelf data = new true_.JetSelf(activity);
        // Tracker code by wallet type and url. NORMAL or NONE records 5. Any other type records 23
        // when url equals the first key and 26 when it equals the second. A url matching neither
        // records nothing. url must be non-null on the non-NORMAL, non-NONE path.
        if (type != FundFollow.WalletType.NORMAL && type != FundFollow.WalletType.NONE) {
            if (url.equals(patient.JetSelf.ventrodorsal("", ""))) {
                data.deviation(23);
            } else if (url.equals(patient.JetSelf.ventrodorsal("", ""))) {
                data.deviation(26);
            }
        } else {
            data.deviation(5);
        }
        // Under interrogator 2 the checks run in order: nombles other than 2 shows the email
        // dialog and stops; nous and shamoy both 2 choose among the ChairHand flags; every other
        // pair shows the second-step dialog.
        if (reputation.JetSelf.interrogator == 2) {
            if (reputation.JetSelf.nombles != 2) {
                WishMoral.PrimaryPan hulatchiPan = new WishMoral.PrimaryPan();
                hulatchiPan.grenadier(R.mipmap.theme_dialog_comfirm);
                hulatchiPan.backstairs(advantage.ResUtils.getString(R.string.dialog_title_tips1));
                hulatchiPan.helix(advantage.ResUtils.getString(R.string.kyc_userinfo_email_tips2));
                hulatchiPan.hula(advantage.ResUtils.getString(R.string.kyc_userinfo_btn3));
                // imprudent(activity) builds the dialog from the configured builder, and the click
                // listener is attached before show().
                final WishMoral dialog = hulatchiPan.imprudent(activity);
                dialog.imprudent(new struggle.PrimaryPan() {
                    @Override
                    public void ventrodorsal(int menuId) {
                        // The text and progress views are restored on every button id, before the
                        // id is checked, but only tv_dialog_btn1 dismisses the dialog and moves
                        // on.
                        showContentHideProgress(showMsg, bar);
                        if (menuId == R.id.tv_dialog_btn1) {
                            dialog.dismiss();
                            // Opens KycEmailActivity with an empty memo and request code 10.
                            startStrokeCertain(activity ,"" ,10);
                        }
                    }
                });
                dialog.show();
                return;
            }
            if (reputation.JetSelf.nous == 2 && reputation.JetSelf.shamoy == 2) {
                // helix is tested before hula, so it wins when both are true; when both are false,
                // a message built from R.string.dialog_kyc_tips_loading is shown, and the cast
                // requires activity to be a sake.JetSelf or a ClassCastException is thrown.
                if (ChairHand.laparotome().helix) {
                    startUsuallyNegative(activity , "");
                    // On this path the views are restored directly after the launch, because no
                    // dialog callback follows.
                    showContentHideProgress(showMsg, bar);
                } else if (ChairHand.laparotome().hula) {
                    WishMoral.PrimaryPan hulatchiPan = new WishMoral.PrimaryPan();
                    hulatchiPan.grenadier(R.mipmap.theme_dialog_comfirm);
                    hulatchiPan.backstairs(advantage.ResUtils.getString(R.string.dialog_title_tips1));
                    hulatchiPan.helix(advantage.ResUtils.getString(R.string.dialog_kyc2_tips1));
                    hulatchiPan.hula(advantage.ResUtils.getString(R.string.dialog_kyc2_title_btn1));
                    final WishMoral dialog = hulatchiPan.imprudent(activity);
                    dialog.imprudent(new struggle.PrimaryPan() {
                        @Override
                        public void ventrodorsal(int menuId) {
                            showContentHideProgress(showMsg, bar);
                            if (menuId == R.id.tv_dialog_btn1) {
                                dialog.dismiss();
                                // Amount 0.0 goes through startWalletFlowWithAmount into
                                // fetchFlowWithinPolavision with WalletType.NONE, flag true and
                                // finish false.
                                startWalletFlowWithAmount(activity, 0.0);
                            }
                        }
                    });
                    dialog.show();
                } else {
                    defensive.JetSelf.elaboration(((sake.JetSelf) activity), advantage.ResUtils.getString(R.string.dialog_kyc_tips_loading) + patient.JetSelf.ventrodorsal("", ""));
                }
                return;
            } else {
                WishMoral.PrimaryPan hulatchiPan = new WishMoral.PrimaryPan();
                hulatchiPan.grenadier(R.mipmap.theme_dialog_comfirm);
                hulatchiPan.backstairs(advantage.ResUtils.getString(R.string.dialog_title_tips1));
                hulatchiPan.helix(advantage.ResUtils.getString(R.string.dialog_kyc2_tips2));
                hulatchiPan.hula(advantage.ResUtils.getString(R.string.dialog_kyc2_title_btn2));
                final WishMoral dialog = hulatchiPan.imprudent(activity);
                dialog.imprudent(new struggle.PrimaryPan() {
                    @Override
                    public void ventrodorsal(int menuId) {
                        showContentHideProgress(showMsg, bar);
                        if (menuId == R.id.tv_dialog_btn1) {
                            dialog.dismiss();
                            // btn1 routes by nous: 0 or 3 opens ConstantlyWould with code 10, and
                            // 1 opens the input screen with switchSource 0. Otherwise a shamoy
                            // other than 2 opens ElectHundred with code 0. For example, nous 2
                            // with shamoy 1 reaches ElectHundred, while nous 4 with shamoy 2 only
                            // dismisses the dialog.
                            if (reputation.JetSelf.nous == 0 || reputation.JetSelf.nous == 3) {
                                startConstantlyWould(activity, 10);
                            } else if (reputation.JetSelf.nous == 1) {
                                startVisitTwin(activity, 0, 10);
                            } else if (reputation.JetSelf.shamoy != 2) {
                                startElectHundred(activity, 0);

                            }
                        }
                    }
                });
                dialog.show();
                return;
            }
        } else if (reputation.JetSelf.interrogator == 1) {
            // interrogator 1 skips every dialog; the return keeps control from reaching the
            // default dialog below.
            startVisitTwin(activity, 0, 10);
            return;
        }
        // Reached when interrogator is neither 1 nor 2. The body text is dialog_kyc_tips1_draw for
        // NORMAL and dialog_kyc_tips1_draw2 for every other type, NONE included.
        WishMoral.PrimaryPan hulatchiPan = new WishMoral.PrimaryPan();
        hulatchiPan.grenadier(R.mipmap.theme_dialog_comfirm);
        hulatchiPan.backstairs(advantage.ResUtils.getString(R.string.dialog_title_tips1));
        if (type == FundFollow.WalletType.NORMAL) {
            hulatchiPan.helix(advantage.ResUtils.getString(R.string.dialog_kyc_tips1_draw));
        } else {
            hulatchiPan.helix(advantage.ResUtils.getString(R.string.dialog_kyc_tips1_draw2));
        }
        hulatchiPan.hula(advantage.ResUtils.getString(R.string.dialog_kyc_title_btn1));
        hulatchiPan.munich(advantage.ResUtils.getString(R.string.dialog_kyc_title_btn2));
        final WishMoral dialog = hulatchiPan.imprudent(activity);
        dialog.imprudent(new struggle.PrimaryPan() {
            @Override
            public void ventrodorsal(int menuId) {
                showContentHideProgress(showMsg, bar);
                if (menuId == R.id.tv_dialog_btn1) {
                    dialog.dismiss();
                    // btn1 opens the input screen with switchSource 1, while btn2 only dismisses;
                    // any other id leaves the dialog open.
                    startVisitTwin(activity, 1, 10);
                } else if (menuId == R.id.tv_dialog_btn2) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * code becomes the request code; showWithdrawPrompt passes 10.
     */
    public static void startConstantlyWould(Activity activity, int code) {
        final Intent hulatchiIntent = new Intent(activity, ConstantlyWouldActivity.class);
        activity.startActivityForResult(hulatchiIntent, code);
    }

    /**
     * Takes a Context so code outside an Activity can call it; no task flags are added to the
     * Intent.
     */
    public static void startAbortionTransportation(Context context) {
        final Intent hulatchiIntent = new Intent(context, AbortionTransportationActivity.class);
        context.startActivity(hulatchiIntent);
    }

    public static void startFallSpot(Activity activity) {
        final Intent hulatchiIntent = new Intent(activity, FallSpotActivity.class);
        activity.startActivity(hulatchiIntent);
    }

    /**
     * Request code 212 is shared with several launchers here (deposit result, address list,
     * transfer, extend identification, withdraw, crypto deposit, deposit), so results must be told
     * apart by their data.
     */
    public static void startIssueNumber(Activity fenquIntent, String str) {
        final Intent hulatchiIntent = new Intent(fenquIntent, IssueNumberActivity.class);
        hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), str);
        fenquIntent.startActivityForResult(hulatchiIntent, 212);
    }

    /**
     * activity跳转
     */
    public static void startClinicalTwice(Activity activity, medical.JetSelf data, boolean isLogin) {
        // putFlag writes isLogin into the caller's own data object before it is attached, so data
        // must be non-null; request code 107 is shared with startClinicalTwiceWithFlags and
        // startWorkingPresentation.
        Intent intent = new Intent(activity, WebPageActivity.class);
        data.putFlag(patient.JetSelf.ventrodorsal("", ""), isLogin);
        intent.putExtra(patient.JetSelf.ventrodorsal("", ""), data);
        activity.startActivityForResult(intent, 107);
    }

    public static void startMassiveButton(Activity activity, medical.JetSelf data) {
        // Request code 313 is also used by startOkayEmerge.
        Intent openIntent = new Intent(activity, MassiveButtonActivity.class);
        openIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), data);
        activity.startActivityForResult(openIntent, 313);
    }

    public static void startSinkSpecialist(sake.JetSelf activity, int type, int startTab, int toolbarId) {
        // type, startTab and toolbarId are each stored under their own int key; the result comes
        // back on request code 102.
        Intent intent = new Intent(activity, SinkSpecialistActivity.class);
        intent.putExtra(patient.JetSelf.ventrodorsal("", ""), type);
        intent.putExtra(patient.JetSelf.ventrodorsal("", ""), startTab);
        intent.putExtra(patient.JetSelf.ventrodorsal("", ""), toolbarId);
        activity.startActivityForResult(intent, 102);
    }

    public static void startPainIts(Activity activity, GermanEffort.Data dialog, String volume, String amount) {
        // The GermanEffort.Data object is attached as it is, through the putExtra overload its
        // type resolves to; volume and amount stay strings.
        Intent mIntent = new Intent(activity, DepositResultActivity.class);
        mIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), dialog);
        mIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), volume);
        mIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), amount);
        activity.startActivityForResult(mIntent, 212);
    }

    public static void startFifteenAuthority(Activity activity, String option, String conditionOption) {
        Intent intent = new Intent(activity, DrawAddressListActivity.class);
        intent.putExtra(patient.JetSelf.ventrodorsal("", ""), option);
        intent.putExtra(patient.JetSelf.ventrodorsal("", ""), conditionOption);
        activity.startActivityForResult(intent, 212);
    }

    /**
     * REORDER_TO_FRONT brings an existing PendingOrderActivity forward instead of stacking a
     * second one; two ints read from hulatchiData are copied into a Bundle that travels under one
     * key.
     */
    public static void startRemainNonetheless(Activity openAct, medical.JetSelf hulatchiData) {
        final Intent hulatchiIntent = new Intent(openAct, PendingOrderActivity.class);
        hulatchiIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        Bundle bundle = new Bundle();
        bundle.putInt(patient.JetSelf.ventrodorsal("", ""), hulatchiData.getInt(patient.JetSelf.ventrodorsal("", "")));
        bundle.putInt(patient.JetSelf.ventrodorsal("", ""), hulatchiData.getInt(patient.JetSelf.ventrodorsal("", "")));
        hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), bundle);
        openAct.startActivityForResult(hulatchiIntent, 102);
    }

    /**
     * Formats the submit string from the submit URL, the merchant id, and the URL-encoded
     * encrypted and signed texts. encode throws UnsupportedEncodingException if the named charset
     * is unknown, and that exception passes to the caller. context must be an Activity because of
     * the cast before startWorkingPresentation.
     */
    public static void startEncodedPayment(Context context, GermanEffort.Data data, String id, String account) throws UnsupportedEncodingException {
        medical.JetSelf hulatchiData = new medical.JetSelf();
        String shouldMsg = String.format(patient.JetSelf.ventrodorsal("", ""),
                data.getSubmitUrl(), data.getMerchantId(), URLEncoder.encode(data.getEncryptedText(), patient.JetSelf.ventrodorsal("", "")),URLEncoder.encode(data.getSignedText(), patient.JetSelf.ventrodorsal("", "")));
        hulatchiData.put(patient.JetSelf.ventrodorsal("", ""), shouldMsg);
        // The formatted string is logged before the page opens; lastPage is passed as true and
        // isWebPayResult as false.
        suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("","") + shouldMsg, false ,true);
        hulatchiData.putFlag(patient.JetSelf.ventrodorsal("", ""), true);
        hulatchiData.put(patient.JetSelf.ventrodorsal("", ""), account);
        hulatchiData.put(patient.JetSelf.ventrodorsal("", ""), id);
        startWorkingPresentation((Activity) context, data, hulatchiData, true, false);
    }

    public static void startSkinDevote(Activity activity, int backIndex, int foreIndex, int mPage, comprehensive.JetSelf activityOption) {
        // Each SkinDevote launcher sets loose.JetSelf.lanital().ventrodorsal to 1 before building
        // its Intent, so that shared field already holds 1 when the screen starts.
        loose.JetSelf.lanital().ventrodorsal=1;
        final Intent hulatchiIntent = new Intent(activity, SkinDevoteActivity.class);
        hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), backIndex);
        hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), foreIndex);
        hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), mPage);
        hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), activityOption);
        // Only this SkinDevote launcher combines SINGLE_TOP with CLEAR_TOP, so an existing
        // instance gets onNewIntent; the other SkinDevote variants use CLEAR_TOP alone.
        hulatchiIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(hulatchiIntent, 101);
        // The debug log runs after the start call and records backIndex.
        production.AppLog.debug(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", "") + backIndex);
    }

    public static void startBiteRepublican(Activity activity, FundFollow.WalletType type) {
        Intent intent = new Intent(activity, TransferActivity.class);
        // The WalletType enum value is put as an extra directly; the result returns on 212.
        intent.putExtra(patient.JetSelf.ventrodorsal("", ""), type);
        activity.startActivityForResult(intent, 212);
    }

    public static void startFlowerCareer(Activity activity, medical.JetSelf data) {
        final Intent hulatchiIntent = new Intent(activity, EventDetailActivity.class);
        hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), data);
        activity.startActivity(hulatchiIntent);
    }

    /**
     * Unlike the other MainActivity launchers, this one has no null or finishing guard and sets no
     * flags. The bundle's extras are copied first, so the url-derived extra written afterwards
     * wins over a bundle entry with the same key.
     */
    public static void startDirectionFrequentWithBundle(final Activity activity, String url, Bundle bundle) {
        final Intent hulatchiIntent = new Intent(activity, MainActivity.class);
        hulatchiIntent.putExtras(bundle);
        if (url.equals(patient.JetSelf.ventrodorsal("", ""))) {
            if (ResistPrivate.armomancy().carpus() != 0) {
                hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
            } else {
                hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
            }
        } else {
                hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), url);

        }
        activity.startActivity(hulatchiIntent);
    }

    public static void startJuiceMotion(Activity activity,String contract, medical.JetSelf data, String symbol) {
        final Intent activeTradeIntent = new Intent(activity, JuiceMotionActivity.class);
        activeTradeIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), contract);
        activeTradeIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), data);
        activeTradeIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), symbol);
        activity.startActivityForResult(activeTradeIntent, 100);
    }

    public static void startHelpfulControl(Activity activity) {
        // Request code 120 is also used by startNoteProspect.
        activity.startActivityForResult(new Intent(activity, HelpfulControlActivity.class), 120);
    }
    public static void startInvolvementSummer(Activity activity, medical.JetSelf data, int multiplier) {
        // The fully qualified name selects propose.born.lawyer.movie.CloseOrderActivity, a
        // different class from the imported block.seven.circle.decade.CloseOrderActivity that
        // startLearnLayer opens.
        final Intent hulatchiIntent = new Intent(activity, propose.born.lawyer.movie.CloseOrderActivity.class);
        hulatchiIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        Bundle bundle = new Bundle();
        bundle.putInt(patient.JetSelf.ventrodorsal("", ""), data.getInt(patient.JetSelf.ventrodorsal("", "")));
        bundle.putInt(patient.JetSelf.ventrodorsal("", ""), data.getInt(patient.JetSelf.ventrodorsal("", "")));
        // multiplier goes into the nested Bundle next to the two ints read from data, all under
        // one extra key.
        bundle.putInt(patient.JetSelf.ventrodorsal("", ""), multiplier);
        hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), bundle);
        activity.startActivityForResult(hulatchiIntent, 102);

    }

    public static void startPreviouslyAddress(Activity fenquIntent, String str, String menuName) {
        final Intent hulatchiIntent = new Intent(fenquIntent, WebActivity.class);
        hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), str);
        hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), menuName);
        fenquIntent.startActivity(hulatchiIntent);
    }

    /**
     * The caller chooses the request code, so the matching onActivityResult check lives with the
     * caller.
     */
    public static void startBrightCap(Activity activity, int requestCode) {
        final Intent hulatchiIntent = new Intent(activity, KycUserInfoActivity.class);
        activity.startActivityForResult(hulatchiIntent, requestCode);
    }


    public static void startExtendIdentification(Activity activity, String realName, medical.JetSelf data, String idCard) {
        final Intent hulatchiIntent = new Intent(activity, ExtendIdentificationActivity.class);
        hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), data);
        hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), realName);
        hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), idCard);
        activity.startActivityForResult(hulatchiIntent, 212);
    }

    public static void startRopeMembership(Activity activity, medical.JetSelf data, int typeIndex, int shortcutFlag) {
        // The nested Bundle carries shortcutFlag, two ints from data, typeIndex and a boolean
        // fixed at true; startEpisodeHole builds the same shape with false for another screen.
        final Intent openIntent = new Intent(activity, OrderCreateDialogActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(patient.JetSelf.ventrodorsal("", ""), shortcutFlag);
        bundle.putInt(patient.JetSelf.ventrodorsal("", ""), data.getInt(patient.JetSelf.ventrodorsal("", "")));
        bundle.putInt(patient.JetSelf.ventrodorsal("", ""), data.getInt(patient.JetSelf.ventrodorsal("", "")));
        bundle.putInt(patient.JetSelf.ventrodorsal("", ""), typeIndex);
        bundle.putBoolean(patient.JetSelf.ventrodorsal("", ""), true);
        openIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), bundle);
        activity.startActivityForResult(openIntent, 102);
    }

    /**
     * ChairHand.laparotome().armomancy acts as a one-shot gate: the call returns at once when it
     * is false, and it is cleared before the delay, so a second call before something sets it
     * again does nothing. The error-level log entry is written on every call, gated or not.
     */
    public static void startBloodFarmerDelayed(final Activity activity, final boolean isLogin, final int key) {
        production.AppLog.error("", patient.JetSelf.ventrodorsal("", ""));
        if (!ChairHand.laparotome().armomancy) {
            return;
        }
        ChairHand.laparotome().armomancy = false;
        struggle.NuclearGreatest.shammy(activity);
        // A non-zero ChairHand.laparotome().elaboration triggers
        // recover.JetSelf.reluctate().inebriate(1) before the timer is scheduled.
        if (ChairHand.laparotome().elaboration != 0) {
            recover.JetSelf.reluctate().inebriate(1);
        }
        // The TimerTask runs after 200 ms on the Timer's own background thread, so runOnUiThread
        // is needed to dismiss and start the activity on the main thread.
        new Timer().schedule(new TimerTask() {
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        if (activity != null) {
                            struggle.NuclearGreatest.hula();
                            Intent fenquIntent = new Intent(activity, LoginActivity.class);
                            fenquIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), key);
                            // CLEAR_TOP finishes the screens above an existing LoginActivity in
                            // the task; key is passed as the entry extra.
                            fenquIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            activity.startActivity(fenquIntent);
                            // Only when isLogin is true is LoginActivity's simple name handed to
                            // struggle.JetSelf.hulda().helix, after the start.
                            if (isLogin) {
                                struggle.JetSelf.hulda().helix(LoginActivity.class.getSimpleName());
                            }
                        }
                    }
                });
            }
        }, 200);
    }

    public static void startIntendDisease(Activity activity, FundFollow.WalletType walletType) {
        Intent intent = new Intent(activity, IntendDiseaseActivity.class);
        intent.putExtra(patient.JetSelf.ventrodorsal("", ""), walletType);
        // Request code 214 is used only by this launcher in this class.
        activity.startActivityForResult(intent, 214);
    }

    public static void startAidAdopt(Context context) {
        final Intent hulatchiIntent = new Intent(context, AidAdoptActivity.class);
        context.startActivity(hulatchiIntent);
    }

    public static void startSkinDevoteWithFlags(Activity activity, int fromType, int page, int positionTab, comprehensive.JetSelf activityOption) {
        // Same setup as startSkinDevote but with only CLEAR_TOP, and the extras are fromType, page
        // and positionTab instead of back and fore indexes.
        loose.JetSelf.lanital().ventrodorsal=1;
        final Intent hulatchiIntent = new Intent(activity, SkinDevoteActivity.class);
        hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), fromType);
        hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), page);
        hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), positionTab);
        hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), activityOption);
        hulatchiIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(hulatchiIntent, 101);
    }

    public static void startRetirementAnalyst(Activity activity, String page){
        final Intent hulatchiIntent = new Intent(activity, DepoListActivity.class);
        hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), page);
        activity.startActivity(hulatchiIntent);
    }


    /**
     * Builds the deposit URL from R.string.deposit_url and two key parts. When shouldPrice is
     * exactly 0 nothing more is appended; otherwise Java's Double.toString form is appended, so
     * 12.5 adds "12.5" and 100 adds "100.0".
     */
    public static void startDepositPage(Context context, double shouldPrice, String shouldMoney) {
        medical.JetSelf data = new medical.JetSelf();
        String shouldMsg = "";
        if (shouldPrice == 0) {
            shouldMsg = advantage.ResUtils.getString(R.string.deposit_url) + patient.JetSelf.ventrodorsal("", "") +patient.JetSelf.ventrodorsal("", "");
        } else {
            shouldMsg = advantage.ResUtils.getString(R.string.deposit_url) + patient.JetSelf.ventrodorsal("", "")
                    +patient.JetSelf.ventrodorsal("", "") + shouldPrice;
        }
        data.put(patient.JetSelf.ventrodorsal("", ""), shouldMsg);
        data.put(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
        data.putFlag(patient.JetSelf.ventrodorsal("", ""), true);
        data.put(patient.JetSelf.ventrodorsal("", ""), shouldMoney);
        // context must be an Activity for the cast; both the split and balance flags are passed as
        // true.
        startClinicalTwiceWithFlags((Activity) context, data, true, true);
    }

    public static void startRopeMembershipWithString(Activity activity, medical.JetSelf data, String amount, int typeIndex, int switchFlag) {
        // Same Bundle layout as startRopeMembership, with switchFlag in the first slot and the
        // amount string added before the boolean true.
        Intent mIntent = new Intent(activity, OrderCreateDialogActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putInt(patient.JetSelf.ventrodorsal("", ""), switchFlag);
        mBundle.putInt(patient.JetSelf.ventrodorsal("", ""), data.getInt(patient.JetSelf.ventrodorsal("", "")));
        mBundle.putInt(patient.JetSelf.ventrodorsal("", ""), data.getInt(patient.JetSelf.ventrodorsal("", "")));
        mBundle.putInt(patient.JetSelf.ventrodorsal("", ""), typeIndex);
        mBundle.putString(patient.JetSelf.ventrodorsal("", ""), amount);
        mBundle.putBoolean(patient.JetSelf.ventrodorsal("", ""), true);
        mIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), mBundle);
        activity.startActivityForResult(mIntent, 102);
    }

    public static void startStrokeCertain(Activity activity, String memo, int requestCode) {
        // memo is forwarded untouched; callers in this class pass an empty memo with request code
        // 10.
        final Intent hulatchiIntent = new Intent(activity, KycEmailActivity.class);
        hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), memo);
        activity.startActivityForResult(hulatchiIntent, requestCode);
    }

    public static void routeTransfer(final Activity activity, FundFollow.WalletType type, String from) {
        // Tracker code 21 is recorded on every call, before routing.
        new true_.JetSelf(activity).deviation(21);
        // interrogator 1 opens the input screen with switchSource 0; 2 opens IntendDisease (code
        // 214) when from equals the key and Transfer (code 212) otherwise; any other value shows a
        // dialog. from must be non-null on the interrogator 2 path.
        if (reputation.JetSelf.interrogator == 1) {
            suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("", ""), false, true);
            startVisitTwin(activity, 0, 10);
        } else if (reputation.JetSelf.interrogator == 2) {
            suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("","") ,false ,true);
            if(from.equals(patient.JetSelf.ventrodorsal("",""))){
                startIntendDisease(activity, type);
            }else{
                startBiteRepublican(activity, type);
            }
        } else {
            suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("", "") + reputation.JetSelf.interrogator, false, true);
            WishMoral.PrimaryPan hulatchiPan = new WishMoral.PrimaryPan();
            hulatchiPan.grenadier(R.mipmap.theme_dialog_comfirm);
            hulatchiPan.backstairs(advantage.ResUtils.getString(R.string.dialog_title_tips1));
            hulatchiPan.helix(advantage.ResUtils.getString(R.string.dialog_kyc_tips1_transfer));
            hulatchiPan.hula(advantage.ResUtils.getString(R.string.dialog_kyc_title_btn1));
            hulatchiPan.munich(advantage.ResUtils.getString(R.string.dialog_kyc_title_btn2));
            final WishMoral dialog = hulatchiPan.imprudent(activity);
            dialog.imprudent(new struggle.PrimaryPan() {
                @Override
                public void ventrodorsal(int menuId) {
                    // btn1 opens the input screen with switchSource 1 and btn2 only dismisses;
                    // unlike the withdraw dialogs, this listener does not touch any progress
                    // views.
                    if (menuId == R.id.tv_dialog_btn1) {
                        dialog.dismiss();
                        startVisitTwin(activity, 1, 10);
                    } else if (menuId == R.id.tv_dialog_btn2) {
                        dialog.dismiss();
                    }
                }
            });
            dialog.show();
        }
    }

    public static void startFalseEye(Context context, TradeRecordResponse.DataBeanX.DataBean data) {
        // The DataBean is attached as it is; the caller's Context starts the screen with no
        // result.
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra(patient.JetSelf.ventrodorsal("", ""), data);
        context.startActivity(intent);
    }

    public static void startDialogueSource(Activity activity){
        final Intent hulatchiIntent = new Intent(activity, PushManagerActivity.class);
        activity.startActivity(hulatchiIntent);
    }

    public static void startScholarDisaster(Context context) {
        context.startActivity(new Intent(context, EventCenterActivity.class));
    }

    /**
     * Both booleans are written into the caller's data object before it is attached, and the
     * result comes back on code 107, the same as startClinicalTwice.
     */
    public static void startClinicalTwiceWithFlags(Activity activity, medical.JetSelf data, boolean isSplit, boolean isBalance) {
        Intent intent = new Intent(activity, WebPageActivity.class);
        data.putFlag(patient.JetSelf.ventrodorsal("", ""), isSplit);
        data.putFlag(patient.JetSelf.ventrodorsal("", ""), isBalance);
        intent.putExtra(patient.JetSelf.ventrodorsal("", ""), data);
        activity.startActivityForResult(intent, 107);
    }

    /**
     * Both views are required: if either is null, neither is changed. INVISIBLE hides the bar but
     * keeps its layout space, so the text does not shift.
     */
    public static void showContentHideProgress(TextView showMsg, ProgressBar bar) {
        if (showMsg == null || bar == null) {
            return;
        }
        showMsg.setVisibility(View.VISIBLE);
        bar.setVisibility(View.INVISIBLE);
    }

    public static void startOurselvesExplore(Activity activity, int tabIndex, String imageUrl) {
        // tabIndex and imageUrl travel as separate extras; request code 312 is unique in this
        // class.
        Intent intent = new Intent(activity, CommunityQuestionActivity.class);
        intent.putExtra(patient.JetSelf.ventrodorsal("", ""), tabIndex);
        intent.putExtra(patient.JetSelf.ventrodorsal("", ""), imageUrl);
        activity.startActivityForResult(intent, 312);
    }

    /**
     * Logs the reputation.JetSelf fields, then refreshes under the same stale test as
     * refreshAccountThenRoute. Both the fresh path and the refreshed path end in routeTransfer, so
     * tracker code 21 is recorded either way.
     */
    public static void processTransfer(final Activity activity, final FundFollow.WalletType type, final String from) {
        suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("", "") + reputation.JetSelf.backstairs + patient.JetSelf.ventrodorsal("", "") + reputation.JetSelf.interrogator + patient.JetSelf.ventrodorsal("", "") + reputation.JetSelf.nous + patient.JetSelf.ventrodorsal("", "") + reputation.JetSelf.shamoy, false, true);
        new true_.JetSelf(activity);
        if (!reputation.JetSelf.backstairs|| reputation.JetSelf.shammy() < 1) {
            suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("", ""), false, true);
            final dead.JetSelf refreshListener = new reputation.JetSelf(activity, ChairHand.laparotome().nombles);
            struggle.NuclearGreatest.shammy(activity);
            refreshListener.imprudent(new advice.JetSelf() {
                @Override
                public void hula(int status, String msg) {
                    struggle.NuclearGreatest.hula();
                    suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("","") + msg ,false ,true);
                    // A failed refresh shows the R.string.me_top_deposit text followed by the
                    // listener's message, through the same sake.JetSelf-only path as other
                    // messages.
                    showMessageWrapper(activity,advantage.ResUtils.getString(R.string.me_top_deposit)+msg);
                }

                @Override
                public void hulda(Object o) {
                    struggle.NuclearGreatest.hula();
                    suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("", ""), false, true);
                    // A successful refresh goes through startTransferRoute, which only forwards to
                    // routeTransfer with the same arguments.
                    startTransferRoute(activity, type, from);
                }
            });
        } else {
            routeTransfer(activity, type, from);
        }
    }

    public static void startMusicianCorrespondent(Activity activity) {
        Intent hulatchiIntent = new Intent(activity, AccountCancelActivity.class);
        activity.startActivity(hulatchiIntent);
    }

    public static void startAttorneyDaily(Activity activity) {
        // Request code 310 is also used by startFirstPost.
        activity.startActivityForResult(new Intent(activity, AttorneyDailyActivity.class), 310);
    }

    public static void startThemSpecial(Activity activity, String str) {
        Intent intent = new Intent(activity, WithdrawActivity.class);
        intent.putExtra(patient.JetSelf.ventrodorsal("", ""), str);
        activity.startActivityForResult(intent, 212);
    }

    public static void startBrainExist(Context context) {
        context.startActivity(new Intent(context, BrainExistActivity.class));
    }

    public static void startJewishDemonstrate(Context context, int searType){
        // searType is the single int extra; the screen is started from any Context without a
        // result.
        Intent it = new Intent(context, RiskResultActivity.class);
        it.putExtra(patient.JetSelf.ventrodorsal("",""), searType);
        context.startActivity(it);
    }

    public static void startCopeTrust(Activity activity) {
        activity.startActivity(new Intent(activity, CopeTrustActivity.class));
    }

    public static void startAlbumAdjustment(Activity activity,medical.JetSelf fenquData){

        // The launch is gated on spread.JetSelf.chopinesque().armomancy(key). When it returns
        // false, a mine.JetSelf dialog is shown with text from
        // ResistPrivate.armomancy().helix().optString(key); optString yields an empty string if
        // the key is absent. startImmediatelyEstablish uses the same gate.
        boolean isRealAccount = spread.JetSelf.chopinesque().armomancy(patient.JetSelf.ventrodorsal("", ""));
        if (!isRealAccount) {
            mine.JetSelf.biedermeier(activity, "", ResistPrivate.armomancy().helix().optString(patient.JetSelf.ventrodorsal("", ""))).show();
            return;
        }
        final Intent hulatchiIntent = new Intent(activity, CalculatorActivity.class);
        hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), fenquData);
        activity.startActivity(hulatchiIntent);
    }

    public static void startEpisodeHole(Activity openAct, medical.JetSelf hulatchiData, int typeIndex, int switchTag) {
        // Same Bundle layout as startRopeMembership, but the boolean slot is false and
        // RetirementSolidActivity is opened on code 102.
        final Intent hulatchiIntent = new Intent(openAct, RetirementSolidActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(patient.JetSelf.ventrodorsal("", ""), switchTag);
        bundle.putInt(patient.JetSelf.ventrodorsal("", ""), hulatchiData.getInt(patient.JetSelf.ventrodorsal("", "")));
        bundle.putInt(patient.JetSelf.ventrodorsal("", ""), hulatchiData.getInt(patient.JetSelf.ventrodorsal("", "")));
        bundle.putInt(patient.JetSelf.ventrodorsal("", ""), typeIndex);
        bundle.putBoolean(patient.JetSelf.ventrodorsal("", ""), false);
        hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), bundle);
        openAct.startActivityForResult(hulatchiIntent, 102);
    }

    /**
     * Logged-in users get a true_.JetSelf(activity).turves request first, and the invite page
     * opens only in hula(status). ventrodorsal(status, msg) only clears the shammy state and opens
     * nothing. Logged-out users get the page immediately.
     */
    public static void shareInvite(final Activity activity, boolean isLogin) {
        if (isLogin) {
            struggle.NuclearGreatest.shammy(activity);
            new true_.JetSelf(activity).turves(new about.JetSelf() {
                @Override
                public void hula(int status) {
                    struggle.NuclearGreatest.hula();
                    medical.JetSelf data = new medical.JetSelf();
                    String shouldMsg = advantage.ResUtils.getString(R.string.invite_url);
                    // The two branches build identical data entries; a change to one must be
                    // mirrored in the other or the two paths open different pages.
                    data.put(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                    data.put(patient.JetSelf.ventrodorsal("", ""), shouldMsg);
                    data.putFlag(patient.JetSelf.ventrodorsal("", ""), true);
                    startClinicalTwiceSelf(activity, data);
                }

                @Override
                public void ventrodorsal(int status, String msg) {
                    struggle.NuclearGreatest.hula();
                }
            });
            return;
        }
        medical.JetSelf data = new medical.JetSelf();
        String shouldMsg = advantage.ResUtils.getString(R.string.invite_url);
        data.put(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
        data.put(patient.JetSelf.ventrodorsal("", ""), shouldMsg);
        data.putFlag(patient.JetSelf.ventrodorsal("", ""), true);
        startClinicalTwiceSelf(activity, data);
    }

    public static void startStandBetter(Activity activity, String titleName) {
        Intent intent = new Intent(activity, ChartSetActivity.class);
        intent.putExtra(patient.JetSelf.ventrodorsal("", ""), titleName);
        activity.startActivityForResult(intent, 101);
    }

    public static void startGoIll(Activity activity, String str) {
        Intent fenquIntent = new Intent(activity, DepositCryptoActivity.class);
        fenquIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), str);
        activity.startActivityForResult(fenquIntent, 212);
    }

    public static void startTellExceed(Activity activity) {
        activity.startActivity(new Intent(activity, TransferSettingActivity.class));
    }

    public static void startDemonstrationEveryone(sake.JetSelf activity, String startDateDemonst, String endDateDemonst, String startDateMother, int type, int folderId) {
        // type and folderId go in as ints and the three dates as strings; the result comes back on
        // 102.
        final Intent hulatchiIntent = new Intent(activity, DemonstrationEveryoneActivity.class);
        hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), type);
        hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), folderId);
        hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), startDateDemonst);
        hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), endDateDemonst);
        hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), startDateMother);
        activity.startActivityForResult(hulatchiIntent, 102);

    }

    public static void startFirstPost(Activity activity, String walletName, String realName) {
        Intent intent = new Intent(activity, FirstPostActivity.class);
        intent.putExtra(patient.JetSelf.ventrodorsal("", ""), walletName);
        intent.putExtra(patient.JetSelf.ventrodorsal("", ""), realName);
        activity.startActivityForResult(intent, 310);
    }

    public static void startWorkingPresentation(Activity activity, GermanEffort.Data orderData, medical.JetSelf data, boolean lastPage, boolean isWebPayResult) {
        // Opens propose.born.after.sight.WebPageActivity, not the imported park WebPageActivity,
        // although the request code 107 is the same; orderData is attached next to the flagged
        // data.
        Intent intent = new Intent(activity, propose.born.after.sight.WebPageActivity.class);
        data.putFlag(patient.JetSelf.ventrodorsal("", ""), lastPage);
        data.putFlag(patient.JetSelf.ventrodorsal("", ""), isWebPayResult);
        intent.putExtra(patient.JetSelf.ventrodorsal("", ""), data);
        intent.putExtra(patient.JetSelf.ventrodorsal("", ""), orderData);
        activity.startActivityForResult(intent, 107);
    }
    public static void startStrangePartly(Activity activity){
        final Intent hulatchiIntent = new Intent(activity, WarningListActivity.class);
        activity.startActivity(hulatchiIntent);
    }
    public static void startOkayEmerge(Activity activity,String key){
        final Intent hulatchiIntent = new Intent(activity, CommunityDetailActivity.class);
        hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), key);
        // Request code 313 is shared with startMassiveButton.
        activity.startActivityForResult(hulatchiIntent, 313);
    }

    /**
     * Fast path when backstairs is true and shammy() is at least 1; otherwise context is cast to
     * Activity and a refresh runs first. This is the exact negation of the refresh test in
     * processTransfer, while checkWalletAndProceed requires shammy() to equal 4.
     */
    public static void fetchFlowWithinPolavision(final Context context, final double amount, final boolean flag, final boolean finish, final String from, final FundFollow.WalletType type) {
        suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("", "") + reputation.JetSelf.backstairs + patient.JetSelf.ventrodorsal("", "") + reputation.JetSelf.interrogator + patient.JetSelf.ventrodorsal("", "") + reputation.JetSelf.nous + patient.JetSelf.ventrodorsal("", "") + reputation.JetSelf.shamoy, false, true);
        if (reputation.JetSelf.backstairs && reputation.JetSelf.shammy() >= 1) {
            routeWalletAction(context, amount, finish, from, type);
            return;
        }
        suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("", ""), false, true);
        final Activity activity = (Activity) context;
        final dead.JetSelf refreshListener = new reputation.JetSelf(activity, ChairHand.laparotome().nombles);
        struggle.NuclearGreatest.shammy(activity);
        refreshListener.imprudent(new advice.JetSelf() {
            @Override
            public void hula(int status, String msg) {
                struggle.NuclearGreatest.hula();
                suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("","") + msg ,false ,true);
                // The failure message uses R.string.me_top_deposit, the same prefix as
                // processTransfer.
                showMessageWrapper(activity,advantage.ResUtils.getString(R.string.me_top_deposit)+msg);
            }

            @Override
            public void hulda(Object o) {
                struggle.NuclearGreatest.hula();
                suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("", ""), false, true);
                // After a successful refresh the same amount, finish, from and type reach
                // routeWalletAction through routeWalletActionFull.
                routeWalletActionFull(context, amount, finish, from, type);
            }
        });
    }

    public static void startLearnLayer(sake.JetSelf activity, int index, int order) {
        Intent intent = new Intent(activity, CloseOrderActivity.class);
        intent.putExtra(patient.JetSelf.ventrodorsal("", ""), index);
        intent.putExtra(patient.JetSelf.ventrodorsal("", ""), order);
        // The calling activity is finished right after the launch, so it leaves the back stack as
        // soon as the close-order screen opens.
        activity.startActivityForResult(intent, 102);
        activity.finish();
    }

    public static void startMenuHey(Activity activity,String pageType){
        final Intent hulatchiIntent = new Intent(activity, EditOptionalActivity.class);
        hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("",""), pageType);
        activity.startActivity(hulatchiIntent);
    }

    public static void startCognitiveExhibition(Activity activity, int from) {
        Intent fenquIntent = new Intent(activity, CognitiveExhibitionActivity.class);
        fenquIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), from);
        // from is passed as an int extra, and the result returns on 101.
        activity.startActivityForResult(fenquIntent, 101);
    }

    public static void startSkinDevoteTop(Activity activity, int fromType, int page, int tab, int uid){
        // Same as startSkinDevoteWithFlags except the fourth extra is uid, an int, instead of an
        // option object.
        loose.JetSelf.lanital().ventrodorsal=1;
        final Intent hulatchiIntent = new Intent(activity, SkinDevoteActivity.class);
        hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), fromType);
        hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), page);
        hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), tab);
        hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), uid);
        hulatchiIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(hulatchiIntent, 101);
    }

    public static void startSourceMusicChecked(final Activity activity, final String type , final String status , final String from){
        try {
            // struggle.SpinWell().helix(activity, key) decides the path: true opens
            // AppSettingActivity on code 100 at once, and false first shows a
            // lip.PermissionSettingDialog.
            boolean isStart = new struggle.SpinWell().helix(activity, patient.JetSelf.ventrodorsal("", ""));
            if (isStart) {
                Intent voiceIntent = new Intent(activity, AppSettingActivity.class);
                voiceIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), type);
                voiceIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), status);
                voiceIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), from);
                activity.startActivityForResult(voiceIntent, 100);
            } else {
                final lip.PermissionSettingDialog dialog = new lip.PermissionSettingDialog(activity,patient.JetSelf.ventrodorsal("", ""),
                        advantage.ResUtils.getString(R.string.userhelp_start_tip1),
                        patient.JetSelf.ventrodorsal("", ""),
                        patient.JetSelf.ventrodorsal("", ""), new struggle.PrimaryPan() {
                    @Override
                    public void ventrodorsal(int menuId) {
                        // tv_agree builds an Intent whose action comes from a key and whose data
                        // is a URI made by Uri.fromParts from a key scheme and this app's package
                        // name. Any other id still opens AppSettingActivity with the same three
                        // extras.
                        if (menuId == R.id.tv_agree) {
                            Intent intent = new Intent(patient.JetSelf.ventrodorsal("", ""));
                            Uri uri = Uri.fromParts(patient.JetSelf.ventrodorsal("", ""), activity.getPackageName(), null);
                            intent.setData(uri);
                            activity.startActivity(intent);
                        } else {
                            Intent voiceIntent = new Intent(activity, AppSettingActivity.class);
                            voiceIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), type);
                            voiceIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), status);
                            voiceIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), from);
                            activity.startActivityForResult(voiceIntent, 100);
                        }
                    }
                });
                dialog.show();
            }
        }catch (Exception e) {
            // Any exception thrown while checking or building the dialog is only logged under TAG;
            // the user sees no screen change.
            production.AppLog.debug(TAG, patient.JetSelf.ventrodorsal("", "") + e.getMessage());
        }
    }

    public static void startStatusExpansion(Activity activity,medical.JetSelf fenquData, int vipLevel) {
        Intent hulatchiIntent = new Intent(activity, ModifyOrderActivity.class);
        // REORDER_TO_FRONT reuses an existing ModifyOrderActivity; vipLevel goes into the nested
        // Bundle after two ints read from fenquData.
        hulatchiIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        Bundle bundle = new Bundle();
        bundle.putInt(patient.JetSelf.ventrodorsal("", ""), fenquData.getInt(patient.JetSelf.ventrodorsal("", "")));
        bundle.putInt(patient.JetSelf.ventrodorsal("", ""), fenquData.getInt(patient.JetSelf.ventrodorsal("", "")));
        bundle.putInt(patient.JetSelf.ventrodorsal("", ""), vipLevel);
        hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), bundle);
        activity.startActivityForResult(hulatchiIntent, 102);
    }

    public static void startSymptomAgency(sake.JetSelf hulatchiActivity, int key){
        // key is the single extra; the result returns on 102.
        Intent intent = new Intent(hulatchiActivity, SymptomAgencyActivity.class);
        intent.putExtra(patient.JetSelf.ventrodorsal("", ""), key);
        hulatchiActivity.startActivityForResult(intent, 102);
    }

    public static void startModernVideo(Activity activity){
        final Intent hulatchiIntent = new Intent(activity, AppNetworkActivity.class);
        activity.startActivity(hulatchiIntent);
    }

    public static void startSuccessfullyClass(Activity activity,FundFollow.WalletType walletType){
        Intent intent = new Intent(activity, DepositActivity.class);
        intent.putExtra(patient.JetSelf.ventrodorsal("", ""), walletType);
        // Opened by routeWalletAction when from does not match the deposit key; the result returns
        // on 212.
        activity.startActivityForResult(intent, 212);
    }

    /**
     * 页面跳转
     */
    public static void startVisitTwin(Activity activity, int switchSource, int id) {
        // Every caller in this class passes 10 as id, and switchSource is 0 or 1 depending on
        // which interrogator or nous branch led here.
        Intent intent = new Intent(activity, KycUserInfoInputActivity.class);
        intent.putExtra(patient.JetSelf.ventrodorsal("", ""), switchSource);
        activity.startActivityForResult(intent, id);
    }

    public static void startMarriedOrientation(Activity activity, String volume, String amount, int type) {
        Intent intent = new Intent(activity, MarriedOrientationActivity.class);
        intent.putExtra(patient.JetSelf.ventrodorsal("", ""), volume);
        intent.putExtra(patient.JetSelf.ventrodorsal("", ""), amount);
        intent.putExtra(patient.JetSelf.ventrodorsal("", ""), type);
        // volume and amount are strings and type is an int; started without a result.
        activity.startActivity(intent);
    }

    /**
     * Fast path only when backstairs is true and shammy() equals exactly 4; a value of 3, for
     * example, still refreshes even though fetchFlowWithinPolavision would accept it. Both paths
     * record tracker 5, then showWithdrawPrompt records its own code (5, 23 or 26).
     */
    public static void checkWalletAndProceed(final Activity activity, final TextView showMsg, final ProgressBar bar, final FundFollow.WalletType type, final String url) {
        suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("", "") + reputation.JetSelf.backstairs + patient.JetSelf.ventrodorsal("", "") + reputation.JetSelf.interrogator + patient.JetSelf.ventrodorsal("", "") + reputation.JetSelf.nous + patient.JetSelf.ventrodorsal("", "") + reputation.JetSelf.shamoy, false, true);
        try {
            final true_.JetSelf tracker = new true_.JetSelf(activity);
            if (reputation.JetSelf.backstairs && reputation.JetSelf.shammy() == 4) {
                tracker.deviation(5);
                showWithdrawPrompt(activity, showMsg, bar, type, url);
                return;
            }
            suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("", ""), false, true);
            // The progress bar replaces the text before the refresh starts, and each callback
            // restores them before doing anything else.
            showProgressHideContent(showMsg, bar);
            new reputation.JetSelf(activity, ChairHand.laparotome().nombles).imprudent(new advice.JetSelf() {
                @Override
                public void hula(int status, String msg) {
                    showContentHideProgress(showMsg, bar);
                    suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("","") + msg, false, true);
                    // A failed refresh shows R.string.me_top_withdraw followed by the listener's
                    // message.
                    showMessageWrapper(activity, advantage.ResUtils.getString(R.string.me_top_withdraw) + msg);
                }

                @Override
                public void hulda(Object o) {
                    showContentHideProgress(showMsg, bar);
                    tracker.deviation(5);
                    suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("", ""), false, true);
                    showWithdrawPromptWrapper(activity, showMsg, bar, type, url);
                }
            });
        } catch (Exception e) {
            showContentHideProgress(showMsg, bar);
            suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("", "") + e.getMessage(), false, true);
            defensive.JetSelf.elaboration(((sake.JetSelf) activity), advantage.ResUtils.getString(R.string.dialog_kyc_tips_loading) + patient.JetSelf.ventrodorsal("", ""));
        }
    }

    public static void routeWalletAction(final Context context, double amount, final boolean finish, String from, FundFollow.WalletType type) {
        // Tracker codes: NORMAL or NONE records 1. Other types record 22 when from equals the
        // first key and 27 for the second. A from matching neither records nothing.
        true_.JetSelf data = new true_.JetSelf(context);
        if (type != FundFollow.WalletType.NORMAL && type != FundFollow.WalletType.NONE) {
            if (from.equals(patient.JetSelf.ventrodorsal("", ""))) {
                data.deviation(22);
            } else if (from.equals(patient.JetSelf.ventrodorsal("", ""))) {
                data.deviation(27);
            }
        } else {
            data.deviation(1);
        }
        // interrogator 1 opens the input screen with switchSource 0 and 2 opens a deposit screen;
        // in both cases the caller finishes afterwards only when finish is true.
        if (reputation.JetSelf.interrogator == 1) {
            suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("", ""), false, true);
            startVisitTwin((Activity) context, 0, 10);
            if (finish && context != null) {
                ((Activity) context).finish();
            }
        } else if (reputation.JetSelf.interrogator == 2) {
            suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("", ""), false, true);
            // A matching from goes to the web deposit page with amount and from; any other from
            // opens DepositActivity with the wallet type on 212.
            if (from.equals(patient.JetSelf.ventrodorsal("", ""))) {
                startDepositPage(context, amount, from);
            } else {
                startSuccessfullyClass((Activity) context, type);
            }
            if (finish && context != null) {
                ((Activity) context).finish();
            }
        } else {
            suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("", "") + reputation.JetSelf.interrogator, false, true);
            WishMoral.PrimaryPan hulatchiPan = new WishMoral.PrimaryPan();
            hulatchiPan.grenadier(R.mipmap.theme_dialog_comfirm);
            hulatchiPan.backstairs(advantage.ResUtils.getString(R.string.dialog_title_tips1));
            // The body text is dialog_kyc_tips1 for NORMAL and dialog_kyc_tips2 for every other
            // type.
            if (type == FundFollow.WalletType.NORMAL) {
                hulatchiPan.helix(advantage.ResUtils.getString(R.string.dialog_kyc_tips1));
            } else {
                hulatchiPan.helix(advantage.ResUtils.getString(R.string.dialog_kyc_tips2));
            }
            hulatchiPan.hula(advantage.ResUtils.getString(R.string.dialog_kyc_title_btn1));
            hulatchiPan.munich(advantage.ResUtils.getString(R.string.dialog_kyc_title_btn2));
            // The builder receives the Context here, while the withdraw dialogs pass an Activity;
            // the context is cast to Activity only when btn1 is pressed.
            final WishMoral dialog = hulatchiPan.imprudent(context);
            dialog.imprudent(new struggle.PrimaryPan() {
                @Override
                public void ventrodorsal(int menuId) {
                    if (menuId == R.id.tv_dialog_btn1) {
                        dialog.dismiss();
                        startVisitTwin((Activity) context, 1, 10);
                        // With finish set, the caller closes only after btn1 opens the input
                        // screen; btn2 dismisses and leaves the caller open.
                        if (finish && context != null) {
                            ((Activity) context).finish();
                        }
                    } else if (menuId == R.id.tv_dialog_btn2) {
                        dialog.dismiss();
                    }
                }
            });
            dialog.show();
        }
    }

    public static void startProposedCorner(Activity activity){
        Intent intent = new Intent(activity,BulletinListActivity.class);
        activity.startActivity(intent);
    }
    public static void startWhateverRoute(Activity activity,String from) {
        Intent intent = new Intent(activity, ChangePasswordActivity.class);
        // from is the only extra; started without a result.
        intent.putExtra(patient.JetSelf.ventrodorsal("",""),from);
        activity.startActivity(intent);
    }

    public static void startCoverageCareer(Activity activity) {
        final Intent hulatchiIntent = new Intent(activity, ChartIndicatorActivity.class);
        // Request code 101 with no extras.
        activity.startActivityForResult(hulatchiIntent, 101);
    }

    public static void startSeizeLegislation(Activity activity,String startDateMother,int indexMother,int indexInHomeFlowing) {
        Intent intent = new Intent(activity, SeizeLegislationActivity.class);
        // The date and both indexes travel inside a nested Bundle under one key; request code 103
        // is unique in this class.
        Bundle bundle = new Bundle();
        bundle.putString(patient.JetSelf.ventrodorsal("",""),startDateMother);
        bundle.putInt(patient.JetSelf.ventrodorsal("",""),indexMother);
        bundle.putInt(patient.JetSelf.ventrodorsal("",""),indexInHomeFlowing);
        intent.putExtra(patient.JetSelf.ventrodorsal("",""),bundle);
        activity.startActivityForResult(intent, 103);
    }

    public static void startSwitchFederal(Context context) {
        Intent intent = new Intent(context,RiskAssessmentActivity.class);
        context.startActivity(intent);
    }

    public static void startLawBench(sake.JetSelf activity,int status) {
        Intent intent = new Intent(activity,LawBenchActivity.class);
        intent.putExtra(patient.JetSelf.ventrodorsal("",""),status);
        activity.startActivityForResult(intent, 102);
    }

    public static void startImmediatelyEstablish(final Activity activity, final boolean isEditor, final int title, final int code, final Object parcelable) {
        // Uses the same account gate and dialog as startAlbumAdjustment before anything is put
        // into the Intent.
        boolean isRealAccount = spread.JetSelf.chopinesque().armomancy(patient.JetSelf.ventrodorsal("", ""));
        if (!isRealAccount) {
            mine.JetSelf.biedermeier(activity, "", ResistPrivate.armomancy().helix().optString(patient.JetSelf.ventrodorsal("", ""))).show();
            return;
        }
        Intent intent = new Intent(activity, PriceWarningActivity.class);
        intent.putExtra(patient.JetSelf.ventrodorsal("", ""), code);
        intent.putExtra(patient.JetSelf.ventrodorsal("", ""), isEditor);
        intent.putExtra(patient.JetSelf.ventrodorsal("", ""), title);
        // The extras class loader is set to the activity's loader before the Parcelable is added.
        // The cast throws ClassCastException if parcelable is not a Parcelable, while null passes
        // the cast. Request code 11.
        intent.setExtrasClassLoader(activity.getClassLoader());
        intent.putExtra(patient.JetSelf.ventrodorsal("", ""), (Parcelable) parcelable);
        activity.startActivityForResult(intent, 11);
    }

    /**
     * Mirror of showContentHideProgress with the same rule that both views are required.
     */
    public static void showProgressHideContent(TextView showMsg, ProgressBar bar) {
        if (showMsg == null || bar == null) {
            return;
        }
        showMsg.setVisibility(View.INVISIBLE);
        bar.setVisibility(View.VISIBLE);
    }

    public static void routeByServiceUrl(Activity activity) {
        // Routes by the build info url from SdkApplication. The first key found in it wins: that
        // text is removed and the remainder opens as a web page. A url containing the second key
        // opens AboutActivity. A null url or no match opens OvenAboveActivity.
        String shouldUrl = advantage.SdkApplication.getInstance().getBuildInfo().url();
        if (shouldUrl != null && shouldUrl.contains(patient.JetSelf.ventrodorsal("", ""))) {
            medical.JetSelf data = new medical.JetSelf();
            shouldUrl = shouldUrl.replace(patient.JetSelf.ventrodorsal("", ""), "");
            data.put(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
            data.put(patient.JetSelf.ventrodorsal("", ""), shouldUrl);
            data.putFlag(patient.JetSelf.ventrodorsal("", ""), true);
            startClinicalTwiceSelf(activity, data);
        } else if (shouldUrl != null && shouldUrl.contains(patient.JetSelf.ventrodorsal("", ""))) {
            activity.startActivity(new Intent(activity, AboutActivity.class));
        } else {
            activity.startActivity(new Intent(activity, OvenAboveActivity.class));
        }
    }

    public static void startAgainCookie(Activity activity, String msg, String money) {
        Intent mIntent = new Intent(activity, DepositErrorActivity.class);
        // money goes in before msg, each under its own key; started without a result.
        mIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), money);
        mIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), msg);
        activity.startActivity(mIntent);
    }

    public static void startAdDry(sake.JetSelf activity, int routeId, int currentPage) {
        // routeId and currentPage are wrapped in a nested Bundle; the result comes back on 102.
        Intent intent = new Intent(activity, AdDryActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putInt(patient.JetSelf.ventrodorsal("", ""), routeId);
        mBundle.putInt(patient.JetSelf.ventrodorsal("", ""), currentPage);
        intent.putExtra(patient.JetSelf.ventrodorsal("", ""), mBundle);
        activity.startActivityForResult(intent, 102);
    }

    public static void startSkinDevoteFull(Activity activity, int fromType, int page, int tab, String logo, int status, boolean isLogin) {
        // The fullest SkinDevote variant adds status, logo and isLogin to fromType, page and tab;
        // it uses CLEAR_TOP only.
        loose.JetSelf.lanital().ventrodorsal=1;
        final Intent hulatchiIntent = new Intent(activity, SkinDevoteActivity.class);
        hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), fromType);
        hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), page);
        hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), tab);
        hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), status);
        hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), logo);
        hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), isLogin);
        hulatchiIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(hulatchiIntent, 101);
    }
    public static void startOurEven(Activity activity,boolean isSwitchService,String isBackgroudValue,String url) {
        // The class is set with setClass on an empty Intent, which has the same effect as the
        // two-argument constructor.
        Intent intent = new Intent();
        intent.setClass(activity, UserHelpActivity.class);
        intent.putExtra(patient.JetSelf.ventrodorsal("",""), isSwitchService);
        intent.putExtra(patient.JetSelf.ventrodorsal("",""), isBackgroudValue);
        intent.putExtra(patient.JetSelf.ventrodorsal("",""), url);
        activity.startActivity(intent);
        // When isSwitchService is true the caller finishes after the help screen starts, so back
        // does not return to it.
        if (isSwitchService){
            activity.finish();
        }
    }
    public static void showMessageIfPage(Activity hulatchiActivity, String msg) {
        // Messages reach the user only when the activity is a sake.JetSelf; for any other Activity
        // the call does nothing, and that holds for every showMessageWrapper caller.
        if (hulatchiActivity instanceof sake.JetSelf) {
            defensive.JetSelf.elaboration(((sake.JetSelf) hulatchiActivity), msg);
        }
    }
    public static void startBeautifulExpectation(Activity activity,int type){
        Intent beautifulExpectation= new Intent(activity,BeautifulExpectationActivity.class);
        beautifulExpectation.putExtra(patient.JetSelf.ventrodorsal("",""),type);
        activity.startActivity(beautifulExpectation);
    }

    public static void startClassicJacketDelayed(Activity activity, int walletId, int target) {
        // Same gate, state call and 200 ms delay as startBloodFarmerDelayed, but the work runs in
        // ClassicJacket, which starts LoginActivity for a result.
        production.AppLog.error("", patient.JetSelf.ventrodorsal("", ""));
        if (!ChairHand.laparotome().armomancy) {
            return;
        }
        ChairHand.laparotome().armomancy = false;
        struggle.NuclearGreatest.shammy(activity);
        if (ChairHand.laparotome().elaboration != 0) {
            recover.JetSelf.reluctate().inebriate(1);
        }
        Timer timer = new Timer();
        // ClassicJacket takes target second and walletId third, so walletId becomes the request
        // code: startClassicJacketDelayed(a, 7, 3) opens LoginActivity with extra 3 on request
        // code 7.
        timer.schedule(new ClassicJacket(activity, target, walletId), 200);
    }

    public static void startLooseObject(Activity activity, String first, String second, String third, String fourth) {
        // The four strings are stored in order under four keys; started without a result.
        Intent intent = new Intent(activity, LooseObjectActivity.class);
        intent.putExtra(patient.JetSelf.ventrodorsal("", ""), first);
        intent.putExtra(patient.JetSelf.ventrodorsal("", ""), second);
        intent.putExtra(patient.JetSelf.ventrodorsal("", ""), third);
        intent.putExtra(patient.JetSelf.ventrodorsal("", ""), fourth);
        activity.startActivity(intent);
    }

    public static void startUsuallyNegative(Activity activity,String type){
        // type is the only extra; showWithdrawPrompt passes an empty type.
        Intent intent = new Intent(activity, UsuallyNegativeActivity.class);
        intent.putExtra(patient.JetSelf.ventrodorsal("",""),type);
        activity.startActivity(intent);
    }

    public static void startElectricityEditor(Activity activity,boolean isEditor){
        Intent intent = new Intent(activity, ForgetPasswordActivity.class);
        // isEditor is passed as a boolean extra to ForgetPasswordActivity.
        intent.putExtra(patient.JetSelf.ventrodorsal("", ""), isEditor);
        activity.startActivity(intent);
    }

    public static void startLooseCoast(Activity activity,boolean isChart){
        Intent intent = new Intent(activity, LooseCoastActivity.class);
        // isChart is the only extra; started without a result.
        intent.putExtra(patient.JetSelf.ventrodorsal("", ""), isChart);
        activity.startActivity(intent);
    }
    public static void startStatementSacred(Activity activity,int roomId ){
        Intent intent = new Intent(activity, DrawRecordActivity.class);
        // roomId is the only int extra; DrawRecordActivity is started without a result.
        intent.putExtra(patient.JetSelf.ventrodorsal("",""),roomId);
        activity.startActivity(intent);
    }

    public static void handleRemotePayload(final Context context, String message, JSONObject jsonObject) {
        try {
            // The carpus flag is set to true first, so it stays set even if later steps throw.
            ChairHand.laparotome().carpus = true;
            // struggle.JetSelf.hulda().ventrodorsal() supplies the activity to open from; when it
            // is null, the app is started from its own launch intent instead.
            final Activity lastActivity = struggle.JetSelf.hulda().ventrodorsal();
            if (lastActivity != null) {
                production.AppLog.debug(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                medical.JetSelf data = new medical.JetSelf();
                // result.JetSelf.imprudent fills data from jsonObject; if the url entry is missing
                // and get returns null, equals throws and the outer catch only logs it.
                result.JetSelf.imprudent(data, jsonObject);
                String shouldUrl = data.get(patient.JetSelf.ventrodorsal("", ""));
                if (shouldUrl.equals(patient.JetSelf.ventrodorsal("", ""))) {
                    // A url matching the key resets a ChairHand entry to 0 and hands lastActivity
                    // to detail.NuclearGreatest().grenadier; no web page opens on this path.
                    ChairHand.laparotome().enthrallment(patient.JetSelf.ventrodorsal("", ""), 0);
                    new detail.NuclearGreatest().grenadier(lastActivity);
                } else {
                    shouldUrl = data.get(patient.JetSelf.ventrodorsal("", ""));
                    data.put(patient.JetSelf.ventrodorsal("", ""), shouldUrl);
                    data.put(patient.JetSelf.ventrodorsal("", ""), advantage.ResUtils.getString(R.string.system_message_details));
                    // The system message page opens first, and only then is an existing web page
                    // finished, so the new page replaces it instead of leaving nothing on screen.
                    startClinicalTwiceSelf(lastActivity, data);
                    if (lastActivity instanceof WebPageActivity) {
                        lastActivity.finish();
                    }
                }
            } else {
                //启动我们的app
                try {
                    production.AppLog.debug(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                    // getLaunchIntentForPackage can return null; the resulting
                    // NullPointerException on setFlags falls into the inner catch, which shows
                    // R.string.not_installed only when context is a sake.JetSelf.
                    Intent mainIntent = context.getPackageManager().getLaunchIntentForPackage(advantage.SdkApplication.getInstance().getPackageName());
                    // NEW_TASK is required because context may not be an Activity, and
                    // RESET_TASK_IF_NEEDED brings an existing task to its launch state.
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    // The int 15 is passed as the entry extra, and the carpus-chosen value, the
                    // message and the JSON text follow it.
                    mainIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), 15);
                    if (ResistPrivate.armomancy().carpus() != 0) {
                        mainIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                    } else {
                        mainIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                    }
                    mainIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), message);
                    // The JSON is passed as text through toString, so the receiver has to parse it
                    // again.
                    mainIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), jsonObject.toString());
                    context.startActivity(mainIntent);
                } catch (Exception e) {
                    if (context instanceof sake.JetSelf) {
                        ((sake.JetSelf) context).superego(advantage.ResUtils.getString(R.string.not_installed));
                    }
                }
            }
        } catch (Exception e) {
            production.AppLog.debug(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", "") + e.getMessage());
        }
    }
    public static void startPartGesture(Activity activity) {
        // Request code 0, the same value startElectHundred gets from showWithdrawPrompt.
        activity.startActivityForResult(new Intent(activity, HomeMoreActivity.class), 0);
    }
    public static void startNoteProspect(Activity activity,int type,int mPage){
        // type and mPage are int extras; the result comes back on 120, shared with
        // startHelpfulControl.
        final Intent hulatchiIntent = new Intent(activity, CouponDetailsActivity.class);
        hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("",""),type);
        hulatchiIntent.putExtra(patient.JetSelf.ventrodorsal("",""),mPage);
        activity.startActivityForResult(hulatchiIntent, 120);
    }

    public static void startWalletFlowWithMessage(final Context context, final double amount, final String from) {
        // Enters the wallet flow with WalletType.NONE, flag true and finish false, so the caller
        // is never finished.
        fetchFlowWithinPolavision(context, amount, true, false, from, FundFollow.WalletType.NONE);
    }

    public static void startTransferFlow(final Activity activity, final String walletName) {
        // Always runs as a NORMAL wallet, and walletName becomes the from value that routeTransfer
        // compares against its key.
        processTransfer(activity, FundFollow.WalletType.NORMAL, walletName);
    }

    public static void startWalletFlowWithLoading(final Context context, final double amount, final boolean finish) {
        // Passes an empty from and WalletType.NONE, and leaves finishing the caller to the finish
        // argument.
        fetchFlowWithinPolavision(context, amount, false, finish, "", FundFollow.WalletType.NONE);
    }

    public static void startClinicalTwiceSelf(Activity activity, medical.JetSelf data) {
        // Always opens the web page with isLogin true.
        startClinicalTwice(activity, data, true);
    }

    public static void startTransferRoute(Activity activity, FundFollow.WalletType type, String from) {
        routeTransfer(activity, type, from);
    }

    public static void startWalletFlowWithType(final Context context, final FundFollow.WalletType walletType, final String from) {
        // Amount is fixed at 0, so a deposit page reached this way appends no price.
        fetchFlowWithinPolavision(context, 0, true, false, from, walletType);
    }

    public static void routeWalletActionFull(Context context, double amount, boolean finish, String from, FundFollow.WalletType type) {
        routeWalletAction(context, amount, finish, from, type);
    }
    public static void showWithdrawPromptWrapper(Activity activity, TextView showMsg, ProgressBar bar, FundFollow.WalletType type, String url) {
        showWithdrawPrompt(activity, showMsg, bar, type, url);
    }

    public static void startBloodFarmer(final Activity activity, final boolean isLogin) {
        // Uses key 0 as the login entry value.
        startBloodFarmerDelayed(activity, isLogin, 0);
    }
    public static void showMessageWrapper(Activity hulatchiActivity, String msg) {
        showMessageIfPage(hulatchiActivity, msg);
    }

    public static void startWalletFlowWithAmount(final Context context, final double amount) {
        // Same as startWalletFlowWithMessage but with an empty from.
        fetchFlowWithinPolavision(context, amount, true, false, "", FundFollow.WalletType.NONE);
    }

    public static void checkWalletDefault(final Activity activity, final TextView showMsg, final ProgressBar bar) {
        // Runs the withdraw check with WalletType.NONE and an empty url, so showWithdrawPrompt
        // records tracker 5.
        checkWalletAndProceed(activity, showMsg, bar, FundFollow.WalletType.NONE, "");
    }

    /**
     * 延时打开登录页：关闭加载框，带入口标识打开 LoginActivity 并等待结果
     */
    public static class ClassicJacket extends TimerTask {

        /**
         * The activity that runs the UI work and starts LoginActivity; it is held until the task
         * runs.
         */
        public final Activity activity;
        /**
         * Value put under the login entry key.
         */
        public final int target;
        /**
         * Request code for LoginActivity; startClassicJacketDelayed fills it from its walletId
         * argument.
         */
        public final int requestCode;

        public ClassicJacket(Activity activity, int target, int requestCode) {
            this.activity = activity;
            this.target = target;
            this.requestCode = requestCode;
        }

        @Override
        public void run() {
            // The timer thread cannot touch views, so the dismissal and launch are posted to the
            // activity's main thread.
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    // Clears the state set by shammy in startClassicJacketDelayed before
                    // LoginActivity opens; unlike startBloodFarmerDelayed, there is no null check
                    // and no struggle.JetSelf notification.
                    struggle.NuclearGreatest.hula();
                    Intent fenquIntent = new Intent(activity, LoginActivity.class);
                    fenquIntent.putExtra(patient.JetSelf.ventrodorsal("", ""), target);
                    fenquIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivityForResult(fenquIntent, requestCode);
                }
            });
        }
    }

}
