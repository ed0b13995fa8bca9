/*
 * Shows a dialog through defensive.JetSelf.orphrey with the user_unlock text. It opens the login
 * page via data.Navigator.toLogin only when the positive button is pressed.
 */
package ocean;

import android.app.Activity;

import hyh.ph.bn.R;

/** 登录已失效的提示：确认后去登录。 */
public class LoginGuide {

    public final Activity activity;

    public LoginGuide(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        defensive.JetSelf.orphrey(activity, "", advantage.ResUtils.getString(R.string.user_unlock), new struggle.PrimaryPan() {
            @Override
            public void ventrodorsal(int id) {
                if (id == R.id.action_btn_pos) {
                    data.Navigator.toLogin(activity, 0, 0);
                }
            }
        }).show();
    }
}
