/*
 * Builds the guide screen, checks that its pager holds four pages, jumps to the third without
 * animation and reads that page's title.
 */
package com.selbedor.mkapp.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.selbedor.mkapp.ui.activity.HXZTGuideActivity;
import com.selbedor.mktapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The guide: four pages, each with its own title. */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    @Test
    public void theGuideShowsItsPagesInOrder() {
        HXZTGuideActivity guide = Robolectric.buildActivity(HXZTGuideActivity.class).setup().get();
        ViewPager2 pager = guide.findViewById(R.id.hxzt_guide_vp);
        assertEquals(4, pager.getAdapter().getItemCount());
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Idling the main looper first lets the page fragment be created. ViewPager2 tags its
        // fragments "f" plus the item id, which by default is the position, so index 2 is found as
        // "f2" and must show guide title 3.
        Fragment page = guide.getSupportFragmentManager().findFragmentByTag("f2");
        assertEquals(guide.getString(R.string.hxzt_guide_title_3),
                ((TextView) page.requireView().findViewById(R.id.tv_title)).getText().toString());
    }
}
