/*
 * A status card that shows the account activation state: setAccountStatus takes a status code (0
 * to 3) and a key string and uses them to choose an entry from a JSON config built by
 * ConfigFactory, an icon, and the title, subtitle and button texts, with one substring shown in a
 * highlight colour. onClick routes clicks on the card or its button using the stored status,
 * statusKey, login type and a cached config string. Depending on those, it opens a page, a URL, a
 * confirmation dialog or a permission request, and then notifies the listener set by setBtnClick.
 * For status 2, showCountdown loads data through ProfileLoader and shows a CountdownView in place
 * of the subtitle. onFinishInflate must run before setAccountStatus or onClick, because it binds
 * the child views they use.
 */
package block.animal.marry.museum;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import block.pair.educate.yellow.CountdownView;

import data.ResponseCallback;
import data.LoginState;
import data.DisplayPolicy;
import data.Navigator;

import hyh.ph.bn.R;

import management.sister.mountain.lawyer.StatusAnimView;

import org.json.JSONObject;

import prime.twelve.indicate.credit.CountdownResponse;

import struggle.ActionListener;

import true_.ProfileLoader;

import patient.Texts;
import barely.ConfirmDialog;
import layer.JsonHolder;
import advantage.AppText;
import sell.Launcher;
import spread.Settings;
import fishing.ConfigFactory;
import stroke.ScreenInfo;
import file.ImageLoader;
import anything.StatusIcons;
import campus.Guard;

//账户激活 状态
public class AccountStatusView extends RelativeLayout implements  View.OnClickListener{

    /**
     * The card's root view; its clicks are handled the same way as clicks on btnView.
     */
    public View rootLayout;
    public Context context;
    public ImageView statusImage;
    public TextView titleView,subTitleView,btnView;
    public String emptyText = Texts.text("","");
    /**
     * Called with the clicked view id after navigation for statuses 1 and 3, and by the confirm
     * dialog's action.
     */
    public ActionListener btnListener;
    /**
     * Built lazily on the first setAccountStatus call and reused by every later call.
     */
    public JSONObject statusConfig = null;
    public StatusAnimView statusAnim;
    /**
     * The type from the last setAccountStatus call; onClick branches on it, and it is 0 until
     * then.
     */
    public int status = 0;
    /**
     * The api argument from the last setAccountStatus call, kept so that onClick and setVisibility
     * can branch on it later.
     */
    public String statusKey = "";
    /**
     * A config string that is searched for substrings to pick the status-3 variant;
     * setAccountStatus sets it and onClick may reload it.
     */
    public String cache = "";

    /**
     * Created on the first showCountdown call that finds the countdown view present and hidden.
     */
    public ProfileLoader profileLoader;
    /**
     * The last parsed countdown response; it is set back to null when the response has no items.
     */
    public CountdownResponse countdownInfo = null;
    public CountdownView countdownView;
    /**
     * Prevents overlapping profile loads: set before load starts and cleared in both callbacks.
     */
    public boolean loading = false;
    /**
     * Created on the first showConfirmDialog call and reused afterwards.
     */
    public ConfirmDialog confirmDialog = null;

    /**
     * Each constructor keeps the context because later code casts it to Activity for dialogs and
     * navigation.
     */
    public AccountStatusView(Context context) {
        super(context);
        this.context = context;
    }
    public AccountStatusView(Context context, AttributeSet attributeSet){
        super(context,attributeSet);
        this.context = context;
    }

    public AccountStatusView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.context = context;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        rootLayout = findViewById(R.id.root_layout);
        statusAnim = (StatusAnimView) findViewById(R.id.status_anim);
        titleView = (TextView)findViewById(R.id.statu_title_view);
        subTitleView = (TextView)findViewById(R.id.statu_sub_view);
        btnView = (TextView)findViewById(R.id.statu_btn_view);
        countdownView = (CountdownView)findViewById(R.id.v_count_time);
        statusImage = (ImageView)findViewById(R.id.statu_image_view);
        rootLayout.setOnClickListener(this);
        btnView.setOnClickListener(this);
        statusAnim.setOnClickListener(this);
    }

    public void setBtnClick(ActionListener actionListener){
        this.btnListener = actionListener;
    }

    /**
     * Fills the card for a status type and an api key. The key chooses between two layouts: one
     * puts a large icon into statusImage, the other puts a small icon on the left of the title.
     */
    public void setAccountStatus(int type, String api){
        if(statusConfig == null)
            statusConfig = new ConfigFactory().create();

        // Converts 17 dp to pixels with the factor from ScreenInfo; a factor of 3.0 gives an icon
        // size of 51 px.
        int imgSize = (int)(17.0f * ScreenInfo.instance().dp(AppText.currentTheme()));
        status = type;
        statusKey = api;
        JSONObject statusObj = null;
        // Each case reads its own config entry. If the key matches, the case sets the image view's
        // bitmap, which is skipped when that view is absent. Otherwise it sets the title's left
        // drawable at imgSize.
        switch (status){
            case 0:{
                // Case 0 uses ICON_DEFAULT for the image but the same small title icon as case 1.
                statusObj = statusConfig.optJSONObject(Texts.text("",""));
                if(api.equals(Texts.text("",""))) {
                    if(statusImage != null)
                        statusImage.setImageBitmap(ImageLoader.decode(context, StatusIcons.ICON_DEFAULT));
                } else
                    titleView.setCompoundDrawablesWithIntrinsicBounds(ImageLoader.drawableOf(AppText.currentTheme(),StatusIcons.ICON_MODE_1_ALT,imgSize), null, null, null);
            }
            break;
            case 1:{
                statusObj = statusConfig.optJSONObject(Texts.text("",""));
                if(api.equals(Texts.text("",""))) {
                    if(statusImage != null)
                        statusImage.setImageBitmap(ImageLoader.decode(context, StatusIcons.ICON_MODE_1));
                } else
                        titleView.setCompoundDrawablesWithIntrinsicBounds(ImageLoader.drawableOf(AppText.currentTheme(),StatusIcons.ICON_MODE_1_ALT,imgSize), null, null, null);
            }
            break;
            case 2:{
                statusObj = statusConfig.optJSONObject(Texts.text("",""));
                if(api.equals(Texts.text("",""))) {
                    if(statusImage != null)
                        statusImage.setImageBitmap(ImageLoader.decode(context, StatusIcons.ICON_MODE_2));
                } else{
                        // A second key check within the title-icon layout decides whether to start
                        // the countdown before the icon is set.
                        if(api.equals(Texts.text("","")))
                            showCountdown();
                        titleView.setCompoundDrawablesWithIntrinsicBounds(ImageLoader.drawableOf(AppText.currentTheme(),StatusIcons.ICON_MODE_2_ALT,imgSize), null, null, null);
                    }

            }
            break;
            case 3:{

                // Login type 1 reads the config string fresh from Settings and stores it in
                // LoginState; other login types reuse the value held there.
                if(LoginState.instance().loginType() == 1){
                    cache = "" + Settings.instance().store.getConfigString(Texts.text("",""));
                    LoginState.instance().cachedValue = cache;
                }else
                    cache = LoginState.instance().cachedValue;

                // The substring tests run in order and the first match wins. The three-way test
                // selects the alternative icons, while the next two branches use the same
                // ICON_MODE_3 icons and differ only in which config entry they read.
                if(cache.contains(Texts.text("",""))
                        || cache.contains(Texts.text("",""))
                        || cache.contains(Texts.text("",""))
                ){
                    statusObj = statusConfig.optJSONObject(Texts.text("",""));
                    if(api.equals(Texts.text("",""))) {
                        if(statusImage != null)
                            statusImage.setImageBitmap(ImageLoader.decode(context, StatusIcons.ICON_MODE_3_OTHER));
                    } else
                            titleView.setCompoundDrawablesWithIntrinsicBounds(ImageLoader.drawableOf(AppText.currentTheme(),StatusIcons.ICON_MODE_3_OTHER_ALT,imgSize), null, null, null);
                }else if(cache.contains(Texts.text("","")) ) {
                    statusObj = statusConfig.optJSONObject(Texts.text("",""));
                    if(api.equals(Texts.text("",""))) {
                        if(statusImage != null)
                            statusImage.setImageBitmap(ImageLoader.decode(context, StatusIcons.ICON_MODE_3));
                    } else
                            titleView.setCompoundDrawablesWithIntrinsicBounds(ImageLoader.drawableOf(AppText.currentTheme(),StatusIcons.ICON_MODE_3_ALT,imgSize), null, null, null);
                }else {
                    statusObj = statusConfig.optJSONObject(Texts.text("",""));
                    if(api.equals(Texts.text("",""))) {
                        if(statusImage != null)
                            statusImage.setImageBitmap(ImageLoader.decode(context, StatusIcons.ICON_MODE_3));
                    } else
                            titleView.setCompoundDrawablesWithIntrinsicBounds(ImageLoader.drawableOf(AppText.currentTheme(),StatusIcons.ICON_MODE_3_ALT,imgSize), null, null, null);
                }

            }
            break;
        }

        // In this layout the title carries the highlighted message and a right-hand arrow. Setting
        // that arrow replaces any left drawable set by the switch above.
        if(api.equals(Texts.text("",""))){
            String msgString = statusObj.optString(Texts.text("",""));
            SpannableString spannableString = new SpannableString(msgString);
            String hilightText = statusObj.optString(Texts.text("",""));
            // The span covers the first occurrence of the highlight text. For example, with
            // message "Pay 5 now" and highlight "5", the start is 4 and the span covers index 4 up
            // to 5.
            int keyStartIndex = msgString.indexOf(hilightText);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(Texts.text("",""))), keyStartIndex, hilightText.length()+keyStartIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            titleView.setText(spannableString);
            subTitleView.setText(statusObj.optString(Texts.text("","")));
            titleView.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.home_status_go,0);
        }else{
            titleView.setText(statusObj.optString(Texts.text("","")));
            String subTitle = statusObj.optString(Texts.text("",""));
            // JSONObject.optString returns an empty string for a missing key, so the isEmpty check
            // is what triggers the fallback to a second field.
            if(subTitle == null || TextUtils.isEmpty(subTitle)){
                subTitle = statusObj.optString(Texts.text("",""));
            }
            SpannableString spannableString = new SpannableString(subTitle);
            String hilightText = statusObj.optString(Texts.text("",""));
            int keyStartIndex = subTitle.indexOf(hilightText);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(Texts.text("",""))), keyStartIndex, hilightText.length()+keyStartIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            subTitleView.setText(spannableString);
            btnView.setText(statusObj.optString(Texts.text("","")));
        }
        // Applies extra background and subtitle styling only when the key matches and the display
        // is not restricted. The subtitle is hidden if the countdown is already showing, so the
        // two never appear together.
        if(api.equals(Texts.text("","")) && !DisplayPolicy.instance().isRestricted()){
            rootLayout.setBackgroundResource(R.drawable.status_user_bg1);
            subTitleView.setTextColor(context.getResources().getColor(R.color.color_D57400));
            subTitleView.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.jku_small_developright_light2,0);
            if(countdownView != null && countdownView.getVisibility() == View.VISIBLE)
                subTitleView.setVisibility(GONE);
        }
        // The animation view is shown only for status 0 in the non-matching key layout and is
        // hidden in every other case.
        if(api.equals(Texts.text("",""))){
            statusAnim.setVisibility(View.GONE);
        }else{
            if(status == 0){
                statusAnim.setVisibility(View.VISIBLE);
            }else
                statusAnim.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing while the display is restricted, or when the countdown view is missing or
     * already visible. Only login type 1 with a non-empty token and no load in flight starts a
     * request.
     */
    public final void showCountdown(){
        if(DisplayPolicy.instance().isRestricted()){
            return;
        }
        if(countdownView != null && countdownView.getVisibility() != View.VISIBLE){
            if(profileLoader == null){
                profileLoader = new ProfileLoader(context);
                // The click listener is installed together with the loader, so it is attached only
                // once. A click clears the countdown and brings the subtitle back.
                countdownView.setClickListener(new ActionListener() {
                    @Override
                    public void onAction(int i) {
                        countdownView.setCountdown(0L);
                        subTitleView.setVisibility(View.VISIBLE);
                    }
                });
            }
            // The loader and listener already exist at this point, even though other login types
            // return without loading.
            if(LoginState.instance().loginType() != 1){
                return;
            }
            if(context != null && !TextUtils.isEmpty(ProfileLoader.token()) && !loading){
                loading = true;
                profileLoader.load(new ResponseCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        try{
                            // The flag is cleared before parsing, so a later call can retry even
                            // if parsing throws.
                            loading = false;
                            countdownInfo = JsonHolder.gson.fromJson(object.toString(),CountdownResponse.class);
                            // A response with null or empty items resets the countdown to zero,
                            // restores the subtitle and discards the parsed data.
                            if(countdownInfo.getData().getItems() == null || countdownInfo.getData().getItems().isEmpty()){
                                countdownView.setCountdown(0L);
                                subTitleView.setVisibility(View.VISIBLE);
                                countdownInfo = null;
                                return;
                            }
                            // Converts seconds to milliseconds as a long; for example, 90 seconds
                            // becomes 90000 ms.
                            countdownView.setCountdown(countdownInfo.getData().getSeconds() * 1000L);
                            countdownView.setTitle(AppText.getString(R.string.app_tmp_title9));
                            countdownView.setVisibility(View.VISIBLE);
                            subTitleView.setVisibility(GONE);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        // An error resets the views the same way as an empty response.
                        loading = false;
                        countdownView.setCountdown(0L);
                        subTitleView.setVisibility(View.VISIBLE);
                    }
                });

            }
        }
    }

    public final void openUrl(String url){
        // The context must be an Activity, or this cast throws ClassCastException.
        Launcher webLaucher = new Launcher((Activity)context);
        webLaucher.launch(1, url);
    }
    /**
     * The confirm listener is attached only when the dialog is first created, so the resId it
     * forwards is the one from that first call.
     */
    public final void showConfirmDialog(final int resId){
        if(confirmDialog == null) {
            confirmDialog = new ConfirmDialog((Activity) context);
            confirmDialog.setCancelable(false);
            // Android's Dialog.setCanceledOnTouchOutside(true) also turns cancelable back on.
            // After these two calls, the dialog can be dismissed with back as well as by a touch
            // outside it.
            confirmDialog.setCanceledOnTouchOutside(true);
            confirmDialog.setOnConfirm(new ActionListener() {
                @Override
                public void onAction(int i) {
                    if(LoginState.instance().loginType() == 2)
                        openUrl(Texts.text("",""));
                    else
                        Navigator.openPage(context, 0.0);
                    if(btnListener != null)
                        btnListener.onAction(resId);
                }
            });
        }
        // The dialog is reset before every show, including the first.
        confirmDialog.reset();
        confirmDialog.show();

    }
    @Override
    public void setVisibility(int visibility) {
        // Only when statusKey matches does the card itself change visibility. Otherwise the card
        // stays as it is and the animation view is toggled the opposite way: a request for VISIBLE
        // hides it, and GONE or INVISIBLE shows it.
        if(statusKey.equals(Texts.text("",""))){
            super.setVisibility(visibility);
        }else{
            if(statusAnim != null){
                if(visibility == View.VISIBLE){
                    statusAnim.setVisibility(View.GONE);
                }else{
                    statusAnim.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    @Override
    public void onClick(View view) {
        // Clicks are ignored while Guard reports busy. After that, only the button and root layout
        // ids lead to any action.
        if(Guard.isBusy()) {
            return;
        }
        switch (view.getId()){
            case R.id.statu_btn_view:
            case R.id.root_layout:{
                switch (status){
                    case 0:{
                        // For status 0, statusKey itself is passed to the web page opener.
                        Navigator.openWebPage((Activity) getContext(), statusKey);
                    }
                    break;
                    case 1:{
                        // Login type 2 opens a URL, and any other login type opens a dialog; the
                        // listener then receives the clicked view id.
                        if(LoginState.instance().loginType() == 2)
                            openUrl(Texts.text("",""));
                        else
                            Navigator.openDialog((Activity) context);
                        if(btnListener != null)
                            btnListener.onAction(view.getId());
                    }
                    break;
                    case 2:{
                        // Status 2 leaves navigation and the listener call to the confirm dialog's
                        // action.
                        showConfirmDialog(view.getId());
                    }
                    break;
                    case 3:
                        {
                            // With a matching key, status 3 navigates the same way as the confirm
                            // dialog's action, and the listener is still called at the end of the
                            // case.
                            if(statusKey.equals(Texts.text("",""))){
                                if(LoginState.instance().loginType() == 2)
                                    openUrl(Texts.text("",""));
                                else
                                    Navigator.openPage(context, 0.0);
                            }else{
                                // Login type 2 uses the cache from the last setAccountStatus call.
                                // needsRefresh is checked only after every substring test has
                                // failed.
                                if(LoginState.instance().loginType() == 2){
                                    if(cache.contains(Texts.text("","")) || cache.contains(Texts.text("","")) || cache.contains(Texts.text("",""))){
                                        openUrl(Texts.text("",""));
                                    }else if(cache.contains(Texts.text("",""))) {
                                        openUrl(Texts.text("",""));
                                    }else if(LoginState.instance().needsRefresh){
                                        openUrl(Texts.text("",""));
                                    }else{
                                        openUrl(Texts.text("",""));
                                    }
                                }else{
                                    // Other login types reload the config string from Settings
                                    // here, so the choice uses the current value and also updates
                                    // cache for later clicks.
                                    cache = Settings.instance().store.getConfigString(Texts.text("",""));
                                    if(cache.contains(Texts.text("","")) || cache.contains(Texts.text("","")) || cache.contains(Texts.text("",""))){
                                        Navigator.openDetail((Activity) context,false);
                                    }else if(cache.contains(Texts.text("",""))) {
                                        Navigator.openHome(context);
                                    }else if(LoginState.instance().needsRefresh){
                                        Navigator.openHome(context);
                                    }else{
                                        Navigator.requestPermission((Activity)context,1, 10);
                                    }

                                }
                            }
                            // The listener is notified after every status-3 navigation, with the
                            // clicked view id.
                            if(btnListener != null)
                                btnListener.onAction(view.getId());
                        }
                    break;
                }
            }
            break;
        }
    }
}
