/*
 * Starts DemonstrationEveryoneActivity and checks behaviour its base class supplies. The title bar
 * is found by id and also held in lanital. The loading dialog is not cancelable, and hiding it
 * clears LoadingDialog's current entry. A response fed through AttendElectronic opens the risk
 * dialog only while the activity is resumed, and its close icon dismisses it.
 */
package sake;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import hyh.ph.bn.R;

import jalvefen.steal.oiliness.lurch.AttendElectronic;

import management.mouse.session.association.DemonstrationEveryoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BaseScreenTest {

    /**
     * Idling the main looper lets any work the response posts to the main thread run before the
     * caller asserts.
     */
    static void riskNotice() {
        // 交易连接的回答 7001，子号 39：风险提示，交给最上面的页面
        AttendElectronic.instance().onServerResponse(7001, 5, 39, 0, "");
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * 交易页（绑定了事件的 BaseActivity）：标题栏由基类找到；加载框显示到收起；交易连接送来的风险提示
     * 只在页面在前台时弹出，点关闭收起
     */
    @Test
    public void aTradeScreenShowsItsTitleBarLoadingAndTheEnginesRiskNoticeOnlyWhileInFront() {
        ActivityController<DemonstrationEveryoneActivity> controller =
                Robolectric.buildActivity(DemonstrationEveryoneActivity.class).setup();
        DemonstrationEveryoneActivity screen = controller.get();
        assertSame(screen.findViewById(R.id.common_title_bar), screen.titleBar);
        assertSame(screen.titleBar, screen.lanital);

        screen.showLoading();
        assertTrue(screen.loadingDialog.isShowing());
        assertFalse(shadowOf(screen.loadingDialog).isCancelable());
        screen.hideLoading();
        assertNull(struggle.LoadingDialog.getCurrent());

        // After pause and stop the activity is in the background, so the first notice must leave
        // riskDialog null; restart and resume bring it back for the second.
        controller.pause().stop();
        riskNotice();
        assertNull(screen.riskDialog);

        controller.restart().resume();
        riskNotice();
        assertTrue(screen.riskDialog.isShowing());
        administrator.Screens.tap(screen.riskDialog.closeIcon);
        assertNull(screen.riskDialog);
    }
}
