package park.jew.easy.theory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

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
}
