/*
 * Checks that the change-password screen, started through the router, keeps submit unclickable
 * until both password fields hold text. It also checks that the eye toggle switches the password
 * field between shown and masked text.
 */
package collective.concern.contest.historical;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

    @Test
    public void submitIsOfferedOnlyOnceBothPasswordsAreTyped() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        data.JetSelf.startWhateverRoute(host, "1");
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertTrue(!screen.submitButton.isClickable()); // nothing typed yet

        screen.passwordInput.setText("abc123");
        // The main looper is drained after each edit, so any work the text change posted has run
        // before the button is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!screen.submitButton.isClickable());
        // The two entries differ, so the button depends on both fields being filled, not on them
        // matching.
        screen.confirmPasswordInput.setText("abc1234");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.submitButton.isClickable());

        screen.passwordToggle.performClick(); // the eye shows the password, a second tap hides it
        // After one tap, passwordHidden is false and the field uses
        // HideReturnsTransformationMethod. After a second tap, it is back to
        // PasswordTransformationMethod.
        assertFalse(screen.passwordHidden);
        assertTrue(screen.passwordInput.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        screen.passwordToggle.performClick();
        assertTrue(screen.passwordInput.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
