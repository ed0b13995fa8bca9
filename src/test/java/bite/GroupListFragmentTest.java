/*
 * Opens the app settings screen through the router and checks its expandable list. The router
 * first shows a permission dialog, and tapping its disagree view is what starts the settings
 * activity. That started intent is used to build AppSettingActivity and reach its
 * GroupListFragment presenter, whose list must show several non-empty groups, all expanded.
 */
package bite;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ExpandableListAdapter;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GroupListFragmentTest {

    /**
     * The settings entry first asks for the permission; passing on it opens the settings screen, whose list
     * shows every group open, and a tap on a group's header keeps it open.
     */
    @Test
    public void theSettingsListShowsItsGroupsOpen() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        data.JetSelf.startSourceMusicChecked(host, "", "", "");
        ((lip.PermissionSettingDialog) ShadowDialog.getLatestDialog()).disagreeView.performClick();
        // Building the settings activity from this intent gives it the same extras a real start
        // would.
        Intent settings = shadowOf(host).getNextStartedActivity();
        GroupListFragment list = Robolectric.buildActivity(prime.twelve.well.AppSettingActivity.class, settings)
                .setup().get().presenter;
        // Runs pending main-looper tasks, so any work posted while the screen was set up has
        // finished before the list is read.
        shadowOf(Looper.getMainLooper()).idle();

        ExpandableListAdapter groups = list.listView.getExpandableListAdapter();
        // More than one group, each with children, so the loop checks expansion on real content.
        assertTrue(groups.getGroupCount() > 1);
        for (int i = 0; i < groups.getGroupCount(); i++) {
            assertTrue(groups.getChildrenCount(i) > 0);
            assertTrue(list.listView.isGroupExpanded(i));
        }
        // An ExpandableListView normally collapses an expanded group when its header is clicked;
        // the group staying open shows the list keeps it open.
        list.listView.performItemClick(list.listView.getChildAt(0), 0, 0);
        assertTrue(list.listView.isGroupExpanded(0));
    }
}
