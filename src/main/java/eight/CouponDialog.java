/*
 * Shows a full-screen coupon dialog whose texts come from a key/value parameter set, and after a
 * coupon is claimed sends the user to a screen chosen by a type string. The constructor inflates
 * the layout and binds its views. setParams must be called next: it stores the parameters, wires
 * the claim button to submitCoupon and fills the texts each time the dialog is shown. submitCoupon
 * connects through Api, then fetches data for the coupon id, and on a matching reply dismisses the
 * dialog and passes the parameters' type value to the static handle method. handle compares that
 * type with a chain of keys and, mostly according to the AppConfig mode, opens a Navigator screen,
 * shows a NoticeDialog, switches a page of the cached MainActivity or asks the server first.
 */
package eight;

import administrator.decision.efficient.MainActivity;

import advantage.Res;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import jalvefen.steal.oiliness.lurch.AppGlobals;

import com.google.gson.Gson;

import data.AppConfig;
import data.Navigator;
import data.RequestCallback;

import detail.FeatureLauncher;

import fear.Toaster;

import hyh.ph.bn.R;

import org.json.JSONObject;

import propose.effort.testing.script.ConfigResponse;

import sake.Loadable;

import sell.NoticeDialog;

import stroke.Cache;

import true_.Api;

import wide.standard.it.product.LoginActivity;

public class CouponDialog extends Dialog {

    /**
     * Hosting activity. The constructor casts the given Activity to FragmentActivity, so any other
     * Activity fails at construction with a ClassCastException.
     */
    public FragmentActivity host;
    /**
     * Set by setParams. fillText reads display texts from it, and submitCoupon reads the coupon id
     * and the follow-up type from it. It stays null until setParams runs, and also when the host
     * is a LoginActivity.
     */
    public medical.Params params;

    public ImageView adsImageView;
    public TextView btnView1;
    public TextView moneyView1;
    public TextView moneyView2;
    public TextView moneyView3;
    public TextView titleView;


    public CouponDialog(Activity activity) {
        super(activity, R.style.dialog_loading_bar_no_frame);
        this.host = (FragmentActivity) activity;
        // initView runs inside the constructor, so the view fields are bound before setParams or
        // fillText can use them.
        initView();
    }


    /**
     * Dispatches on activityType, with each branch comparing it against a key from
     * patient.Util.text. Several branches call Navigator.openWithCode(activity, 200, 1) in mode 0,
     * show a NoticeDialog in mode 2, and open their own screen in other modes. The finish flag
     * matters only in branches that call activity.finish(). A null activity skips finishing but is
     * still passed on to Navigator.
     */
    public static void handle(Activity activity, String activityType, String url, boolean finish) {

        // In this first case the url decides the action, and the method returns afterwards
        // whatever the url holds, so no later branch runs.
        if (activityType.equals("") || activityType.equals(patient.Util.text("", ""))) {
            // A null or empty url does nothing.
            if (url != null && !"".equals(url)) {
                // A url containing either key leads to an alert or a notice; any other url is
                // passed on inside a parameter set.
                if (url.contains(patient.Util.text("", "")) ||
                        url.contains(patient.Util.text("", ""))) {
                    // Mode 1 skips this block and opens the same alert just below, so only mode 2
                    // differs by showing the notice.
                    if (AppConfig.getInstance().getMode() != 1) {
                        if (AppConfig.getInstance().getMode() == 2) {
                            NoticeDialog dialogObj = new NoticeDialog(activity);
                            dialogObj.show(1, patient.Util.text("", ""));
                        } else {
                            Navigator.openAlert(activity, false);
                        }
                        return;
                    }
                    Navigator.openAlert(activity, false);
                } else {
                    // Builds a parameter set of fixed keys and values, with the url as its last
                    // entry, and lets Navigator open it.
                    medical.Params caravan = new medical.Params();
                    caravan.put(patient.Util.text("", ""), patient.Util.text("", ""));
                    caravan.put(patient.Util.text("", ""), "");
                    caravan.put(patient.Util.text("", ""), patient.Util.text("", ""));
                    caravan.put(patient.Util.text("", ""), "");
                    caravan.put(patient.Util.text("", ""), url);
                    Navigator.openWithParams(activity, caravan);
                }
            }
            return;
        }
        // The remaining types are checked in order and the first equal key wins. A type that
        // matches no key leaves the activity untouched.
        if (activityType.equals(patient.Util.text("", ""))) {
            // Mode 0 opens the home screen. In other modes nothing opens, but the activity is
            // still finished if the caller asked for it.
            if (AppConfig.getInstance().getMode() == 0) {
                Navigator.openHome(activity, patient.Util.text("", ""));
            }
            if (finish && activity != null) {
                activity.finish();
            }
        } else if (activityType.equals(patient.Util.text("", ""))) {
            if (AppConfig.getInstance().getMode() == 0) {
                Navigator.openWithCode(activity, 200, 1);
            }
            if (finish && activity != null) {
                activity.finish();
            }
        } else if (activityType.equals(patient.Util.text("", ""))) {
            // Only mode 0 finishes the activity in this branch. Mode 2 shows a notice, and other
            // modes open a paged screen with the arguments 1 and 10.
            if (AppConfig.getInstance().getMode() == 0) {
                Navigator.openWithCode(activity, 200, 1);
                if (finish && activity != null) {
                    activity.finish();
                }
            } else if (AppConfig.getInstance().getMode() == 2) {
                NoticeDialog dialogObj = new NoticeDialog(activity);
                dialogObj.show(1, patient.Util.text("", ""));
            } else {
                Navigator.openPaged(activity, 1, 10);
            }
        } else if (activityType.equals(patient.Util.text("", ""))) {
            if (AppConfig.getInstance().getMode() == 0) {
                Navigator.openWithCode(activity, 200, 1);
                if (finish && activity != null) {
                    activity.finish();
                }
            } else if (AppConfig.getInstance().getMode() == 2) {
                NoticeDialog dialogObj = new NoticeDialog(activity);
                dialogObj.show(1, patient.Util.text("", ""));
            } else {
                Navigator.openWithFlag(activity, 0.0);
            }
        } else if (activityType.equals(patient.Util.text("", ""))) {
            // The main activity is looked up in Cache under its simple class name joined with
            // AppGlobals.mainNum, for example "MainActivity" plus 3 gives "MainActivity3". When
            // nothing is cached the page switch is skipped, but finishing still happens.
            MainActivity uiActivity = (MainActivity) Cache.get(MainActivity.class.getSimpleName() + AppGlobals.mainNum);
            if (uiActivity != null) {
                uiActivity.switchPage(patient.Util.text("", ""), "");
            }
            if (finish && activity != null) {
                activity.finish();
            }
        } else if (activityType.equals(patient.Util.text("", ""))) {
            // Opens the main screen and never finishes the caller, whatever the finish flag says.
            Navigator.openMain(activity);
        } else if (activityType.equals(patient.Util.text("", ""))) {
            MainActivity uiActivity = (MainActivity) Cache.get(MainActivity.class.getSimpleName() + AppGlobals.mainNum);
            if (uiActivity != null) {
                uiActivity.switchPage(patient.Util.text("", ""), "");
            }
            if (finish && activity != null) {
                activity.finish();
            }
        } else if (activityType.equals(patient.Util.text("", ""))) {
            if (AppConfig.getInstance().getMode() == 0) {
                Navigator.openWithCode(activity, 200, 1);
                if (finish && activity != null) {
                    activity.finish();
                }
            } else if (AppConfig.getInstance().getMode() == 2) {
                NoticeDialog dialogObj = new NoticeDialog(activity);
                dialogObj.show(1, patient.Util.text("", ""));
            } else {
                Navigator.openWithNulls(activity, null, null);
            }
        } else if (activityType.equals(patient.Util.text("", ""))) {
            // Mode 0 gets no special case here: only mode 2 differs, showing the notice instead of
            // opening the panel.
            if (AppConfig.getInstance().getMode() == 2) {
                NoticeDialog dialogObj = new NoticeDialog(activity);
                dialogObj.show(1, patient.Util.text("", ""));
            } else {
                Navigator.openPanel(activity);
            }
        } else if (activityType.equals(patient.Util.text("", ""))) {
            MainActivity uiActivity = (MainActivity) Cache.get(MainActivity.class.getSimpleName() + AppGlobals.mainNum);
            if (uiActivity != null) {
                uiActivity.switchPage(patient.Util.text("", ""), patient.Util.text("", ""));
            }
            if (finish && activity != null) {
                activity.finish();
            }
        } else if (activityType.equals(patient.Util.text("", ""))) {
            MainActivity uiActivity = (MainActivity) Cache.get(MainActivity.class.getSimpleName() + AppGlobals.mainNum);
            if (uiActivity != null) {
                uiActivity.switchPage(patient.Util.text("", ""), patient.Util.text("", ""));
            }
            if (finish && activity != null) {
                activity.finish();
            }
        } else if (activityType.equals(patient.Util.text("", ""))) {
            // Hands off to FeatureLauncher with false and ignores both the mode and the finish
            // flag.
            FeatureLauncher utilObj = new FeatureLauncher();
            utilObj.launch(activity, false);
        } else if (activityType.equals(patient.Util.text("", ""))) {
            // Uses the same mode split as the branches above, but never finishes the caller.
            if (AppConfig.getInstance().getMode() == 0) {
                Navigator.openWithCode(activity, 200, 1);
            } else if (AppConfig.getInstance().getMode() == 2) {
                NoticeDialog dialogObj = new NoticeDialog(activity);
                dialogObj.show(1, patient.Util.text("", ""));
            } else {
                Navigator.openDefault(activity);
            }
        } else if (activityType.equals(patient.Util.text("", ""))) {
            if (AppConfig.getInstance().getMode() == 0) {
                Navigator.openWithCode(activity, 200, 1);
                if (finish && activity != null) {
                    activity.finish();
                }
            } else if (AppConfig.getInstance().getMode() == 2) {
                NoticeDialog dialogObj = new NoticeDialog(activity);
                dialogObj.show(1, patient.Util.text("", ""));
            } else {
                // In modes other than 0 and 2 the activity must implement Loadable, because it is
                // cast here to show loading and toasts around the request.
                Loadable loadableActivity = (Loadable) activity;
                loadableActivity.showLoading();

                // Requests with argument 0. On error, the network toast is shown and loading is
                // hidden.
                new Api(activity).request(0, new RequestCallback() {
                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        loadableActivity.showToast(Res.getString(R.string.no_network_error3));
                        loadableActivity.hideLoading();
                    }

                    @Override
                    public void onSuccess(Object object) {
                        // Loading is hidden before parsing, so a parse failure only adds the
                        // toast.
                        loadableActivity.hideLoading();
                        try {
                            Gson gson = new Gson();
                            // The reply text is parsed into ConfigResponse. If enabled, its target
                            // is opened; otherwise openOrFail is called with false. Any exception,
                            // including one from a null data section, shows the network toast
                            // instead.
                            ConfigResponse resultEntity = gson.fromJson(object.toString(), ConfigResponse.class);
                            if (resultEntity.getData().isEnabled()) {
                                Navigator.openResult(activity, resultEntity.getData().getTarget());
                            } else {
                                Navigator.openOrFail(activity, false);
                            }
                        } catch (Exception e) {
                            loadableActivity.showToast(Res.getString(R.string.no_network_error3));
                        }
                    }
                });
            }
        }
    }


    /**
     * Does nothing at all when the host is a LoginActivity: no parameters are stored and no
     * listeners are set.
     */
    public void setParams(medical.Params params) {
        if (host instanceof LoginActivity) {
            return;
        }

        this.params = params;

        btnView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitCoupon();
            }
        });

        // Texts are filled on show rather than here, so they reflect params at the moment the
        // dialog appears. A Dialog keeps one show listener, so this replaces any earlier one.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                fillText();
            }
        });
    }


    /**
     * Copies four parameter values into the first two money views, the title and the button. It is
     * skipped when params is null.
     */
    public final void fillText() {
        if (params != null) {
            String iconString = params.get(patient.Util.text("", ""));
            moneyView1.setText(iconString);
            moneyView2.setText(params.get(patient.Util.text("", "")));
            titleView.setText(params.get(patient.Util.text("", "")));
            btnView1.setText(params.get(patient.Util.text("", "")));
        }
    }


    public final void bindViews(View root) {
        // Tapping the outer layout or the cancel button dismisses the dialog.
        root.findViewById(R.id.list_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        root.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        adsImageView = (ImageView) root.findViewById(R.id.ads_imageview);

        moneyView1 = (TextView) root.findViewById(R.id.money_view1);
        moneyView2 = (TextView) root.findViewById(R.id.money_view2);
        moneyView3 = (TextView) root.findViewById(R.id.money_view3);

        titleView = (TextView) root.findViewById(R.id.title_view);

        btnView1 = (TextView) root.findViewById(R.id.btn_view1);

        // Typefaces are applied only when a money typeface is set. The title and the button then
        // take titleTypeface, which is not checked for null here.
        if (AppConfig.getInstance().moneyTypeface != null) {
            titleView.setTypeface(AppConfig.getInstance().titleTypeface);

            moneyView1.setTypeface(AppConfig.getInstance().moneyTypeface);
            moneyView2.setTypeface(AppConfig.getInstance().moneyTypeface);
            moneyView3.setTypeface(AppConfig.getInstance().moneyTypeface);

            btnView1.setTypeface(AppConfig.getInstance().titleTypeface);
        }
    }


    /**
     * Inflates without a parent and adds the root so it fills the dialog. If no inflater is
     * returned, every view field stays null.
     */
    public final void initView() {
        LayoutInflater inflater = getLayoutInflater();
        if (inflater != null) {
            View root = inflater.inflate(R.layout.dialog_ads2_red_image, null, false);

            bindViews(root);

            addContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }


    /**
     * Claims the coupon in two server steps, connect and then fetchInfo, and either failure shows
     * the fail toast and dismisses the dialog. On success, the reply must pass
     * result.Checker.isValid and parse as JSON whose field equals a key. Only then is the success
     * toast shown, the dialog dismissed and handle run with the type from params, an empty url and
     * finish set to false.
     */
    public final void submitCoupon() {
        // The coupon id is read before the request starts, while the type passed to handle is read
        // from params only after the reply arrives.
        final int couponId = params.getInt(patient.Util.text("", ""));
        final Api api = new Api(host);
        api.connect(new about.Listener() {
            @Override
            public void onFailure(int errorCode, String errorMessage) {
                Toaster.show(host, Res.getString(R.string.dialog_coupon2_fail_tips));
                dismiss();
            }

            @Override
            public void onSuccess(int code) {
                api.fetchInfo(couponId, new RequestCallback() {
                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        Toaster.show(host, Res.getString(R.string.dialog_coupon2_fail_tips));
                        dismiss();
                    }

                    @Override
                    public void onSuccess(Object object) {
                        String message = (String) object;
                        // A reply that fails the check, or whose field holds any other value,
                        // leaves the dialog open with no toast.
                        if (result.Checker.isValid(message)) {
                            try {
                                JSONObject jo = new JSONObject(message);
                                String msgString = jo.optString(patient.Util.text("", ""));
                                if (msgString.equals(patient.Util.text("", ""))) {
                                    Toaster.show(host, Res.getString(R.string.dialog_coupon2_suc_tips));
                                    dismiss();
                                    handle(host, params.get(patient.Util.text("", "")), "", false);
                                }
                            } catch (Exception e) {
                                // an unparsable response leaves the dialog as it is
                            }
                        }
                    }
                });
            }
        });
    }


    @Override
    public void onStart() {
        // Each time the dialog starts, the window gets a translucent black background (alpha 0x4D,
        // about 30 percent) and is stretched to full screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x4D000000));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }
}
