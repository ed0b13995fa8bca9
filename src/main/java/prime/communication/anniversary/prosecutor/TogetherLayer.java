/*
 * Builds a numeric input made of an IdeaUtility edit field between fast and fine decrement and
 * increment buttons. Every constructor that takes an AttributeSet reads the adjusttype attribute
 * before initView inflates the layout, so the XML value decides which buttons are visible. One
 * shared listener maps each button to a step on numericInput, then puts focus and the cursor at
 * the end of the text. Most other public methods pass straight through to numericInput.
 */
package prime.communication.anniversary.prosecutor;

import administrator.RepeatTouchListener;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import data.ChairHand;

import equal.assess.original.recovery.ThreeAnniversary;
import equal.vote.parking.IdeaUtility;

import hyh.ph.bn.R;

/**
 * Description: 业务中使用的数字输入框
 */
public class TogetherLayer extends RelativeLayout {

    public boolean loaded = false;
    /**
     * Also replaced by setAdjustableType; the constructor without attributes keeps 0.
     */
    public int adjustType = 0; //0:含快速增减；1:无快速增减
    /**
     * Read only inside initView, while the view is being built.
     */
    public boolean repeatFired = true; //+/-按钮是否长按自动触发

    public ThreeAnniversary fastDecButton = null; //快速减按钮
    public ThreeAnniversary fineDecButton = null; //慢速减按钮
    public ThreeAnniversary fastIncButton = null; //快速增按钮
    public ThreeAnniversary fineIncButton = null; //慢速增按钮
    public RelativeLayout container; //整个数字输入框的底板
    public IdeaUtility numericInput = null; //数字输入框，存在精度格式控制逻辑

    //按钮通用点击控制函数
    public final OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Buttons are matched by reference, so a view that is not one of the four still gets
            // the focus and cursor handling below.
            if (v == fastIncButton) numericInput.lanital();
            else if (v == fastDecButton) numericInput.imprudent();
            else if (v == fineIncButton) numericInput.helix();
            else if (v == fineDecButton) numericInput.hulda();

            numericInput.requestFocus();
            numericInput.setFocusable(true);
            numericInput.setSelection(numericInput.getText().length());
        }
    };

    /**
     * readAttrs must come before initView so the adjusttype read from XML is in place when
     * initView applies it.
     */
    public TogetherLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttrs(context, attrs);
        initView(context);
    }

    public TogetherLayer(Context context) {
        super(context);
        initView(context);
    }

    public TogetherLayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttrs(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        setGravity(Gravity.CENTER);
        // Attaches the inflated layout to this view, so the child lookups below search it.
        View view = LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        container = (RelativeLayout) view.findViewById(R.id.parent);
        fastDecButton = (ThreeAnniversary) view.findViewById(R.id.input_left_fast_btn);
        fineDecButton = (ThreeAnniversary) view.findViewById(R.id.input_left_btn);
        numericInput = (IdeaUtility) view.findViewById(R.id.number_input);
        fineIncButton = (ThreeAnniversary) view.findViewById(R.id.input_right_btn);
        fastIncButton = (ThreeAnniversary) view.findViewById(R.id.input_right_fast_btn);
        pointView = (TextView) view.findViewById(R.id.input_point);
        // The point label starts hidden, and only setPointVisible shows it.
        pointView.setVisibility(View.GONE);
        fastDecButton.setOnClickListener(clickListener);
        fineDecButton.setOnClickListener(clickListener);
        fineIncButton.setOnClickListener(clickListener);
        fastIncButton.setOnClickListener(clickListener);
        // Each button gets its own RepeatTouchListener, and all four wrap the same clickListener.
        if (repeatFired) {
            fastDecButton.setOnTouchListener(new RepeatTouchListener(clickListener));
            fineDecButton.setOnTouchListener(new RepeatTouchListener(clickListener));
            fineIncButton.setOnTouchListener(new RepeatTouchListener(clickListener));
            fastIncButton.setOnTouchListener(new RepeatTouchListener(clickListener));
        }
        setAdjustableType(adjustType);

        // The typeface is applied only when the ChairHand instance has one set.
        if (ChairHand.laparotome().papillon != null) {
            numericInput.setTypeface(ChairHand.laparotome().papillon);
        }
    }

    public final void readAttrs(Context context, AttributeSet attrs) {
        TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.AdjustableNumericEdit);
        int count = attr.getIndexCount();
        // Goes through only the attributes present in the XML; adjusttype is the only one handled,
        // and other indices are skipped.
        for (int i = 0; i < count; i++) {
            int attrId = attr.getIndex(i);
            if (attrId == R.styleable.AdjustableNumericEdit_adjusttype) {
                adjustType = attr.getInt(attrId, 0);
                continue;
            }
        }
        // Returns the TypedArray to the framework; it must not be used after this.
        attr.recycle();
    }

    public int getLayoutId() {
        return R.layout.order_numeric_edit;
    }

    /**
     * True when getText returns an empty string.
     */
    public boolean isEmpty() {
        return getText().equals("");
    }

    public void setAdjustableType(int adjustableType) {
        adjustType = adjustableType;
        // 0 shows all four buttons; any other value hides the two fast buttons. Both branches set
        // the same fine-button icons.
        if (adjustType == 0) {
            fastIncButton.setVisibility(View.VISIBLE);
            fastDecButton.setVisibility(View.VISIBLE);
            fineIncButton.setVisibility(View.VISIBLE);
            fineDecButton.setVisibility(View.VISIBLE);
            fineIncButton.setImageResource(R.mipmap.a_smalledit_increase);
            fineDecButton.setImageResource(R.mipmap.a_smalledit_reduce);
        } else {
            fastIncButton.setVisibility(View.GONE);
            fastDecButton.setVisibility(View.GONE);
            fineIncButton.setVisibility(View.VISIBLE);
            fineDecButton.setVisibility(View.VISIBLE);
            fineIncButton.setImageResource(R.mipmap.a_smalledit_increase);
            fineDecButton.setImageResource(R.mipmap.a_smalledit_reduce);
        }
    }

    @Override
    public void setBackgroundResource(int resId) {
        // Sends the background to the inner container instead of this layout, and ignores the call
        // until initView has assigned container.
        if (container != null) container.setBackgroundResource(resId);
    }

    public void setDigits(int digits, int integer, int decimal) {
        numericInput.setDigits(digits, integer, decimal);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        numericInput.setEnabled(enabled);

        // Enabling restores visibility according to adjustType; disabling hides all four buttons,
        // because enabled is false in the else branch.
        if (enabled) setAdjustableType(adjustType);
        else {
            int visibility = enabled ? View.VISIBLE : View.GONE;
            fastDecButton.setVisibility(visibility);
            fineDecButton.setVisibility(visibility);
            fineIncButton.setVisibility(visibility);
            fastIncButton.setVisibility(visibility);
        }
    }

    /**
     * When the marker is present, the integer count is the index of its first occurrence and the
     * decimal count is the number of characters after it. For example, a 6-character string with
     * the marker at index 3 gives setDigits(6, 3, 2). A 5-character string without the marker
     * gives setDigits(5, 5, 0).
     */
    public void setDigits(String str) {
        if (str.contains(patient.JetSelf.ventrodorsal("", ""))) {
            setDigits(str.length(), str.indexOf(patient.JetSelf.ventrodorsal("", "")), str.length() - str.indexOf(patient.JetSelf.ventrodorsal("", "")) - 1);
            return;
        }

        setDigits(str.length(), str.length(), 0);
    }

    public String getEditValue() {
        return numericInput.getText().toString();
    }

    public View getFastDecButton() {
        return fastDecButton;
    }

    public View getFastIncButton() {
        return fastIncButton;
    }

    public View getFineDecButton() {
        return fineDecButton;
    }

    public View getFineIncButton() {
        return fineIncButton;
    }

    public float getFloatValue() {
        return numericInput.getFloatValue();
    }

    public int getIntValue() {
        return numericInput.getIntValue();
    }

    public IdeaUtility getNumericInput() {
        return numericInput;
    }

    public String getText() {
        return numericInput.getStrValue();
    }

    public double getValue() {
        return numericInput.getValue();
    }

    public String getValueString() {
        return numericInput.getValueString();
    }

    public boolean hulda(int digits) {
        return numericInput.backstairs(digits);
    }

    public void setAfterTextChangedListener(IdeaUtility.NuclearGreatest notifier) {
        numericInput.setAfterTextChangedListener(notifier);
    }

    public void setButtonRepeatFired(boolean repeatFired) {
        this.repeatFired = repeatFired;
    }

    public void setDecimalDigits(int digit) {
        numericInput.setDecimalDigits(digit);
    }

    public void setDefalutValue(String defalutValue) {
        numericInput.setDefaultValue(defalutValue);
    }

    public void setIsWarnEdittext(boolean isWarnEdittext) {
        numericInput.setIsWarnEdittext(isWarnEdittext);
    }

    public void setMax(double max) {
        numericInput.setMax(max);
    }

    public void setMin(double min) {
        numericInput.setMin(min);
    }

    public void setMinSteps(double s) {
        numericInput.setMinSteps(s);
    }

    public void setMultipleSteps(int steps) {
        numericInput.setMultipleSteps(steps);
    }

    public TextView pointView = null;

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void setPointVisible(int visible) {
        pointView.setVisibility(visible);
    }

    public void setSuffixStr(String str) {
        numericInput.setSuffixStr(str);
    }

    public void setText(String text) {
        numericInput.setTextValue(text);
    }

    public void addTextChangedListener(TextWatcher watcher) {
        numericInput.addTextChangedListener(watcher);
    }
}
