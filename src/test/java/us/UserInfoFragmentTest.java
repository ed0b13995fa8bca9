/*
 * Adds UserInfoFragment to an activity and checks the submit button. It becomes clickable only
 * once both the name and the id number fields hold text, and stops being clickable when either is
 * emptied again.
 */
package us;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserInfoFragmentTest {

    @Test
    public void submitIsOfferedOnlyOnceNameAndIdNumberAreBothFilledIn() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserInfoFragment fragment = new UserInfoFragment();
        // commitNow attaches the fragment synchronously, so its views exist before the first
        // assertion.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertFalse(fragment.loginButton.isClickable());

        fragment.loginNameEdit.setText("Zhang San");
        // Each text change is followed by an idle, so whatever the field's change handling posts
        // to the main looper has run before the button is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(fragment.loginButton.isClickable());

        fragment.codeEdit.setText("110101199001011234");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.loginButton.isClickable());

        fragment.loginNameEdit.setText("");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(fragment.loginButton.isClickable());
    }
}
