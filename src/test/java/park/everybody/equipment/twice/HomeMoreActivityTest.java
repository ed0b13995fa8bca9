/*
 * Drives the home shortcut editing screen. A signed-in user and eight configured menus are set up,
 * and the screen is started through the router. Edit mode is toggled with the title bar's right
 * button, and the shortcut at position 1 is tapped while editing. That moves one menu out of the
 * home list, leaving 7 there and 9 in the other list. Leaving edit mode then stores a nine-entry
 * JSON array under the cache's key prefix.
 */
package park.everybody.equipment.twice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeMoreActivityTest {

    /**
     * UiHelper.lastTime is reset to 0 before each click, so the time of an earlier click has no
     * effect on this one.
     */
    static void click(View view) {
        campus.UiHelper.lastTime = 0;
        view.performClick();
    }

    @Test
    public void aShortcutTakenOffTheHomePageIsStoredWhenEditingEnds() throws Exception {
        data.ChairHand.laparotome().nous = "7"; // a signed-in user
        // the shortcut menus of the server's configuration (their keys are hidden texts, read as "")
        JSONArray menus = new JSONArray();
        for (int i = 0; i < 8; i++) {
            menus.put(new org.json.JSONObject().put("", true));
        }
        data.ResistPrivate.armomancy().hulda.put("", menus);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        data.JetSelf.startPartGesture(host);
        HomeMoreActivity screen = Robolectric.buildActivity(HomeMoreActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = screen.recyclerView;
        View edit = screen.titleBar.findViewById(R.id.title_right_btn);

        click(edit);
        assertTrue(screen.adapter.isEditing);
        // The list is measured and laid out by hand so that view holders exist for adapter
        // positions. Without this, findViewHolderForAdapterPosition would have nothing to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        click(list.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(7, screen.adapter.homeMenus.size());
        assertEquals(9, screen.adapter.otherMenus.size());

        click(edit);
        assertFalse(screen.adapter.isEditing);
        assertEquals(9, new JSONArray(data.CacheManager.getInstance().getString(data.CacheManager.getInstance().keyPrefix)).length());
    }
}
