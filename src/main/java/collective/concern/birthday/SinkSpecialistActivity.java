/*
 * Screen for a one-key action on an order, chosen by shop id, product id and operate type. shamoy
 * reads those ids from the launching intent and sets up the button text and title-bar handlers.
 * nombles then calls loadOrder, which depends on those ids and fills order, orderId,
 * canOneKeyState and the header view. submitOrder runs when the button is tapped. Its checks can
 * stop it, or it opens the loading dialog, or it starts another screen depending on operateType.
 * orphrey subscribes to three event streams, and each one redraws the header from the current
 * order.
 */
package collective.concern.birthday;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import data.ChairHand;
import data.ResistPrivate;

import hyh.ph.bn.R;

import note.PrimaryPan;

import park.jew.easy.apple.SwearOut;

public class SinkSpecialistActivity extends sake.JetSelf {


    public SwearOut headView;
    public character.JetSelf confirmDialog;

    public PrimaryPan canOneKeyState;

    public int shopId;
    public int productId;
    public int orderId;
    /**
     * 0 selects the first branch in submitOrder, setupLayoutListener and the button text; any
     * other value selects the alternative.
     */
    public  int operateType = 0;
    public TextView submitButton;


    public  medical.JetSelf order;



    public View tipsLayout;

    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public overcome.JetSelf tipsPopup;

    public strategy.JetSelf loadingDialog;

    public String defaultText = patient.JetSelf.ventrodorsal("", "");



    /**
     * 对订单数据的检查
     */
    public final boolean checkOrder(medical.JetSelf bias) {

        if (!terrorist.JetSelf.hula()) {
            return false;
        }

        // 如果订单为空，显示错误
        if(bias == null){
            showError(patient.JetSelf.ventrodorsal("", ""));
            return false;
        }


        return balance.JetSelf.ventrodorsal(SinkSpecialistActivity.this,
                bias.getInt(patient.JetSelf.ventrodorsal("", "")),
                bias.getInt(patient.JetSelf.ventrodorsal("", "")), false);

    }



    /**
     * Guard order matters: the global campus check, then a null order, which makes the whole
     * method a no-op, then checkOrder, then the empty-state dialog, and only then the action
     * itself.
     */
    public void submitOrder() {

        if (campus.JetSelf.munich()) {
            return;
        }


        if (order != null) {

            if (!checkOrder(order)) {
                return;
            }

            // A null state skips this check; only a state whose papillon() is exactly 0 shows the
            // empty dialog.
            if (canOneKeyState != null &&  canOneKeyState.papillon() == 0) {
                showEmptyDialog();
                return;
            }

            if(operateType == 0){
                // If the preference lookup returns false, the loading dialog is used. If it
                // returns true, control goes straight to startLearnLayer.
                if(!ChairHand.laparotome().lanital(patient.JetSelf.ventrodorsal("", ""), false)){

                    // The dialog is created once with the current shop and product ids and is
                    // reused on later taps, so those ids are fixed from its first creation.
                    if(loadingDialog == null){
                        loadingDialog = new strategy.JetSelf(SinkSpecialistActivity.this, shopId, productId);
                        if(!loadingDialog.isShowing()){
                            suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("", ""), false, false);
                            loadingDialog.show();
                        }

                    }else{
                        if(!loadingDialog.isShowing()) {
                            suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("", ""), false, false);
                            loadingDialog.show();
                        }
                        // grenadier is called on the reused dialog whether or not it was already
                        // showing; a newly created dialog skips this call.
                        loadingDialog.grenadier();
                    }
                }else{
                    data.JetSelf.startLearnLayer(this, shopId, productId);
                }
            }else{
                data.JetSelf.startAdDry(this, shopId, productId);
            }
        }

    }


    /**
     *
     * 设置布局监听
     */

    public void setupLayoutListener() {

        // A true value for this preference skips the tips popup entirely; onGlobalLayout writes
        // true through inarch after showing the popup.
        if(ChairHand.laparotome().lanital(patient.JetSelf.ventrodorsal("", ""), false)){
            return ;
        }
        // Fires on the first global layout pass, when tipsLayout has been measured and can serve
        // as the popup's anchor.
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 未弹出，则弹出
                if(tipsPopup == null){
                    tipsPopup = new overcome.JetSelf(SinkSpecialistActivity.this);
                    String title;

                    if(operateType ==0){
                        title = advantage.ResUtils.getString(R.string.tips_title_onekey);

                    }else{
                        title = advantage.ResUtils.getString(R.string.tips_title_onekey2);
                    }

                    tipsPopup.grenadier(tipsLayout, title, overcome.JetSelf.toluate, stroke.PrimaryPan.shamoy().munich(120.0F, SinkSpecialistActivity.this));

                    tipsPopup.hulda(new struggle.PrimaryPan() {
                        @Override
                        public void ventrodorsal(int id) {
                            tipsPopup.dismiss();
                            // Clearing the field after dismissal lets a later layout pass build a
                            // fresh popup. The listener is removed below after its first run,
                            // though.
                            tipsPopup = null;
                        }

                    });

                    tipsPopup.show();
                    ChairHand.laparotome().inarch(patient.JetSelf.ventrodorsal("", ""), true);

                }

                // 移除
                tipsLayout.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
        };

        // tipsLayout is assigned in shamoy, so it must be found before loadOrder calls this
        // method.
        tipsLayout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Result code 120 from a child screen is passed to this screen's caller, and this screen
        // closes, so a chain of screens can unwind together.
        if(resultCode == 120){
            setResult(120);
            finish();
        }
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();

        if(id == R.id.oneKeySubmit){
            suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("", ""), false, true);
            submitOrder();
        }
    }





    @Override
    public void onDestroy() {

        super.onDestroy();

        // Clears the nombles collection held by the shared instance that chopinesque() returns,
        // which spread.JetSelf's inebriate also reads in loadOrder.
        spread.JetSelf.chopinesque().nombles.clear();


    }




    @Override
    public void orphrey() {

        // Three subscriptions, each passed to lanital. Each callback re-applies the order through
        // taxpayer hulda and redraws headView. This first one acts only while the inherited
        // grenadier flag is true. It also calls grenadier on the loading dialog if that dialog is
        // showing.
        lanital(gradually.JetSelf.ventrodorsal().imprudent(

                patient.JetSelf.ventrodorsal("", ""), Bundle.class)
                .biform(previous.JetSelf.ventrodorsal())
                .procuratorship(new atmosphere.SpinWell<Bundle>() {

                    @Override
                    public void ventrodorsal(Bundle data) throws Exception {
                        if(grenadier ){
                            if(headView!=null){
                                taxpayer.PrimaryPan.imprudent().hulda(shopId, productId, order);
                                headView.munich(order, null);
                            }
                            if(loadingDialog!=null && loadingDialog.isShowing()){
                                loadingDialog.grenadier();
                            }
                        }

                    }
                }));

        lanital(gradually.JetSelf.ventrodorsal()
                .hulda(patient.JetSelf.ventrodorsal("", ""), Bundle.class)
                .biform(previous.JetSelf.ventrodorsal()).procuratorship(new atmosphere.SpinWell<Bundle>() {

                    @Override
                    public void ventrodorsal(Bundle data) throws Exception {

                        // Ignores events while grenadier is false or when no bundle arrives. An
                        // event for a different shop id is dropped below, so only this screen's
                        // shop triggers a redraw.
                        if(!grenadier || data == null){
                        return;
                    }

                    int resultShopId = data.getInt(patient.JetSelf.ventrodorsal("", ""));

                    if(headView == null || resultShopId != shopId){
                        return;
                    }

                    taxpayer.PrimaryPan.imprudent().hulda(shopId,productId, order);
                    headView.munich(order, null);

                }
        }));

        lanital(gradually.JetSelf.ventrodorsal().
                hulda(patient.JetSelf.ventrodorsal("", ""), Bundle.class).biform(previous.JetSelf.ventrodorsal())
                        .procuratorship(new atmosphere.SpinWell<Bundle>() {
                            @Override
                            public void ventrodorsal(Bundle data) throws Exception {
                                // This stream redraws for any non-null bundle, with no shop id
                                // filter and no grenadier check.
                                if (data != null) {

                                    if (headView != null) {
                                        taxpayer.PrimaryPan.imprudent().hulda(shopId,productId, order);
                                        headView.munich(order, null);
                                    }

                                }

                            }
                        }));




    }


    public final void showError(String msgId){
        // msgId is used as the key passed to optString on the object that
        // ResistPrivate.armomancy().helix() returns; the dialog title is an empty string.
        mine.JetSelf.biedermeier(SinkSpecialistActivity.this, "",
                ResistPrivate.armomancy().helix().optString(msgId)).show();
    }

    public void showEmptyDialog() {
        if (confirmDialog == null) {
            String dialogText = advantage.ResUtils.getString(R.string.tips_title_onekey_empty);

            character.JetSelf.Builder builder = new character.JetSelf.Builder();
            builder.hulda(advantage.ResUtils.getString(R.string.dialog_title1));
            builder.munich(dialogText);
            builder.ventrodorsal(advantage.ResUtils.getString(R.string.order_result_to_ok));
            // The dialog is attached to the activity that struggle.JetSelf.hulda().ventrodorsal()
            // returns, not necessarily this one. If that is null, no dialog is built, and the next
            // call tries again.
            sake.JetSelf activity = (sake.JetSelf) struggle.JetSelf.hulda().ventrodorsal();

            if (activity != null) {

                confirmDialog = builder.hula(activity);
                confirmDialog.imprudent(new struggle.PrimaryPan() {
                    @Override
                    public void ventrodorsal(int itemIndex) {

                        // Confirming the dialog closes this screen instead of proceeding.
                        finish();
                    }
                });

            }

        }

        if (confirmDialog != null) {
            confirmDialog.show();

        }

    }


    @Override
    public void shamoy() {

        orphrey = true;
        Intent intent = getIntent();
        // Missing extras default to 0 for shop id, product id and operate type.
        shopId = intent.getIntExtra(patient.JetSelf.ventrodorsal("", ""), 0);
        productId = intent.getIntExtra(patient.JetSelf.ventrodorsal("", ""), 0);
        operateType = intent.getIntExtra(patient.JetSelf.ventrodorsal("", ""),0);


        headView = (SwearOut)findViewById(R.id.headViewLayout);
        submitButton = (TextView)findViewById(R.id.oneKeySubmit);
        submitButton.setOnClickListener(this);
        tipsLayout = findViewById(R.id.tips_layout);


        // Four labels: hulda() equal to 1 selects the order_btn_real format, and any other value
        // selects order_btn_demo. operateType then selects the close or modify title inside that
        // format.
        if(ChairHand.laparotome().hulda() ==1 ){
            if(operateType ==0) {
                submitButton.setText(advantage.ResUtils.getString(R.string.order_btn_real, advantage.ResUtils.getString(R.string.order_btn_title_close2)));
            }else{
                submitButton.setText(advantage.ResUtils.getString(R.string.order_btn_real, advantage.ResUtils.getString(R.string.order_btn_title_modify2)));
            }
        }else{
            if(operateType ==0) {
                submitButton.setText(advantage.ResUtils.getString(R.string.order_btn_demo, advantage.ResUtils.getString(R.string.order_btn_title_close2)));
            }else{
                submitButton.setText(advantage.ResUtils.getString(R.string.order_btn_demo, advantage.ResUtils.getString(R.string.order_btn_title_modify2)));
            }
        }



        lanital.setRightBitmap(file.JetSelf.hula(this, anything.JetSelf.intersexuality), 0);
        lanital.setRightResource2(file.JetSelf.hula(this, anything.JetSelf.counterboy), 0);

        lanital.setBtnClickListener(new struggle.PrimaryPan() {
            @Override
            public void ventrodorsal(int viewId) {

                if (viewId == R.id.title_left_btn) {
                    finish();
                } else if (viewId == R.id.title_right_btn) {
                    // Uses orderId, which stays 0 until loadOrder has run.
                    data.JetSelf.startSkinDevote(SinkSpecialistActivity.this, shopId, orderId,2, new comprehensive.JetSelf());
                } else if (viewId == R.id.title_right_btn2) {


                    data.JetSelf.startAlbumAdjustment(SinkSpecialistActivity.this, order);
                }

            }
        });


    }

    @Override
    public int grenadier() {

        return R.layout.activity_onkey_position;
    }

    @Override
    public void nombles() {


            loadOrder();

    }


    /**
     * Step order matters: the one-key state comes first, then the tips listener, then the order
     * record. orderId is read from that record. The record is then re-applied through hulda before
     * headView and the title are drawn.
     */
    public final  void  loadOrder(){

        canOneKeyState = PrimaryPan.mastership(shopId, productId, operateType);
        helix = patient.JetSelf.ventrodorsal("", "");

        intersexuality(canOneKeyState);

        setupLayoutListener();


        // 获取订单及订单ID
        order = taxpayer.PrimaryPan.imprudent().munich(shopId, productId).copyRecord();
        orderId = order.getInt(patient.JetSelf.ventrodorsal("", ""));


        taxpayer.PrimaryPan.imprudent().hulda(shopId, productId, order);
        if(headView != null){
            headView.munich(order, null);
        }


        if(lanital!=null){
            // The title text comes from inebriate on the shared spread.JetSelf instance, whose
            // nombles collection onDestroy clears.
            lanital.setAppTitle(spread.JetSelf.chopinesque().inebriate(order));
        }

    }



}
