/*
 * Checks two chart data views. RiseChartView places a seek bar marker according to where the price
 * lies between the low and the high, and has no marker below the low. SubstanceThese is hidden for
 * setProduct(1, 5) and shown for setProduct(1, 6). After that it hides with six loaded values and
 * shows seven rows once a seventh value arrives.
 */
package park.association.distinction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChartDataViewsTest {

    @Test
    public void thePriceMarkerSitsWhereThePriceLiesBetweenTheLowAndTheHigh() {
        RiseChartView view = new RiseChartView(Robolectric.buildActivity(Activity.class).setup().get());

        view.updateSeekBar(15f, 10f, 20f, view.seekBar1);
        // Example: 15 lies halfway from 10 to 20, and the progress reads 50.
        assertEquals(50, view.seekBar1.getProgress());
        view.updateSeekBar(10f, 10f, 20f, view.seekBar1);
        assertEquals(1, view.seekBar1.getProgress()); // at the low the marker still shows
        view.updateSeekBar(5f, 10f, 20f, view.seekBar1);
        assertNull(view.seekBar1.getThumb()); // below the low there is no marker
    }

    @Test
    public void theIndexHistoryShowsForIndexProductsWithAWeekOfValues() {
        SubstanceThese view = new SubstanceThese(Robolectric.buildActivity(Activity.class).setup().get());
        view.setProduct(1, 5);
        assertEquals(View.GONE, view.getVisibility());

        view.setProduct(1, 6);
        assertEquals(View.VISIBLE, view.getVisibility());
        // the index values as its loader hands them over
        for (int i = 0; i < 6; i++) {
            view.dataList.munich(new medical.JetSelf());
        }
        // refreshOwner is static and takes the view, and each call here updates the visibility
        // from the values in dataList at that moment.
        SubstanceThese.refreshOwner(view);
        assertEquals(View.GONE, view.getVisibility());

        view.dataList.munich(new medical.JetSelf());
        SubstanceThese.refreshOwner(view);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(7, view.dataLayout.getChildCount());
    }
}
