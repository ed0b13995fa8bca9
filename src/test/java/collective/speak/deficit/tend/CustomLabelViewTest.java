/*
 * Checks how CustomLabelView, built in code without style attributes, makes and lays out one label
 * per item handed to setSonContent. The tests measure at a fixed width and an unbounded height.
 * They then read the labels the view made through sonViews and, after layout, where the first
 * label ended up.
 */
package collective.speak.deficit.tend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomLabelViewTest {

    @Test
    public void aViewMadeWithoutStyleAttributesShowsOneLabelPerItem() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CustomLabelView view = new CustomLabelView(host);
        comprehensive.ItemList items = new comprehensive.ItemList();
        items.add(new medical.QuoteItem());
        items.add(new medical.QuoteItem());
        view.setSonContent(items);

        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Two items must give exactly two labels, with none merged or skipped.
        assertEquals(2, view.sonViews.size());
    }

    @Test
    public void aLabelThatTheMeasureFitsOnTheFirstRowIsLaidOutInsideTheView() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CustomLabelView view = new CustomLabelView(host);
        comprehensive.ItemList items = new comprehensive.ItemList();
        items.add(new medical.QuoteItem());
        view.setSonContent(items);
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // just wide enough for the label between its two gaps
        int width = view.sonViews.get(0).getMeasuredWidth() + view.widthInterval * 2;

        // Measuring again at this exact width is the edge case: a label that fits with nothing to
        // spare must still be counted into the measured height.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, width, view.getMeasuredHeight());
        View label = view.getChildAt(0);
        // On failure, the message shows the label's bottom against the measured height.
        assertTrue(label.getBottom() + " > " + view.getMeasuredHeight(), label.getBottom() <= view.getMeasuredHeight());
    }
}
