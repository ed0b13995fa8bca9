/*
 * Feedback dialog with two radio choices: a fixed first answer, or a reason picked from a list.
 * The list holds the remote config entries plus one final local entry that stands for free text
 * typed into the input box. initView binds the views and fills the options. onCreate then builds
 * the adapter over those options and sets the radio icons, so initView must run first. On submit,
 * the selection field and the adapter's selected position together decide which text goes to the
 * listener.
 */
package print;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import data.RemoteConfig;

import ethics.RadioListAdapter;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DepositFeedbackDialog extends concentrate.BaseDialog implements View.OnClickListener {

    public int selection = 0; //0表示选择第一个选项，1表示选择列表中的选项
    public ImageView closeButton;
    public EditText inputEdit;
    public OnFeedbackListener listener;
    public RecyclerView feedbackList;
    /**
     * Config entries come first and the custom entry is always last; with three config entries the
     * size is 4, and index 3 means free text.
     */
    public List<String> options;
    public TextView submitButton;
    public ImageView radio1Icon, radio2Icon;
    public LinearLayout radio1Layout, radio2Layout;
    public RadioListAdapter adapter;
    public Context context;
    public TextView subText;
    public TextView finishText, cancelText;

    public DepositFeedbackDialog(Context context, OnFeedbackListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void initView(View view) {
        closeButton = view.findViewById(R.id.iv_close);
        feedbackList = view.findViewById(R.id.rv_feedback);
        inputEdit = view.findViewById(R.id.et_input);
        submitButton = view.findViewById(R.id.tv_submit);
        subText = view.findViewById(R.id.tv_sub);
        radio1Icon = view.findViewById(R.id.iv_radio1);
        radio2Icon = view.findViewById(R.id.iv_radio2);
        radio1Layout = view.findViewById(R.id.ll_radio1);
        radio2Layout = view.findViewById(R.id.ll_radio2);
        finishText = view.findViewById(R.id.tv_finish);
        cancelText = view.findViewById(R.id.tv_cancel);

        subText.setText(Html.fromHtml(advantage.ResUtils.getString(R.string.deposit_feedback_sub)));
        options = new ArrayList<>();
        // Any failure while reading the config, such as a missing object, is swallowed. The labels
        // then stay unset and the list holds only the custom entry.
        try {
            JSONObject config = RemoteConfig.getInstance().configJson.optJSONObject(patient.StringCipher.decode("", ""));
            finishText.setText(config.optString(patient.StringCipher.decode("", "")));
            cancelText.setText(config.optString(patient.StringCipher.decode("", "")));
            JSONArray selectsJsObj = config.optJSONArray(patient.StringCipher.decode("", ""));
            if (selectsJsObj != null) {
                for (int i = 0; i < selectsJsObj.length(); i++) {
                    options.add(selectsJsObj.optString(i));
                }
            }
        } catch (Exception e) {
        }
        // Appended after the config entries so that index size - 1 always marks the free text
        // choice that onClick checks.
        options.add(advantage.ResUtils.getString(R.string.deposit_feedback_dec_5));

        closeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        radio1Layout.setOnClickListener(this);
        radio2Layout.setOnClickListener(this);
        inputEdit.setOnClickListener(this);

        inputEdit.setOnFocusChangeListener(this::onInputFocusChanged);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        setupRecyclerView();
        updateRadioIcons();
    }

    @Override
    public void initLayout() {
        layoutId = R.layout.dialog_deposit_feed_back;
    }

    /**
     * 当输入框焦点改变时的处理回调
     *
     * @param v        The view whose state has changed.
     * @param hasFocus The new focus state of v.
     */
    private void onInputFocusChanged(View v, boolean hasFocus) {
        // Runs on both focus gain and focus loss, because hasFocus is not read, and moves the list
        // selection to the custom entry.
        selection = 1;
        updateRadioIcons();
        adapter.setSelectedPosition(options.size() - 1);
    }

    /**
     * 当选项被选择时的回调
     *
     * @param holder   选择的选项所在布局
     * @param view     选择的选项的View
     * @param position 选择的选项的下标
     */
    private void onOptionSelected(minister.BaseListAdapter holder, View view, int position) {
        // Picking any row switches to the second radio; on submit, onClick reads the row index
        // back from the adapter.
        selection = 1;
        updateRadioIcons();
    }


    public final void setupRecyclerView() {
        feedbackList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        adapter = new RadioListAdapter(context, options);
        feedbackList.setAdapter(adapter);
        adapter.setOnItemClickListener((minister.BaseListAdapter holder, View view, int position) -> onOptionSelected(holder, view, position));
    }

    @Override
    public void onClick(View v) {
        // Clicks that isFastClick reports as too quick are dropped.
        if (campus.ClickUtils.isFastClick()) {
            return;
        }
        int vid = v.getId();
        if (vid == R.id.iv_close) {
            dismiss();
        } else if (vid == R.id.tv_submit) {
            if (selection == 0) {//选择第一个
                listener.onFeedback(advantage.ResUtils.getString(R.string.deposit_feedback_radio_1));
            } else {
                if (adapter.getSelectedPosition() == options.size() - 1) {//选择的选项为最后一个，用户自定义输入
                    listener.onFeedback(inputEdit.getText().toString());
                } else {//选择的选项为其他
                    StringBuilder rpt = new StringBuilder();
                    // The sent text is the second radio label, then a decoded separator, then the
                    // chosen option; with four options, index 1 sends the label, the separator and
                    // the second config entry.
                    rpt.append(advantage.ResUtils.getString(R.string.deposit_feedback_radio_2)).append(patient.StringCipher.decode("", "")).append(options.get(adapter.getSelectedPosition()));
                    listener.onFeedback(rpt.toString());
                }
            }
        } else if (vid == R.id.et_input) {
            selection = 1;

            updateRadioIcons();
            adapter.setSelectedPosition(options.size() - 1);
        } else if (vid == R.id.ll_radio1) {
            selection = 0;

            updateRadioIcons();
            // Position -1 clears the list highlight, so no row looks chosen while the first radio
            // is on.
            adapter.setSelectedPosition(-1);
        } else if (vid == R.id.ll_radio2) {
            selection = 1;

            updateRadioIcons();
            // Selects the first row. With no config entries that row is the custom entry, so
            // submit then sends the typed text.
            adapter.setSelectedPosition(0);
        }
    }

    /**
     * Keeps exactly one radio icon marked: selection 0 marks the first, and any other value marks
     * the second.
     */
    public final void updateRadioIcons() {
        if (selection == 0) {//选择第一个选项
            radio1Icon.setImageResource(R.mipmap.a_icon_selected);
            radio2Icon.setImageResource(R.mipmap.a_icon_unselected);
        } else {
            radio1Icon.setImageResource(R.mipmap.a_icon_unselected);
            radio2Icon.setImageResource(R.mipmap.a_icon_selected);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Receives the final feedback string; submit reports it here and does not close the dialog
     * itself.
     */
    public interface OnFeedbackListener {
        void onFeedback(String text);
    }
}
