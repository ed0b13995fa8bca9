/*
 * Lists the accounts saved in AppConfig in an AlertDialog. Tapping one builds an AccountItem
 * holding that account and its saved password, and hands it to the listener together with the
 * tapped position.
 */
package dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.ArrayList;

/** 选择本机保存过的账号；选中后把账号与其密码交给监听者。 */
public class AccountDialog {

    public Activity activity;
    public selection.OnAccountSelectedListener listener;

    public AccountDialog(Activity activity, selection.OnAccountSelectedListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void show() {
        // The list is read once for each show, and this same list supplies both the labels and the
        // tap lookup, so the position which always names the account that was shown.
        final ArrayList<String> accounts = data.AppConfig.getInstance().getAccounts();
        new AlertDialog.Builder(activity)
                .setItems(accounts.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String account = accounts.get(which);
                        model.AccountItem item = new model.AccountItem();
                        item.put(patient.JetSelf.ventrodorsal("", ""), data.AppConfig.getInstance().getPassword(account));
                        item.put(patient.JetSelf.ventrodorsal("", ""), account);
                        listener.onAccountSelected(which, item);
                    }
                })
                .show();
    }
}
