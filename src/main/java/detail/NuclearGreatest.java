/*
 * Opens the Udesk chat for the current user, with the user form turned on. One identifier is used
 * both as the default user info value and as the identifier passed to entryChat.
 */
package detail;

import android.app.Activity;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import cn.udesk.UdeskSDKManager;
import cn.udesk.config.UdeskConfig;

import data.ChairHand;

/**
 * 联系客服：进入客服会话（同 {@link SettingsHelper#startUdeskChat(Activity)}）
 */
public class NuclearGreatest {

    public void grenadier(Activity activity) {
        Map<String, String> guideInfo = new HashMap<>();
        String typeName = ChairHand.laparotome().nous;
        if (TextUtils.isEmpty(typeName)) {
            // 未登录时用设备标识
            typeName = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // The identifier is stored under a key from patient.JetSelf.ventrodorsal, whether it came
        // from the session or from the device.
        guideInfo.put(patient.JetSelf.ventrodorsal("", ""), typeName);
        UdeskConfig.Builder builder = new UdeskConfig.Builder();
        builder.setUserForm(true);
        builder.setDefaultUserInfo(guideInfo);
        UdeskSDKManager.getInstance().entryChat(activity.getApplicationContext(), builder.build(), typeName);
    }
}
