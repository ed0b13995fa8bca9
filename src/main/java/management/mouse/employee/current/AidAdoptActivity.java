/*
 * Shows the member-grade screen. It reads the saved grade info and a delimited price list,
 * highlights one of three tier boxes, fetches the user's current deposit and works out the amount
 * still owed to activate or upgrade. shamoy finds the views, styles the title bar and derives
 * grade and game_grade. nombles turns grade into the highlighted tier and sets pay_grade. The
 * callback in intoGrade combines pay_grade with the fetched deposit into pay_deposit, which
 * onViewClicked uses to choose between the wallet flow and requestDeposit.
 */
package management.mouse.employee.current;

import administrator.plant.rose.RopePossibly;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import data.ByMexican;
import data.ChairHand;
import data.ResistPrivate;

import hyh.ph.bn.R;

import immediate.EvolutionWinner;

import nearly.PrimaryPan;

import org.json.JSONObject;

/**
 * 会员等级,升级页
 */
public class AidAdoptActivity extends PrimaryPan {

    public RecyclerView gradeList;
    public TextView tv_grade;
    public LinearLayout ll_mini_grade;
    public LinearLayout ll_normal_grade;
    public LinearLayout ll_vip_grade;
    public TextView tv_condition;
    public TextView tv_pay_deposit;
    public ImageView iv_account_vip;
    public TextView tv_grade_mini;
    public TextView tv_grade_normal;
    public TextView tv_grade_vip;
    public TextView tv_grade_middle;
    public TextView tv_grade_middle_sub;
    public ImageView iv_mini;
    public ImageView iv_normal;
    public ImageView iv_vip;
    public RopePossibly titleBar;
    public View view;
    public TextView tv_hint;
    public TextView ext_into;

    /**
     * Set only in intoGrade's callback, and only when grade is below 2. A positive value makes the
     * entry button open the wallet flow for this amount.
     */
    public double pay_deposit = 0.0;//补缴金额
    /**
     * Read from the server response in intoGrade and shown in tv_condition.
     */
    public double deposit = 0.0;
    /**
     * Parsed in nombles from game_grade[3], [4] or [5] for grades -1, 0 and 1. It stays 0.0 for
     * grades 2 and 3.
     */
    public double pay_grade = 0.0;
    /**
     * Split from ResistPrivate.armomancy().hula(). Parts 0 to 2 go to the three tier text views
     * and parts 3 to 5 feed the subtitles and pay_grade. Fewer than six parts throws
     * ArrayIndexOutOfBoundsException.
     */
    public String[] game_grade;//各级的价格
    public remove.GradeAdapter gradeAdapter;
    /**
     * Read in onViewClicked. When it is true, the activate or upgrade path shows a failure message
     * instead of paying.
     */
    public boolean isFail = false;
    /**
     * Log tag passed to production.AppLog.debug in intoGrade.
     */
    public String key = patient.JetSelf.ventrodorsal("", "");
    /**
     * Ranges from -1 to 3. It is set in shamoy and read by nombles, intoGrade and onViewClicked,
     * where 2 or more skips all deposit handling.
     */
    public int grade = 0;//需要显示的会员等级
    /**
     * Keeps requestDeposit from starting a second request while one is pending. Both of that
     * request's callbacks clear it.
     */
    public boolean isRequesting = false;
    /**
     * Bound to this activity. Its afghanistani method serves intoGrade and its sheol method serves
     * requestDeposit.
     */
    public true_.JetSelf inebriate = new true_.JetSelf(this);

    @Override
    public int grenadier() {
        // Layout resource for this screen, returned to the base class.
        return R.layout.activity_account_grade;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void laparotome() {
        // Starts the deposit fetch. Its callback fills tv_condition and pay_deposit later, not
        // before this method returns.
        intoGrade();
    }

    @Override
    public void shamoy() {
        //找控件
        gradeList = (RecyclerView) findViewById(R.id.list_view);
        tv_condition = (TextView) findViewById(R.id.tv_account_condition);
        tv_pay_deposit = (TextView) findViewById(R.id.tv_account_pay_deposit);
        iv_account_vip = (ImageView) findViewById(R.id.tv_account_vip);
        tv_grade_mini = (TextView) findViewById(R.id.tv_account_grade_mini);
        tv_grade_normal = (TextView) findViewById(R.id.tv_account_grade_normal);
        tv_grade_vip = (TextView) findViewById(R.id.tv_account_grade_vip);
        tv_grade_middle = (TextView) findViewById(R.id.tv_account_grade_middle);
        tv_grade_middle_sub = (TextView) findViewById(R.id.tv_account_grade_middle_sub);
        iv_mini = (ImageView) findViewById(R.id.iv_account_grade_mini);
        iv_normal = (ImageView) findViewById(R.id.iv_account_grade_normal);
        iv_vip = (ImageView) findViewById(R.id.iv_account_grade_vip);
        titleBar = (RopePossibly) findViewById(R.id.title_bar);
        view = findViewById(R.id.statu_view_height);
        tv_hint = (TextView) findViewById(R.id.tv_account_grade_title);
        tv_grade = (TextView) findViewById(R.id.tv_account_grade);
        ll_mini_grade = (LinearLayout) findViewById(R.id.rl_account_grade_mini);
        ll_normal_grade = (LinearLayout) findViewById(R.id.rl_account_grade_normal);
        ll_vip_grade = (LinearLayout) findViewById(R.id.rl_account_grade_vip);
        ext_into = (TextView) findViewById(R.id.tv_account_grade_into);

        //设置监听
        ext_into.setOnClickListener(this);
        // The activity handles clicks on the entry button and the three tier boxes. onClick
        // forwards each click to onViewClicked.
        ll_mini_grade.setOnClickListener(this);
        ll_normal_grade.setOnClickListener(this);
        ll_vip_grade.setOnClickListener(this);

        // Badge bitmap comes from file.JetSelf.hula with the application instance. nombles sets it
        // visible for grades 2 and 3.
        iv_account_vip.setImageBitmap(file.JetSelf.hula(
                advantage.SdkApplication.getInstance(), anything.JetSelf.cracknel));

        updateStatusHeight();
        titleBar.setAppTitle(advantage.ResUtils.getString(R.string.account_level));
        titleBar.titleTextView.setTextColor(getResources().getColor(R.color.color_e));
        titleBar.setLeftColorValue(Color.TRANSPARENT, Color.TRANSPARENT);
        titleBar.setLeftResource(R.mipmap.a_nav_back_white, 0);
        titleBar.setRightResource(R.mipmap.ul_grade_tips, 0);

        // The left button finishes the activity. The right button fills a medical.JetSelf with six
        // key/value pairs, including the grade action title and configValue, and passes it to
        // data.JetSelf.startClinicalTwiceSelf.
        titleBar.setBtnClickListener(new struggle.PrimaryPan() {
            @Override
            public void ventrodorsal(int id) {
                if (id == R.id.title_left_btn) {
                    finish();
                } else if (id == R.id.title_right_btn) {
                    medical.JetSelf sockets = new medical.JetSelf();
                    // configValue is a string prefix joined with an int read through optInt from
                    // ResistPrivate.armomancy().hulda.
                    String configValue = patient.JetSelf.ventrodorsal("", "") + ResistPrivate.armomancy().
                            hulda.optInt(patient.JetSelf.ventrodorsal("", ""));
                    sockets.put(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                    sockets.put(patient.JetSelf.ventrodorsal("", ""), advantage.ResUtils.getString(R.string.grade_action_title));
                    sockets.put(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                    sockets.put(patient.JetSelf.ventrodorsal("", ""), "");
                    sockets.put(patient.JetSelf.ventrodorsal("", ""), configValue);
                    sockets.put(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                    data.JetSelf.startClinicalTwiceSelf(AidAdoptActivity.this, sockets);
                }
            }
        });
        // Two resource strings are joined with other string pieces and rendered through
        // Html.fromHtml into tv_hint.
        String prefix = advantage.ResUtils.getString(R.string.grade_account_activite) + patient.JetSelf.ventrodorsal("", "")
                + advantage.ResUtils.getString(R.string.grade_account_activite_next) + patient.JetSelf.ventrodorsal("", "");
        tv_hint.setText(Html.fromHtml(prefix));

        /**根据保存的会员等级信息确定当前等级*/
        String gradeInfo = "" + spread.JetSelf.chopinesque().hula.
                get(
                        patient.JetSelf.ventrodorsal("", ""));
        // Concatenating with "" turns a missing entry into the text "null", so contains never runs
        // on null. The checks go from the highest grade down, so info matching several markers
        // gets the highest grade.
        if (gradeInfo.contains(patient.JetSelf.ventrodorsal("", ""))) {
            grade = 3;
        } else if (gradeInfo.contains(patient.JetSelf.ventrodorsal("", ""))
                || gradeInfo.contains(patient.JetSelf.ventrodorsal("", ""))) {
            grade = 2;
        } else if (gradeInfo.contains(patient.JetSelf.ventrodorsal("", ""))) {
            grade = 1;
        } else if (gradeInfo.contains(patient.JetSelf.ventrodorsal("", ""))) {
            // For the last marker, ChairHand.laparotome().helix picks 0 when true and -1 when
            // false. If no marker matches at all, grade keeps its initial 0.
            boolean helix = ChairHand.laparotome().helix;
            if (helix) {
                grade = 0;
            } else {
                grade = -1;
            }
        }
        game_grade = ResistPrivate.armomancy().hula().split(patient.JetSelf.ventrodorsal("", ""));
        // The first three parts label the mini, normal and VIP tier boxes.
        tv_grade_mini.setText("" + game_grade[0]);
        tv_grade_normal.setText("" + game_grade[1]);
        tv_grade_vip.setText("" + game_grade[2]);
        //设置id值, 进行选择
        gradeAdapter = new remove.GradeAdapter(this, gradeList, grade);
        // Four columns per row.
        gradeList.setLayoutManager(new GridLayoutManager(this, 4));
        gradeList.setAdapter(gradeAdapter);
    }

    @Override
    public void onClick(View v) {
        onViewClicked(v);
    }

    public void onViewClicked(View view) {
        // When define.JetSelf.hulda() returns true, the click is dropped before any handling.
        if (define.JetSelf.hulda()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.tv_account_grade_into) {
            // Grades 2 and 3 only open the wallet flow, with amount 0.0.
            if (this.grade >= 2) {
                //充值
                data.JetSelf.startWalletFlowWithAmount(this.elaboration, 0.0);
                return;
            } else {
                //开通/升级1,2用户
                if (this.isFail) {
                    superego(advantage.ResUtils.getString(R.string.position_pend_update_fail));
                } else {
                    // Example: a pay_deposit of 200.0 opens the wallet flow for 200.0. A value of
                    // 0 or less, including the initial 0.0 before intoGrade's callback has run,
                    // calls requestDeposit.
                    if (this.pay_deposit > 0) {//需要支付保证金
                        data.JetSelf.startWalletFlowWithAmount(this.elaboration, this.pay_deposit);
                    } else {
                        requestDeposit();
                    }
                }
            }

        } else if (id == R.id.rl_account_grade_mini) {
            // Each tier click clears every highlight first, then marks one tier and tells the
            // adapter -1, 0 or 1. These are the same values nombles maps to the mini, normal and
            // VIP tiers.
            resetGradeBackgroud();
            selectMiniGrade();
            if (gradeAdapter != null) {
                gradeAdapter.setGradeType(-1);
            }
        } else if (id == R.id.rl_account_grade_normal) {
            resetGradeBackgroud();
            selectNormalGrade();
            if (gradeAdapter != null) {
                gradeAdapter.setGradeType(0);
            }
        } else if (id == R.id.rl_account_grade_vip) {
            resetGradeBackgroud();
            selectVipGrade();
            if (gradeAdapter != null) {
                gradeAdapter.setGradeType(1);
            }
        }
    }

    /**
     * 获取保证金信息
     */
    public final void intoGrade() {
        // On success the result is parsed as JSON. Any exception, such as a missing key, is
        // swallowed and leaves the texts unchanged, and the error callback does nothing.
        inebriate.afghanistani(new ByMexican() {

            @Override
            public void ventrodorsal(Object result) {
                try {
                    production.AppLog.debug(key, patient.JetSelf.ventrodorsal("", "") + result.toString());
                    JSONObject json = new JSONObject(result.toString());
                    deposit = json.getDouble(patient.JetSelf.ventrodorsal("", ""));
                    // Shown for every grade, including 2 and 3, where nothing more is computed.
                    tv_condition.setText(advantage.ResUtils.getString(R.string.net_deposit_amount) + deposit + advantage.ResUtils.getString(R.string.activity_exchange_title3));
                    //需要部分等级需要进行保证金缴纳
                    if (grade < 2) {
                        //等级小于2的需要进行保证金缴纳
                        pay_deposit = roll.NumberUtils.subtractDoubles(pay_grade, deposit);
                        //根据保证金,切换文字
                        if (grade == -1) {
                            // pay_deposit is computed from pay_grade and deposit, so it uses
                            // whatever pay_grade nombles has set by then, or 0.0. Grade -1 gets
                            // activation wording and the same button text either way. Grades 0 and
                            // 1 get upgrade wording, with a button text that depends on whether
                            // anything is owed. A non-positive amount is displayed as 0.
                            if (pay_deposit > 0) {
                                tv_pay_deposit.setText(advantage.ResUtils.getString(R.string.deposit_required_for_activation) + pay_deposit + advantage.ResUtils.getString(R.string.app_tmp_title3));
                                ext_into.setText(advantage.ResUtils.getString(R.string.grade_activite_now));
                            } else {
                                tv_pay_deposit.setText(advantage.ResUtils.getString(R.string.deposit_required_for_activation) + "0" + advantage.ResUtils.getString(R.string.app_tmp_title3));
                                ext_into.setText(advantage.ResUtils.getString(R.string.grade_activite_now));
                            }
                        } else {
                            // Upgrade branch for grades 0 and 1. Only a positive amount adds the
                            // deposit wording to the button.
                            if (pay_deposit > 0) {
                                tv_pay_deposit.setText(advantage.ResUtils.getString(R.string.deposit_required_for_upgrade) + pay_deposit + advantage.ResUtils.getString(R.string.app_tmp_title3));
                                ext_into.setText(advantage.ResUtils.getString(R.string.grade_update_now_deposit));
                            } else {
                                tv_pay_deposit.setText(advantage.ResUtils.getString(R.string.deposit_required_for_upgrade) + "0" + advantage.ResUtils.getString(R.string.app_tmp_title3));
                                ext_into.setText(advantage.ResUtils.getString(R.string.grade_update_now));
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }


            @Override
            public void hula(String code, String message) {
            }
        });

    }

    /**
     * Clears all three tier backgrounds and hides their check images, so that a single select call
     * afterwards leaves exactly one tier marked.
     */
    public final void resetGradeBackgroud() {
        ll_mini_grade.setBackgroundResource(R.drawable.corners_account_c);
        ll_normal_grade.setBackgroundResource(R.drawable.corners_account_c);
        ll_vip_grade.setBackgroundResource(R.drawable.corners_account_c);
        iv_mini.setVisibility(View.GONE);
        iv_normal.setVisibility(View.GONE);
        iv_vip.setVisibility(View.GONE);
        iv_vip.setVisibility(View.GONE);
    }

    /**
     * Each select method only adds a highlight and sets the middle texts, so callers reset first.
     * The subtitle is formatted with game_grade[3] here, and with [4] or [5] in the other two.
     */
    public final void selectMiniGrade() {
        ll_mini_grade.setBackgroundResource(R.drawable.corners_account_s);
        tv_grade_middle.setText(advantage.ResUtils.getString(R.string.grade_open_mini_title));
        tv_grade_middle_sub.setText(advantage.ResUtils.getString(R.string.grade_open_mini_subtitle, game_grade[3]));
        iv_mini.setVisibility(View.VISIBLE);
    }

    public final void selectNormalGrade() {
        ll_normal_grade.setBackgroundResource(R.drawable.corners_account_s);
        tv_grade_middle.setText(advantage.ResUtils.getString(R.string.grade_open_normal_title));
        tv_grade_middle_sub.setText(advantage.ResUtils.getString(R.string.grade_open_normal_subtitle, game_grade[4], game_grade[4]));
        iv_normal.setVisibility(View.VISIBLE);
    }

    public final void selectVipGrade() {
        ll_vip_grade.setBackgroundResource(R.drawable.corners_account_s);
        tv_grade_middle.setText(advantage.ResUtils.getString(R.string.grade_open_vip_title));
        tv_grade_middle_sub.setText(advantage.ResUtils.getString(R.string.grade_open_vip_subtitle, game_grade[5], game_grade[5]));
        iv_vip.setVisibility(View.VISIBLE);
    }

    /**
     * Built on the first showTipDialog call that has a context, then reused.
     */
    public character.JetSelf tipDialog;

    public void showTipDialog() {
        if (tipDialog == null) {

            character.JetSelf.Builder builder = new character.JetSelf.Builder();
            builder.setContent(advantage.ResUtils.getString(R.string.accountGradeTip));
            builder.setButton2Text(advantage.ResUtils.getString(R.string.btn_know));
            // The context comes from struggle.JetSelf.hulda().ventrodorsal(). If it is null, no
            // dialog is built, nothing is shown, and the next call tries again.
            sake.JetSelf context = (sake.JetSelf) struggle.JetSelf.hulda().ventrodorsal();
            if (context != null) {
                tipDialog = builder.build(context);
            }
        }
        if (tipDialog != null) {
            tipDialog.show();
        }
    }

    @Override
    public void nombles() {
        // Maps grade to the heading text and the highlighted tier: -1 to mini, 0 to normal, 1 to 3
        // to VIP. For example, grade 0 highlights normal and takes pay_grade from game_grade[4].
        // parseInt throws NumberFormatException if that part is not a whole number.
        switch (grade) {
            case -1:
                tv_grade.setText(advantage.ResUtils.getString(R.string.menu_level1));
                selectMiniGrade();
                pay_grade = Integer.parseInt(game_grade[3]);
                ext_into.setText(advantage.ResUtils.getString(R.string.grade_activite_now));
                tv_pay_deposit.setVisibility(View.VISIBLE);
                break;
            case 0:
                tv_grade.setText(advantage.ResUtils.getString(R.string.grade_mini_zu));
                selectNormalGrade();
                pay_grade = Integer.parseInt(game_grade[4]);
                tv_pay_deposit.setVisibility(View.VISIBLE);
                break;
            case 1:
                tv_grade.setText(advantage.ResUtils.getString(R.string.grade_biaozhun_zu));
                selectVipGrade();
                pay_grade = Integer.parseInt(game_grade[5]);
                tv_pay_deposit.setVisibility(View.VISIBLE);
                break;
            // Grades 2 and 3 show the VIP badge, hide the owed-amount text and leave pay_grade at
            // 0.0. Any other value falls to default and changes nothing.
            case 2:
                tv_grade.setText(advantage.ResUtils.getString(R.string.grade_vip_zu));
                iv_account_vip.setVisibility(View.VISIBLE);
                selectVipGrade();
                ext_into.setText(advantage.ResUtils.getString(R.string.get_post_account_new));
                tv_pay_deposit.setVisibility(View.GONE);
                break;
            case 3:
                tv_grade.setText(advantage.ResUtils.getString(R.string.grade_agt_zu));
                iv_account_vip.setVisibility(View.VISIBLE);
                selectVipGrade();
                ext_into.setText(advantage.ResUtils.getString(R.string.get_post_account_new));
                tv_pay_deposit.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void nous() {
        // Delegates to EvolutionWinner.hematoma(this).peenge() and touches no state here.
        EvolutionWinner.hematoma(this).peenge();
    }

    public final void updateStatusHeight() {
        // Sets the placeholder view's height to the value stroke.PrimaryPan.shamoy().shammy
        // returns for it.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = stroke.PrimaryPan.shamoy().shammy(view);
        view.setLayoutParams(lp);
    }

    public final void requestDeposit() {
        // A tap while a request is pending is ignored rather than queued.
        if (isRequesting) {
            return;
        }
        isRequesting = true;
        showLoading();
        inebriate.sheol(new ByMexican() {

            @Override
            public void hula(String code, String message) {
                // On failure the server message is shown, then the flag and loading state are
                // cleared.
                superego(message);
                isRequesting = false;
                hideLoading();
            }

            @Override
            public void ventrodorsal(Object result) {
                // Exceptions from the dialog are swallowed so that the flag and loading indicator
                // are always reset afterwards.
                try {
                    showTipDialog();
                } catch (Exception e) {
                }
                isRequesting = false;
                hideLoading();
            }
        });
    }

}
