/*
 * Exercises PullRefreshLayout with a 60-pixel text header over a ScrollView, feeding it synthetic
 * touch streams. drag() sends a down, then moves, then an up. Each move goes to
 * onInterceptTouchEvent until the layout reports dragging, and to onTouchEvent every time. The
 * header's top margin shows how far it is open: -60 hides it and 0 shows it fully. The refresh
 * listener records the layout each time it fires, so the list length counts refreshes.
 */
package design.drug.narrow.propose;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PullRefreshLayoutTest {

    /** 下拉头部：一行提示文字，高 60 */
    public static class TipHeader implements face.RefreshHeader {
        public final TextView tip = new TextView(RuntimeEnvironment.getApplication());
        /**
         * Every state the layout reports, in order; these tests check the tip text instead.
         */
        public final List<Integer> states = new ArrayList<>();

        /**
         * The layout hides the header with a negative top margin of this height, hence the -60
         * checked below.
         */
        public int getHeaderHeight() { return 60; }
        public View getView() { return tip; }
        public void onStateChanged(int state, boolean change) { states.add(state); }
        public void setArrowVisibility(int visibility) { }
        public void setProgressVisibility(int visibility) { }
        public void setTipVisibility(int visibility) { }
        public void setTip(String text) { tip.setText(text); }
        public void updateView() { }
        public void startArrowAnimation(Animation animation) { }
    }

    static MotionEvent at(int action, float y) {
        // Down time and event time are both 0 and x stays at 10; only y differs between events.
        return MotionEvent.obtain(0, 0, action, 10, y, 0);
    }

    static void drag(PullRefreshLayout layout, float... ys) {
        layout.onInterceptTouchEvent(at(MotionEvent.ACTION_DOWN, ys[0]));
        for (int i = 1; i < ys.length; i++) {
            // Moves pass through interception only until the layout has taken over the drag, as
            // the view system would route them.
            if (!layout.dragging) {
                layout.onInterceptTouchEvent(at(MotionEvent.ACTION_MOVE, ys[i]));
            }
            layout.onTouchEvent(at(MotionEvent.ACTION_MOVE, ys[i]));
        }
        // The up event repeats the last y, so the release happens where the last move left the
        // header.
        layout.onTouchEvent(at(MotionEvent.ACTION_UP, ys[ys.length - 1]));
    }

    /** 头部在上、滚动视图在下的下拉布局，刷新记入 refreshed */
    static PullRefreshLayout layoutOverAScrollView(TipHeader header, List<PullRefreshLayout> refreshed) {
        PullRefreshLayout layout = new PullRefreshLayout(RuntimeEnvironment.getApplication());
        layout.setPullDownElastic(header);
        layout.addView(new ScrollView(RuntimeEnvironment.getApplication()));
        // The method reference adds the layout passed to the listener, so refreshed holds the
        // layout once per refresh.
        layout.setRefreshListener(refreshed::add);
        return layout;
    }

    /** 列表在顶部时下拉：拉过头部两倍高后松手才刷新，头部停在 0；拉得不够松手只是收回 */
    @Test
    public void aPullPastTwiceTheHeaderRefreshesAndAShortOneSpringsBack() {
        TipHeader header = new TipHeader();
        List<PullRefreshLayout> refreshed = new ArrayList<>();
        PullRefreshLayout layout = layoutOverAScrollView(header, refreshed);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) header.tip.getLayoutParams();
        assertEquals(-60, params.topMargin);

        // The finger travels 80 pixels in all, short of twice the header's 60 (120), so release
        // only springs the header back.
        drag(layout, 0, 20, 80);
        assertEquals(0, refreshed.size());
        assertEquals(-60, params.topMargin);
        // After a short pull the tip shows the done hint, not the loading one.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.listview_header_hint_done), header.tip.getText().toString());

        // 160 pixels passes 120, so release starts a refresh and the header stays fully open at
        // margin 0 with the loading hint.
        drag(layout, 0, 20, 160);
        assertEquals(List.of(layout), refreshed);
        assertEquals(0, params.topMargin);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.listview_header_hint_loading), header.tip.getText().toString());
    }

    /** 刷新完成后头部收起，再次下拉又能刷新 */
    @Test
    public void aFinishedRefreshHidesTheHeaderAndAnotherPullRefreshesAgain() {
        TipHeader header = new TipHeader();
        List<PullRefreshLayout> refreshed = new ArrayList<>();
        PullRefreshLayout layout = layoutOverAScrollView(header, refreshed);

        drag(layout, 0, 20, 160);
        // Finishing the refresh moves the header back to -60, and the next pull past 120 refreshes
        // again.
        layout.onRefreshComplete();
        assertEquals(-60, ((LinearLayout.LayoutParams) header.tip.getLayoutParams()).topMargin);
        drag(layout, 0, 20, 160);
        assertEquals(List.of(layout, layout), refreshed);
    }
}
