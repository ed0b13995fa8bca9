/*
 * Runs a daily-task and points screen. shamoy binds the views and creates empty data containers.
 * When ChairHand.laparotome().hulda() is 0 it fills them from spiritual.JetSelf defaults and calls
 * loadWeekData; otherwise it calls requestManager.turves and then showError, which parses the
 * index JSON. Both paths end in refreshAll, which redraws the header, level and seven-column grid,
 * picks a tab fragment and may open the draw, redeem or tips dialog. Streams registered in orphrey
 * later deliver task updates to handleTaskResponse and retry after errors. helix holds the tag of
 * the fragment last shown, and selectTab compares against it.
 */
package prime.seven.open.interpretation;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import data.ByMexican;
import data.ChairHand;
import data.ResistPrivate;
import data.SilentGate;

import hyh.ph.bn.R;

import immediate.EvolutionWinner;

import management.mouse.professional.lack.DressFifteen;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import struggle.PrimaryPan;

import wide.standard.source.equipment.WireCow;

/**
 * Views are bound in shamoy. The medical and comprehensive containers are filled from responses
 * and shared with fragments and dialogs. The dialogs are created lazily, only when first needed.
 */
public class AttorneyDailyActivity extends sake.JetSelf {

    /**
     * Created in shamoy with this activity; showError and loadIndexData check it for null before
     * using it.
     */
    public true_.JetSelf requestManager;
    public View statusViewHeight, statusViewHeight1;
    public WireCow scrollLayout;
    public View titleLayout;
    public ImageView titleLeftBtn;
    public TextView appTitle, rightTitle, userPoints, userPointsUsd, userPointsValue;
    public TextView userTypeLevel;
    public ImageView userLevelIcon;
    public TextView userCheckValue;
    public RecyclerView weekRecycler;
    public DressFifteen errorLayout;
    public View animLayout, contentLayout;
    public View timeLayout, timeTips;
    public TextView taskDayTitle, taskPageTitle, taskTimeTitle;
    public TextView lukeTips, lukeTitle, lukeDes;
    /**
     * Replaced by a new adapter on every initWeekRecycler call, which refreshAll makes on each
     * refresh.
     */
    public factory.JetSelf weekAdapter;
    /**
     * Key-value records read through get and getInt. In the hulda()==0 branch they are replaced by
     * spiritual.JetSelf defaults; otherwise result.JetSelf.imprudent fills the same instances in
     * place.
     */
    public medical.JetSelf accountInfo, rankInfo;
    /**
     * On each response these are cleared with imprudent() and refilled, not reassigned. The same
     * objects are also handed to fragment factories and to the draw dialog.
     */
    public comprehensive.JetSelf aerieList, pageList, dayList, weekList, lukeList, timeList;

    /**
     * ruleDialog is rebuilt on every successful showRuleDialog, while drawDialog and tipsDialog
     * are built once and then reused.
     */
    public expectation.JetSelf ruleDialog;
    public overcome.JetSelf tipsDialog;
    public lovely.JetSelf drawDialog;
    public data.WishMoral wishDialog;

    /**
     * userLevel is set in updateLevelInfo and read by showWeekFragment and handleTaskResponse.
     * checkCount comes from the showError response and is highlighted inside the check-in title.
     */
    public int userLevel, checkCount = 0;
    /**
     * Divisor when converting points to USD in updateUserPoints, also passed to openUserPage.
     * Responses overwrite it with the server value formatted with 0 digits.
     */
    public String usdValue = patient.JetSelf.ventrodorsal("","");
    /**
     * Empty until loadRule succeeds; showRuleDialog uses that emptiness to decide between fetching
     * and showing.
     */
    public String ruleUrl = "";

    /**
     * Each fragment is first looked up by tag in backstairs and only constructed when no fragment
     * with that tag exists.
     */
    public disability.JetSelf timeFragment;
    public flavor.JetSelf dayFragment;
    public yield.JetSelf contentFragment;

    /**
     * Held in a field so that onGlobalLayout can unregister this same instance after its first
     * callback.
     */
    public ViewTreeObserver.OnGlobalLayoutListener tipsLayoutListener;

    @Override
    public int grenadier() {
        return R.layout.activity_activity_index;
    }

    @Override
    public void orphrey() {

        lanital(gradually.JetSelf.ventrodorsal()
                .hulda(patient.JetSelf.ventrodorsal("","")
                        , String.class)
                .biform(previous.JetSelf.ventrodorsal())
                .procuratorship(new atmosphere.SpinWell<String>() {
                    @Override
                    public void ventrodorsal(String dataU) throws Exception {
                        handleTaskResponse(dataU);
                    }
                }));

        lanital(gradually.JetSelf.ventrodorsal()
                .hulda(patient.JetSelf.ventrodorsal("","")
                        , Bundle.class)
                .biform(previous.JetSelf.ventrodorsal())
                .procuratorship(new atmosphere.SpinWell<Bundle>() {
                    @Override
                    public void ventrodorsal(Bundle bundle) throws Exception {
                        // The retry fires only while the error layout is visible. Clicking its
                        // retryButton sends the event down the same onClick path a user tap would
                        // take.
                        if(errorLayout != null && errorLayout.getVisibility() == View.VISIBLE) {
                            onClick(errorLayout.retryButton);
                        }
                    }
                }));
    }

    @Override
    public void nous() {
        EvolutionWinner.hematoma(elaboration)
                .unlatch(false)
                .aerie()
                .peenge();
    }

    @Override
    public void nombles() {

    }

    @Override
    public void shamoy() {
        statusViewHeight = (View)findViewById(R.id.statu_view_height);
        statusViewHeight1 = (View)findViewById(R.id.statu_view_height1);
        scrollLayout = (WireCow) findViewById(R.id.scroll_layout);
        titleLayout = findViewById(R.id.title_layout);
        (titleLeftBtn = (ImageView) findViewById(R.id.title_left_btn)).setOnClickListener(this);
        appTitle = (TextView) findViewById(R.id.app_title);
        (rightTitle = (TextView) findViewById(R.id.right_title)).setOnClickListener(this);
        userPoints = (TextView) findViewById(R.id.user_points);
        userPointsUsd = (TextView) findViewById(R.id.user_points_usd);
        userPointsValue = (TextView) findViewById(R.id.user_points_value);
        userTypeLevel = (TextView) findViewById(R.id.user_type_level);
        userLevelIcon = (ImageView) findViewById(R.id.user_level_icon);
        userCheckValue = (TextView) findViewById(R.id.user_check_value);
        weekRecycler = (RecyclerView) findViewById(R.id.week_recycle_view);
        animLayout = findViewById(R.id.animLayout);
        (errorLayout = (DressFifteen) findViewById(R.id.error_layout)).setClickListener(this);
        contentLayout = findViewById(R.id.activity_content_layout);

        (taskDayTitle = (TextView) findViewById(R.id.task_day_title)).setOnClickListener(this);
        (taskPageTitle = (TextView) findViewById(R.id.task_page_title)).setOnClickListener(this);
        (taskTimeTitle = (TextView) findViewById(R.id.task_time_title)).setOnClickListener(this);
        lukeTips = (TextView) findViewById(R.id.tv_index_luke_tips);
        lukeTitle = (TextView) findViewById(R.id.tv_index_luke_title);
        lukeDes = (TextView) findViewById(R.id.tv_index_luke_des);
        timeLayout = findViewById(R.id.time_layout);
        timeTips = findViewById(R.id.task_time_tips);

        findViewById(R.id.user_type_rule).setOnClickListener(this);
        findViewById(R.id.user_btn).setOnClickListener(this);
        findViewById(R.id.rl_index_cash).setOnClickListener(this);
        findViewById(R.id.rl_index_luke_draw).setOnClickListener(this);
        adjustTitleHeight();
        // The shared typeface is applied only when ChairHand has one loaded; otherwise the layout
        // fonts stay.
        if(ChairHand.laparotome().papillon != null) {
            userPoints.setTypeface(ChairHand.laparotome().papillon);
            userPointsValue.setTypeface(ChairHand.laparotome().papillon);
            userTypeLevel.setTypeface(ChairHand.laparotome().papillon);
        }

        // Three title styles: ventrodorsal gives a transparent bar, hula a parsed colour, and both
        // use the white back icon. munich gives a solid color_e bar, the dark back icon and
        // color_nav_font text. WireCow decides when each one fires.
        scrollLayout.setOnScrollChangeListener(new WireCow.JetSelf() {
            @Override
            public void ventrodorsal() {
                titleLayout.setBackgroundColor(getResources()
                        .getColor(R.color.transparent));
                titleLeftBtn.setImageResource(R.mipmap.a_nav_back_white);
                appTitle.setTextColor(getResources().getColor(R.color.color_e));
                rightTitle.setTextColor(getResources().getColor(R.color.color_e));
            }

            @Override
            public void hula() {
                titleLayout.setBackgroundColor(Color.parseColor(patient.JetSelf.ventrodorsal("","")));
                titleLeftBtn.setImageResource(R.mipmap.a_nav_back_white);
                appTitle.setTextColor(getResources().getColor(R.color.color_e));
                rightTitle.setTextColor(getResources().getColor(R.color.color_e));
            }

            @Override
            public void munich() {
                titleLayout.setBackgroundColor(getResources().getColor(R.color.color_e));
                titleLeftBtn.setImageResource(R.mipmap.a_nav_back);
                appTitle.setTextColor(getResources().getColor(R.color.color_nav_font));
                rightTitle.setTextColor(getResources().getColor(R.color.color_nav_font));
            }
        });

        // Fresh containers guarantee that the update methods and fragment factories never receive
        // null lists, even before any response arrives.
        accountInfo = new medical.JetSelf();
        rankInfo = new medical.JetSelf();
        aerieList = new comprehensive.JetSelf();
        pageList = new comprehensive.JetSelf();
        dayList = new comprehensive.JetSelf();
        timeList = new comprehensive.JetSelf();
        weekList = new comprehensive.JetSelf();
        lukeList = new comprehensive.JetSelf();
        requestManager = new true_.JetSelf(this);

        // When hulda() is 0 no account request is made. Defaults fill the containers, pageList is
        // built from an empty JSONArray, and loadWeekData fetches only lukeList.
        if(ChairHand.laparotome().hulda() == 0) {
            accountInfo = spiritual.JetSelf.biedermeier();
            rankInfo = spiritual.JetSelf.grenadier();
            spiritual.JetSelf.elaboration(pageList, new JSONArray());
            spiritual.JetSelf.backstairs(dayList);
            spiritual.JetSelf.interrogator(timeList);
            spiritual.JetSelf.shammy(weekList);
            loadWeekData();
        } else{
            // turves runs first. Its hula callback triggers showError, which does the index fetch
            // and parse; its ventrodorsal callback shows the error layout with SilentGate text.
            requestManager.turves(new about.JetSelf() {
                @Override
                public void ventrodorsal(int netCode, String errMsg) {
                    animLayout.setVisibility(View.GONE);
                    errorLayout.setTextValue2(SilentGate.inebriate().backstairs);
                    errorLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void hula(int reqCode) {
                    showError();
                }
            });
        }
        // Fetches the rule URL quietly (showDialog false) so that a later rule tap can open the
        // dialog without waiting.
        loadRule(false);
    }

    @Override
    public void onClick(View v) {
        // When campus.JetSelf.munich() returns true, every click is ignored, including retry and
        // tab taps.
        if(campus.JetSelf.munich()) return;
        if(v.getId() == R.id.title_left_btn) {
            finish();
        } else if(v.getId() == R.id.right_title) {
            // The same hulda()==0 test routes the title, user, cash and draw taps to
            // startClassicJacketDelayed with 202 and 2.
            if(ChairHand.laparotome().hulda() == 0) {
                data.JetSelf.startClassicJacketDelayed(this, 202, 2);
            } else{
                data.JetSelf.startBeautifulExpectation(this, 5);
            }
        } else if(v.getId() == R.id.user_btn) {
            if(ChairHand.laparotome().hulda() == 0) {
                data.JetSelf.startClassicJacketDelayed(this, 202, 2);
            } else{
                openUserPage();
            }
        } else if(v.getId() == R.id.user_type_rule) {
            showRuleDialog();
        } else if(v.getId() == R.id.net_error_btn) {
            animLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.GONE);
            requestManager.turves(new about.JetSelf() {
                @Override
                public void ventrodorsal(int netCode, String errMsg) {
                    animLayout.setVisibility(View.GONE);
                    errorLayout.setTextValue2(SilentGate.inebriate().backstairs);
                    errorLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void hula(int reqCode) {
                    showError();
                }
            });
        } else if(v.getId() == R.id.rl_index_cash) {
            if(ChairHand.laparotome().hulda() == 0) {
                data.JetSelf.startClassicJacketDelayed(this, 202, 2);
            } else{
                // The cash and draw taps build identical parameter maps with three put calls and
                // open startClinicalTwiceSelf with elaboration.
                medical.JetSelf params = new medical.JetSelf();
                params.put(patient.JetSelf.ventrodorsal("",""), patient.JetSelf.ventrodorsal("",""));
                params.put(patient.JetSelf.ventrodorsal("",""), "");
                params.put(patient.JetSelf.ventrodorsal("",""), patient.JetSelf.ventrodorsal("",""));
                data.JetSelf.startClinicalTwiceSelf(elaboration, params);
            }
        } else if(v.getId() == R.id.rl_index_luke_draw) {
            if(ChairHand.laparotome().hulda() == 0) {
                data.JetSelf.startClassicJacketDelayed(this, 202, 2);
            } else{
                medical.JetSelf params = new medical.JetSelf();
                params.put(patient.JetSelf.ventrodorsal("",""), patient.JetSelf.ventrodorsal("",""));
                params.put(patient.JetSelf.ventrodorsal("",""), "");
                params.put(patient.JetSelf.ventrodorsal("",""), patient.JetSelf.ventrodorsal("",""));
                data.JetSelf.startClinicalTwiceSelf(elaboration, params);
            }
        } else if(v.getId() == R.id.task_day_title || v.getId() == R.id.task_page_title || v.getId() == R.id.task_time_title) {
            // All three tab labels share one handler; selectTab tells them apart by view id.
            selectTab(v.getId());
        }
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        if(reqCode == 107 || resultCode == 311) {
            production.AppLog.debug(patient.JetSelf.ventrodorsal("","")+resultCode);
            loadIndexData();
        } else if(resultCode == 200 || resultCode == 10) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(ruleDialog != null && ruleDialog.isShowing()) {
            ruleDialog.dismiss();
        }
        if(drawDialog != null && drawDialog.isShowing()) {
            drawDialog.dismiss();
        }
    }

    public void showTimeFragment() {
        // Sets helix to the time tab's tag before the lookup; selectTab later compares against it.
        // The time fragment is built from lukeList.
        helix = patient.JetSelf.ventrodorsal("","");
        timeFragment = (disability.JetSelf) backstairs.findFragmentByTag(helix);
        if(timeFragment == null) {
            timeFragment = disability.JetSelf.fluvioglacial(lukeList);
        }
        intersexuality(timeFragment);
    }

    /**
     * Each branch returns early when helix already equals that tab's tag, so reselecting the
     * current tab keeps its fragment. Otherwise the chosen label gets color_b and the select
     * drawable, the other two get color_80666666 and the unselect drawable, and the matching
     * fragment is shown. Any id other than the day or time title, including task_page_title, leads
     * to showWeekFragment.
     */
    public final void selectTab(int btnIndex) {
        if(btnIndex == R.id.task_day_title) {
            if(helix.equals(patient.JetSelf.ventrodorsal("",""))) {
                return;
            }
            taskDayTitle.setTextColor(elaboration.getResources().getColor(R.color.color_b));
            taskPageTitle.setTextColor(elaboration.getResources().getColor(R.color.color_80666666));
            taskTimeTitle.setTextColor(elaboration.getResources().getColor(R.color.color_80666666));
            taskDayTitle.setCompoundDrawablesWithIntrinsicBounds(0,0,0,R.mipmap.iu_activity_day_select);
            taskPageTitle.setCompoundDrawablesWithIntrinsicBounds(0,0,0,R.mipmap.iu_activity_day_unselect);
            taskTimeTitle.setCompoundDrawablesWithIntrinsicBounds(0,0,0,R.mipmap.iu_activity_day_unselect);
            showDayFragment();
        } else if(btnIndex == R.id.task_time_title) {
            if(helix.equals(patient.JetSelf.ventrodorsal("",""))) {
                return;
            }
            taskTimeTitle.setTextColor(elaboration.getResources().getColor(R.color.color_b));
            taskPageTitle.setTextColor(elaboration.getResources().getColor(R.color.color_80666666));
            taskDayTitle.setTextColor(elaboration.getResources().getColor(R.color.color_80666666));
            taskTimeTitle.setCompoundDrawablesWithIntrinsicBounds(0,0,0,R.mipmap.iu_activity_day_select);
            taskPageTitle.setCompoundDrawablesWithIntrinsicBounds(0,0,0,R.mipmap.iu_activity_day_unselect);
            taskDayTitle.setCompoundDrawablesWithIntrinsicBounds(0,0,0,R.mipmap.iu_activity_day_unselect);
            showTimeFragment();
        } else {
            if(helix.equals(patient.JetSelf.ventrodorsal("",""))) {
                return;
            }
            taskTimeTitle.setTextColor(elaboration.getResources().getColor(R.color.color_80666666));
            taskDayTitle.setTextColor(elaboration.getResources().getColor(R.color.color_80666666));
            taskPageTitle.setTextColor(elaboration.getResources().getColor(R.color.color_b));
            taskTimeTitle.setCompoundDrawablesWithIntrinsicBounds(0,0,0,R.mipmap.iu_activity_day_unselect);
            taskDayTitle.setCompoundDrawablesWithIntrinsicBounds(0,0,0,R.mipmap.iu_activity_day_unselect);
            taskPageTitle.setCompoundDrawablesWithIntrinsicBounds(0,0,0,R.mipmap.iu_activity_day_select);
            showWeekFragment();
        }
    }

    public void showTipsOnLayout() {
        // Returns when ChairHand's flag for this key is already true (default false) or when
        // lukeList has no entries, so the tip appears only once there is time-task data.
        if(ChairHand.laparotome().lanital(patient.JetSelf.ventrodorsal("",""), false))
            return;
        if(lukeList.lanital() < 1)
            return;
        // Show the tips popup once the anchor view has been laid out, then stop listening
        tipsLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if(tipsDialog == null) {
                    tipsDialog = new overcome.JetSelf(elaboration);

                    tipsDialog.helix(timeTips, advantage.ResUtils.getString(R.string.tips_title_to_activity));
                    tipsDialog.show();
                    ChairHand.laparotome().inarch(patient.JetSelf.ventrodorsal("",""), true);
                }
                // Removing the listener on its first callback limits each registration to a single
                // popup attempt, even though global layout fires repeatedly.
                timeTips.getViewTreeObserver().removeOnGlobalLayoutListener(tipsLayoutListener);
            };
        };
        timeTips.getViewTreeObserver().addOnGlobalLayoutListener(tipsLayoutListener);
    }

    public void showRuleDialog() {
        // With no URL yet, it shows loading and calls loadRule(true). When that call succeeds it
        // calls showRuleDialog again, which then takes the else branch with the fetched URL.
        if(ruleUrl == null || TextUtils.isEmpty(ruleUrl)) {
            showLoading();
            loadRule(true);
        } else{
            ruleDialog = new expectation.JetSelf(this, ruleUrl);
            ruleDialog.show();
        }
    }

    public void openUserPage() {
        // Falls back to the fixed string from patient.JetSelf.ventrodorsal when accountInfo is
        // null.
        data.JetSelf.startFirstPost(this, accountInfo != null ? accountInfo.get(patient.JetSelf.ventrodorsal("","")) : patient.JetSelf.ventrodorsal("",""), usdValue);
    }

    public final void showRedeemDialog() {
        // Returns when reputation.JetSelf.nombles is 2, when accountInfo is null, or when the
        // parsed value is not strictly above 100. For example, 100 returns and 100.5 continues.
        if(reputation.JetSelf.nombles == 2 || accountInfo == null || !(roll.NumberUtils.parseFloat(accountInfo.get(patient.JetSelf.ventrodorsal(""
                , ""))) > 100.0F)) {
            return;
        }
        // The amount shown in the dialog is read back from the USD label that updateUserPoints
        // set, with one substring removed.
        String redeemUsd = userPointsUsd.getText().toString().replace(patient.JetSelf.ventrodorsal("",""),"");

        data.WishMoral.PrimaryPan builder = new data.WishMoral.PrimaryPan();
        builder.grenadier(R.mipmap.theme_dialog_comfirm);
        builder.backstairs(advantage.ResUtils.getString(R.string.dialog_title_tips1));
        builder.helix(advantage.ResUtils.getString(R.string.kyc_userinfo_email_tips3, redeemUsd));
        builder.hula(advantage.ResUtils.getString(R.string.kyc_userinfo_btn3));
        wishDialog = builder.imprudent(this);
        wishDialog.imprudent(new PrimaryPan() {
            @Override
            public void ventrodorsal(int btnId) {
                // Only tv_dialog_btn1 acts. It dismisses the dialog and starts startStrokeCertain
                // with request code 10; onActivityResult handles the outcome.
                if(btnId == R.id.tv_dialog_btn1) {
                    wishDialog.dismiss();
                    data.JetSelf.startStrokeCertain(AttorneyDailyActivity.this, "", 10);
                }
            }
        });
        wishDialog.show();
    }

    public void showWeekFragment() {
        helix = patient.JetSelf.ventrodorsal("","");
        contentFragment = (yield.JetSelf) backstairs.findFragmentByTag(helix);
        if(contentFragment == null) {
            // userLevel must already be set, which is why refreshAll runs updateLevelInfo before
            // selectTab. dayList and timeList go to the new fragment.
            contentFragment = yield.JetSelf.newInstance(userLevel+"", dayList, timeList);
        }
        intersexuality(contentFragment);
    }

    public void showDayFragment() {
        helix = patient.JetSelf.ventrodorsal("","");
        dayFragment = (flavor.JetSelf) backstairs.findFragmentByTag(helix);
        if(dayFragment == null) {
            // The day fragment is built from weekList.
            dayFragment = flavor.JetSelf.fluvioglacial(weekList);
        }
        intersexuality(dayFragment);
    }

    public final void adjustTitleHeight() {
        // Each status spacer gets its height from stroke.PrimaryPan.shamoy().shammy for that view.
        ViewGroup.LayoutParams params = statusViewHeight.getLayoutParams();
        params.height = stroke.PrimaryPan.shamoy().shammy(statusViewHeight);
        statusViewHeight.setLayoutParams(params);

        params = statusViewHeight1.getLayoutParams();
        params.height = stroke.PrimaryPan.shamoy().shammy(statusViewHeight1);
        statusViewHeight1.setLayoutParams(params);

        // The second spacer's height plus 88 scaled by backstairs(this) and truncated. For
        // example, a 72 px spacer with a factor of 3.0 gives 72 + 264 = 336, passed to
        // scrollLayout.setTitleHeight.
        int titleHeight = params.height + (int)(88 * stroke.PrimaryPan.shamoy().backstairs(this));
        scrollLayout.setTitleHeight(titleHeight);
    }

    public final void refreshLukeText() {
        // Only when rankInfo has entries; otherwise the title and description keep their earlier
        // text.
        if(rankInfo != null && rankInfo.hasEntries()) {
            lukeTitle.setText(rankInfo.get(patient.JetSelf.ventrodorsal("","")));
            lukeDes.setText(rankInfo.get(patient.JetSelf.ventrodorsal("","")));
        }
    }

    /**
     * Despite its name, this performs the full index fetch through misanthrope and, on success,
     * parses and renders everything.
     */
    public final void showError() {
        if(requestManager != null) {
            requestManager.misanthrope(new ByMexican() {

                @Override
                public void ventrodorsal(Object responData) {
                    String response = (String) responData;
                    production.AppLog.debug(patient.JetSelf.ventrodorsal("","")+response);
                    // result.JetSelf.ventrodorsal gates parsing. A JSONException thrown anywhere
                    // below skips everything after it, including refreshAll and hiding animLayout.
                    if(result.JetSelf.ventrodorsal(response)) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            if(!obj.isNull(patient.JetSelf.ventrodorsal("",""))) {
                                JSONObject data = obj.getJSONObject(patient.JetSelf.ventrodorsal("",""));

                                // optInt gives 0 for a missing count, but getDouble throws when
                                // the USD value is absent or not numeric.
                                checkCount = data.optInt(patient.JetSelf.ventrodorsal("",""));
                                double usd = data.getDouble(patient.JetSelf.ventrodorsal("",""));
                                usdValue = roll.NumberUtils.formatFixedDigits(usd, 0);

                                if(!data.isNull(patient.JetSelf.ventrodorsal("",""))) {
                                    // Each section is merged or refilled only when its key is
                                    // non-null. Lists are cleared first, so repeated responses do
                                    // not pile up entries.
                                    result.JetSelf.imprudent(accountInfo, data.optJSONObject(patient.JetSelf.ventrodorsal("","")));
                                }

                                if(!data.isNull(patient.JetSelf.ventrodorsal("",""))) {
                                    result.JetSelf.imprudent(rankInfo, data.optJSONObject(patient.JetSelf.ventrodorsal("","")));
                                }

                                if(!data.isNull(patient.JetSelf.ventrodorsal("",""))) {
                                    pageList.imprudent();
                                    spiritual.JetSelf.elaboration(pageList, data.optJSONArray(patient.JetSelf.ventrodorsal("","")));
                                }

                                if(!data.isNull(patient.JetSelf.ventrodorsal("",""))) {
                                    dayList.imprudent();
                                    result.JetSelf.helix (dayList, data.optJSONArray(patient.JetSelf.ventrodorsal("","")));
                                }

                                if(!data.isNull(patient.JetSelf.ventrodorsal("",""))) {
                                    weekList.imprudent();
                                    result.JetSelf.helix (weekList, data.optJSONArray(patient.JetSelf.ventrodorsal("","")));
                                }

                                if(!data.isNull(patient.JetSelf.ventrodorsal("",""))) {
                                    lukeList.imprudent();
                                    result.JetSelf.helix(lukeList, data.optJSONArray(patient.JetSelf.ventrodorsal("","")));
                                }
                                if(!data.isNull(patient.JetSelf.ventrodorsal("",""))) {
                                    timeList.imprudent();
                                    result.JetSelf.helix(timeList, data.optJSONArray(patient.JetSelf.ventrodorsal("","")));
                                }
                                // Runs after every container is updated, so the level, points,
                                // grid and tab choice all read the same response.
                                refreshAll();

                                animLayout.setVisibility(View.GONE);
                                contentLayout.setVisibility(View.VISIBLE);

                                // Opens the draw dialog only when the outer flag is true, a prize
                                // object exists, and its own flag is true; then aerieList is
                                // filled and aerieList.ventrodorsal() is called first. Any other
                                // combination leads to showRedeemDialog. Both dialogs have their
                                // own early returns.
                                if(!data.isNull(patient.JetSelf.ventrodorsal("","")) && data.getBoolean(patient.JetSelf.ventrodorsal("",""))) {
                                    if(!data.isNull(patient.JetSelf.ventrodorsal("",""))) {
                                        JSONObject prizeData = data.getJSONObject(patient.JetSelf.ventrodorsal("",""));
                                        if (!prizeData.isNull(patient.JetSelf.ventrodorsal("",""))
                                                && prizeData.getBoolean(patient.JetSelf.ventrodorsal("",""))) {

                                            result.JetSelf.helix(aerieList, prizeData.optJSONArray(patient.JetSelf.ventrodorsal("",""))) ;
                                            aerieList.ventrodorsal();
                                            showDrawDialog();
                                        } else {
                                            showRedeemDialog();
                                        }
                                    } else{
                                        showRedeemDialog();
                                    }
                                } else{
                                    showRedeemDialog();
                                }
                            }
                        }  catch (JSONException e) {
                        }
                    }
                }

                @Override
                public void hula(String reasonStr, String reasonCode) {
                    // Request failure leaves content hidden and shows the error layout, whose
                    // retry button returns to onClick.
                    animLayout.setVisibility(View.GONE);
                    errorLayout.setTextValue2(SilentGate.inebriate().backstairs);
                    errorLayout.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    public final void updateUserPoints() {
        if(accountInfo != null) {
            String points = accountInfo.get(patient.JetSelf.ventrodorsal("",""));
            userPoints.setText(points);
            userPointsValue.setText(accountInfo.get(patient.JetSelf.ventrodorsal("","")));

            // Converts points to USD by dividing by usdValue. For example, points "500" with
            // usdValue "100" gives 5.0, formatted with 2 digits into activity_index_points_usd.
            if(comfortable.JetSelf.ventrodorsal(points) || comfortable.JetSelf.hula(usdValue)) {
                float pointsVal = Float.parseFloat(points) / Float.parseFloat(usdValue);
                userPointsUsd.setText(advantage.ResUtils.getString(R.string.activity_index_points_usd, roll.NumberUtils.formatFixedDigits(pointsVal, 2)));
            }


            int all = accountInfo.getInt(patient.JetSelf.ventrodorsal("",""));
            int status = accountInfo.getInt(patient.JetSelf.ventrodorsal(""
                    , ""));
            // Status 0 shows tips0. Status 1 shows the count when it is positive, or a fixed
            // string when it is 0 or less. Any other status shows tips2.
            if(status == 0) {
                lukeTips.setText(advantage.ResUtils.getString(R.string.activity_index_luke_tips0));
            } else if(status == 1) {
                if(all > 0) {
                    lukeTips.setText(advantage.ResUtils.getString(R.string.activity_index_luke_tips, all+""));
                } else {
                    lukeTips.setText(patient.JetSelf.ventrodorsal("",""));
                }
            } else{
                lukeTips.setText(advantage.ResUtils.getString(R.string.activity_index_luke_tips2));
            }
        }
    }

    public final void updateLevelInfo() {
        if(accountInfo != null) {
            // Sets the userLevel field, which showWeekFragment and handleTaskResponse read after
            // this method runs.
            userLevel = accountInfo.getInt(patient.JetSelf.ventrodorsal(""
                    , ""));

            String levelTips = spiritual.JetSelf.nombles(userLevel);
            userTypeLevel.setText(levelTips);

            String check = checkCount+"";
            String checkTitle = advantage.ResUtils.getString(R.string.activity_index_check_title, check);
            int checkStart = 0;
            SpannableString spannableString = new SpannableString(checkTitle);
            // Bolds and colours the first occurrence of the count in the formatted title. For
            // count 3 in a title "xx 3 yy", the span runs from 3 to 4. If the count text is
            // absent, the span starts at 0; if it appears earlier inside another number, that
            // earlier digit is styled.
            if(checkTitle.contains(check)) {
                checkStart = checkTitle.indexOf(check);
            }
            spannableString.setSpan(new ForegroundColorSpan(
                    Color.parseColor(patient.JetSelf.ventrodorsal("","")))
                    , checkStart, checkStart + check.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), checkStart,
                    checkStart + check.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            userCheckValue.setText(spannableString);

            // spiritual.JetSelf maps the same level to both the text and the icon resource.
            int levelIcon = spiritual.JetSelf.shamoy(userLevel);
            userLevelIcon.setImageResource(levelIcon);
        }
    }

    public final void loadRule(final boolean showDialog) {
        try {
            // optInt gives 0 when the id key is missing. Any exception while reading the id or
            // starting the request lands in the outer catch, which behaves like a failed request.
            int ruleId = ResistPrivate.armomancy().hulda.optInt(patient.JetSelf.ventrodorsal("",""));
            new approximately.JetSelf().nombles(this, ruleId, new ByMexican() {
                @Override
                public void hula(String reasonStr, String reasonCode) {
                    // The error string is passed to superego only for user-triggered loads.
                    // Loading is always hidden so the spinner from showRuleDialog does not remain.
                    if(showDialog) {
                        AttorneyDailyActivity.this.superego(advantage.ResUtils.getString(R.string.activity_index_task_tips1_error2));
                    }
                    AttorneyDailyActivity.this.hideLoading();
                }

                @Override
                public void ventrodorsal(Object responData) {
                    AttorneyDailyActivity.this.hideLoading();
                    try {
                        comprehensive.JetSelf ruleList = (comprehensive.JetSelf) responData;
                        // Only the first entry's URL is used. With showDialog true, the call
                        // re-enters showRuleDialog, which now finds a URL.
                        if(ruleList != null && ruleList.shammy(0) != null) {
                            medical.JetSelf rule = ruleList.shammy(0);
                            ruleUrl = rule.get(patient.JetSelf.ventrodorsal("",""));
                            if(showDialog) {
                                showRuleDialog();
                            }
                        }
                    } catch (Exception e1) {
                    }
                }
            });
        } catch (Exception e) {
            if(showDialog) {
                superego(advantage.ResUtils.getString(R.string.activity_index_task_tips1_error2));
            }
            hideLoading();
        }
    }

    public final void loadWeekData() {
        // Used only in the default-data branch. It fills lukeList in place and redraws.
        requestManager.intort(this, new ByMexican() {
            @Override
            public void ventrodorsal(Object data) {
                lukeList.imprudent();
                result.JetSelf.helix(lukeList, data);
                refreshAll();

                animLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void hula(String reasonStr, String reasonCode) {
                // Even on failure refreshAll runs, so the default containers are rendered before
                // the error layout is shown.
                refreshAll();

                animLayout.setVisibility(View.GONE);
                errorLayout.setTextValue2(SilentGate.inebriate().backstairs);
                errorLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    public final void initWeekRecycler() {
        // A fixed grid of 7 columns holds pageList's entries.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 7);
        weekRecycler.setLayoutManager(layoutManager);
        weekAdapter = new factory.JetSelf(this);
        weekRecycler.setAdapter(weekAdapter);
        weekAdapter.hulda(pageList);
    }

    public final void showDrawDialog() {
        // Skips when a ChairHand flag is set. Its key is ChairHand.laparotome().backstairs joined
        // with a fixed suffix, so the check depends on that value.
        if(ChairHand.laparotome().lanital(ChairHand.laparotome().backstairs+patient.JetSelf.ventrodorsal("",""), false))
            return;
        if(drawDialog == null) {
            drawDialog = new lovely.JetSelf(this, aerieList);
            // The callback passed to grenadier runs showTipsOnLayout, so the tips follow the draw
            // dialog.
            drawDialog.grenadier(new sophisticated.NuclearGreatest() {

                @Override
                public void ventrodorsal(join.PrimaryPan dialog) {
                    showTipsOnLayout();
                }
            });
        }
        drawDialog.show();
    }

    public final void refreshAll() {
        // updateLevelInfo runs first so userLevel is current before selectTab may build the week
        // fragment.
        updateLevelInfo();
        updateUserPoints();
        refreshLukeText();
        initWeekRecycler();

        // A non-empty lukeList reveals the time section and selects its tab; otherwise the section
        // is hidden and the day tab is selected.
        if (lukeList.lanital() > 0) {
            timeLayout.setVisibility(View.VISIBLE);
            selectTab(taskTimeTitle.getId());
        } else{
            timeLayout.setVisibility(View.GONE);
            selectTab(taskDayTitle.getId());
        }

        // Tips are requested here only when no draw dialog was ever built; otherwise the draw
        // dialog's callback requests them.
        if(drawDialog == null) {
            showTipsOnLayout();
        }
    }

    public final void loadIndexData() {
        if(requestManager != null) {
            // A lighter reload used after onActivityResult. It refreshes only usdValue,
            // accountInfo, level and points; failures change nothing on screen.
            requestManager.spiciform(new ByMexican() {
                @Override
                public void ventrodorsal(Object responData) {
                    String response = (String) responData;
                    production.AppLog.debug(patient.JetSelf.ventrodorsal("","")+response);
                    if(result.JetSelf.ventrodorsal(response)) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            if(!obj.isNull(patient.JetSelf.ventrodorsal("",""))) {
                                JSONObject data = obj.getJSONObject(patient.JetSelf.ventrodorsal("",""));

                                double usd = data.getDouble(patient.JetSelf.ventrodorsal("",""));
                                usdValue = roll.NumberUtils.formatFixedDigits(usd, 0);

                                if(!data.isNull(patient.JetSelf.ventrodorsal("",""))) {
                                    result.JetSelf.imprudent(accountInfo, data.optJSONObject(patient.JetSelf.ventrodorsal("","")));
                                    updateLevelInfo();
                                    updateUserPoints();
                                }
                            }
                        }  catch (JSONException e) {
                        }
                    }
                }

                @Override
                public void hula(String reasonStr, String reasonCode) {

                }
            });
        }
    }

    public final void handleTaskResponse(String response) {
        production.AppLog.debug(patient.JetSelf.ventrodorsal("","")+response);
        if(result.JetSelf.ventrodorsal(response)) {
            try {
                JSONObject obj = new JSONObject(response);
                if(!obj.isNull(patient.JetSelf.ventrodorsal("",""))) {
                    JSONObject data = obj.getJSONObject(patient.JetSelf.ventrodorsal("",""));

                    if(!data.isNull(patient.JetSelf.ventrodorsal("",""))) {
                        // Dispatches on one type string. The first value refreshes points only.
                        // The second also refreshes the level and the task lists, then asks
                        // contentFragment to show its tab dialog.
                        if(data.optString(patient.JetSelf.ventrodorsal("",""))
                                .equals(patient.JetSelf.ventrodorsal("",""))) {
                            if(!data.isNull(patient.JetSelf.ventrodorsal("",""))) {
                                result.JetSelf.imprudent(accountInfo, data.optJSONObject(patient.JetSelf.ventrodorsal("","")));
                                updateUserPoints();
                            }
                        } else if(data.optString(patient.JetSelf.ventrodorsal("",""))
                                .equals(patient.JetSelf.ventrodorsal("",""))) {
                            if(!data.isNull(patient.JetSelf.ventrodorsal("",""))) {
                                result.JetSelf.imprudent(accountInfo, data.optJSONObject(patient.JetSelf.ventrodorsal("","")));
                                updateLevelInfo();
                                updateUserPoints();
                            }

                            if(!data.isNull(patient.JetSelf.ventrodorsal("",""))) {
                                dayList.imprudent();
                                result.JetSelf.helix (dayList, data.optJSONArray(patient.JetSelf.ventrodorsal("","")));

                                // weekList and timeList are checked only inside the dayList block,
                                // so a payload without the dayList key leaves them untouched.
                                if(!data.isNull(patient.JetSelf.ventrodorsal("",""))) {
                                    weekList.imprudent();
                                    result.JetSelf.helix (weekList, data.optJSONArray(patient.JetSelf.ventrodorsal("","")));
                                }

                                if(!data.isNull(patient.JetSelf.ventrodorsal("",""))) {
                                    timeList.imprudent();
                                    result.JetSelf.helix (timeList, data.optJSONArray(patient.JetSelf.ventrodorsal("","")));
                                }

                                // contentFragment is null until showWeekFragment has run at least
                                // once; in that case the refreshed lists are stored but not shown.
                                if(contentFragment != null) {
                                    contentFragment.showTabDialog(userLevel, dayList, timeList);
                                }
                            }
                        }
                    }
                }
            }  catch (JSONException e) {
            }
        }
    }
}
