/*
 * Runs the account flows through the real screens under Robolectric. Before each test,
 * ShellServers gives fresh stores and the account server, and register seeds a user. Each test
 * types into fields by id, clicks buttons, then uses ShellServers.waitFor until a toast, a
 * finishing activity or an SMS code shows up. Outcomes are read from activity result codes (300
 * after login, 1050 after logout), from toasts, and from the login fields MapActivist keeps. Where
 * one screen starts another, the test takes the next started intent and builds the target activity
 * from it.
 */
package com.selbedor.mkapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static com.selbedor.mkapp.ui.ShellServers.register;
import static com.selbedor.mkapp.ui.ShellServers.type;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.selbedor.mkapp.ui.activity.CAHJPasswordActivity;
import com.selbedor.mkapp.ui.activity.HXZTAccountSettingActivity;
import com.selbedor.mkapp.ui.activity.HXZTChangePasswordActivity;
import com.selbedor.mkapp.ui.activity.HXZTInputNewPasswordActivity;
import com.selbedor.mkapp.ui.activity.HXZTLoginActivity;
import com.selbedor.mkapp.ui.activity.HXZTMainActivity;
import com.selbedor.mktapp.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import general.AideNormal;

import pale.MapActivist;

/** Register, log in, reset and change the password, log out and deregister against the account stand-in, through the shell's screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private static final String PHONE = "13800138000";

    /**
     * Fresh stores for each test keep a login or an account made in one test out of the next.
     */
    @Before
    public void fresh() {
        ShellServers.freshStores();
        ShellServers.useAccounts();
    }

    /**
     * Builds a new login screen, fills in phone and password, and clicks login. Callers then wait
     * for the outcome, because the click only starts the request.
     */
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
        // Resetting toasts here means the toast awaited below can only come from the refused
        // login.
        ShadowToast.reset();

        HXZTLoginActivity refused = login(PHONE, "abc99999");
        ShellServers.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("phone or password is wrong", ShadowToast.getTextOfLatestToast());
        // The refused login must leave the screen open and the stored login status false.
        assertFalse(refused.isFinishing());
        assertFalse(MapActivist.getInstance().getBoolean(MapActivist.LOGIN_STATUS));

        HXZTLoginActivity login = login(PHONE, "abc12345");
        ShellServers.waitFor(login::isFinishing);
        // Result code 300 is what a successful login finishes with.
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
        // The send-pin click asks the server for an SMS code. The test waits until the server
        // holds one for this phone, then types it in.
        forgot.findViewById(R.id.send_pin_btn).performClick();
        ShellServers.waitFor(() -> ShellServers.ACCOUNTS.codeFor(phone) != null);
        type(forgot, R.id.pin_input_edittext, ShellServers.ACCOUNTS.codeFor(phone));
        forgot.findViewById(R.id.modify_password_btn).performClick();
        ShellServers.waitFor(forgot::isFinishing);

        // The forgot page finishes by starting the new-password screen. Building that screen from
        // the same intent hands it whatever extras the intent carries.
        Intent next = shadowOf(forgot).getNextStartedActivity();
        HXZTInputNewPasswordActivity reset = Robolectric.buildActivity(HXZTInputNewPasswordActivity.class, next).setup().get();
        type(reset, R.id.password_input_edittext, "xyz12345");
        type(reset, R.id.confirm_input_edittext, "xyz12345");
        reset.findViewById(R.id.reset_password_btn).performClick();
        ShellServers.waitFor(reset::isFinishing);

        assertEquals("", MapActivist.getInstance().getString(MapActivist.LOGIN_PASS)); // the new password is not kept
        HXZTLoginActivity login = login(phone, "xyz12345");
        ShellServers.waitFor(login::isFinishing);
        assertEquals(300, shadowOf(login).getResultCode());
    }

    @Test
    public void aLoginWithRememberOnKeepsNoPasswordInThePreferences() {
        // Called directly, without a screen, so only what login itself writes to the preferences
        // is checked.
        MapActivist.getInstance().login(PHONE, "abc12345", true, "0");
        assertEquals(PHONE, MapActivist.getInstance().getString(MapActivist.LOGIN_NAME));
        assertEquals("", MapActivist.getInstance().getString(MapActivist.LOGIN_PASS));
    }

    @Test
    public void theAccountSettingsPasswordRowChangesThePassword() {
        String phone = "13600136000";
        register(phone, "abc12345");
        MapActivist.getInstance().login(phone, "abc12345", true, "1");
        HXZTAccountSettingActivity settings = Robolectric.buildActivity(HXZTAccountSettingActivity.class).setup().get();
        // The password row must open CAHJPasswordActivity, checked by the class name of the
        // started intent.
        settings.findViewById(R.id.forget_pwd).performClick();
        Intent open = shadowOf(settings).getNextStartedActivity();
        assertEquals(CAHJPasswordActivity.class.getName(), open.getComponent().getClassName());

        CAHJPasswordActivity page = Robolectric.buildActivity(CAHJPasswordActivity.class, open).setup().get();
        type(page, R.id.phone_input_edittext, phone);
        page.findViewById(R.id.send_pin_btn).performClick();
        ShellServers.waitFor(() -> ShellServers.ACCOUNTS.codeFor(phone) != null);
        type(page, R.id.pin_input_edittext, ShellServers.ACCOUNTS.codeFor(phone));
        page.findViewById(R.id.modify_password_btn).performClick();
        // The same activity moves on to the new-password step, so the test waits until its reset
        // button can be found instead of waiting for a new activity.
        ShellServers.waitFor(() -> page.findViewById(R.id.reset_password_btn) != null);
        type(page, R.id.password_input_edittext, "new12345");
        type(page, R.id.confirm_input_edittext, "new12345");
        page.findViewById(R.id.reset_password_btn).performClick();
        // Success shows a dialog, and clicking its agree button must close the page.
        ShellServers.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btAgree) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btAgree).performClick();
        assertTrue(page.isFinishing());

        HXZTLoginActivity login = login(phone, "new12345");
        ShellServers.waitFor(login::isFinishing);
        assertEquals(300, shadowOf(login).getResultCode());
    }

    @Test
    public void logoutClearsTheSession() {
        // The session is set directly. Logout is then confirmed in the dialog, and the main looper
        // is idled for 2 seconds so that work posted after the confirmation runs.
        MapActivist.getInstance().login(PHONE, "abc12345", true, "1");
        HXZTAccountSettingActivity settings = Robolectric.buildActivity(HXZTAccountSettingActivity.class).setup().get();
        settings.findViewById(R.id.logout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btAgree).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertTrue(settings.isFinishing());
        // 1050 is the result code the settings screen finishes with after a logout.
        assertEquals(1050, shadowOf(settings).getResultCode());
        assertFalse(MapActivist.getInstance().getBoolean(MapActivist.LOGIN_STATUS));
    }

    @Test
    public void aRefusedDeregisterLeavesTheSettingsUsable() {
        String phone = "13400134000"; // no account on the server
        MapActivist.getInstance().login(phone, "abc12345", true, "1");
        // LOGIN_ACCOUNT names a phone the server has no user for. Deregistering is therefore
        // refused with the same toast as a bad login.
        MapActivist.getInstance().putString("LOGIN_ACCOUNT", "{\"accountMobile\":\"" + phone + "\",\"accountPassword\":\"abc12345\"}");
        HXZTAccountSettingActivity settings = Robolectric.buildActivity(HXZTAccountSettingActivity.class).setup().get();
        ShadowToast.reset();
        settings.findViewById(R.id.deregister).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btAgree).performClick();
        ShellServers.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("phone or password is wrong", ShadowToast.getTextOfLatestToast());
        // After the refusal the screen must stay open and the confirm dialog must be gone.
        assertFalse(settings.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void deregisterDeletesTheUserAndLeavesTheMineTabLoggedOut() {
        String phone = "13700137000";
        register(phone, "abc12345");
        HXZTLoginActivity login = login(phone, "abc12345");
        ShellServers.waitFor(login::isFinishing);
        MapActivist.getInstance().putBoolean("firstPrivate", true);
        HXZTMainActivity main = Robolectric.buildActivity(HXZTMainActivity.class).setup().get();
        AideNormal mine = ShellServers.mineTab(main).binding;
        // Row 4 of the mine tab's settings list opens account settings, whose intent is followed
        // below.
        ShellServers.tapRow(mine.settingList, 4);
        Intent open = shadowOf(main).getNextStartedActivity();
        HXZTAccountSettingActivity settings = Robolectric.buildActivity(HXZTAccountSettingActivity.class, open).setup().get();
        settings.findViewById(R.id.deregister).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btAgree).performClick();
        ShellServers.waitFor(settings::isFinishing);

        // Robolectric does not deliver the settings result on its own, so it is handed to the main
        // activity here, and the mine tab updates its headers from it.
        shadowOf(main).receiveResult(open, shadowOf(settings).getResultCode(), null);
        assertEquals(View.VISIBLE, mine.notLoginHeader.getVisibility());
        assertEquals(View.GONE, mine.afterLoginHeader.getVisibility());
        ShadowToast.reset();
        // Logging in again must be refused: a toast appears and the screen stays open, which shows
        // the user was deleted.
        HXZTLoginActivity again = login(phone, "abc12345");
        ShellServers.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(again.isFinishing());
    }
}
