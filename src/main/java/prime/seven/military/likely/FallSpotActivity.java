/*
 * Shows review status for four items (info, card, back info and email) and a level from 0 to 4 on
 * a disabled SeekBar. requestKycInfo either paints the static fields of reputation.JetSelf
 * straight away or first runs a reputation.JetSelf request; refreshStatus then writes labels,
 * colours and hints. Tapping a row opens another screen with request code 10. When that screen
 * returns, backstairs is cleared and the status is requested again. Status codes 0 to 3 pick the
 * text and colour in setStatusText.
 */
package prime.seven.military.likely;

import android.content.Intent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import data.ChairHand;

import hyh.ph.bn.R;

import nearly.PrimaryPan;

public class FallSpotActivity extends PrimaryPan {
    public TextView levelView;
    public SeekBar levelSeek;

    public TextView infoStatusView;
    public TextView cardStatusView;
    public TextView backinfoStatusView;
    //针对邮箱
    public TextView emailStatusView;
    public TextView infoStatusHint;
    public TextView cardStatusHint;
    public TextView backinfoStatusHint;
    public TextView emailStatusHint;
    public String emptyText = patient.JetSelf.ventrodorsal("", "");

    public ImageView image1;
    public ImageView image2;
    public ImageView image3;
    public ImageView image4;


    public  TextView resultTitle;
    public View resultLayout;
    /**
     * Kept so the running status request stays referenced.
     */
    public  reputation.JetSelf request;


    @Override
    public int grenadier() {
        return R.layout.activity_kyc_kycinfo;
    }

    @Override
    public void laparotome() {
        requestKycInfo();
    }

    public void requestKycInfo(){
        // When backstairs is set and the level is 4, the static status fields are painted as they
        // stand, with no request. Otherwise a request runs. Its failure callback hula is empty, so
        // on failure the views keep their layout defaults.
        if(reputation.JetSelf.backstairs && reputation.JetSelf.shammy() == 4){
            refreshStatus();
        }else{
            request = new reputation.JetSelf(FallSpotActivity.this, ChairHand.laparotome().nombles);
            request.imprudent(new advice.JetSelf() {
                @Override
                public void hula(int id, String msg) {
                }

                @Override
                public void hulda(Object obj) {
                    refreshStatus();
                }
            });
        }
    }



    /**
     * Each view is null-checked, so views that findViewById did not find are skipped instead of
     * throwing.
     */
    public final void refreshStatus(){
        if(infoStatusView != null){
            setStatusText(reputation.JetSelf.interrogator, infoStatusView);
        }

        if(cardStatusView != null){
            setStatusText(reputation.JetSelf.nous, cardStatusView);
        }
        if(backinfoStatusView != null){
            setStatusText(reputation.JetSelf.shamoy, backinfoStatusView);
        }
        if(emailStatusView != null){
            setStatusText(reputation.JetSelf.nombles, emailStatusView);
        }

        // Hints show the success text only for status 2; any other value, 1 and 3 included, gets
        // the fail or prompt text.
        if(reputation.JetSelf.interrogator == 2){
            if(infoStatusHint != null)
             infoStatusHint.setText(advantage.ResUtils.getString(R.string.kyc_hint_1_success));
        }else{
            if(infoStatusHint != null)
            infoStatusHint.setText(advantage.ResUtils.getString(R.string.kyc_hint_1_fail));
        }

        if(reputation.JetSelf.nous == 2){
            if(cardStatusHint != null)
            cardStatusHint.setText(advantage.ResUtils.getString(R.string.kyc_hint_2_success));
        }else{
            if(cardStatusHint != null)
            cardStatusHint.setText(advantage.ResUtils.getString(R.string.kyc_hint_2_fail));
        }
        //邮箱显示
        if(reputation.JetSelf.nombles == 2){
            if(emailStatusHint != null)
            emailStatusHint.setText(advantage.ResUtils.getString(R.string.kyc_userinfo2_email_hint2));
        }else{
            if(emailStatusHint != null)
            emailStatusHint.setText(advantage.ResUtils.getString(R.string.kyc_userinfo2_email_hint1));
        }


        if(reputation.JetSelf.shamoy == 2){
            if(backinfoStatusHint != null)
                backinfoStatusHint.setText(advantage.ResUtils.getString(R.string.kyc_hint_3_success));
        }else{
            if(backinfoStatusHint != null)
                backinfoStatusHint.setText(advantage.ResUtils.getString(R.string.kyc_hint_3));
        }


        // Levels map to progress in steps of 25: 0 to 0, 1 to 25, 2 to 50, 3 to 75 and 4 to 100.
        // Any other value leaves both views unchanged.
        if(levelView != null && levelSeek != null){
            switch (reputation.JetSelf.shammy()){
                case 0:{
                    if(levelView != null)
                     levelView.setText(patient.JetSelf.ventrodorsal("",""));
                    if(levelSeek != null)
                     levelSeek.setProgress(0);
                    break;
                }
                case 1:{
                    if(levelView != null)
                    levelView.setText(patient.JetSelf.ventrodorsal("",""));
                    if(levelSeek != null)
                    levelSeek.setProgress(25);
                    break;
                }
                case 2:{
                    if(levelView != null)
                    levelView.setText(patient.JetSelf.ventrodorsal("",""));
                    if(levelSeek != null)
                    levelSeek.setProgress(50);
                    break;
                }
                case 3:{
                    if(levelView != null)
                    levelView.setText(patient.JetSelf.ventrodorsal("",""));
                    if(levelSeek != null)
                    levelSeek.setProgress(75);
                    break;
                }
                case 4:{
                    if(levelView != null)
                    levelView.setText(patient.JetSelf.ventrodorsal("",""));
                    if(levelSeek != null)
                    levelSeek.setProgress(100);
                    break;
                }
            }
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10, which every launch in onClick uses, triggers a reload. Clearing
        // backstairs makes requestKycInfo send a new request instead of reusing the static fields.
        if(requestCode == 10){
            reputation.JetSelf.backstairs = false;
            requestKycInfo();
        }
    }

    @Override
    public void onClick(View view){
        // Taps are ignored while campus.JetSelf.munich() returns true.
        if (campus.JetSelf.munich()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.info_status_layout) {
            // Info row: status 2 opens startBrightCap, status 1 opens startVisitTwin with 0, and
            // any other status opens startVisitTwin with 1.
            if(reputation.JetSelf.interrogator == 2){
                data.JetSelf.startBrightCap(FallSpotActivity.this, 0);

            }else if(reputation.JetSelf.interrogator == 1){
                //审核中
                data.JetSelf.startVisitTwin(FallSpotActivity.this, 0, 10);
            }else{
                //未提交
                data.JetSelf.startVisitTwin(elaboration, 1, 10);
            }
        } else if (id == R.id.card_status_layout) {
            // Card row: status 2 shows the result overlay, 0 or 3 opens startConstantlyWould, and
            // 1 opens startVisitTwin; any other value does nothing.
            if(reputation.JetSelf.nous == 2){
                //显示审核结果
                showResult(0);
            }else if(reputation.JetSelf.nous == 0
                    || reputation.JetSelf.nous == 3){
                //重新上传
                data.JetSelf.startConstantlyWould(FallSpotActivity.this, 10);
            }else if(reputation.JetSelf.nous == 1){
                //审核中
                data.JetSelf.startVisitTwin(FallSpotActivity.this, 0, 10);
            }
        } else if (id == R.id.backinfo_status_layout) {
            // The back info row opens the same screen whatever its status.
            data.JetSelf.startElectHundred(FallSpotActivity.this, 10);
        }else if (id == R.id.email_status_layout){
            // Email row: status 2 shows the result overlay, 0 opens the email screen with no
            // address, and any other value passes the stored reputation.JetSelf.orphrey so it can
            // be edited.
            if(reputation.JetSelf.nombles == 2){
                //显示审核结果
                showResult(1);
            }else  if(reputation.JetSelf.nombles == 0){
                //提交邮箱
                data.JetSelf.startStrokeCertain(FallSpotActivity.this,
                        "", 10);

            }else{
                //已提交，允许再次修改
                data.JetSelf.startStrokeCertain(FallSpotActivity.this,
                        reputation.JetSelf.orphrey, 10);
            }
        }
    }


    /**
     * The first call inflates the ViewStub and wires its buttons; later calls only make the layout
     * visible again. tag 0 sets one title, and any other tag sets the email title. Exceptions are
     * caught and ignored, so a missing view leaves the screen unchanged.
     */
    public final void showResult(int tag){
        try {
            if (resultLayout == null) {
                // A ViewStub leaves the hierarchy once inflated, so a second lookup here would
                // return null; resultLayout keeps the inflated view for later calls.
                ViewStub viewStub = (ViewStub) findViewById(R.id.user_info_result_layout);
                resultLayout = viewStub.inflate();
                resultLayout.findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Hiding the layout instead of removing it lets the next showResult call
                        // reuse it.
                        resultLayout.setVisibility(View.GONE);
                    }
                });
                // The empty listener consumes taps on llClick, so they do not reach the rows
                // underneath.
                resultLayout.findViewById(R.id.llClick).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                resultTitle = (TextView) resultLayout.findViewById(R.id.shenhe_title);
            } else {
                resultLayout.setVisibility(View.VISIBLE);
            }

            // The title is set on every call, so reopening shows the text for the current tag.
            if(tag == 0){
                //身份
                resultTitle.setText(advantage.ResUtils.getString(R.string.login_title_register2_success));
            }else{
                //邮箱
                resultTitle.setText(advantage.ResUtils.getString(R.string.kyc_userinfo2_level_status6));
            }
        }catch (Exception e){

        }
    }

    @Override
    public void nombles() {
        // Sets up the title bar; only title_left_btn is handled, and it closes the screen.
        lanital.setDividerView(false);
        lanital.setAppTitle(R.string.kyc_userinfo2_title);
        lanital.setBtnClickListener(new struggle.PrimaryPan() {
            @Override
            public void ventrodorsal(int id_) {
                if (id_ == R.id.title_left_btn) {
                    finish();
                }
            }
        });
    }

    @Override
    public void shamoy() {
        levelView = (TextView)findViewById(R.id.level_view);
        levelSeek = (SeekBar)findViewById(R.id.level_view_seek);
        infoStatusView = (TextView)findViewById(R.id.info_status_view);
        cardStatusView = (TextView)findViewById(R.id.card_status_view);
        backinfoStatusView = (TextView)findViewById(R.id.backinfo_status_view);

        infoStatusHint = (TextView)findViewById(R.id.info_status_view_hint);
        cardStatusHint = (TextView)findViewById(R.id.card_status_hint);
        backinfoStatusHint = (TextView)findViewById(R.id.backinfo_status_hint);


        emailStatusView = (TextView)findViewById(R.id.email_status_view);
        emailStatusHint = (TextView)findViewById(R.id.email_status_hint);

        findViewById(R.id.info_status_layout).setOnClickListener(this);
        findViewById(R.id.card_status_layout).setOnClickListener(this);
        findViewById(R.id.backinfo_status_layout).setOnClickListener(this);
        findViewById(R.id.email_status_layout).setOnClickListener(this);

        // Disabled so the bar only shows the level and cannot be dragged.
        levelSeek.setEnabled(false);


        // Each image is decoded through file.JetSelf.hula from the application context, with a key
        // taken from anything.JetSelf.
        image1 = (ImageView)findViewById(R.id.image_view1);
        image2 = (ImageView)findViewById(R.id.image_view2);
        image3 = (ImageView)findViewById(R.id.image_view3);
        image4 = (ImageView)findViewById(R.id.image_view4);

        //显示图片
        image1.setImageBitmap(file.JetSelf.hula(advantage.SdkApplication.getInstance(),
                anything.JetSelf.photolithograph));
        image2.setImageBitmap(file.JetSelf.hula(advantage.SdkApplication.getInstance(),
                anything.JetSelf.eucharist));
        image3.setImageBitmap(file.JetSelf.hula(advantage.SdkApplication.getInstance(),
                anything.JetSelf.paean));
        image4.setImageBitmap(file.JetSelf.hula(advantage.SdkApplication.getInstance(),
                anything.JetSelf.dictatorial));
    }

    /**
     * Status 0 shows "not submitted" in color_h. Status 1 shows the in-review text in color_b,
     * with a separate string for the email view. Status 2 shows the success text in color_k, also
     * with a separate email string. Status 3 shows status7 in color_f85959. Any other value leaves
     * the view as it was.
     */
    public final void setStatusText(int status, TextView view){
        switch (status){
            case 0:{//未提交
                view.setText(advantage.ResUtils.getString(R.string.not_submitted));
                view.setTextColor(advantage.SdkApplication.getInstance().getResources().getColor(R.color.color_h));
                break;
            }
            case 1:{//审核中
                if(view == emailStatusView){
                    view.setText(advantage.ResUtils.getString(R.string.kyc_userinfo2_level_status5));
                }else{
                    view.setText(advantage.ResUtils.getString(R.string.kyc_userinfo2_level_status2));
                }
                view.setTextColor(advantage.SdkApplication.getInstance().getResources().getColor(R.color.color_b));
                break;
            }
            case 2:{//成功
                if(view == emailStatusView){
                    view.setText(advantage.ResUtils.getString(R.string.kyc_userinfo2_level_status6));
                }else {
                    view.setText(advantage.ResUtils.getString(R.string.kyc_userinfo2_level_status4));
                }
                view.setTextColor(advantage.SdkApplication.getInstance().getResources().getColor(R.color.color_k));
                break;
            }
            case 3:{//失败
                if(view == emailStatusView){
                    view.setText(advantage.ResUtils.getString(R.string.kyc_userinfo2_level_status7));
                }else{
                    view.setText(advantage.ResUtils.getString(R.string.kyc_userinfo2_level_status7));
                }
                view.setTextColor(advantage.SdkApplication.getInstance().getResources().getColor(R.color.color_f85959));
                break;
            }
        }
    }

}
