/*
 * Shows a server-text alert at most once per account: check builds a key from
 * patient.JetSelf.ventrodorsal plus the account, and the shared AppConfig flag promptShown blocks
 * further prompts until prepare clears it.
 */
package guide;

import android.app.Activity;
import android.app.AlertDialog;

/** 账号提示：真实账户登录后，每个账号提示一次（服务端配置的文案）。 */
public class AccountPrompt {

    public void prepare(Activity activity) {
        data.AppConfig.getInstance().promptShown = false;
    }

    public void check(Activity activity, String account) {
        data.AppConfig config = data.AppConfig.getInstance();
        String key = patient.JetSelf.ventrodorsal("", "") + account;
        if (!config.promptShown && !config.getBoolean(key, false)) {
            // The key is stored before the dialog is shown, so a repeat check for the same account
            // does nothing.
            config.putBoolean(key, true);
            show(activity);
        }
    }

    public void show(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        data.AppConfig.getInstance().promptShown = true;
        new AlertDialog.Builder(activity)
                .setMessage(data.AppConfig.getInstance().getMessages().optString(patient.JetSelf.ventrodorsal("", "")))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
