/*
 * Robolectric tests of the push settings screen. After opening, the screen shows the empty layout
 * with a retry action. A single "News" row's switch is checked before a click and after it, and
 * also after only idling. The newsToggle helper fills the adapter directly and lays out the list
 * so that the row's switch view exists.
 */
package administrator.plant.line;

import static administrator.Screens.open;
import static administrator.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import block.pair.educate.yellow.PushListResponse;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushManagerActivityTest {

    @Test
    public void categoriesThatCannotBeLoadedOfferARetry() {
        PushManagerActivity screen = open(PushManagerActivity.class, h -> data.JetSelf.startDialogueSource(h));
        assertEquals(View.VISIBLE, screen.noMessageLayout.getVisibility());
        assertEquals(View.VISIBLE, screen.noMessageLayout.actionView.getVisibility());
        // The list stays hidden while the empty layout shows.
        assertEquals(View.GONE, screen.recyclerView.getVisibility());

        tap(screen.noMessageLayout.actionView.retryButton);
        // After a retry the empty layout is still visible, so the retry ends the same way as the
        // first load.
        assertEquals(View.VISIBLE, screen.noMessageLayout.getVisibility());
    }

    @Test
    public void aSwitchThatTheServerDoesNotTakeGoesBack() {
        CheckBox toggle = newsToggle();
        assertTrue(toggle.isChecked());

        toggle.performClick();
        // Runs the queued work so the switch request's outcome has been handled before the check.
        administrator.Screens.idle();
        // the switch request is refused by the app's client: the switch is back on, and stays so
        assertTrue(toggle.isChecked());
    }

    @Test
    public void showingACategorySendsNoSwitch() {
        CheckBox toggle = newsToggle();
        // Idling here gives any request made while binding the row time to finish before the
        // check.
        administrator.Screens.idle();
        // the category is on, and nothing was sent that a refusal could turn back
        assertTrue(toggle.isChecked());
    }

    /** The switch of the one category shown, "News", which is on. */
    private static CheckBox newsToggle() {
        PushManagerActivity screen = open(PushManagerActivity.class, h -> data.JetSelf.startDialogueSource(h));
        PushListResponse.PushBean.DetailListBean news = new PushListResponse.PushBean.DetailListBean();
        news.name = "News";
        ArrayList<PushListResponse.PushBean.DetailListBean> rows = new ArrayList<>();
        rows.add(news);
        // setNewData replaces the adapter's rows with this one bean, whose only set field is name.
        screen.adapter.setNewData(rows);
        // The list is made visible before the manual measure and layout. Those two steps create
        // the view of row 0, which getChildAt(0) returns.
        screen.recyclerView.setVisibility(View.VISIBLE);
        screen.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.recyclerView.layout(0, 0, 480, 800);
        // Row 0 is the only row, and the switch is looked up inside it.
        return screen.recyclerView.getChildAt(0).findViewById(hyh.ph.bn.R.id.pushManagerSwitchBtn);
    }
}
