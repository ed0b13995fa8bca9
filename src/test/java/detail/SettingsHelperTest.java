/*
 * Walks from a settings entry in a bare host to a choice page inside AppSettingActivity. Each
 * settings page is preceded by a PermissionSettingDialog held in join.BaseDialog.currentDialog.
 * settingsOpenedBy declines that dialog and returns the start request that follows, which the test
 * then uses to build the next activity.
 */
package detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import prime.twelve.well.AppSettingActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsHelperTest {

    static Intent settingsOpenedBy(Activity activity) {
        // the permission prompt before a settings page: going on without the permission opens the page
        ((lip.PermissionSettingDialog) join.BaseDialog.currentDialog).disagreeView.performClick();
        // Null if declining the prompt started nothing; the callers then fail on the null intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aSettingRowOpensItsChoicePage() {
        Activity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        data.JetSelf.startSourceMusicChecked(host, "", "", "Settings");
        // The recorded intent launches the real settings activity, so the list comes from its own
        // presenter.
        AppSettingActivity settings = Robolectric.buildActivity(AppSettingActivity.class, settingsOpenedBy(host)).setup().get();
        ExpandableListView list = settings.presenter.listView;
        // The list has no window to size it, so it is measured and laid out by hand; this creates
        // the row views the click below needs.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);

        campus.UiHelper.lastTime = 0;
        list.performItemClick(list.getChildAt(1), 1, 1); // the first setting of the first group
        Intent choice = settingsOpenedBy(settings);
        // The choice page is another AppSettingActivity, reached through the same permission
        // prompt.
        assertEquals(AppSettingActivity.class.getName(), choice.getComponent().getClassName());
    }
}
