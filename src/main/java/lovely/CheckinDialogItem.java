/*
 * Shows a check-in activity dialog. initConfig picks the layout and side margins, and initView
 * fills a title and up to four date rows from checkinInfo. The button builds a URL from the server
 * base URL, an app config value and the current user's data, and opens it with a title.
 */
package lovely;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import data.AppConfig;
import data.ServerConfig;
import data.UserSession;

import hyh.ph.bn.R;

import join.BaseDialog;

/**
 * 页面功能:签到活动信息弹窗
 */
public class CheckinDialogItem extends BaseDialog {
    /**
     * List of check-in entries supplied by the caller; null or empty leaves the title and date
     * views with their layout text.
     */
    public comprehensive.DataList checkinInfo;
    public TextView titleView;
    public TextView checkinDate2;
    public TextView checkinDate3;
    public TextView checkinDate4;
    public TextView checkinDate5;
    public TextView titleBtn;
    public ImageView pointIcon;
    public CheckinDialogItem(Context context, comprehensive.DataList checkinInfo) {
        super(context);
        this.checkinInfo = checkinInfo;
    }
    @Override
    public void initConfig() {
        layoutId = R.layout.dialog_activity_checkin;
        // Converts 20 density units to pixels for the left and right margins, for example density
        // 2.0 gives 40 and density 1.5 gives 30; the cast drops any fraction.
        int w = (int) (stroke.DisplayUtil.getInstance().getDensity(context)*20);
        setMargins(w, 0, w, 0);
    }
    @Override
    public void initView(View view) {
        // The base dialog's header is hidden and its footer shown, so only this layout's title and
        // footer frame the content.
        headerView.setVisibility(View.GONE);
        footerView.setVisibility(View.VISIBLE);
        titleView = (TextView) view.findViewById(R.id.title_view);
        checkinDate2 = (TextView) view.findViewById(R.id.checkin_date2);
        checkinDate3 = (TextView) view.findViewById(R.id.checkin_date3);
        checkinDate4 = (TextView) view.findViewById(R.id.checkin_date4);
        checkinDate5 = (TextView) view.findViewById(R.id.checkin_date5);
        titleBtn = (TextView) view.findViewById(R.id.title_btn);
        pointIcon = (ImageView)view.findViewById(R.id.point_icon);
        Bitmap pointBitmap = file.BitmapUtil.decode(advantage.ResUtil.getResources(),
                anything.Drawables.point);
        pointIcon.setImageBitmap(pointBitmap);
        if(checkinInfo!=null){
            if(checkinInfo.size()>0){
                // Entry 0 fills the title and entries 1 to 4 fill the four date rows; entries
                // beyond index 4 are read but not shown, and rows without an entry keep their
                // existing text.
                for(int i = 0;i< checkinInfo.size();i++){
                    String date = checkinInfo.get(i)
                            .getString(patient.StringCipher.decode("",""));
                    if(i == 0){
                        // The first date is inserted into a formatted string resource rather than
                        // shown with a label prefix as the later rows are.
                        titleView.setText(advantage.ResUtil.formatString(R.string.activity_dialog_checkin_2,date));
                    }else if(i == 1){
                        checkinDate2.setText(patient.StringCipher.decode("","")+date);
                    }else if(i == 2){
                        checkinDate3.setText(patient.StringCipher.decode("","")+date);
                    }else if(i == 3){
                        checkinDate4.setText(patient.StringCipher.decode("","")+date);
                    }else if(i == 4){
                        checkinDate5.setText(patient.StringCipher.decode("","")+date);
                    }
                }
            }
        }
        //打开活动页面
        titleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URL is the base URL followed by a path read from the app config, and
                // optString yields an empty path when the key is absent.
                String url = ServerConfig.getInstance().getBaseUrl() +
                        AppConfig.getInstance().config.optString(patient.StringCipher.decode("",""));
                // The per-user value is looked up under a key made of the user id plus a fixed
                // suffix.
                String userValue = UserSession.getInstance().getValue(
                        UserSession.getInstance().userId+patient.StringCipher.decode("",""));
                String title = advantage.ResUtil.getString(
                        R.string.activity_dialog_checkin_actived_title);
                // Navigation happens only when both the URL and the stored user value are
                // non-empty; otherwise the click does nothing.
                if(!TextUtils.isEmpty(url)&& !TextUtils.isEmpty(userValue)){
                    // Every occurrence of the first placeholder becomes the stored user value, and
                    // every occurrence of the second becomes the encoded user id.
                    url = url.replace(
                            patient.StringCipher.decode("",""),
                            userValue).replace(
                            patient.StringCipher.decode("",""),
                            send.Encoder.encode(UserSession.getInstance().userId));
                    data.JetSelf.startPreviouslyAddress(activity,url,title);
                }
            }
        });
    }
}
