package com.selbedor.mkapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.selbedor.mkapp.ui.activity.HXZTAccountSettingActivity;
import com.selbedor.mkapp.ui.activity.HXZTChangePasswordActivity;
import com.selbedor.mkapp.ui.activity.HXZTInputNewPasswordActivity;
import com.selbedor.mkapp.ui.activity.HXZTLoginActivity;
import com.selbedor.mkapp.ui.activity.HXZTRegisterActivity;
import com.selbedor.mktapp.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pale.MapActivist;

/** Register, log in, reset the password and log out against the account stand-in, through the shell's screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private static final String PHONE = "13800138000";

    @Before
    public void fresh() {
        ShellServers.freshStores();
        ShellServers.useAccounts();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void register(String phone, String password) {
        HXZTRegisterActivity register = Robolectric.buildActivity(HXZTRegisterActivity.class).setup().get();
        type(register, R.id.register_phone, phone);
        register.findViewById(R.id.register_send_code).performClick();
        ShellServers.waitFor(() -> ShellServers.ACCOUNTS.codeFor(phone) != null);
        type(register, R.id.register_code, ShellServers.ACCOUNTS.codeFor(phone));
        type(register, R.id.register_password, password);
        register.findViewById(R.id.register_submit).performClick();
        ShellServers.waitFor(register::isFinishing);
    }

    private HXZTLoginActivity login(String phone, String password) {
        HXZTLoginActivity login = Robolectric.buildActivity(HXZTLoginActivity.class).setup().get();
        type(login, R.id.tv_phone, phone);
        type(login, R.id.tv_password, password);
        login.findViewById(R.id.login_btn_layout).performClick();
        return login;
    }

    @Test
    public void aRegisteredUserLogsInAndAWrongPasswordIsRefused() {
        register(PHONE, "abc12345");
        ShadowToast.reset();

        HXZTLoginActivity refused = login(PHONE, "abc99999");
        ShellServers.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("phone or password is wrong", ShadowToast.getTextOfLatestToast());
        assertFalse(refused.isFinishing());
        assertFalse(MapActivist.getInstance().getBoolean(MapActivist.LOGIN_STATUS));

        HXZTLoginActivity login = login(PHONE, "abc12345");
        ShellServers.waitFor(login::isFinishing);
        assertEquals(300, shadowOf(login).getResultCode());
        assertTrue(MapActivist.getInstance().getBoolean(MapActivist.LOGIN_STATUS));
        assertEquals(PHONE, MapActivist.getInstance().getString(MapActivist.LOGIN_NAME));
    }

    @Test
    public void aForgottenPasswordIsResetWithAnSmsCode() {
        String phone = "13900139000";
        register(phone, "abc12345");

        HXZTChangePasswordActivity forgot = Robolectric.buildActivity(HXZTChangePasswordActivity.class).setup().get();
        type(forgot, R.id.phone_input_edittext, phone);
        forgot.findViewById(R.id.send_pin_btn).performClick();
        ShellServers.waitFor(() -> ShellServers.ACCOUNTS.codeFor(phone) != null);
        type(forgot, R.id.pin_input_edittext, ShellServers.ACCOUNTS.codeFor(phone));
        forgot.findViewById(R.id.modify_password_btn).performClick();
        ShellServers.waitFor(forgot::isFinishing);

        Intent next = shadowOf(forgot).getNextStartedActivity();
        HXZTInputNewPasswordActivity reset = Robolectric.buildActivity(HXZTInputNewPasswordActivity.class, next).setup().get();
        type(reset, R.id.password_input_edittext, "xyz12345");
        type(reset, R.id.confirm_input_edittext, "xyz12345");
        reset.findViewById(R.id.reset_password_btn).performClick();
        ShellServers.waitFor(reset::isFinishing);

        HXZTLoginActivity login = login(phone, "xyz12345");
        ShellServers.waitFor(login::isFinishing);
        assertEquals(300, shadowOf(login).getResultCode());
    }

    @Test
    public void logoutClearsTheSession() {
        MapActivist.getInstance().login(PHONE, "abc12345", true, "1");
        HXZTAccountSettingActivity settings = Robolectric.buildActivity(HXZTAccountSettingActivity.class).setup().get();
        settings.findViewById(R.id.logout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btAgree).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertTrue(settings.isFinishing());
        assertEquals(1050, shadowOf(settings).getResultCode());
        assertFalse(MapActivist.getInstance().getBoolean(MapActivist.LOGIN_STATUS));
    }

    @Test
    public void deregisterDeletesTheUserAndEndsTheSession() {
        String phone = "13700137000";
        register(phone, "abc12345");
        HXZTLoginActivity login = login(phone, "abc12345");
        ShellServers.waitFor(login::isFinishing);
        HXZTAccountSettingActivity settings = Robolectric.buildActivity(HXZTAccountSettingActivity.class).setup().get();
        settings.findViewById(R.id.deregister).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btAgree).performClick();
        ShellServers.waitFor(settings::isFinishing);

        assertEquals(100, shadowOf(settings).getResultCode());
        assertFalse(MapActivist.getInstance().getBoolean(MapActivist.LOGIN_STATUS));
        ShadowToast.reset();
        HXZTLoginActivity again = login(phone, "abc12345");
        ShellServers.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(again.isFinishing());
    }
}
