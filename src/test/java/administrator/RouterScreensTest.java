package administrator;

import static administrator.Screens.open;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import administrator.plant.distribution.ConstantlyWouldActivity;

/** The screens of the main part that the router data.JetSelf opens, each from the router's call (the others: in their own tests). */
@RunWith(RobolectricTestRunner.class)
public class RouterScreensTest {

    /** The KYC ID-card screen opens on its card-photo step (its taps stop at the network check: hidden service name). */
    @Test
    public void kycCardScreenOpensOnItsPhotoStep() {
        ConstantlyWouldActivity card = open(ConstantlyWouldActivity.class, h -> data.JetSelf.startConstantlyWould(h, 11));
        assertFalse(card.isFinishing());
        assertSame(card.fluvioglacial, card.nous);
    }
}
