/*
 * Shows a banner popup at the top of the current screen for a notification, and on tap sends the
 * user to a screen chosen from the stored JSON payload and type. init must run first: it inflates
 * the layout, binds the views, builds the PopupWindow and installs the tap handler. show stores
 * the payload and type and updates the text. If the banner is not yet on screen, show anchors it
 * to the activity's decor view and schedules its removal after dismissDelay. The tap handler reads
 * jsonData and type when the tap happens, so a later show call changes what a tap on a visible
 * banner does.
 */
package substantial;

import android.app.Activity;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import block.seven.circle.completely.MassiveButtonActivity;

import data.AppPreferences;

import detail.PageLauncher;

import hyh.ph.bn.R;

import org.json.JSONObject;

import park.numerous.tube.engineering.WebPageActivity;

import pile.DrawableLoader;

import prime.seven.open.interpretation.AttorneyDailyActivity;

public class NotifyPopup {
    public PopupWindow popupWindow = null;
    public ImageView icon;
    public TextView title;
    public TextView content;
    public TextView button;
    public View anchorView = null;

    public String jsonData = "";
    public String type = "";

    /**
     * Auto-dismiss delay in milliseconds: 6 * 1000 gives six seconds.
     */
    public int dismissDelay = 6 *1000;
    /**
     * Handler bound to the looper of the thread that constructs this object; dismissals posted
     * through it run on that thread.
     */
    public Handler handler = new Handler();

    public void show(Activity activity, String jsonData, String type, String content){
        this.jsonData = jsonData;
        this.type = type;
        // The title receives the type string, and the null checks let show run before init has
        // bound the views.
        if(this.title != null){
            this.title.setText(type);
        }
        if(this.content !=null){
            this.content.setText(content);
        }
        // If the banner is already visible, only its text and payload change; no second dismissal
        // is scheduled, so the earlier timer still closes it.
        if(isShowing())
            return;

        showPopup(activity);
    }

    /**
     * Does nothing if init has not created the popup yet.
     */
    public void dismiss() {
        if (popupWindow != null)
            popupWindow.dismiss();
    }

    /**
     * Each call posts one more delayed dismissal; nothing here cancels the ones posted earlier.
     */
    public void scheduleDismiss() {
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, dismissDelay);
        }
    }

    public void showPopup(Activity activity) {
        try {
            // A finishing activity gets no popup, and a BadTokenException from an invalid window
            // token is swallowed, so the banner simply does not appear.
            if(!activity.isFinishing()){
                // Replaces the anchor passed to init with the window's root view, so the banner is
                // placed relative to the whole window.
                anchorView = activity.getWindow().getDecorView();
                popupWindow.showAtLocation(anchorView, Gravity.TOP, 0, 0);
                scheduleDismiss();
            }
        }catch (WindowManager.BadTokenException ex){
        }
    }

    public void init(Activity activity, View view){
        anchorView = view;
        View pView = LayoutInflater.from(activity).inflate(R.layout.notify_point_view, null);

        icon = pView.findViewById(R.id.notification_icon);
        title = pView.findViewById(R.id.notification_title);
        content = pView.findViewById(R.id.notification_content);
        button = pView.findViewById(R.id.notification_btn);

        pView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routing starts from whatever activity is current at tap time, not from the one
                // passed to init.
                Activity activity = struggle.ActivityStack.getInstance().getCurrentActivity();

                try {
                    JSONObject obj = new JSONObject(jsonData);
                    // the notice type in the JSON data picks the action
                    boolean launchScreen = false;
                    boolean showNotice = false;

                    // Both flags stay false when the key is absent or its value matches neither
                    // case, and control then falls through to the checks on type.
                    if(!obj.isNull(patient.StringCodec.decode("", ""))){
                        String noticeType = obj.getString(patient.StringCodec.decode("", ""));
                        if(noticeType.equals(patient.StringCodec.decode("", ""))){
                            launchScreen = true;
                            showNotice = false;
                        }else if(noticeType.equals(patient.StringCodec.decode("", ""))){
                            launchScreen = false;
                            showNotice = true;
                        }
                    }

                    if(launchScreen){
                        // Stores 0 under a preference key before the page is launched.
                        AppPreferences.getInstance().putInt(patient.StringCodec.decode("", ""), 0);
                        PageLauncher launcher = new PageLauncher();
                        launcher.launch(activity);

                    }else if(showNotice){
                        // Needs the field present and non-empty, and opens no notice when
                        // MassiveButtonActivity is already current.
                        if(!obj.isNull(patient.StringCodec.decode("", ""))
                                && !obj.optString(patient.StringCodec.decode("", "")).equals("")
                                &&  !(activity instanceof MassiveButtonActivity)){
                            medical.Payload event = new medical.Payload();
                            event.put(patient.StringCodec.decode("", ""),
                                    neighbor.ValueParser.parse(obj.optString(patient.StringCodec.decode("", ""))));
                            data.PageRouter.openNotice(activity, event);
                        }
                    }else if(type.equals(advantage.ResUtils.getString(R.string.activity_index_notify_type1))
                            || type.equals(advantage.ResUtils.getString(R.string.activity_index_notify_type2))){
                        if(!(activity instanceof AttorneyDailyActivity))
                            data.PageRouter.openNotifications(activity);
                    }else {
                        // Fallback: copies every JSON field into a Payload, stores the title again
                        // under a second key, adds a resource string, and opens the message detail
                        // screen.
                        medical.Payload notifyMsg = new medical.Payload();
                        result.JsonUtils.fill(notifyMsg, obj);

                        String title = notifyMsg.getString(patient.StringCodec.decode("", ""));
                        notifyMsg.putString(patient.StringCodec.decode("", ""), title);
                        notifyMsg.putString(patient.StringCodec.decode("", ""), advantage.ResUtils.getString(R.string.system_message_details));
                        data.PageRouter.openMessageDetail(activity, notifyMsg);

                        // After the detail screen is opened, a WebPageActivity is finished, which
                        // removes it from the back stack.
                        if(activity instanceof WebPageActivity)
                            activity.finish();
                    }
                }catch (Exception ignored){
                }
                // Runs after every tap, whether routing succeeded or threw.
                dismiss();
            }
        });

        // Full width; the height is 115 dp converted to pixels for this activity's screen density.
        popupWindow = new PopupWindow(pView, ViewGroup.LayoutParams.MATCH_PARENT, stroke.ScreenMetrics.getInstance().dpToPx(115, activity));
        popupWindow.setBackgroundDrawable(DrawableLoader.getDrawable(activity, android.R.color.transparent));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.TopAnimation);
        // Together with setOutsideTouchable(false), a non-focusable popup leaves key input with
        // the activity underneath.
        popupWindow.setFocusable(false);
    }

    /**
     * Also returns false before init has run.
     */
    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }
}
