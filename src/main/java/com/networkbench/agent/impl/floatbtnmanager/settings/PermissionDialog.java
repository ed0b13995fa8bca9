/*
 * Drives the permission request flow: requestPermission obtains a PermissionBase from
 * PermissionFactory and returns true if the permission is already granted. Otherwise it shows a
 * non-cancelable alert and returns false. The alert's single button starts the settings intent
 * when one exists and then dismisses itself, clearing the stored dialog so a later request can
 * show a new one.
 */
package com.networkbench.agent.impl.floatbtnmanager.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import decoder.StringDecoder;

public class PermissionDialog {
    private Context context;
    /**
     * Holds the dialog currently shown, or null; it stops a second alert from being stacked on top
     * of the first.
     */
    private AlertDialog dialog;

    public PermissionDialog(Context context) {
        this.context = context;
    }

    public boolean requestPermission(final Activity activity) {
        final PermissionBase permission = PermissionFactory.create(activity);
        final Intent intent = permission.createIntent();

        boolean isGranted = permission.isGranted();
        if (isGranted) {
            return true;
        } else {

            if (intent != null) {
                try {
                    // If building or showing the alert throws, the field is cleared so the
                    // isShowing check does not block the next call.
                    showDialog(activity, intent);
                } catch (Exception e) {
                    dialog = null;
                }
            } else {
                try {
                    showDialog(activity, null);
                } catch (Exception e) {
                    dialog = null;
                }
            }
        }

        return false;
    }

    private void showDialog(final Activity activity, final Intent intent) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new AlertDialog.Builder(activity)
                .setTitle(StringDecoder.decode("", ""))
                .setMessage(StringDecoder.decode("",
                        "")).
                setPositiveButton(StringDecoder.decode(intent == null ? "" : "",
                        intent == null ? "" : ""),
                        new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (intent != null) {
                            // The activity is started from the stored context rather than the
                            // activity. The intents built in these classes carry
                            // FLAG_ACTIVITY_NEW_TASK, which is what lets a non-Activity context
                            // launch them.
                            context.startActivity(intent);
                        }
                        if (PermissionDialog.this.dialog != null)
                            PermissionDialog.this.dialog.dismiss();
                        PermissionDialog.this.dialog = null;
                    }
                }).setCancelable(false).create();
        dialog.show();
    }
}
