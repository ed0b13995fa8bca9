/*
 * Opens the draw record screen from the router with type 2. It checks that the screen's presenter
 * holds that same type, and that the title view shows the title string expected for it.
 */
package captain;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import administrator.plant.maker.DrawRecordActivity;

import androidx.fragment.app.FragmentActivity;

import hyh.ph.bn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DepositRecordTest {

    /**
     * 提现记录页（路由 startStatementSacred）为路由给的类型做记录页，换上该类型的标题。
     * 页面开始时记录页刷新最近两天的第一页，刷新先查网络，停在网络检查（系统服务名是隐藏字符串）：
     * 列表、错误页和翻页走不到，所以只建到 create
     */
    @Test
    public void theRecordPageIsMadeForTheRoutersTypeAndTitled() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The 2 given here is the value the screen must read back into recordPresenter.type.
        data.JetSelf.startStatementSacred(host, 2);
        DrawRecordActivity screen = Robolectric.buildActivity(DrawRecordActivity.class,
                shadowOf(host).getNextStartedActivity()).create().get();
        assertEquals(2, screen.recordPresenter.type);
        // The title for type 2 is draw_record_title6, so this checks that the router's type also
        // picks the screen's title.
        assertEquals(advantage.ResUtils.getString(R.string.depo_ut_draw_record_title6),
                ((TextView) screen.findViewById(R.id.title_view)).getText().toString());
    }
}
