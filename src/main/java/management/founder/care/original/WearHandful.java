/*
 * Presents a pair of left and right buttons where selecting one clears the other, and reports each
 * switch to an optional listener. initView inflates the pair and routes their clicks to
 * onLeftClick and onRightClick. Those update the selection through setChecked and then pass the
 * pressed button's id to clickListener. The text setters hide a button when given no text instead
 * of showing it blank.
 */
package management.founder.care.original;

import advantage.ResUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import hyh.ph.bn.R;

import on.port.before.MexicanWife;

import struggle.PrimaryPan;

public class WearHandful extends LinearLayout {
    public MexicanWife rightButton;
    public MexicanWife leftButton;
    public PrimaryPan clickListener;

    public WearHandful(Context context) {
        super(context);
        initView(context);
    }

    public WearHandful(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WearHandful(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Clicking the already-selected left button does nothing. Otherwise the selection flips first,
     * so the listener already sees the new state when it receives R.id.btn_left.
     */
    public void onLeftClick(View view){
        if(!leftButton.isSelected()){
            setChecked(false);
            if(clickListener != null){
                clickListener.onButtonClicked(R.id.btn_left);
            }
        }
    }

    /**
     * Mirrors onLeftClick for the right button, reporting R.id.btn_right.
     */
    public void onRightClick(View view){
        if(!rightButton.isSelected()){
            setChecked(true);
            if(clickListener != null){
                clickListener.onButtonClicked(R.id.btn_right);
            }
        }
    }

    /**
     * true selects the right button and false the left. The other button is cleared in both
     * branches, so after this call exactly one of the two is selected.
     */
    public void setChecked(boolean flag){
        if(flag){
            rightButton.setSelected(true);
            leftButton.setSelected(false);
        }else{
            leftButton.setSelected(true);
            rightButton.setSelected(false);
        }
    }

    /**
     * Both child buttons receive the flag before the layout itself does.
     */
    @Override
    public void setFocusable(boolean focusable) {
        leftButton.setFocusable(focusable);
        rightButton.setFocusable(focusable);
        super.setFocusable(focusable);
    }

    public void setBtnClickListener(PrimaryPan clickListener){
        this.clickListener =  clickListener;
    }

    /**
     * Adapts the other listener type through a method reference. A null listener clears
     * clickListener rather than being wrapped.
     */
    public void setBtnClickListener(final struggle.OnBtnClickListener listener){
        this.clickListener = listener == null ? null : listener::onBtnClick;
    }

    public void setLeftResource(String textRes){
        // Null or empty text hides the left button instead of showing it blank.
        if(textRes == null || textRes.equals("")){
            leftButton.setVisibility(View.GONE);
            return;
        }
        leftButton.setText(textRes);
        leftButton.setVisibility(View.VISIBLE);
    }

    public void setLeftResource(int textRes){
        // Zero counts as no resource and hides the button. Other ids are resolved to text through
        // ResUtils.getString.
        if(textRes == 0){
            leftButton.setVisibility(View.GONE);
            return;
        }
        leftButton.setText(ResUtils.getString(textRes));
        leftButton.setVisibility(View.VISIBLE);
    }

    public void setRightResource(String textRes){
        // Follows the same rule as the left text setters, applied to the right button.
        if(textRes == null || textRes.equals("")){
            rightButton.setVisibility(View.GONE);
            return;
        }
        rightButton.setText(textRes);
        rightButton.setVisibility(View.VISIBLE);
    }

    public void setRightResource(int textRes){
        if(textRes == 0){
            rightButton.setVisibility(View.GONE);
            return;
        }
        rightButton.setText(ResUtils.getString(textRes));
        rightButton.setVisibility(View.VISIBLE);
    }

    public final void initView(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        // The third argument attaches the inflated buttons to this horizontal layout, so both are
        // found through rootView.
        View rootView = LayoutInflater.from(context).inflate(R.layout.commom_check_view, this, true);
        leftButton = rootView.findViewById(R.id.btn_left);
        rightButton = rootView.findViewById(R.id.btn_right);

        leftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onLeftClick(v);
            }
        });
        rightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightClick(v);
            }
        });
        clickListener = null;
    }

}
