/*
 * Lets the user type a question and posts it through ApiService, along with the question id and
 * extra text taken from the launching Intent. initView binds the views and reads the extras.
 * initData hooks the input's text and focus events to updateSubmitState and creates the api that
 * submitQuestion needs. The submitting flag, set by showLoading and cleared by hideLoading, works
 * with ClickGuard so a second request cannot start while one is in flight. On success the activity
 * notifies the main activity, sets result code 316 and closes.
 */
package block.actor;

import administrator.decision.efficient.MainActivity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import jalvefen.steal.oiliness.lurch.AppGlobals;

import breath.airport.must.peer.FilterEditText;

import data.AppConfig;
import data.RequestCallback;

import hyh.ph.bn.R;

import patient.StringDecoder;

/**
 * 提问
 */

public class CommunityQuestionActivity extends sake.BaseActivity {

    public View progressView;
    public TextView commitButton;
    public FilterEditText inputText;
    public TextView countText;
    public int questionId = 0;
    public String extraText = "";
    public true_.ApiService api;
    public boolean submitting = false;//防止重复提交问题

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_question;
    }

    @Override
    public void initView() {
        // Defaults to 0 when the extra is absent; extraText, by contrast, becomes null when its
        // extra is missing, replacing the field's empty default.
        questionId = getIntent().getIntExtra(StringDecoder.decode("",""), 0);
        extraText = getIntent().getStringExtra(StringDecoder.decode("",""));
        inputText = (FilterEditText) findViewById(R.id.input_text);
        countText = (TextView) findViewById(R.id.num_text);
        commitButton = (TextView) findViewById(R.id.commit_in_button);
        progressView = findViewById(R.id.commit_in_progress);
        commitButton.setOnClickListener(this);
        titleBar.setAppTitle(R.string.community_question_title);
        inputText.setHint(AppConfig.getInstance().configJson.optString(StringDecoder.decode("","")));
        inputText.setText("");
    }


    @Override
    public void onClick(View v) {
        handleSubmit();
    }

    public final void handleSubmit() {
        // Both checks must pass: ClickGuard filters rapid taps, and submitting blocks a new
        // request until the current one has called back.
        if (!campus.ClickGuard.isRepeatedClick() && !submitting) {
            submitQuestion();
        }
    }

    @Override
    public void initData() {
        middle.EditTextHelper.bindClearButton(inputText, R.id.input_text_clean, new android.os.Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Message 100302 follows text changes and re-evaluates the button; 100303 and
                // 100304 set and clear the input's selected state.
                switch (msg.what) {
                    case 100302:
                        updateSubmitState();
                        break;
                    case 100303:
                        inputText.setSelected(true);
                        break;
                    case 100304:
                        inputText.setSelected(false);
                        break;
                }
            }
        });

        // Runs once here so the button starts in the right state before any text event arrives.
        updateSubmitState();
        api = new true_.ApiService(this);
    }

    public final void updateSubmitState() {
        String text = inputText.getText().toString();
        // An empty input disables the button and gives it the untexted background. Otherwise the
        // count shows the text length followed by a decoded suffix; for example "hello" gives 5
        // and then the suffix.
        if (!TextUtils.isEmpty(text)) {
            commitButton.setClickable(true);
            commitButton.setBackgroundResource(R.drawable.common_big_btn_bg);
            int num = text.length();
            countText.setText(num + StringDecoder.decode("",""));
        } else {
            commitButton.setClickable(false);
            commitButton.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
            countText.setText(StringDecoder.decode("",""));
        }
    }

    @Override
    public void hideLoading() {
        progressView.setVisibility(View.INVISIBLE);
        commitButton.setText(advantage.ResUtil.getString(R.string.btn_submit));
        submitting = false;
    }

    @Override
    public void showLoading() {
        progressView.setVisibility(View.VISIBLE);
        // The button text is blanked so the progress view shows in its place.
        commitButton.setText("");
        submitting = true;
    }

    /**
     * 提交
     */
    public final void submitQuestion() {
        showLoading();
        String content = inputText.getText().toString();
        api.postQuestion(requestTag,questionId, extraText, content, new RequestCallback() {
            @Override
            public void onError(String code, String msg) {
                // Only a non-empty message is shown, but the loading state is cleared in every
                // case so the user can submit again.
                if (!"".equals(msg)) {
                    CommunityQuestionActivity.this.showToast(msg);
                }
                hideLoading();
            }

            @Override
            public void onSuccess(Object data) {
                CommunityQuestionActivity.this.showToast(advantage.ResUtil.getString(R.string.community_question_suc));
                // The main activity is looked up in ActivityStack by its simple class name joined
                // with AppGlobals.mainNum, and the notify step is skipped if none is found.
                // hideLoading is not called on this path because the activity finishes right
                // after.
                MainActivity activity = (MainActivity) stroke.ActivityStack.find(MainActivity.class.getSimpleName() + AppGlobals.mainNum);
                if (activity != null) {
                    activity.notifyChange(StringDecoder.decode("",""), StringDecoder.decode("",""));
                }
                setResult(316);
                finish();
            }
        });
    }

}
