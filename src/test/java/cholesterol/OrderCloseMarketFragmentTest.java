package cholesterol;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import block.seven.modern.myth.AboutActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import propose.born.lawyer.movie.CloseOrderActivity;

@RunWith(RobolectricTestRunner.class)
public class OrderCloseMarketFragmentTest {

    /** 平仓页开着时它的商品行情更新：页面按重新读取的交易设置刷新手数范围，再校验手数并给出提示 */
    @Test
    public void aQuoteUpdateForTheShownProductRechecksTheLots() {
        AboutActivity host = Robolectric.buildActivity(AboutActivity.class).setup().get();
        OrderCloseMarketFragment page = new OrderCloseMarketFragment();
        // the position's fields come under hidden names, so they read empty; its lot dialog is built on the close page
        page.supercontract = new medical.JetSelf();
        page.polar = "0"; // the saved offset, as its arguments set it
        page.orderActivity = Robolectric.buildActivity(CloseOrderActivity.class).get();
        final List<String> tips = new ArrayList<>();
        page.setStateListener(new wire.JetSelf.StateListener() {
            public void showTip(String text) {
                tips.add(text);
            }

            public void onFailed(medical.JetSelf info) {
            }

            public void onWaitStart() {
            }

            public void onWaitEnd() {
            }

            public void onResult(medical.JetSelf info) {
            }
        });
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        tips.clear();

        page.onProductChanged(new medical.JetSelf()); // its product id, too, reads as the page's (0)
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, tips.size());
    }
}
