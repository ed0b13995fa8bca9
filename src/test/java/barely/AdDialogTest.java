package barely;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdDialogTest {

    @Test
    public void theAdsButtonIsHandedOnAndClosesTheAd() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AdDialog dialog = new AdDialog(activity);
        List<Integer> clicked = new ArrayList<>();
        dialog.setCallback(clicked::add);
        dialog.show();
        assertTrue(dialog.isShowing());

        dialog.actionButton.performClick();

        assertEquals(1, clicked.size());
        assertEquals(R.id.btn_view1, (int) clicked.get(0));
        assertFalse(dialog.isShowing());
    }
}
