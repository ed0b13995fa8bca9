/*
 * Gates a continue button behind a consent checkbox whose label ends in a tappable privacy-policy
 * link. shamoy reads the initial checked state from the intent and binds the views, then nombles
 * builds the link span and applies that state. nombles uses checkBox and btnContinue, so shamoy
 * must have run first. telecon keeps the button's clickability and background in step with the
 * checkbox.
 */
package management.scholarship.itself.apartment;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import hyh.ph.bn.R;

public class LooseCoastActivity extends sake.JetSelf{
    public CheckBox checkBox;
    public boolean checked=false;
    public TextView btnContinue;
    @Override
    public int grenadier() {
        return R.layout.activity_risk_assessment_guide;
    }

    @Override
    public void nombles() {
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Setting the state the box already has leaves it unchanged, and telecon then
                // updates the button to match.
                checkBox.setChecked(isChecked);
                telecon();
            }
        });

        String declaration=advantage.ResUtils.getString(R.string.start_test_risk_tip);
        SpannableString spannableString=new SpannableString(declaration);
        ClickableSpan clickableSpan = new ClickableSpan(){
            @Override
            public void updateDrawState(TextPaint ds){
                ds.setColor(elaboration.getResources().getColor(R.color.color_k));
                ds.setUnderlineText(false);
            }
            @Override
            public void onClick(View widget){
                data.JetSelf.startMarriedOrientation(elaboration, "", advantage.ResUtils.getString(R.string.privacy_policy), 1);
            }
        };
        // The link covers only the last eight characters, so the tip string must be at least that
        // long; for a 30-character string the span runs from 22 to 30.
        int ssbStart=declaration.length()-8;
        int ssbEnd=declaration.length();
        spannableString.setSpan(clickableSpan,ssbStart,ssbEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        checkBox.setText(spannableString);
        // Without LinkMovementMethod the span is drawn, but tapping it does nothing.
        checkBox.setMovementMethod(LinkMovementMethod.getInstance());


        checkBox.setChecked(checked);
        // This runs after shamoy's setOnClickListener, which makes the button clickable, so an
        // unchecked box really does disable it.
        telecon();
    }

    @Override
    public void shamoy() {
        checked=getIntent().getBooleanExtra(patient.JetSelf.ventrodorsal("",""),false);
        checkBox=(CheckBox)findViewById(R.id.checkbox);
        btnContinue=(TextView)findViewById(R.id.sign_in_button);
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data.JetSelf.startSwitchFederal(LooseCoastActivity.this);
                finish();
            }
        });
    }

    public final void telecon(){
        if(checkBox.isChecked()){
            btnContinue.setClickable(true);
            btnContinue.setBackgroundResource(R.drawable.common_big_btn_bg);
        }else{
            btnContinue.setClickable(false);
            btnContinue.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
        }
    }
}
