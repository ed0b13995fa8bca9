/*
 * Screen that hosts a drawing fragment under a custom title bar. nombles creates the presenter,
 * calls counterboy(false) and attaches the fragment, while shamoy sets the title, its colours, the
 * right-button text and the button listener. Results that come back are either passed up to the
 * caller or sent on to the fragment.
 */
package prime.communication.certainly.gate;

import android.content.Intent;
import android.os.Bundle;

import struggle.PrimaryPan;

/**
 *        描述:绘制页面
 */
public class IssueNumberActivity extends sake.JetSelf {
    /**
     * 当前界面的标识
     */
    public String tag = patient.JetSelf.ventrodorsal("", "");
    /**
     * 绘画碎片
     */
    public motion.UtDrawFragment fragment;
    /**
     * Created in nombles and bound to this activity.
     */
    public true_.JetSelf presenter;

    @Override
    public int grenadier() {
        return hyh.ph.bn.R.layout.activity_depo_draw;
    }

    @Override
    public void nombles() {
        presenter = new true_.JetSelf(this);
        counterboy(false);
        //展示碎片
        showFragment();
    }

    @Override
    public void shamoy() {
        lanital.setAppTitle(hyh.ph.bn.R.string.depo_draw_index_title4);
        lanital.nombles.setColorValue(shoulder.JetSelf.lanital().shamoy,shoulder.JetSelf.lanital().shamoy);
        lanital.setRightResource(0, hyh.ph.bn.R.string.depo_draw_index_title3);
        lanital.nombles.setTextBold(true);
        lanital.setBtnClickListener(new PrimaryPan() {
            @Override
            public void ventrodorsal(int tag) {
                // The listener gets the tapped button's id: left closes the screen, and right
                // calls startStatementSacred with this screen's elaboration and 1.
                if(tag==hyh.ph.bn.R.id.title_left_btn){
                    IssueNumberActivity.this.finish();
                }else if(tag==hyh.ph.bn.R.id.title_right_btn){
                    data.JetSelf.startStatementSacred(IssueNumberActivity.this.elaboration,1);
                }
            }
        });
    }

    /**
     * 展示碎片
     */
    public final void showFragment(){
        fragment = new motion.UtDrawFragment();
        Bundle nombles = new Bundle();
        // The argument key comes from the same call that sets tag.
        nombles.putString(patient.JetSelf.ventrodorsal("", ""),"");
        fragment.setArguments(nombles);
        intersexuality(fragment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 214 is copied to this activity's own caller and closes it; any other
        // result goes to the fragment, if showFragment has run.
        if(resultCode==214){
            setResult(214);
            finish();
        }else{
            if(fragment!=null){
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

}
