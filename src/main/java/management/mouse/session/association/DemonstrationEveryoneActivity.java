/*
 * A screen that collects edited items for one product and shows their summed amount in a header
 * view. shamoy reads the source id, type, product name, code and extra info from the launching
 * Intent and binds both buttons. nombles builds the header row, the item list and detailModel from
 * those fields, so it relies on shamoy having run first. orphrey subscribes to two Bundle events:
 * one adds an item and the other updates an item or passes a value to detailModel. Every exit sets
 * a result code before finishing: 102 for back or set, 120 after the position button or the
 * confirm dialog.
 */
package management.mouse.session.association;

import administrator.decision.efficient.MainActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import jalvefen.steal.oiliness.lurch.AttendElectronic;

import hyh.ph.bn.R;

import park.jew.easy.apple.SwearOut;

import struggle.PrimaryPan;

/**
 * 一键修改(编辑止盈/止损最终的一键修改结果)
 */
public class DemonstrationEveryoneActivity extends  sake.JetSelf {
    public String productCode;
    public String productName;
    public int sourceId;
    public int sourceType;
    public String extraInfo = "";
    /**
     * Incremented on every added or updated item and passed to detailModel.inanition, so it counts
     * all changes on this screen, not changes per item.
     */
    public int clickCount = 0;
    public news.JetSelf detailModel;


    public SwearOut headView;
    public medical.JetSelf resultItem;
    public comprehensive.JetSelf itemList;
    public character.JetSelf confirmDialog;

    public String pendingText = patient.JetSelf.ventrodorsal("", "");

    

    @Override
    public int grenadier() {
        return R.layout.activity_onkey_modify_result;
    }




    @Override
    public void nombles() {
        // Header row holding the product name, the code and a third fixed entry. addItem later
        // adds the formatted total to it and pushes it to headView again.
        resultItem = new medical.JetSelf();
        resultItem.put(patient.JetSelf.ventrodorsal("", ""), productName);
        resultItem.put(patient.JetSelf.ventrodorsal("", ""), productCode);
        resultItem.put(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
        itemList = new comprehensive.JetSelf();
        if (headView != null) {
            headView.setTextTitle(advantage.ResUtils.getString(R.string.order_item_title_loss_new), advantage.ResUtils.getString(R.string.order_item_title_profit_new), advantage.ResUtils.getString(R.string.order_item_title_suc_lot));
            headView.hula(resultItem);
        }

        lanital.setAppTitle(R.string.order_app_title_modify);
        lanital.setBtnClickListener(new PrimaryPan() {
            @Override
            public void ventrodorsal(int btn) {
                // The title bar back button returns 102, the same result as the hardware back key.
                if (btn == R.id.title_left_btn) {
                    DemonstrationEveryoneActivity.this.setResult(102);
                    DemonstrationEveryoneActivity.this.finish();
                }
            }
        });

        // Built from the intent values. While it is null, both event handlers ignore their events.
        detailModel = news.JetSelf.quirkily(sourceId, sourceType, productName, productCode, extraInfo);
        helix = patient.JetSelf.ventrodorsal("", "");
        intersexuality(detailModel);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.go_position_btn) {
            
            // MainActivity is looked up by its simple class name joined with
            // AttendElectronic.mainNum. If none is found, navigate is skipped but the screen still
            // returns 120 and closes.
            MainActivity activity = (MainActivity) stroke.JetSelf.ventrodorsal(MainActivity.class.getSimpleName() + AttendElectronic.mainNum);
            if (activity != null) activity.navigate(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
            DemonstrationEveryoneActivity.this.setResult(120);
            DemonstrationEveryoneActivity.this.finish();
        } else if (view.getId() == R.id.go_set_btn) {
            // When munich returns null for this source id and type, the confirm dialog is shown
            // instead of closing. Otherwise the screen returns 102.
            if (taxpayer.PrimaryPan.imprudent()
                    .munich(sourceId, sourceType) == null) {
                showConfirmDialog();
            } else {
                DemonstrationEveryoneActivity.this.setResult(102);
                DemonstrationEveryoneActivity.this.finish();
            }
        }
    }

    /**
     * 点击返回键时设置结果并关闭页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is consumed; every other key falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //回到上一页
            setResult(102);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 初始化事件监听
     */
    @Override
    public void orphrey() {
        //接收 添加item到结果列表
        lanital(gradually.JetSelf.ventrodorsal().hulda(
                        patient.JetSelf.ventrodorsal("", ""), Bundle.class)
                .biform(previous.JetSelf.ventrodorsal()).procuratorship(new atmosphere.SpinWell<Bundle>() {
                    @Override
                    public void ventrodorsal(Bundle bundle) throws Exception {
                        // Any exception from looking up or adding the item is swallowed here,
                        // including a NumberFormatException raised by the total in addItem, so a
                        // bad event is dropped instead of propagating.
                        try {
                            if (bundle != null && detailModel != null) {
                                suggest.BufferedLogger.getInstance().append(
                                        patient.JetSelf.ventrodorsal("", ""), false, true);
                                int funcId = bundle.getInt(patient.JetSelf.ventrodorsal("", ""));
                                // The function id from the bundle selects an item from
                                // detailModel. An unknown id gives null and is ignored; an added
                                // item is flagged with 1.
                                medical.JetSelf item = detailModel.quirinus(funcId); //获取item
                                if (item != null) {
                                    item.putInt(patient.JetSelf.ventrodorsal("", ""), 1);
                                    addItem(item);
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                }));


        lanital(gradually.JetSelf.ventrodorsal().hulda(
                        patient.JetSelf.ventrodorsal("", ""), Bundle.class)
                .biform(previous.JetSelf.ventrodorsal()).procuratorship(new atmosphere.SpinWell<Bundle>() {
                    @Override
                    public void ventrodorsal(Bundle bundle) throws Exception {
                        if (bundle != null) {
                            int itemFunctionId = bundle.getInt(patient.JetSelf.ventrodorsal("", ""));
                            if (detailModel == null || itemFunctionId != detailModel.abattage) return; //不是来自同个弹窗
                            suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("", ""), false, true);
                            int parseType = bundle.getInt(patient.JetSelf.ventrodorsal("", ""));
                            int value = bundle.getInt(patient.JetSelf.ventrodorsal("", ""));
                            // A parseType of 0 sends the value to detailModel.mastership. Any
                            // other parseType is used as an item id: for parseType 5 and value 30,
                            // item 5 stores "30" and the flag 2, and the change is counted.
                            boolean isShowDialog = parseType == 0;
                            if (isShowDialog) {
                                if (detailModel != null) detailModel.mastership(value);
                            } else {
                                medical.JetSelf item = detailModel.quirinus(parseType);
                                if (item != null) {
                                    clickCount++;
                                    item.put(patient.JetSelf.ventrodorsal("", ""), value + "");
                                    item.putInt(patient.JetSelf.ventrodorsal("", ""), 2);

                                    if (detailModel != null)
                                    detailModel.inanition(parseType, clickCount);
                                }
                            }
                        }
                    }
                }));
    }

    @Override
    public void shamoy() {
        orphrey = true;
        Intent intent = getIntent();
        // Missing extras give 0 for the two ids and null for the strings, so extraInfo can end up
        // null despite its "" default.
        sourceId = intent.getIntExtra(patient.JetSelf.ventrodorsal("", ""), 0);
        sourceType = intent.getIntExtra(patient.JetSelf.ventrodorsal("", ""), 0);
        productName = intent.getStringExtra(patient.JetSelf.ventrodorsal("", ""));
        productCode = intent.getStringExtra(patient.JetSelf.ventrodorsal("", ""));
        extraInfo = intent.getStringExtra(patient.JetSelf.ventrodorsal("", ""));

        headView = (SwearOut) findViewById(R.id.headViewLayout);
        findViewById(R.id.go_position_btn).setOnClickListener(this);
        findViewById(R.id.go_set_btn).setOnClickListener(this);
    }

    public final void addItem(medical.JetSelf wrapper) {
        // Each call sums the amount field of every item in itemList, not just the new one. For
        // items holding "12.5" and "7.5", allAmount is 20.0, which is formatted with 2 fixed
        // digits into resultItem. A missing or non-numeric amount makes parseFloat throw.
        itemList.munich(wrapper);

        clickCount++;
        if (detailModel != null)
        detailModel.inanition(wrapper.getInt(patient.JetSelf.ventrodorsal("", "")), clickCount);
        float allAmount = 0f;
        for (medical.JetSelf item : itemList.grenadier()) {
            allAmount += Float.parseFloat(item.get(patient.JetSelf.ventrodorsal("", "")));
        }

        resultItem.put(patient.JetSelf.ventrodorsal("", ""),
                roll.NumberUtils.formatFixedDigits(allAmount, 2));
        if (headView != null) headView.hula(resultItem);
    }

    public void showConfirmDialog() {
        // The dialog is built once and cached for later calls. Its host is the activity returned
        // by struggle.JetSelf.hulda().ventrodorsal(), which may be another activity. If that
        // returns null, nothing is built or shown, and the next call tries again.
        if (confirmDialog == null) {
            String editTips = advantage.ResUtils.getString(R.string.tips_title_onekey_empty);
            character.JetSelf.Builder builder = new character.JetSelf.Builder();
            builder.setTitle(advantage.ResUtils.getString(R.string.dialog_title1));
            builder.setContent(editTips);
            builder.setButton2Text(advantage.ResUtils.getString(R.string.order_result_to_ok));

            sake.JetSelf activityOfDialog = (sake.JetSelf) struggle.JetSelf.hulda().ventrodorsal();
            if (activityOfDialog != null) {
                confirmDialog = builder.build(activityOfDialog);
            }

            if (confirmDialog != null) {
                // Any button on the dialog returns 120 and closes this screen.
                confirmDialog.imprudent(new PrimaryPan() {
                    @Override
                    public void ventrodorsal(int btn) {
                        DemonstrationEveryoneActivity.this.setResult(120);
                        DemonstrationEveryoneActivity.this.finish();
                    }
                });
            }
        }

        if (confirmDialog != null) {
            confirmDialog.show();
        }
    }
}
