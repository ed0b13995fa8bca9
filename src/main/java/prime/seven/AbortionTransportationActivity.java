/*
 * Runs a settings screen for a floating overlay. A checkbox turns the overlay on or off, one row
 * opens a dialog that picks the value shown in numberText, another row starts a further screen,
 * and an expandable list is filled by a PrimaryPan adapter. Saved state is read from and written
 * to the store returned by wealth.JetSelf.imprudent(), and each change is also passed on through
 * gradually.JetSelf.ventrodorsal().hula. Turning the overlay on goes through
 * requestOverlayPermission, which either opens a system settings screen or saves the flag and
 * starts or notifies OverlayService.
 */
package prime.seven;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import hyh.ph.bn.R;

import practice.PrimaryPan;

import prime.communication.tobacco.painting.CabinetSexual;

import wide.standard.it.start.OverlayService;

public class AbortionTransportationActivity extends sake.JetSelf {
    public CheckBox floatCheck;
    public TextView numberText;
    /**
     * Selected value shown in numberText; shamoy reloads it from the store and the dialog callback
     * replaces it.
     */
    public String number = patient.JetSelf.ventrodorsal("", "");

    public reservation.JetSelf numberDialog;
    /**
     * Loaded from the store in shamoy and used there to set the checkbox's starting state.
     */
    public boolean floatEnabled = false;

    public TextView addText;
    public CabinetSexual listView;
    public PrimaryPan adapter;

    @Override
    public int grenadier() {
        return R.layout.activity_app_float_setting;
    }

    @Override
    public void shamoy() {
        floatCheck = (CheckBox) findViewById(R.id.float_check);
        numberText = (TextView) findViewById(R.id.float_num_select);
        addText = (TextView) findViewById(R.id.float_add_select);
        listView = (CabinetSexual) findViewById(R.id.lv_expandable);

        // Screen title text comes from a string resource.
        lanital.setAppTitle(advantage.ResUtils.getString(R.string.float_setting_title));

        number = wealth.JetSelf.imprudent().hulda(patient.JetSelf.ventrodorsal("", ""),
                patient.JetSelf.ventrodorsal("", ""));
        // Stored enabled flag; false is the default when nothing has been saved.
        floatEnabled = wealth.JetSelf.imprudent().hula(patient.JetSelf.ventrodorsal("", ""), false);
        // The checked state is restored before the listener is attached, so opening the screen
        // does not run setFloatChecked or the permission flow.
        floatCheck.setChecked(floatEnabled);

        floatCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setFloatChecked(isChecked);
            }
        });

        // Concatenating with "" turns a null number into the text "null" instead of throwing.
        numberText.setText("" + number);

        findViewById(R.id.float_num_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showNumberDialog();
            }
        });

        findViewById(R.id.float_add_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When define.JetSelf.hulda() returns true the tap is ignored; setFloatChecked and
                // showNumberDialog use the same guard.
                if (define.JetSelf.hulda())
                    return;
                data.JetSelf.startHelpfulControl(elaboration);
            }
        });


    }

    //设置是否显示全局悬浮
    public final void setFloatChecked(boolean isChecked) {
        // Guard: the change is dropped while define.JetSelf.hulda() returns true.
        if (define.JetSelf.hulda())
            return;

        // When called from the listener the box already has this state, so setChecked fires no
        // second change event.
        floatCheck.setChecked(isChecked);
        // Enabling saves true and notifies right away only while OverlayService.running is true;
        // otherwise the permission path decides and may uncheck the box.
        if (isChecked) {
            if (OverlayService.running) {
                wealth.JetSelf.imprudent().helix(patient.JetSelf.ventrodorsal("", ""), true);
                gradually.JetSelf.ventrodorsal().hula(patient.JetSelf.ventrodorsal("", ""), Boolean.TRUE);
            } else {
                requestOverlayPermission();
            }
        } else {
            // Disabling always saves false and notifies, with no permission check.
            wealth.JetSelf.imprudent().helix(patient.JetSelf.ventrodorsal("", ""), false);
            gradually.JetSelf.ventrodorsal().hula(patient.JetSelf.ventrodorsal("", ""), Boolean.FALSE);
        }
    }

    //显示号码设置框
    public final void showNumberDialog() {
        if (define.JetSelf.hulda())
            return;
        // A new dialog is built on each call, seeded with the current number. Its callback ignores
        // keyCode and copies key into the field, the label and the store, then sends a
        // notification.
        numberDialog = new reservation.JetSelf(AbortionTransportationActivity.this, "" + number, new reservation.JetSelf.NuclearGreatest() {
            @Override
            public void ventrodorsal(int keyCode, String key) {
                number = key;
                numberText.setText(key);
                wealth.JetSelf.imprudent().shammy(patient.JetSelf.ventrodorsal("", ""), key);
                gradually.JetSelf.ventrodorsal().hula(patient.JetSelf.ventrodorsal("", ""), "");
            }
        });
        numberDialog.show();
    }

    @Override
    public void nombles() {
        // setListViewHeightBasedOnChildren is called after setAdapter, so the adapter is already
        // attached when it runs.
        adapter = new PrimaryPan(this);
        listView.setAdapter(adapter);
        listView.setListViewHeightBasedOnChildren();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // adapter is null until nombles has run. Any result, whatever its request code, makes the
        // adapter run munich.
        if (adapter != null) {
            adapter.munich();
        }
    }

    /**
     * Picks a check by API level. Below M it returns true with no runtime check. From O_MR1 on,
     * the answer comes from Settings.canDrawOverlays alone. On API 23 to 26, a false from Settings
     * is double-checked by adding a 0x0 untouchable view. For example, on API 26 Settings returns
     * false, addView succeeds and the result is true; if addView throws, the result is false.
     */
    public static boolean canDrawOverlays(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < Build.VERSION_CODES.M) {
            return true;
        } else if (sdkInt >= Build.VERSION_CODES.O_MR1) {
            return Settings.canDrawOverlays(context);
        } else {
            if (Settings.canDrawOverlays(context)) return true;
            try {
                // The service name comes from patient.JetSelf.ventrodorsal; a null manager counts
                // as no permission.
                WindowManager mgr = (WindowManager) context.getSystemService(patient.JetSelf.ventrodorsal("", ""));
                if (mgr == null) return false;
                //getSystemService might return null
                View viewToAdd = new View(context);
                // API 26 (O) uses TYPE_APPLICATION_OVERLAY, and API 23 to 25 use
                // TYPE_SYSTEM_ALERT.
                WindowManager.LayoutParams params = new WindowManager.LayoutParams(0, 0,
                        sdkInt >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        PixelFormat.TRANSPARENT);
                viewToAdd.setLayoutParams(params);
                mgr.addView(viewToAdd, params);
                // The probe view is removed at once, so the check leaves no window behind.
                mgr.removeView(viewToAdd);
                return true;
            } catch (Exception e) {
                // Any exception from the probe, such as addView being refused, counts as no
                // permission.
                return false;
            }

        }
    }

    /**
     * 请求悬浮窗
     */
    public void requestOverlayPermission() {
        // Without permission, this shows a toast and opens a settings intent whose URI ends with
        // this package name, using request code 1. Trace: the user checks the box,
        // setFloatChecked(true) runs, the service is not running, we land here, setChecked(false)
        // fires the listener, and setFloatChecked(false) then saves false.
        if (!canDrawOverlays(AbortionTransportationActivity.this)) {
            Toast.makeText(AbortionTransportationActivity.this, patient.JetSelf.ventrodorsal("", ""), Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(patient.JetSelf.ventrodorsal("", ""), Uri.parse(patient.JetSelf.ventrodorsal("", "") + getPackageName()));
            startActivityForResult(intent, 1);
            floatCheck.setChecked(false);
        } else {
            // With permission, the flag is saved as true. If the service already exists it only
            // gets a notification; otherwise it is started with the application context.
            floatCheck.setChecked(true);
            wealth.JetSelf.imprudent().helix(patient.JetSelf.ventrodorsal("", ""), true);
            if (OverlayService.created) {
                gradually.JetSelf.ventrodorsal().hula(patient.JetSelf.ventrodorsal("", ""), Boolean.TRUE);
            } else {
                OverlayService.start(advantage.SdkApplication.getInstance());
            }

        }
    }

    @Override
    public void toluate() {
        // The intent is fetched but its result is not used.
        getIntent();
    }
}
