/*
 * Runs a multiple-choice risk questionnaire. initData shows a loading state, and loadQuestions
 * fetches a ListModel, turning each item into a title and a list of two-part option maps while
 * answers gets one zero slot per question. showQuestion renders one question at a time into
 * summaryLayout and highlights the option whose value matches the stored answer. Picking an option
 * records its value and either advances after 100 ms or, on the last question, enables submit.
 * Submit sums the answers into a score sent through RiskNotifier, the title's back button reports
 * a close instead, and a failed request or a parse error in the response finishes the activity.
 */
package park.jew.crew.digital;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import advantage.ResUtils;

import approximately.ApiRequest;

import comprehensive.ListModel;

import data.ConfigStore;
import data.RequestCallback;
import data.RiskNotifier;

import define.ClickGuard;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import patient.StringCodec;

import sake.BaseActivity;

import struggle.TitleButtonListener;

/**
 * 类描述: 风险评估 功能实现.
 */
public class RiskAssessmentActivity extends BaseActivity {

    public String paramKey = StringCodec.decode("", "");

    public TextView currentNumText;                     // 当前题号
    public TextView totalNumText;                       // 总共题号
    public TextView titleText;                          // 题目
    public LinearLayout summaryLayout;                  // 答案layout容器
    public TextView preButton, submitButton;            // 上一题按钮/提交按钮

    public ArrayList<String> titles = new ArrayList<>();                         // 题目
    /**
     * Parallel to titles: options.get(i) holds question i's option maps, each holding two parts of
     * an entry, one shown as the option text and one parsed as its integer value.
     */
    public ArrayList<List<HashMap<String, String>>> options = new ArrayList<>(); // 答案options
    /**
     * One slot per question, sized in onSuccess; holds the chosen option's value, 0 before any
     * choice and -1 after the user steps back from that question.
     */
    public int[] answers;                                      // 答案answers
    /**
     * Index of the question on screen; apart from this initial value, only showQuestion sets it.
     */
    public int currentIndex = 0;                        // 当前题号index

    @Override
    public int getLayoutId() {
        return R.layout.activity_risk_assessment;
    }

    @Override
    public void initView() {
        titleBar.setAppTitle(ResUtils.getString(R.string.risk_assessment));
        currentNumText = (TextView) findViewById(R.id.tv_risk_current);
        totalNumText = (TextView) findViewById(R.id.tv_risk_all_num);
        titleText = (TextView) findViewById(R.id.tv_risk_title);
        summaryLayout = (LinearLayout) findViewById(R.id.ll_risk_summary);
        preButton = (TextView) findViewById(R.id.tv_risk_pre_translation);
        submitButton = (TextView) findViewById(R.id.sign_in_button);
        // Both buttons route to this activity's onClick, which tells them apart by view id.
        preButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        titleBar.setBtnClickListener(new TitleButtonListener() {
            @Override
            public void onButtonClick(int id) {
                if (id == R.id.title_left_btn) {
                    // Leaving through the title's left button reports a close rather than a score.
                    RiskNotifier.notifyClosed(context, true);
                    finish();
                }
            }
        });
    }

    @Override
    public void initData() {
        showLoading();
        try {
            // Exceptions thrown while starting the request are discarded here; the callbacks below
            // handle the response outcomes.
            loadQuestions();
        } catch (Exception ignored) {

        }
    }

    /**
     * 加载问题
     */
    public final void loadQuestions() {
        // Reads the question set id from the shared ConfigStore config and passes it, with fixed
        // arguments, to ApiRequest.
        int configId = ConfigStore.getInstance().config.optInt(StringCodec.decode("", ""));

        new ApiRequest().request(RiskAssessmentActivity.this,
                configId, 10, 0L, "",
                new RequestCallback() {

                    @Override
                    public void onSuccess(Object object) {
                        hideLoading();
                        try {
                            ListModel model = (ListModel) object;

                            // The array is recreated to match this response's count, so a reload
                            // discards earlier choices.
                            answers = new int[model.getCount()];
                            titles.clear();
                            options.clear();
                            for (int i = 0; i < model.getCount(); i++) {

                                String titleValue = model.getItem(i).getString(StringCodec.decode("", ""));
                                titles.add(titleValue);
                                answers[i] = 0;

                                String optionValue = model.getItem(i).getString(StringCodec.decode("", ""));
                                // Each option string splits into entries, and each entry splits
                                // again into two parts; an entry without the inner separator
                                // throws at index 1, and the catch below finishes the activity.
                                String[] optionStr = optionValue.split(StringCodec.decode("", ""));
                                List<HashMap<String, String>> tmpOption = new ArrayList<>();
                                for (int j = 0; j < optionStr.length; j++) {
                                    HashMap<String, String> optionMap = new HashMap<>(2);

                                    String firstPart = optionStr[j].split(StringCodec.decode("", ""))[0];
                                    String secondPart = optionStr[j].split(StringCodec.decode("", ""))[1];

                                    optionMap.put(StringCodec.decode("", ""), firstPart);
                                    optionMap.put(StringCodec.decode("", ""), secondPart);

                                    tmpOption.add(optionMap);
                                }

                                // Inserting at i appends in order, because options was cleared and
                                // grows by one per question.
                                options.add(i, tmpOption);
                            }

                            // Rendering starts at the first question only after every item has
                            // parsed.
                            showQuestion(0);
                        } catch (Exception e) {
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        hideLoading();
                        finish();
                    }
                });
    }

    /**
     * 上一题或者完成按钮效果
     *
     * @param view view
     */
    @Override
    public void onClick(View view) {
        // Drops repeated taps that ClickGuard reports as too fast.
        if (ClickGuard.isFastClick()) {
            return;
        }
        //上一题
        if (view.getId() == R.id.tv_risk_pre_translation) {
            /*
               当前调到前一题,答案应该是默认选择项
             */
            answers[currentIndex] = -1;
            // Leaving question k marks its slot -1, so on return no option is highlighted unless
            // one carries that value; the previous question keeps its stored answer and shows it
            // highlighted, and the hidden button on question 0 keeps the index from going below
            // zero.
            showQuestion(currentIndex - 1);
        }
        //完成
        else if (view.getId() == R.id.sign_in_button) {
            // The score is the plain sum of stored option values; for example, answers {2, 3, 1}
            // give 6, and submit is only clickable after the last question gets a choice.
            int scores = 0;
            for (int j = 0; j < answers.length; j++) {
                scores += answers[j];
            }
            RiskNotifier.notifyScore(context, scores);
            finish();
        }
    }

    /**
     * 1. 展示指定位置的问题
     * 2. 加载答案里面的内容
     */
    public final void showQuestion(final int position) {
        // position and currentIndex are equal for the rows built below; the click handlers read
        // both.
        currentIndex = position;

        submitButton.setVisibility(View.GONE);
        //不是第一题则展示左按钮
        if (currentIndex == 0) {
            preButton.setVisibility(View.GONE);
        } else {
            preButton.setVisibility(View.VISIBLE);
        }

        //是最后一题则显示尚不可点击的提交按钮
        if (currentIndex == titles.size() - 1) {
            submitButton.setVisibility(View.VISIBLE);
            submitButton.setClickable(false);
            submitButton.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
        }
        // Shown numbers are 1-based while currentIndex is 0-based.
        currentNumText.setText("" + (currentIndex + 1));
        totalNumText.setText(StringCodec.decode("", "") + titles.size());
        titleText.setText("" + titles.get(currentIndex));

        // Old option rows are removed so each render shows only this question's options.
        summaryLayout.removeAllViews();


        for (int i = 0; i < options.get(currentIndex).size(); i++) {
            // Inflated with a null parent, so the layout params declared on the item's root in XML
            // are not applied.
            LinearLayout item = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_risk_assessment, null);
            final TextView tv_option = (TextView) item.findViewById(R.id.tv_risk_summary_item);

            tv_option.setText(options.get(currentIndex).get(i).get(StringCodec.decode("", "")));
            // The Integer is unboxed for == against the int answer, so this compares numbers, not
            // references.
            if (answers[position] == Integer.valueOf(options.get(currentIndex).get(i).get(StringCodec.decode("", "")))) {
                tv_option.setCompoundDrawablesWithIntrinsicBounds(R.drawable.theme_radio_p, 0, 0, 0);
                tv_option.setBackgroundResource(R.color.color_F5F7FC);
            } else {
                tv_option.setCompoundDrawablesWithIntrinsicBounds(R.drawable.theme_radio, 0, 0, 0);
                tv_option.setBackgroundResource(R.color.color_e);
            }
            summaryLayout.addView(item);

            final int finalI = i;
            tv_option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (ClickGuard.isFastClick()) {
                            return;
                        }

                        // Stores the chosen option's value, not its index, as this question's
                        // answer.
                        answers[position] = Integer.valueOf(options.get(currentIndex).get(finalI).get(StringCodec.decode("", "")));
                        //最后一题  没有自动下一步
                        if (currentIndex == titles.size() - 1) {
                            // On the last question the rows are not rebuilt, so every row is reset
                            // to unselected before the tapped one is highlighted.
                            for (int i = 0; i < options.get(currentIndex).size(); i++) {
                                View itemView = summaryLayout.getChildAt(i);
                                TextView noSelectedText = (TextView) itemView.findViewById(R.id.tv_risk_summary_item);
                                noSelectedText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.theme_radio, 0, 0, 0);
                                summaryLayout.getChildAt(i).findViewById(R.id.tv_risk_summary_item).setBackgroundResource(R.color.color_e);
                            }

                            tv_option.setCompoundDrawablesWithIntrinsicBounds(R.drawable.theme_radio_p, 0, 0, 0);
                            tv_option.setBackgroundResource(R.color.color_F5F7FC);
                            // Submit becomes usable only once the last question has a choice.
                            submitButton.setClickable(true);
                            submitButton.setBackgroundResource(R.drawable.common_big_btn_bg);
                        } else {
                            tv_option.setCompoundDrawablesWithIntrinsicBounds(R.drawable.theme_radio_p, 0, 0, 0);
                            tv_option.setBackgroundResource(R.color.color_F5F7FC);
                            // The 100 ms delay lets the highlight show before the next question
                            // replaces the rows.
                            tv_option.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        showQuestion(currentIndex + 1);
                                    } catch (Exception ignored) {

                                    }
                                }
                            }, 100);
                        }
                    } catch (Exception ignored) {

                    }
                }
            });
        }
    }

}
