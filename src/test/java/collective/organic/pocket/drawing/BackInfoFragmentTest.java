/*
 * Checks the document-photo step, BackInfoFragment, that ElectHundredActivity shows after a card
 * is added. The step must become the current page with type 1 and sample images. Its refresh must
 * drop photos picked for an earlier card, leaving sign-in unclickable and next without any upload.
 * Each test opens the screen through Screens.open, with a router call that starts it for 7.
 */
package collective.organic.pocket.drawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import administrator.Screens;
import wide.wealth.it.student.ElectHundredActivity;

@RunWith(RobolectricTestRunner.class)
public class BackInfoFragmentTest {

    @Test
    public void addingACardOpensTheDocumentStepForThatCard() {
        ElectHundredActivity screen = Screens.open(ElectHundredActivity.class, host -> data.JetSelf.startElectHundred(host, 7));

        screen.userListFragment.addView.performClick(); // add a card: the first one
        // The looper is drained so that all work posted by the click has run before the current
        // page is checked.
        shadowOf(Looper.getMainLooper()).idle();
        BackInfoFragment page = screen.userBackInfoFragment1;
        assertSame(page, screen.currentFragment);
        assertEquals(1, page.type);
        // the document samples show until photos are taken
        assertNotNull(((BitmapDrawable) page.frontImageView.getDrawable()).getBitmap());
        assertNotNull(((BitmapDrawable) page.backImageView.getDrawable()).getBitmap());
    }

    @Test
    public void changingTheCardDropsThePhotosPickedForTheOldOne() {
        ElectHundredActivity screen = Screens.open(ElectHundredActivity.class, host -> data.JetSelf.startElectHundred(host, 7));
        screen.userListFragment.addView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BackInfoFragment page = screen.userBackInfoFragment1;

        // both photos picked for the first card
        page.currentImageView = page.frontImageView;
        page.currentIndex = 0;
        page.setImage(Uri.parse("file:///sdcard/front.jpg"));
        page.currentImageView = page.backImageView;
        page.currentIndex = 1;
        page.setImage(Uri.parse("file:///sdcard/back.jpg"));

        page.refresh(); // the host does this when another card is chosen
        // With both photos dropped, the button is no longer clickable.
        assertFalse(page.signInButton.isClickable());
        page.onNextClicked(); // nothing to upload yet: no loading shown
        // A progress bar that stays hidden shows that onNextClicked started no upload.
        assertNotEquals(View.VISIBLE, page.progressBar.getVisibility());
    }
}
