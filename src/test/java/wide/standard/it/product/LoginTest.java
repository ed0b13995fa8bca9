/*
 * Robolectric tests that drive the sign-in screens by setting text, tapping and running the main
 * looper, then check which activity was started and which controls are visible or clickable.
 * Router helpers start each page from a bare host activity. open() pops the intent recorded for
 * that start, checks where it goes, and builds the page from that same intent so the router's
 * extras reach it. Two tests write the login state held by data.AppConfig and data.ChairHand
 * before reading the menu.
 */
package wide.standard.it.product;

import static administrator.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import collective.soup.print.popular.LoginRegisterActivity;
import com.base.act.ComWelcomeActivity;
import hyh.ph.bn.R;
import prime.communication.round.ForgetPasswordActivity;
import wide.club.representation.SplashActivity;
import wide.wealth.arab.interested.AbroadFirm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The way in: the launcher's splash, the side menu of a guest, registration and the forgotten password.
 * The login page itself is opened, not created: it stores the login mode (an int) and then reads the saved
 * accounts (a string) under the same hidden preference key. The code and sign-up requests first ask the
 * network state by getSystemService(<hidden>), so these tests stop at the forms' own rules.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Only a context for the router calls: its shadow records each activity they start, which
     * open() then reads back.
     */
    FragmentActivity host;

    /**
     * Runs before every test, so each test reads the started intents of a fresh host and none left
     * by an earlier test.
     */
    @Before
    public void start() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    <T extends Activity> T open(Activity from, Class<T> expected) {
        // Pops the oldest recorded start; with none recorded this is null, and the next line fails
        // with a NullPointerException rather than an assertion message.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup() runs create, start, resume and visible, so the page's views and text watchers
        // exist before the test edits them.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    @Test
    public void theLauncherSplashHandsOnToTheWelcomeScreen() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Right after setup nothing has been handed on yet, so the splash is still running.
        assertFalse(splash.get().isFinishing());
        // The main looper is paused under Robolectric: only by advancing its clock 100 ms does the
        // splash's scheduled work run, which starts the welcome screen and finishes the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(ComWelcomeActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void aGuestsSideMenuOpensTheLoginPageAndRegistration() throws Exception {
        // a screen of the app holds the menu, as MainActivity's drawer does
        Activity main = Robolectric.buildActivity(management.scholarship.itself.apartment.LooseCoastActivity.class).setup().get();
        AbroadFirm menu = new AbroadFirm(main);
        // With loginStatus at its default 0 the menu shows the guest layout.
        menu.updateView();
        assertEquals(View.VISIBLE, menu.guestLayout.getVisibility());
        // Compared with the resource string, not a literal, so the check holds whatever language
        // the resources resolve to.
        assertEquals(advantage.ResUtils.getString(R.string.btn_login), menu.button2.getText().toString());

        data.ChairHand.laparotome().armomancy = true; // MainActivity on screen lets the login page open
        tap(menu.button2);
        administrator.Screens.waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null); // the router opens it 200 ms later, from a timer
        org.robolectric.shadows.ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // Request code 200 and FLAG_ACTIVITY_CLEAR_TOP: an instance already in the task is brought
        // forward and the activities above it are closed.
        assertEquals(200, login.requestCode);
        assertTrue((login.intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        assertEquals(advantage.ResUtils.getString(R.string.btn_add_account), menu.button1.getText().toString());
        tap(menu.button1);
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSignedInAccountsMenuShowsTheAccountAndItsDepositInsteadOfTheGuestOffer() {
        Activity main = Robolectric.buildActivity(management.scholarship.itself.apartment.LooseCoastActivity.class).setup().get();
        AbroadFirm menu = new AbroadFirm(main);
        // Set before updateView, which reads it. The finally block puts back 0 even when an
        // assertion fails, because later tests expect the guest menu.
        data.AppConfig.getInstance().loginStatus = 1; // a signed-in real account
        try {
            menu.updateView();
            assertEquals(View.GONE, menu.guestLayout.getVisibility());
            assertEquals(View.VISIBLE, menu.realLayout.getVisibility());
            assertEquals(View.VISIBLE, menu.depositView.getVisibility());
            assertEquals(View.GONE, menu.taskList.getVisibility());
        } finally {
            data.AppConfig.getInstance().loginStatus = 0;
        }
    }

    @Test
    public void registrationOffersTheCodeForAFullPhoneNumberAndSignUpOnceEveryFieldIsFilled() {
        data.JetSelf.startCenturyHead(host, "1");
        fiber.LoginRegisterFragment form = open(host, LoginRegisterActivity.class).verifyFragment;
        // Ten digits: the code link must stay disabled; idle() lets the text watchers' updates run
        // before the check.
        form.accountEdit.setText("1380013800");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(form.codeText.isClickable());
        // Eleven digits, a full number, enables the code link. Sign-up also needs the code and the
        // password, so it stays disabled.
        form.accountEdit.setText("13800138000");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.codeText.isClickable());
        assertFalse(form.signInButton.isClickable());

        form.codeEdit.setText("123456");
        form.passEdit.setText("abc12345");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.signInButton.isClickable());

        // The eye button swaps the password's transformation. HideReturnsTransformationMethod
        // shows the typed characters in plain text.
        tap(form.passEyeButton);
        assertTrue(form.passEdit.getTransformationMethod() instanceof HideReturnsTransformationMethod);
    }

    @Test
    public void forgottenPasswordAsksForPhoneAndCodeAndTheResetStepForBothPasswords() {
        data.JetSelf.startElectricityEditor(host, true);
        ForgetPasswordActivity page = open(host, ForgetPasswordActivity.class);
        wide.standard.tend.differ.ForgetPasswordFragment forget = page.forgetFragment;
        forget.phoneInput.setText("13800138000");
        shadowOf(Looper.getMainLooper()).idle();
        // The phone alone enables the code link. The next step stays disabled until a code is
        // entered as well.
        assertTrue(forget.codeText.isClickable());
        assertFalse(forget.signInButton.isClickable());
        forget.codeInput.setText("123456");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(forget.signInButton.isClickable());

        // The reset step is read straight from the same page, without passing the code step, so
        // only its own form rules are checked.
        wide.deficit.nor.ResetPasswordFragment reset = page.resetFragment;
        reset.passwordInput.setText("abc12345");
        shadowOf(Looper.getMainLooper()).idle();
        // One password alone leaves submit disabled. It is enabled once the confirmation is filled
        // too, here with the same text.
        assertFalse(reset.submitButton.isClickable());
        reset.confirmPasswordInput.setText("abc12345");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(reset.submitButton.isClickable());
    }
}
