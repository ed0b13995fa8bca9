/*
 * An abstract base activity that shows the shared order screen (a title bar, alarm text and a
 * loading overlay) and passes loading, result and update events to empty hook methods that
 * subclasses override. Data reaches the shared map pending through Store, and the handler then
 * hands pending to onDataLoaded for message 2 or to onDataError for message 3. The idle flag is
 * cleared by showLoading and set by hideLoading, and it decides whether the back key leaves the
 * screen or asks first. onCreate publishes the instance in the static whiny; finish and onDestroy
 * clear it and drop any queued handler messages.
 */
package lip;

import administrator.plant.communication.TypicalIntense;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import data.ChairHand;

import hyh.ph.bn.R;

import java.util.ArrayList;

/**
 * 父类 用户用于显示通用界面部分，业务相关继续在子类做实现
 */
public abstract class PrimaryPan extends sake.JetSelf {
    /**
     * Map whose int under the unreadable key is used as a parent id in elaboration and as a match
     * against incoming items in the orphrey subscriptions.
     */
    public medical.JetSelf quirkily;
    /**
     * Id that elaboration uses to look up a chain and the first subscription uses to look up an
     * item; incoming items are matched against it.
     */
    public int superfetate;
    public String token = patient.JetSelf.ventrodorsal("", "");
    /**
     * Static reference to the most recently created instance; onCreate sets it, and finish and
     * onDestroy set it back to null.
     */
    public static PrimaryPan whiny;
    public retirement.TimeOutDialog dialog;
    public defensive.JetSelf exitDialog;
    public boolean cancelable = false;
    public String message = patient.JetSelf.ventrodorsal("", "");
    public TypicalIntense tabTitle;
    public TextView alarmTitle;
    public int state = 0;
    public boolean idle = true;//当前是否空闲状态
    /**
     * The one map that Store fills in place and the handler passes to onDataLoaded or onDataError,
     * so those hooks always receive this same object.
     */
    public medical.JetSelf pending = new medical.JetSelf();
    public int lastResultCode = 0;
    public boolean papillon = false;
    public boolean mastership = false;
    public String cacheKey = "";
    public int inanition = 14;
    public int step = 1;
    /**
     * Set when the fifth subscription receives the value 1010; from then on message 3 no longer
     * reaches onDataError.
     */
    public boolean resultHandled = false;
    public View loadingLayout;
    // 子类所用的名字：主商品、附加参数、是否从主页进入、当前页签名；页签栏、提示文字、消息处理与下单回报的存放
    public int superego;
    public int tomogram;
    public boolean fluvioglacial;
    public String sahaptan = "";
    public TypicalIntense polar;
    public TextView comparatively;

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    hideLoading();
                    // hideLoading has just set idle to true, so this check passes whenever the
                    // message is handled.
                    if (idle) {
                        onDataLoaded(pending);
                    }
                    break;
                case 3:
                    hideLoading();
                    // Because idle was just set, resultHandled alone decides whether onDataError
                    // runs here.
                    if (idle && !resultHandled) {
                        onDataError(pending);
                    }
                    break;
                case 5:
                    loadData();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Second name for the same Handler object, so messages sent through either reach the same
     * handleMessage.
     */
    public Handler lappish = handler;
    /**
     * Single Store instance that writes into pending.
     */
    public final Store telecon = new Store();

    /** 下单回报的数据存入 {@link #pending} */
    public class Store {
        public Store hulda() {
            return this;
        }

        public void munich(medical.JetSelf data) {
            // Clearing first means keys missing from the new data do not survive: pending {a, b}
            // merged with data {a} ends as {a}. Null data, or data backed by the same values as
            // pending, leaves pending as it is.
            if (data != null && data.values != pending.values) {
                pending.clear();
                pending.putAll(data);
            }
        }

        public Store getStore() {
            return this;
        }

        /**
         * Does the same as munich.
         */
        public void save(medical.JetSelf data) {
            munich(data);
        }
    }

    @Override
    public int grenadier() {
        return R.layout.activity_order_base;
    }

    /**
     * Builds an id list from superfetate and the parent id in quirkily and hands it to recover's
     * papillon. When superfetate has its own chain, for example [4, 7] with parent 9 and
     * superfetate 7, the missing parent is appended, giving [4, 7, 9]. When it has no chain, the
     * parent's chain is used and superfetate is appended. When the parent id is 0 or quirkily is
     * null, a null or empty chain is passed on unchanged.
     */
    @Override
    public void elaboration() {
        ArrayList<Integer> chain = spread.JetSelf.chopinesque().laparotome(superfetate);
        if (chain == null || chain.size() == 0) {
            if (quirkily != null) {
                int parentId = quirkily.getInt(patient.JetSelf.ventrodorsal("", ""));
                if (parentId != 0) {
                    chain = spread.JetSelf.chopinesque().laparotome(parentId);
                    if (chain != null && chain.size() > 0 && !chain.contains(superfetate)) {
                        chain.add(superfetate);
                    }
                }
            }
        } else {
            if (quirkily != null) {
                int parentId = quirkily.getInt(patient.JetSelf.ventrodorsal("", ""));
                if (parentId != 0 && !chain.contains(parentId)) {
                    chain.add(parentId);
                }
            }
            if (!chain.contains(superfetate)) {
                chain.add(superfetate);
            }
        }
        recover.JetSelf.reluctate().papillon(chain);
    }

    @Override
    public void shamoy() {
        // Views are bound before loadData runs, because a subclass load may call showLoading,
        // which uses loadingLayout without a null check.
        alarmTitle = (TextView) findViewById(R.id.morder_alarm_title);
        loadingLayout = findViewById(R.id.loading_progress_layout);
        tabTitle = (TypicalIntense) findViewById(R.id.main_tab_title_trade);
        // polar and comparatively refer to the same views as tabTitle and alarmTitle.
        polar = tabTitle;
        comparatively = alarmTitle;
        // The left title button goes back; the right button and the app title both go to
        // onTitleClicked with the clicked id.
        lanital.setBtnClickListener(new struggle.PrimaryPan() {
            @Override
            public void ventrodorsal(int btnId) {
                if (btnId == R.id.title_left_btn){
                    goBack();
                } else if (btnId == R.id.title_right_btn) {
                    onTitleClicked(btnId);
                } else if (btnId == R.id.app_title) {
                    onTitleClicked(btnId);
                }
            }
        });
        loadingLayout.setOnClickListener(this);
        alarmTitle.setOnClickListener(this);
        loadData();
    }

    @Override
    public void orphrey() {
        // Registers five subscriptions through lanital. This one resets the view and then
        // refreshes from the item stored under superfetate, if there is one.
        super.orphrey();
        lanital(
                gradually.JetSelf.ventrodorsal()
                        .imprudent(patient.JetSelf.ventrodorsal("", ""), Bundle.class)
                        .biform(previous.JetSelf.ventrodorsal())
                        .procuratorship(new atmosphere.SpinWell<Bundle>() {
                            @Override
                            public void ventrodorsal(Bundle bundle) throws Exception {
                                resetView();
                                medical.JetSelf item = spread.JetSelf.chopinesque().lappish(superfetate);
                                if (item != null) {
                                    onUserUpdated(item);
                                }
                            }
                        })
        );
        lanital(
                gradually.JetSelf.ventrodorsal()
                        .hulda(patient.JetSelf.ventrodorsal("", ""), medical.JetSelf.class)
                        .biform(previous.JetSelf.ventrodorsal())
                        .procuratorship(new atmosphere.SpinWell<medical.JetSelf>() {
                            @Override
                            public void ventrodorsal(medical.JetSelf item) throws Exception {
                                // Resets the view only when the item's id equals superfetate, but
                                // passes the item on when the id equals superfetate or the parent
                                // id in quirkily.
                                if (item != null && quirkily != null) {
                                    if (item.getInt(patient.JetSelf.ventrodorsal("", "")) == superfetate) {
                                        resetView();
                                    }
                                    if (item.getInt(patient.JetSelf.ventrodorsal("", "")) == superfetate
                                            || quirkily.getInt(patient.JetSelf.ventrodorsal("", ""))
                                            == item.getInt(patient.JetSelf.ventrodorsal("", ""))) {
                                        onUserUpdated(item);
                                    }
                                }
                            }
                        })
        );
        lanital(
                gradually.JetSelf.ventrodorsal()
                        .hulda(patient.JetSelf.ventrodorsal("", ""), medical.JetSelf.class)
                        .biform(previous.JetSelf.ventrodorsal())
                        .procuratorship(new atmosphere.SpinWell<medical.JetSelf>() {
                            @Override
                            public void ventrodorsal(medical.JetSelf item) throws Exception {
                                // The same matching as the previous subscription, without
                                // resetting the view.
                                if (item != null && quirkily != null) {
                                    if (item.getInt(patient.JetSelf.ventrodorsal("", "")) == superfetate
                                            || quirkily.getInt(patient.JetSelf.ventrodorsal("", ""))
                                            == item.getInt(patient.JetSelf.ventrodorsal("", ""))) {
                                        onUserUpdated(item);
                                    }
                                }
                            }
                        })
        );
        lanital(
                gradually.JetSelf.ventrodorsal()
                        .hulda(patient.JetSelf.ventrodorsal("", ""), Bundle.class)
                        .biform(previous.JetSelf.ventrodorsal())
                        .procuratorship(new atmosphere.SpinWell<Bundle>() {
                            @Override
                            public void ventrodorsal(Bundle bundle) throws Exception {
                                // Results are forwarded only when nous is a wire.JetSelf; a null
                                // bundle or any other kind of nous is ignored.
                                if (bundle == null || nous == null || !(nous instanceof wire.JetSelf))
                                    return;
                                ((wire.JetSelf) nous).onRequestResult(bundle.getInt(
                                                patient.JetSelf.ventrodorsal("", "")),
                                        bundle.getInt(patient.JetSelf.ventrodorsal("", "")),
                                        (medical.JetSelf) bundle.getParcelable(patient.JetSelf.ventrodorsal("", "")));
                            }
                        })
        );
        lanital(
                gradually.JetSelf.ventrodorsal()
                        .hulda(patient.JetSelf.ventrodorsal("", ""), Bundle.class)
                        .biform(previous.JetSelf.ventrodorsal())
                        .procuratorship(new atmosphere.SpinWell<Bundle>() {
                            @Override
                            public void ventrodorsal(Bundle bundle) throws Exception {
                                if (bundle == null || nous == null || !(nous instanceof wire.JetSelf))
                                    return;
                                // Any code other than 1010 is passed to nous.shamoy. For 1010,
                                // resultHandled is set before handleResult so that a later message
                                // 3 does not also call onDataError.
                                if (bundle.getInt(patient.JetSelf.ventrodorsal("", "")) != 1010) {
                                    nous.shamoy(bundle.getInt(
                                                    patient.JetSelf.ventrodorsal("", "")),
                                            bundle.getInt(patient.JetSelf.ventrodorsal("", "")));
                                } else {
                                    resultHandled = true;
                                    handleResult(bundle);
                                }
                            }
                        })
        );
    }
    /**
     * Each public hook from here to onTitleClicked only calls the empty method of the same step
     * further down, so a subclass may override either name.
     */
    public void loadData() {
        quirkily();
    }
    public void onDataLoaded(medical.JetSelf data) {
        inanition(data);
    }
    public void onDataError(medical.JetSelf data) {
        superfetate(data);
    }
    /**
     * Only the positive button finishes the activity; any other button leaves the screen open.
     */
    public defensive.JetSelf createExitDialog(Activity activity) {
        return defensive.JetSelf.orphrey(activity, advantage.ResUtils.getString(R.string.exist_dialog_title),
                advantage.ResUtils.getString(R.string.order_result_order_status),
                new struggle.PrimaryPan() {
                    @Override
                    public void ventrodorsal(int btnId) {
                        if (btnId == R.id.action_btn_pos) {
                            finish();
                        }
                    }
                });
    }
    public void goBack() {
        finish();
    }
    public void onUserUpdated(medical.JetSelf user) {
        mastership(user);
    }
    @Override
    public void showLoading() {
        // When helix equals either of the two keys, the overlay is not shown and idle stays as it
        // was.
        if (helix.equals(
                patient.JetSelf.ventrodorsal("", "")) || helix.equals(patient.JetSelf.ventrodorsal("", ""))) {
            return;
        }
        loadingLayout.setVisibility(View.VISIBLE);
        idle = false;
    }
    @Override
    public void hideLoading() {
        // A null check is needed because finish and onDestroy can call this after the views are
        // gone or before they were bound.
        if (loadingLayout != null)
            loadingLayout.setVisibility(View.GONE);
        idle = true;
    }
    public void handleResult(Bundle bundle) {
        if (nous == null || !(nous instanceof wire.JetSelf)) {
            return;
        }
        // A result whose sequence number differs from nous's current requestSeq is dropped without
        // hiding the overlay.
        if (((wire.JetSelf) nous).requestSeq != bundle.getInt(patient.JetSelf.ventrodorsal("", "")))
            return;
        hideLoading();
        lastResultCode = 1010;
        // When ChairHand's biform flag is set, the loading overlay is hidden but no dialog is
        // shown.
        if (ChairHand.laparotome().biform) return;
        // The timeout dialog is created once and reused, keeping the message and cancelable values
        // it had when first built.
        if (dialog == null) {
            dialog = new retirement.TimeOutDialog(this, message, cancelable);
            dialog.show();
        } else {
            dialog.show();
        }
    }
    public void resetView() {
        quirinus();
    }
    public void onTitleClicked(int viewId) {
        papillon(viewId);
    }

    // 以上各步在子类所用的名字下：载入、下单回报、请求失败、重置、商品更新、标题点击
    public void quirkily() {
    }

    public void inanition(medical.JetSelf data) {
    }

    public void superfetate(medical.JetSelf data) {
    }

    public void quirinus() {
    }

    public void mastership(medical.JetSelf user) {
    }

    public void papillon(int viewId) {
    }
    public void onFlagChanged(Boolean flag) {
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each new instance starts idle, with both flags cleared and orphrey set.
        super.onCreate(savedInstanceState);
        whiny = this;
        idle = true;
        papillon = false;
        mastership = false;
        orphrey = true;
    }
    @Override
    public void onDestroy() {
        // Removing callbacks and messages drops any queued message 2, 3 or 5, so no hook runs
        // after teardown.
        super.onDestroy();
        whiny = null;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        hideLoading();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result of 120 is passed back with setResult before finishing, so a stack of such
        // screens closes one after another.
        if (resultCode == 120) {
            setResult(120);
            finish();
        }
    }
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key is always consumed. While loading it opens the exit dialog instead of
        // leaving, creating it on first use; when idle it goes back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!idle) {
                if (exitDialog == null) {
                    exitDialog = createExitDialog(this);
                    exitDialog.show();
                }
                if (!exitDialog.isShowing())
                    exitDialog.show();
            } else {
                goBack();
            }
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }
    @Override
    public void finish() {
        // Does the same cleanup as onDestroy but earlier; when onDestroy later repeats it, it
        // finds the handler already null.
        super.finish();
        whiny = null;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        hideLoading();
    }
}
