package administrator.plant.capability;

import static administrator.Screens.open;
import static administrator.Screens.tap;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import hyh.ph.bn.R;

@RunWith(RobolectricTestRunner.class)
public class DepositCryptoActivityTest {

    @Test
    public void cancellingTheDepositAsksFirstThenLeaves() {
        DepositCryptoActivity screen = open(DepositCryptoActivity.class, h -> data.JetSelf.startGoIll(h, "USDT"));
        tap(screen.transferTitleView);
        tap(screen.cancelView);
        assertTrue(screen.cancelDialog.isShowing());

        tap(screen.cancelDialog.findViewById(R.id.action_btn_neg));
        assertTrue(screen.isFinishing());
    }
}
