package collective.organic.pocket.drawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import wide.wealth.it.student.ElectHundredActivity;

@RunWith(RobolectricTestRunner.class)
public class BackInfoFragmentTest {

    @Test
    public void addingACardOpensTheDocumentStepForThatCard() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        data.JetSelf.startElectHundred(host, 7);
        ElectHundredActivity screen = Robolectric.buildActivity(ElectHundredActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup().get();

        screen.userListFragment.addView.performClick(); // add a card: the first one
        shadowOf(Looper.getMainLooper()).idle();
        BackInfoFragment page = screen.userBackInfoFragment1;
        assertSame(page, screen.currentFragment);
        assertEquals(1, page.type);
        // the document samples show until photos are taken
        assertNotNull(((BitmapDrawable) page.frontImageView.getDrawable()).getBitmap());
        assertNotNull(((BitmapDrawable) page.backImageView.getDrawable()).getBitmap());
    }
}
