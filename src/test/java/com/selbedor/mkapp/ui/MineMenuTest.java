/*
 * Opens the mine tab on the main screen with consent stored. It checks that the settings list
 * grows from 8 rows to 9 once a login is stored and biform() is called. Tapping row 3 of the
 * logged-in menu must start the guide screen, which is checked through the activity's next started
 * intent.
 */
package com.selbedor.mkapp.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.selbedor.mkapp.ui.activity.HXZTGuideActivity;
import com.selbedor.mkapp.ui.activity.HXZTMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pale.MapActivist;

/** The mine tab's menu: its rows follow the login state and open their screens. */
@RunWith(RobolectricTestRunner.class)
public class MineMenuTest {

    @Before
    public void consented() {
        ShellServers.freshStores();
        MapActivist.getInstance().putBoolean("firstPrivate", true);
    }

    @Test
    public void theAccountRowShowsOnlyWhenLoggedInAndAGuideRowOpensTheGuide() {
        HXZTMainActivity main = Robolectric.buildActivity(HXZTMainActivity.class).setup().get();
        nervous.ResistPrivate mine = ShellServers.mineTab(main);
        assertEquals(8, mine.binding.settingList.getAdapter().getItemCount());

        MapActivist.getInstance().login("13800138000", "abc12345", true, "1");
        // biform() is called so that the fragment reads the new login state before the rows are
        // counted again.
        mine.biform();
        assertEquals(9, mine.binding.settingList.getAdapter().getItemCount());
        ShellServers.tapRow(mine.binding.settingList, 3);
        assertEquals(HXZTGuideActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
