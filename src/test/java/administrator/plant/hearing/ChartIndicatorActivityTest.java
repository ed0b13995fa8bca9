/*
 * Robolectric test of the chart indicator picker. It taps a main indicator in one list and a sub
 * indicator in another. It then checks that the choices appear in loose.ChartSettings, in the
 * activity's selected state, and in the KLineIndicatorData that enjoy.JetSelf.hula().munich
 * builds.
 */
package administrator.plant.hearing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fundamental.opposition.justice.sing.KLineIndicatorData;
import hyh.ph.bn.R;

@RunWith(RobolectricTestRunner.class)
public class ChartIndicatorActivityTest {

    /**
     * Returns the tapped title view. It measures the list and lays it out at 800 by 600 so that
     * findViewHolderForAdapterPosition has a holder for the position; before a layout it returns
     * null, and the next line would throw.
     */
    static View tap(RecyclerView list, int position) {
        // 两次点击之间隔开，免得被当作连点
        campus.UiHelper.lastTime = 0;
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 600);
        View title = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_title);
        title.performClick();
        return title;
    }

    @Test
    public void theIndicatorsChosenHereAreTheOnesTheNextIndicatorRequestAsksFor() {
        loose.JetSelf.sharedInstance = null;
        // 应用已在前台：主题色取自当前页面
        struggle.ActivityStack.getInstance().activities.push(Robolectric.buildActivity(android.app.Activity.class).setup().get());
        ChartIndicatorActivity activity = Robolectric.buildActivity(ChartIndicatorActivity.class).setup().get();
        // Runs the work queued on the main looper during setup before the item arrays and lists
        // are used.
        shadowOf(Looper.getMainLooper()).idle();

        // The expected names are read from the item arrays at the positions tapped below: index 1
        // of the first list and index 2 of the second.
        String main = activity.firstItems[1];
        String sub = activity.secondItems[2];
        tap(activity.firstList, 1);
        tap(activity.secondList, 2);
        shadowOf(Looper.getMainLooper()).idle();
        // The list is laid out again after idling, so the holder at position 2 is there when its
        // selected state is read.
        activity.secondList.layout(0, 0, 800, 600);

        assertEquals(main, loose.ChartSettings.getInstance().getMainIndicator());
        assertEquals(sub, loose.ChartSettings.getInstance().getSubIndicator());
        assertEquals(2, activity.selectedIndex);
        assertTrue(activity.secondList.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_title).isSelected());

        // munich(7, -30, 0, 0) builds the next request. Its first argument comes back as uCodeID,
        // and its two indicator names must equal the ones picked above.
        KLineIndicatorData request = enjoy.JetSelf.hula().munich(7, -30, 0, 0);
        assertEquals(main, request.superName);
        assertEquals(sub, request.secondName);
        assertEquals(7, request.uCodeID);
    }
}
