/*
 * Opens the watchlist editing screen through the router and checks two cases. With no records the
 * empty layout shows, the delete bar is hidden, and the empty icon opens HelpfulControlActivity.
 * With three records, the first row is moved below the second, and pressing the top button of the
 * row now at position 1 puts that record back at the top.
 */
package park.jew.easy.theory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditOptionalActivityTest {

    @Test
    public void anEmptyWatchlistOffersTheAddProductsPage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        data.JetSelf.startMenuHey(host, "1");
        EditOptionalActivity screen = Robolectric.buildActivity(EditOptionalActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

        assertEquals(0, screen.adapter.getItemCount());
        assertEquals(View.VISIBLE, screen.emptyLayout.getVisibility());
        assertEquals(View.GONE, screen.deleteLayout.getVisibility());
        screen.emptyIcon.performClick();
        assertEquals(propose.effort.encourage.HelpfulControlActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theTopButtonOfADraggedRowMovesThatRowsProductToTheTop() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        data.JetSelf.startMenuHey(host, "1");
        EditOptionalActivity screen = Robolectric.buildActivity(EditOptionalActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        medical.Record a = new medical.Record(), b = new medical.Record(), c = new medical.Record();
        screen.adapter.dataSource.addAll(List.of(a, b, c));
        screen.adapter.notifyDataSetChanged();
        layOut(screen.recyclerView);

        // Example: [a, b, c] after moving 0 to 1 becomes [b, a, c], so the holder at position 1
        // shows a, and its top button brings a back to index 0.
        screen.adapter.onItemMove(0, 1); // the first row dragged below the second, as the drag helper does
        layOut(screen.recyclerView);
        ((corn.SelectAdapter.ItemHolder) screen.recyclerView.findViewHolderForAdapterPosition(1)).topView.performClick();
        assertSame(a, screen.adapter.dataSource.get(0));
    }

    /**
     * Measures the list at 360 by 740 and lays it out so that view holders exist for the rows. It
     * is called again after a move so that the holder at each position matches the reordered data.
     */
    static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(740, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 740);
    }
}
